/*
 * Drives the workout screen ActivityExerciseDetail and the result screen through Robolectric. The
 * tests cover the full ten-exercise run opened from the home screen, the ready and rest
 * countdowns, the saved level and rest time, the detail panel and the leave dialog, and the result
 * screen's buttons. Every test starts from TestSupport.reset. Database checks open DataManager,
 * count getAllHistory rows for a date string and close it again. Countdowns are advanced by idling
 * the main looper for set spans, so several assertions depend on how many seconds each phase
 * lasts.
 */
package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvovio.dailyyoga.data.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void startButtonRunsTheTenExercisesToTheResultScreen() {
        ActivityExerciseDetail workout = TestSupport.openFromMain(R.id.btn_start, ActivityExerciseDetail.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        workout.findViewById(R.id.btn_ready_skip).performClick();
        // Each of the ten exercises is marked done. After each of the first nine, a rest phase
        // follows and skip_timer ends it, while the tenth done goes straight to the result screen.
        for (int i = 0; i < 10; i++) {
            workout.findViewById(R.id.btn_done).performClick();
            if (i < 9) {
                workout.findViewById(R.id.skip_timer).performClick();
            }
        }

        Intent result = shadowOf(workout).getNextStartedActivity();
        assertEquals(ActivityResult.class.getName(), result.getComponent().getClassName());
        assertEquals(10, result.getIntExtra("size", 0));
        // No looper time passes between the ready skip and the last done, so the recorded duration
        // is 0.
        assertEquals(0, result.getLongExtra("duration", -1));
        DataManager manager = DataManager.getInstance(workout);
        manager.open();
        // History is keyed by today's date as dd/MM/yyyy, with one row for each exercise marked
        // done, so the full run leaves ten rows.
        assertEquals(10, manager.getAllHistory(new SimpleDateFormat("dd/MM/yyyy").format(new Date())).size());
        manager.close();
        NotificationManager notifications = (NotificationManager) workout.getSystemService(Context.NOTIFICATION_SERVICE);
        // The workout posts its congratulations as notification id 1.
        assertEquals(workout.getString(R.string.congrats),
                shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle());

        ActivityResult screen = Robolectric.buildActivity(ActivityResult.class, result).setup().get();
        // The result screen shows the size extra, here 10, as the exercise count.
        assertEquals("10", text(screen, R.id.tv_exercise));
    }

    @Test
    public void readyPhaseCountsDownAndSpeaksThroughTheHomeScreensVoice() {
        // MainActivity is built first because the workout speaks through its static tts field.
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<ActivityExerciseDetail> controller = Robolectric.buildActivity(ActivityExerciseDetail.class).setup();
        ActivityExerciseDetail workout = controller.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Ready to go " + workout.exerciseList.get(0).name,
                shadowOf(MainActivity.tts).getLastSpokenText());
        // Pausing and resuming mid-countdown must leave the ready layout on screen.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, workout.findViewById(R.id.layout_ready).getVisibility());

        // Fifteen more seconds, seventeen in all since setup, carry the ready countdown past its
        // end. The first exercise then shows its easy variant, which is the level used when none
        // is saved.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(View.GONE, workout.findViewById(R.id.layout_ready).getVisibility());
        assertEquals(workout.exerciseList.get(0).name, text(workout, R.id.tv_exercise));
        assertEquals(workout.exerciseList.get(0).easy, text(workout, R.id.tv_type));
    }

    @Test
    public void savedLevelAndRestTimeShapeTheExerciseAndTheRest() {
        // commit() writes synchronously, so the values are stored before the activity's onCreate
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.MY_PREF, Context.MODE_PRIVATE).edit()
                .putString(Constants.LEVEL_TYPE, "Medium").putInt(Constants.REST_TIME, 12).commit();
        ActivityController<ActivityExerciseDetail> controller = Robolectric.buildActivity(ActivityExerciseDetail.class).setup();
        ActivityExerciseDetail workout = controller.get();
        workout.findViewById(R.id.btn_ready_skip).performClick();
        assertEquals(workout.exerciseList.get(0).medium, text(workout, R.id.tv_type));

        workout.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper();
        controller.pause().resume();
        assertEquals(View.VISIBLE, workout.findViewById(R.id.layout_skip).getVisibility());
        // The rest screen names the coming exercise with its position, here "2/10".
        assertEquals("2/10 " + workout.exerciseList.get(1).name, text(workout, R.id.tv_skip_name));
        // The rest time saved above is 12 seconds, so 13 seconds of looper time is one past the
        // end of the rest.
        ShadowLooper.idleMainLooper(13, TimeUnit.SECONDS);
        assertEquals(View.GONE, workout.findViewById(R.id.layout_skip).getVisibility());
        assertEquals(workout.exerciseList.get(1).name, text(workout, R.id.tv_exercise));
        // By the time the rest is over, the player's source is the whistle sound.
        assertEquals(R.raw.whistle, shadowOf(workout.mediaPlayer).getSourceResId());

        DataManager manager = DataManager.getInstance(workout);
        manager.open();
        // btn_next moves on without recording the exercise, so no history row exists for the
        // activity's date.
        assertEquals(0, manager.getAllHistory(workout.date).size());
        manager.close();
    }

    @Test
    public void detailPanelOpensAndBackClosesItThenBackAsksBeforeLeaving() {
        ActivityExerciseDetail workout = Robolectric.buildActivity(ActivityExerciseDetail.class).setup().get();
        workout.findViewById(R.id.btn_ready_skip).performClick();
        workout.findViewById(R.id.btn_detail).performClick();
        assertEquals(View.VISIBLE, workout.findViewById(R.id.layout_dialog).getVisibility());
        assertEquals(workout.exerciseList.get(0).name, text(workout, R.id.tv_dialog_title));
        // Back first closes an open detail panel instead of leaving the screen.
        workout.onBackPressed();
        assertEquals(View.GONE, workout.findViewById(R.id.layout_dialog).getVisibility());

        workout.findViewById(R.id.btn_speak).performClick();
        assertEquals(workout.getString(R.string.sound_opt), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        // Strict, as a phone's player is: any call after release() throws IllegalStateException.
        shadowOf(workout.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        workout.findViewById(R.id.btn_back).performClick();
        // The negative button keeps the user in the workout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        long clock = ActivityExerciseDetail.activity_time;
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The static activity_time clock grows by 3000 ms for 3 seconds of looper time, so it
        // ticks again once the dialog is dismissed.
        assertEquals(clock + 3000, ActivityExerciseDetail.activity_time);
        workout.findViewById(R.id.btn_done).performClick();
        DataManager manager = DataManager.getInstance(workout);
        manager.open();
        assertEquals(1, manager.getAllHistory(workout.date).size());
        manager.close();

        workout.findViewById(R.id.btn_back).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Because the player was made strict above, leaving through the positive button fails with
        // IllegalStateException if the screen touches the player after releasing it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(),
                shadowOf(workout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultScreenShowsTheDurationAndLeadsOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityResult.class)
                .putExtra("duration", 125000L).putExtra("size", 10);
        ActivityResult result = Robolectric.buildActivity(ActivityResult.class, intent).setup().get();
        // 125000 ms is 125 s, which is 2 min 5 s, so the screen shows "02:05".
        assertEquals("02:05", text(result, R.id.tv_duration));

        result.findViewById(R.id.btn_play_again).performClick();
        // getNextStartedActivity removes the intent it returns, so each of these assertions sees
        // only what the click just before it started.
        assertEquals(ActivityExerciseDetail.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        result.findViewById(R.id.btn_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        result.findViewById(R.id.btn_share).performClick();
        // Sharing goes through a chooser rather than naming a target app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
    }

    /**
     * Casts to TextView, so an id naming any other kind of view throws ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
