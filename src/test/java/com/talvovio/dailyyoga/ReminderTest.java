/*
 * Robolectric tests of reminders. One path adds a reminder on ActivityReminder through its time
 * and day dialogs and reads the stored row back through DataManager. It then toggles, fires and
 * deletes that reminder, firing the repeating AlarmReceiver alarm MainActivity schedules.
 * AlarmReceiver compares the current day and minute against the stored rows, so time-dependent
 * tests first wait until enough of the current minute is left. The calendar screen is also checked
 * for showing the first stored reminder and opening the reminder screen.
 */
package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvovio.dailyyoga.Receiver.AlarmReceiver;
import com.talvovio.dailyyoga.data.DataManager;
import com.talvovio.dailyyoga.model.ReminderModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Reminders: the reminder screen, the stored rows, AlarmReceiver's notification and the calendar's reminder line. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Application context, used for DataManager, receivers and the notification service.
     */
    private Context app;
    /**
     * Read through its shadow to count and fetch posted notifications.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void reminderAddedOnTheScreenIsListedSwitchedFiredAndDeleted() {
        ActivityReminder screen = TestSupport.openFromMain(R.id.btn_remind, ActivityReminder.class);

        // Without this wait the minute could roll over between storing the reminder and firing the
        // alarm, and the receiver would then find no match.
        leaveRoomInTheCurrentMinute();
        Calendar now = Calendar.getInstance();
        String time = Constants.simpleDateFormat.format(now.getTime());
        // An English short day name, such as "Mon", in the same form as the ActivityReminder.DAYS
        // entries.
        String today = new SimpleDateFormat("EE", Locale.ENGLISH).format(now.getTime());
        // The next day in DAYS, wrapping with % 7: if today is at index 6 the result is index 0.
        String otherDay = ActivityReminder.DAYS[(Arrays.asList(ActivityReminder.DAYS).indexOf(today) + 1) % 7];

        screen.findViewById(R.id.btn_add_reminder).performClick();
        TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to the current hour and minute so the stored time matches the clock
        // when the alarm fires.
        timeDialog.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog daysDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView days = daysDialog.getListView();
        // Idling lays out the day rows so the item click below reaches a real row.
        ShadowLooper.idleMainLooper();
        // The assertions below expect this single click to leave otherDay out of the stored days
        // while today stays in.
        shadowOf(days).performItemClick(Arrays.asList(ActivityReminder.DAYS).indexOf(otherDay));
        daysDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        ReminderModel stored = reminders().get(0);
        assertEquals(time, stored.time);
        assertEquals("1", stored.ison);
        // Days are stored as quoted names in a bracketed list, as in the rows inserted directly by
        // the other tests, so the quotes keep the match to whole day names.
        assertTrue(stored.repeat.contains("\"" + today + "\""));
        assertFalse(stored.repeat.contains("\"" + otherDay + "\""));
        ListView list = screen.findViewById(R.id.list_reminder);
        assertEquals(1, list.getAdapter().getCount());
        // Rows become children of the list only after a layout pass.
        ShadowLooper.idleMainLooper();
        TextView shownTime = list.getChildAt(0).findViewById(R.id.tv_time);
        TextView shownDays = list.getChildAt(0).findViewById(R.id.tv_days);
        assertEquals(time, shownTime.getText().toString());
        assertTrue(shownDays.getText().toString().contains(today));
        assertFalse(shownDays.getText().toString().contains(otherDay));

        Switch onOff = list.getChildAt(0).findViewById(R.id.switch_on);
        assertTrue(onOff.isChecked());
        // Switching off stores "0", so firing the alarm next must post nothing.
        onOff.performClick();
        assertEquals("0", reminders().get(0).ison);
        fireReminderAlarm();
        assertEquals(0, shadowOf(notifications).size());

        ShadowLooper.idleMainLooper();
        // The row is looked up again after idling because the list may have rebound its children.
        onOff = list.getChildAt(0).findViewById(R.id.switch_on);
        onOff.performClick();
        assertEquals("1", reminders().get(0).ison);
        // Confirms the clock is still in the stored minute, so a missing notification cannot come
        // from a minute change.
        assertEquals(Constants.simpleDateFormat.format(Calendar.getInstance().getTime()), time);
        fireReminderAlarm();
        // The reminder notification is posted under DAILY_REMINDER_REQUEST_CODE.
        Notification posted = shadowOf(notifications).getNotification(ActivityReminder.DAILY_REMINDER_REQUEST_CODE);
        assertNotNull(posted);
        assertEquals(app.getString(R.string.app_name), shadowOf(posted).getContentTitle());
        assertEquals(app.getString(R.string.notify_des), shadowOf(posted).getContentText());

        ShadowLooper.idleMainLooper();
        // Delete must remove the row from the store and from the list adapter alike.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(0, reminders().size());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void receiverSkipsRemindersOfAnotherDayOrAnotherMinute() {
        leaveRoomInTheCurrentMinute();
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("EE", Locale.ENGLISH).format(now.getTime());
        // Adding 3 days modulo 7 always gives a day other than today.
        String otherDay = ActivityReminder.DAYS[(Arrays.asList(ActivityReminder.DAYS).indexOf(today) + 3) % 7];
        Calendar later = (Calendar) now.clone();
        later.add(Calendar.MINUTE, 1);
        DataManager manager = DataManager.getInstance(app);
        manager.open();
        // One row has the right minute but another day, and the other has today but the next
        // minute; each fails one of the two checks.
        manager.insertReminder(Constants.simpleDateFormat.format(now.getTime()), "[\"" + otherDay + "\"]", true);
        manager.insertReminder(Constants.simpleDateFormat.format(later.getTime()), "[\"" + today + "\"]", true);
        manager.close();

        // Called directly with an empty intent, so the outcome rests only on the stored rows and
        // the clock.
        new AlarmReceiver().onReceive(app, new Intent());

        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void calendarShowsTheFirstReminderAndOpensTheReminderScreen() {
        DataManager manager = DataManager.getInstance(app);
        manager.open();
        // Two rows are stored, and the calendar is expected to show the time of the first one
        // inserted.
        manager.insertReminder("07:30 AM", "[\"Mon\"]", true);
        manager.insertReminder("09:15 PM", "[\"Tue\"]", true);
        manager.close();

        ActivityCalender calendar = Robolectric.buildActivity(ActivityCalender.class).setup().get();
        assertEquals("07:30 AM", ((TextView) calendar.findViewById(R.id.tv_reminder)).getText().toString());

        calendar.findViewById(R.id.img_add_reminder).performClick();
        Intent started = shadowOf(calendar).getNextStartedActivity();
        assertEquals(ActivityReminder.class.getName(), started.getComponent().getClassName());
        ActivityReminder screen = Robolectric.buildActivity(ActivityReminder.class, started).setup().get();
        // The reminder screen opened from the calendar lists every stored row.
        assertEquals(2, ((ListView) screen.findViewById(R.id.list_reminder)).getAdapter().getCount());
    }

    /** Fires the repeating alarm MainActivity set for AlarmReceiver, as AlarmManager would. */
    private void fireReminderAlarm() {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // The alarm is recognised by the component of the intent saved in its PendingIntent.
            // Only the first match fires, followed by an idle so posted work finishes; if none
            // matches, the test fails.
            if (AlarmReceiver.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                shadowOf(alarmManager).fireAlarm(alarm);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no alarm for AlarmReceiver");
    }

    private List<ReminderModel> reminders() {
        DataManager manager = DataManager.getInstance(app);
        // Each call opens, reads and closes, so it sees rows written by the screen since the last
        // read.
        manager.open();
        List<ReminderModel> rows = manager.getReminderData();
        manager.close();
        return rows;
    }

    /** The receiver reads the real clock, so each test runs well inside one minute. */
    private static void leaveRoomInTheCurrentMinute() {
        int second = Calendar.getInstance().get(Calendar.SECOND);
        // From second 50 on, the test sleeps (61 - second) seconds; for example at second 55 it
        // waits 6 s and resumes near second 1 of the next minute.
        if (second >= 50) {
            try {
                Thread.sleep((61 - second) * 1000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
