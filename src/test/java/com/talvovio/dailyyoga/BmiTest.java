/*
 * Drives the BMI form on ActivityResult and ActivityCalender under Robolectric by typing into
 * fields and clicking buttons, then reading both the views and the my_prefs SharedPreferences that
 * the screens write. setUp resets shared test state through TestSupport before each test, and most
 * tests clear the preferences and open each screen afresh. The values seen with empty fields (50
 * kg, 152.4 cm) are therefore what a screen falls back to with nothing saved. Reopening a screen
 * after a calculation checks that the saved units and values come back.
 */
package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvovio.dailyyoga.SpeedView.SpeedView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The BMI form of the result and calendar screens: units, limits, the BMI band and the gauge. */
@RunWith(RobolectricTestRunner.class)
public class BmiTest {

    /**
     * Both screens carry the same form, so the loops run each check on both and prefix messages
     * with the class name.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(ActivityResult.class, ActivityCalender.class);

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void resultScreenAfterAWorkoutGivesHealthyBmiFor70KgAnd175Cm() {
        // 125000 ms is two minutes and five seconds, hence 02:05.
        Intent afterWorkout = new Intent(RuntimeEnvironment.getApplication(), ActivityResult.class)
                .putExtra("duration", 125000L).putExtra("size", 10);
        Activity screen = Robolectric.buildActivity(ActivityResult.class, afterWorkout).setup().get();
        assertEquals("02:05", text(screen, R.id.tv_duration));

        assertHealthyBmiFor70KgAnd175Cm(screen);
        // A second screen built from the same intent reads what the first one saved, checking that
        // kg and cm are restored.
        assertShowsKgAndCm(Robolectric.buildActivity(ActivityResult.class, afterWorkout).setup().get());
    }

    @Test
    public void calendarScreenFromHomeGivesHealthyBmiFor70KgAnd175Cm() {
        ActivityCalender calendar = TestSupport.openFromMain(R.id.btn_calander, ActivityCalender.class);
        assertHealthyBmiFor70KgAnd175Cm(calendar);
        // Reusing the calendar screen's own intent rebuilds it as it was opened from home.
        assertShowsKgAndCm(Robolectric.buildActivity(ActivityCalender.class, calendar.getIntent()).setup().get());
    }

    @Test
    public void unitButtonsConvertWeightAndHeightBothWays() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = openAfresh(type);
            String on = type.getSimpleName();
            assertTrue(on, shown(screen, R.id.edt_kg) && shown(screen, R.id.edt_feet) && shown(screen, R.id.edt_in));
            // In kg, the gauge tops out at 400 before any input.
            assertEquals(on, 400, gauge(screen).getMaxSpeed());

            type(screen, R.id.edt_kg, "70");
            click(screen, R.id.btn_pound);
            assertTrue(on, shown(screen, R.id.edt_weight) && !shown(screen, R.id.edt_kg));
            // 70 kg shows as 70 × 2.205 = 154.35 lb.
            assertEquals(on, "154.35", text(screen, R.id.edt_weight));
            click(screen, R.id.btn_pound);
            // Clicking the active unit again must not convert a second time.
            assertEquals(on, "154.35", text(screen, R.id.edt_weight));
            click(screen, R.id.btn_kg);
            assertTrue(on, shown(screen, R.id.edt_kg) && !shown(screen, R.id.edt_weight));
            assertEquals(on, "70", text(screen, R.id.edt_kg));

            type(screen, R.id.edt_feet, "5");
            type(screen, R.id.edt_in, "9");
            click(screen, R.id.btn_cm);
            assertTrue(on, shown(screen, R.id.edt_cm) && !shown(screen, R.id.edt_feet) && !shown(screen, R.id.edt_in));
            // 5 ft 9 in is 69 in, and 69 × 2.54 = 175.26 cm; the tolerance allows for rounding to
            // two decimals.
            assertEquals(on, 175.26f, number(screen, R.id.edt_cm), 0.011f);
            type(screen, R.id.edt_cm, "175");
            click(screen, R.id.btn_in);
            assertTrue(on, shown(screen, R.id.edt_feet) && shown(screen, R.id.edt_in) && !shown(screen, R.id.edt_cm));
            // 175 cm is 68.9 in, which rounds to 69, that is 5 ft 9 in.
            assertEquals(on, "5", text(screen, R.id.edt_feet));
            assertEquals(on, "9", text(screen, R.id.edt_in));

            // Switching units alone saves nothing; KG and METER are written only by the calculate
            // button.
            assertFalse(on, prefs().contains("KG"));
            assertFalse(on, prefs().contains("METER"));
        }
    }

    @Test
    public void emptyFieldsTakeTheSavedWeightAndHeightIntoTheOtherUnits() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = openAfresh(type);
            String on = type.getSimpleName();
            type(screen, R.id.edt_kg, "");
            click(screen, R.id.btn_pound);
            // With the kg field empty, the conversion uses 50 kg, giving 50 × 2.205 = 110.25 lb.
            assertEquals(on, "110.25", text(screen, R.id.edt_weight));
            type(screen, R.id.edt_weight, "");
            click(screen, R.id.btn_kg);
            assertEquals(on, "50", text(screen, R.id.edt_kg));

            type(screen, R.id.edt_feet, "");
            type(screen, R.id.edt_in, "");
            click(screen, R.id.btn_cm);
            // Empty feet and inches fall back to 152.4 cm, which is 60 in or 5 ft.
            assertEquals(on, 152.4f, number(screen, R.id.edt_cm), 0.001f);
            type(screen, R.id.edt_cm, "");
            click(screen, R.id.btn_in);
            // For those 60 inches the test expects 4 ft and 12 in, not 5 ft and 0 in.
            assertEquals(on, "4", text(screen, R.id.edt_feet));
            assertEquals(on, "12", text(screen, R.id.edt_in));
        }
    }

    @Test
    public void wrongFeetOrInchesShowTheToastAndSaveNoHeight() {
        // Cases in order: over 13 ft, 13 ft plus inches, 13 inches, zero feet, empty feet, empty
        // inches; 13 ft 0 in is the highest height accepted.
        String[][] wrong = {{"14", "0"}, {"13", "1"}, {"5", "13"}, {"0", "6"}, {"", "6"}, {"5", ""}};
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = openAfresh(type);
            String on = type.getSimpleName();
            // Band and BMI are captured first so that each rejected height can be checked to
            // change neither.
            String shownBand = text(screen, R.id.tv_bmi_type);
            float bmi = prefs().getFloat("bmi", -1);
            for (String[] height : wrong) {
                // Reset for each case so that the toast read back belongs to this click.
                ShadowToast.reset();
                type(screen, R.id.edt_feet, height[0]);
                type(screen, R.id.edt_in, height[1]);
                click(screen, R.id.btn_cal_bmi);
                String at = on + " " + height[0] + " ft " + height[1] + " in";
                assertEquals(at, screen.getString(R.string.valid_height), ShadowToast.getTextOfLatestToast());
                assertFalse(at, prefs().contains("METER"));
                assertFalse(at, prefs().contains("inIn"));
                assertEquals(at, bmi, prefs().getFloat("bmi", -1), 0f);
                assertEquals(at, shownBand, text(screen, R.id.tv_bmi_type));
            }

            ShadowToast.reset();
            type(screen, R.id.edt_feet, "13");
            type(screen, R.id.edt_in, "0");
            click(screen, R.id.btn_cal_bmi);
            assertEquals(on, 0, ShadowToast.shownToastCount());
            // 13 ft 0 in is 156 in, or 3.9624 m, and it is saved as 3.96.
            assertEquals(on, 3.96f, prefs().getFloat("METER", 0), 0f);
            assertTrue(on, prefs().getBoolean("inIn", false));
        }
    }

    @Test
    public void bmiBandsWeightLimitsAndThePoundGauge() {
        for (Class<? extends Activity> type : SCREENS) {
            Activity screen = openAfresh(type);
            String on = type.getSimpleName();
            click(screen, R.id.btn_kg);
            click(screen, R.id.btn_cm);
            type(screen, R.id.edt_cm, "175");

            // Each row is kg, expected band and expected bmi seek bar progress at 175 cm (3.0625
            // m²). 56 kg gives 18.29 and 57 kg gives 18.61, 76 gives 24.82 and 77 gives 25.14, 91
            // gives 29.71 and 92 gives 30.04, so the band limits fall between those pairs, and
            // progress is the BMI with its fraction dropped.
            int[][] kgBandProgress = {{56, R.string.under_weight, 18}, {57, R.string.health_weight, 18},
                    {76, R.string.health_weight, 24}, {77, R.string.overweight, 25},
                    {91, R.string.overweight, 29}, {92, R.string.obese, 30}};
            for (int[] row : kgBandProgress) {
                calculateKg(screen, String.valueOf(row[0]));
                assertBand(on + " " + row[0] + " kg", screen, row[1], row[2]);
            }

            // 10 kg, 401 kg and an empty field are each rejected and leave the last saved 92 kg;
            // 400 is accepted, so it is inside the allowed range.
            calculateKg(screen, "10");
            assertEquals(on, 92f, prefs().getFloat("KG", 0), 0f);
            calculateKg(screen, "401");
            assertEquals(on, 92f, prefs().getFloat("KG", 0), 0f);
            calculateKg(screen, "");
            assertEquals(on, 92f, prefs().getFloat("KG", 0), 0f);
            calculateKg(screen, "400");
            assertEquals(on, 400f, prefs().getFloat("KG", 0), 0f);
            assertEquals(on, 400f, gauge(screen).getSpeed(), 0f);

            // A cm value of 15, or none, does not stop a kg calculation, and METER keeps the 1.75
            // saved earlier.
            for (String cm : new String[] {"15", ""}) {
                type(screen, R.id.edt_cm, cm);
                calculateKg(screen, "70");
                assertEquals(on, 1.75f, prefs().getFloat("METER", 0), 0.0001f);
            }

            click(screen, R.id.btn_pound);
            type(screen, R.id.edt_weight, "220.5");
            click(screen, R.id.btn_cal_bmi);
            assertFalse(on, prefs().getBoolean("inKg", true));
            // 220.5 lb / 2.205 = 100 kg is what gets saved, so KG holds kilograms even in pound
            // mode.
            assertEquals(on, 100f, prefs().getFloat("KG", 0), 0.001f);
            // 100 kg at 1.75 m is BMI 32.65: obese, progress 32.
            assertBand(on, screen, R.string.obese, 32);
            // In pounds, the gauge maximum is 400 × 2.205 = 882.
            assertEquals(on, 882, gauge(screen).getMaxSpeed());
            assertEquals(on, 220.5f, gauge(screen).getSpeed(), 0.01f);
            ((DiscreteSeekBar) screen.findViewById(R.id.seekBar)).setProgress(80);
            // The weight seek bar at 80 puts 80 × 2.205 = 176.4 lb on the gauge.
            assertEquals(on, 176.4f, gauge(screen).getSpeed(), 0.01f);

            // Opened again without clearing the preferences, so it starts from what this run
            // saved.
            Activity reopened = open(type);
            assertTrue(on, shown(reopened, R.id.edt_weight) && !shown(reopened, R.id.edt_kg));
            assertEquals(on, 220.5f, number(reopened, R.id.edt_weight), 0f);
        }
    }

    private static void assertHealthyBmiFor70KgAnd175Cm(Activity screen) {
        click(screen, R.id.btn_kg);
        type(screen, R.id.edt_kg, "70");
        click(screen, R.id.btn_cm);
        type(screen, R.id.edt_cm, "175");
        click(screen, R.id.btn_cal_bmi);

        assertEquals(screen.getString(R.string.health_weight), text(screen, R.id.tv_bmi_type));
        // 70 / 1.75² = 22.86, so the bmi seek bar sits at 22.
        assertEquals(22.86f, prefs().getFloat("bmi", 0), 0.01f);
        assertEquals(22, ((SeekBar) screen.findViewById(R.id.seekBar_bmi)).getProgress());
        assertEquals(70f, prefs().getFloat("KG", 0), 0f);
        assertEquals(1.75f, prefs().getFloat("METER", 0), 0.0001f);
        assertTrue(prefs().getBoolean("inKg", false));
        assertFalse(prefs().getBoolean("inIn", true));
        assertEquals(400, gauge(screen).getMaxSpeed());
        assertEquals(70f, gauge(screen).getSpeed(), 0f);
    }

    private static void assertShowsKgAndCm(Activity reopened) {
        assertTrue(shown(reopened, R.id.edt_kg) && !shown(reopened, R.id.edt_weight));
        assertEquals(70f, number(reopened, R.id.edt_kg), 0f);
        assertTrue(shown(reopened, R.id.edt_cm) && !shown(reopened, R.id.edt_feet));
        assertEquals(175f, number(reopened, R.id.edt_cm), 0f);
        assertEquals(reopened.getString(R.string.health_weight), text(reopened, R.id.tv_bmi_type));
    }

    private static void assertBand(String on, Activity screen, int band, int progress) {
        assertEquals(on, screen.getString(band), text(screen, R.id.tv_bmi_type));
        assertEquals(on, progress, ((SeekBar) screen.findViewById(R.id.seekBar_bmi)).getProgress());
    }

    private static void calculateKg(Activity screen, String kg) {
        type(screen, R.id.edt_kg, kg);
        click(screen, R.id.btn_cal_bmi);
    }

    private static Activity openAfresh(Class<? extends Activity> type) {
        // commit is synchronous, so the screen built next reads empty preferences.
        prefs().edit().clear().commit();
        return open(type);
    }

    private static Activity open(Class<? extends Activity> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("duration", 60000L).putExtra("size", 10);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; my_prefs is the file whose values these tests check.
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_prefs", 0);
    }

    private static SpeedView gauge(Activity screen) {
        return screen.findViewById(R.id.speedView);
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static boolean shown(Activity screen, int id) {
        // isShown is false when the view or any ancestor is not visible, so this checks what a
        // unit switch leaves on screen.
        return screen.findViewById(id).isShown();
    }

    private static float number(Activity screen, int id) {
        return Float.parseFloat(text(screen, id));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
