package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talvovio.dailyyoga.data.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityExerciseDetail.class.getName(), started.getComponent().getClassName());

        ActivityExerciseDetail workout = Robolectric.buildActivity(ActivityExerciseDetail.class, started).setup().get();
        workout.findViewById(R.id.btn_ready_skip).performClick();
        for (int i = 0; i < 10; i++) {
            workout.findViewById(R.id.btn_done).performClick();
            if (i < 9) {
                workout.findViewById(R.id.skip_timer).performClick();
            }
        }

        Intent result = shadowOf(workout).getNextStartedActivity();
        assertEquals(ActivityResult.class.getName(), result.getComponent().getClassName());
        assertEquals(10, result.getIntExtra("size", 0));
        DataManager manager = DataManager.getInstance(workout);
        manager.open();
        assertEquals(10, manager.getAllHistory(new SimpleDateFormat("dd/MM/yyyy").format(new Date())).size());
        manager.close();
        NotificationManager notifications = (NotificationManager) workout.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(workout.getString(R.string.congrats),
                shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle());

        ActivityResult screen = Robolectric.buildActivity(ActivityResult.class, result).setup().get();
        assertEquals("10", ((TextView) screen.findViewById(R.id.tv_exercise)).getText().toString());
    }
}
