/*
 * Robolectric tests of the home screen. Every test builds a fresh MainActivity after the shared
 * reset and then drives it. The buttons and drawer items are checked against the screens and
 * intents they start, with the main looper advanced wherever a start is delayed. The tests also
 * cover the back-press dialog and the offline dialog. The alarms MainActivity schedules are read
 * back from the shadow AlarmManager, and the morning and evening receivers are called by hand to
 * check what they post.
 */
package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.talvovio.dailyyoga.Receiver.AlarmReceiver;
import com.talvovio.dailyyoga.mudraposed.MudraPoseyoga;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home screen, its drawer, its alarms and the morning and evening notifications. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Shared application used for system services, the package manager and the shadow that can
     * refuse unresolved intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Creating the activity is also what schedules the alarms read in the alarm test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachButtonOpensItsScreenWhenTheBlinkEnds() {
        // Parallel arrays: the button at index i must open the screen at the same index.
        int[] buttons = {R.id.btn_start, R.id.btn_mudra, R.id.btn_exercise, R.id.btn_calander, R.id.btn_setting, R.id.btn_remind};
        Class<?>[] screens = {ActivityExerciseDetail.class, MudraPoseyoga.class, ExerciseupdateActivity.class,
                ActivityCalender.class, ActivitySetting.class, ActivityReminder.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // A click alone starts nothing; the start is delayed until the blink ends.
            assertEquals(null, shadowOf(main).getNextStartedActivity());
            // Advancing the paused main looper's clock by one second runs that delayed start.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        for (Class<?> screen : screens) {
            // Each target screen is also built on its own, so a screen that fails to create fails
            // this test.
            Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class)).setup();
        }
    }

    @Test
    public void feedbackOpensTheStoreOrSaysWhyItCant() {
        main.findViewById(R.id.btn_feedback).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With no store present to refuse it, the first click starts the store intent.
        assertEquals("market://details?id=com.talvovio.dailyyoga", shadowOf(main).getNextStartedActivity().getDataString());

        // From here, starting an intent that no declared activity resolves throws
        // ActivityNotFoundException, so the second click must take the toast path.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.btn_feedback).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Sorry, Google Play is required to rate this app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        int[] items = {R.id.btn_menu_letsgo, R.id.btn_menu_exercise, R.id.btn_menu_calender, R.id.btn_menu_reminder, R.id.btn_menu_setting, R.id.btn_menu_Mudra};
        Class<?>[] screens = {ActivityExerciseDetail.class, ExerciseupdateActivity.class, ActivityCalender.class, ActivityReminder.class, ActivitySetting.class, MudraPoseyoga.class};
        for (int i = 0; i < items.length; i++) {
            // The navigation listener is triggered straight from the menu, without opening the
            // drawer.
            menu.performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        menu.performIdentifierAction(R.id.nav_Share, 0);
        // Share wraps its intent in a chooser, so only the action is checked.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        menu.performIdentifierAction(R.id.nav_Privacy, 0);
        assertEquals("https://privacy-policy.example/privacy-policy.html", shadowOf(main).getNextStartedActivity().getDataString());
        menu.performIdentifierAction(R.id.btn_menu_kidsyoga, 0);
        // Only the prefix is checked; the rest of the link is not pinned.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("https://play.google.com/"));
        menu.performIdentifierAction(R.id.nav_Rate, 0);
        assertEquals("market://details?id=com.talvovio.dailyyoga", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksForARatingAndLaterClosesTheApp() {
        // Back does not close at once; it shows a rating dialog whose negative button closes the
        // screen.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any work posted by the dialog click run before the finishing check.
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withoutNetworkTheHomeScreenSaysSo() {
        // A null active network makes the device look offline. A second MainActivity is built
        // because the one from setUp was created while the network was present.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("No internet connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void alarmsAreScheduledAndTheMorningAndEveningOnesPostAQuote() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<String> receivers = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            receivers.add(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            // Looks at the receiver just appended, so only AlarmReceiver's alarm has its interval
            // checked.
            if (AlarmReceiver.class.getName().equals(receivers.get(receivers.size() - 1))) {
                // 60 * 1000 ms means AlarmReceiver repeats once a minute.
                assertEquals(60 * 1000, alarm.interval);
            }
        }
        assertTrue(receivers.contains(AlarmReceiverMorning.class.getName()));
        assertTrue(receivers.contains(AlarmReceiver1.class.getName()));
        assertTrue(receivers.contains(AlarmReceiver.class.getName()));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The receivers are called directly rather than by firing their alarms, so the toast and
        // notification come from onReceive alone.
        new AlarmReceiverMorning().onReceive(app, new Intent(app, AlarmReceiverMorning.class));
        assertEquals("Morning Alarm", ShadowToast.getTextOfLatestToast());
        new AlarmReceiver1().onReceive(app, new Intent(app, AlarmReceiver1.class));
        assertEquals("Evening Alarm", ShadowToast.getTextOfLatestToast());
        // Notification ids 1 and 2 are expected to be the two posted by these receivers, each
        // opening MainActivity.
        for (int id = 1; id <= 2; id++) {
            assertEquals("Time to work hard!", shadowOf(shadowOf(notifications).getNotification(id)).getContentTitle());
            assertEquals(MainActivity.class.getName(), shadowOf(shadowOf(notifications).getNotification(id).contentIntent)
                    .getSavedIntent().getComponent().getClassName());
        }
        for (Class<?> receiver : new Class<?>[]{AlarmReceiverMorning.class, AlarmReceiver1.class, AlarmReceiver.class}) {
            try {
                // getReceiverInfo throws when the receiver is not declared for the app, and that
                // is turned into a failing assertion naming the class.
                app.getPackageManager().getReceiverInfo(new ComponentName(app, receiver), 0);
            } catch (Exception e) {
                throw new AssertionError(receiver + " is not declared", e);
            }
        }
    }
}
