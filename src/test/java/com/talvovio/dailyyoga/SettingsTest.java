/*
 * Robolectric tests of the settings screen. Each test builds ActivitySetting after the shared
 * reset and opens the SharedPreferences file the screen writes to. The tests drive the rest-time,
 * count-down, level and sound dialogs, then read back both the saved preference and the label on
 * screen. Choosing a level restarts the screen with a new intent. The last test checks the share,
 * rate, feedback and privacy rows, and that back returns to MainActivity.
 */
package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen: times, level, sounds and its links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ActivitySetting settings;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        TestSupport.reset();
        settings = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // The same preferences file the screen writes to, opened here only to read the results.
        preferences = settings.getSharedPreferences(Constants.MY_PREF, Context.MODE_PRIVATE);
    }

    @Test
    public void restTimeStepsWithinItsBoundsAndIsSaved() {
        // With no saved value the label shows the default of 30.
        assertEquals("30 secs", text(settings, R.id.tv_rest_time));
        settings.findViewById(R.id.layout_rest).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView time = dialog.findViewById(R.id.tv_time);
        // Two hundred clicks go past either end of the range, so the shown value must stop at 180
        // going up and at 10 going down.
        for (int i = 0; i < 200; i++) {
            dialog.findViewById(R.id.btn_next).performClick();
        }
        assertEquals("180", time.getText().toString());
        for (int i = 0; i < 200; i++) {
            dialog.findViewById(R.id.btn_prev).performClick();
        }
        assertEquals("10", time.getText().toString());
        // One step up from the lower bound gives 11, which OK saves as an int and the label shows
        // as "11 secs".
        dialog.findViewById(R.id.btn_next).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's close and the label update run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(11, preferences.getInt(Constants.REST_TIME, 0));
        assertEquals("11 secs", text(settings, R.id.tv_rest_time));
    }

    @Test
    public void countDownStopsAtFifteenAndCancelKeepsTheSavedValue() {
        settings.findViewById(R.id.layout_count_down).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("15", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        dialog.findViewById(R.id.btn_next).performClick();
        // A step up from 15 leaves 15, so 15 is the upper bound.
        assertEquals("15", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        dialog.findViewById(R.id.btn_prev).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // contains is false only if Cancel never wrote the key, which a mere unchanged value would
        // not show.
        assertFalse(preferences.contains(Constants.COUNT_DOWN_TIME));
    }

    @Test
    public void pickedLevelIsSavedAndTheScreenReopensWithIt() {
        assertEquals("Easy", text(settings, R.id.tv_level_type));
        settings.findViewById(R.id.layout_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rd_easy)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.rd_difficult)).setChecked(true);
        assertEquals("Difficult", preferences.getString(Constants.LEVEL_TYPE, null));
        // The screen restarts itself: it starts a fresh intent and finishes, and that intent is
        // then used to rebuild it.
        Intent reopened = shadowOf(settings).getNextStartedActivity();
        assertTrue(settings.isFinishing());
        ActivitySetting again = Robolectric.buildActivity(ActivitySetting.class, reopened).setup().get();
        assertEquals("Difficult", text(again, R.id.tv_level_type));
    }

    @Test
    public void soundOptionsAreSavedOnOk() {
        settings.findViewById(R.id.layout_sound).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // switch_mute and switch_tts both start checked; the code below expects unchecking
        // switch_mute to store false under Constants.isMute while Constants.isSound stays true.
        Switch voice = dialog.findViewById(R.id.switch_mute);
        Switch sound = dialog.findViewById(R.id.switch_tts);
        assertTrue(voice.isChecked() && sound.isChecked());
        voice.setChecked(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Each default passed is the opposite of the expected value, so a key OK did not write
        // fails the check.
        assertFalse(preferences.getBoolean(Constants.isMute, true));
        assertTrue(preferences.getBoolean(Constants.isSound, false));
    }

    @Test
    public void linksAndBackLeaveTheScreen() {
        settings.findViewById(R.id.layout_share_app).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.layout_rate).performClick();
        assertEquals("market://details?id=com.talvovio.dailyyoga", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.layout_feedback).performClick();
        // Feedback starts a chooser whose EXTRA_INTENT holds the email intent with the
        // message/rfc822 type and the recipient list.
        Intent mail = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        settings.findViewById(R.id.layout_privacy).performClick();
        assertEquals(settings.getString(R.string.privacy_url), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.onBackPressed();
        // Back starts MainActivity as well as finishing, and idling lets any posted part of that
        // run.
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
