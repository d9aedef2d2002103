package com.talvovio.dailyyoga;

import com.talvovio.dailyyoga.data.DataManager;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** What every test starts from: a fresh database handle and playable sounds. */
final class TestSupport {

    static void reset() {
        // The singleton keeps the first test's context; each test has a new application.
        ReflectionHelpers.setStaticField(DataManager.class, "managerObj", null);
        // Robolectric's MediaPlayer needs to be told that the raw sounds can be played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }
}
