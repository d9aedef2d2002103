package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talvovio.dailyyoga.data.DataManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** What every test starts from (a fresh database handle, playable sounds), and the way into a screen. */
final class TestSupport {

    static void reset() {
        // The singleton keeps the first test's context; each test has a new application.
        ReflectionHelpers.setStaticField(DataManager.class, "managerObj", null);
        // Robolectric's MediaPlayer needs to be told that the raw sounds can be played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Taps a home screen button, lets its blink end, and starts the screen it opened. */
    static <T extends Activity> T openFromMain(int button, Class<T> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }
}
