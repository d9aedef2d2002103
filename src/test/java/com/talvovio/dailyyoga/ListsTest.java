/*
 * Robolectric tests of the warm-up list and the mudra grid, each opened from the home screen
 * through TestSupport. A tap on a row starts a detail screen from the application context. That
 * detail screen is then built from the very intent started and checked against the matching entry
 * of the screen's static list. A shared helper builds each screen twice, once for the toolbar's up
 * arrow and once for back, because a finishing activity cannot be reused. ShadowGifViewUtils is
 * registered as a shadow for every test here.
 */
package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvovio.dailyyoga.model.MudraPose_new;
import com.talvovio.dailyyoga.model.ThirtyCardArrayItemWarmup_new;
import com.talvovio.dailyyoga.mudraposed.MudraPoseyoga;
import com.talvovio.dailyyoga.mudraposed.Mudraposedetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The warm-up list and the mudra grid, opened from the home screen, and their detail screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGifViewUtils.class)
public class ListsTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void warmUpListShowsTenPosesAndOpensTheTappedOne() {
        ExerciseupdateActivity screen = TestSupport.openFromMain(R.id.btn_exercise, ExerciseupdateActivity.class);
        RecyclerView list = screen.findViewById(R.id.lv_warmup);
        // Ten poses are expected, and the rows checked below must be bound on screen for rowText
        // to find them.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Triangle Pose", rowText(list, 0, R.id.txt_warmup_name));
        assertEquals("30 s", rowText(list, 0, R.id.txt_warmup_reps));
        assertEquals("Palm Tree pose", rowText(list, 2, R.id.txt_warmup_name));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The row click starts the detail screen through the application rather than the activity,
        // which is why it carries FLAG_ACTIVITY_NEW_TASK and is read from the application's
        // shadow.
        Intent started = nextFromApplication(ExercisedetailsActivity.class);
        assertEquals(2, started.getIntExtra("position", -1));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ExercisedetailsActivity details = Robolectric.buildActivity(ExercisedetailsActivity.class, started).setup().get();
        // The expected values come from ExerciseupdateActivity's static warmupList, filled by the
        // list screen opened above.
        ThirtyCardArrayItemWarmup_new pose = ExerciseupdateActivity.warmupList.get(2);
        assertEquals("Palm Tree pose", text(details, R.id.txtt));
        assertEquals(pose.getDescription(), text(details, R.id.textviewdescription));
        assertTrue(text(details, R.id.textviewdescription).startsWith("Initial stand with legs slightly apart."));
        // The detail image is matched by the drawable resource it was created from.
        assertImage(R.drawable.crunch_cycle1, details.findViewById(R.id.backstrechingggg));

        // button_down on the list screen opens the exercise flow.
        screen.findViewById(R.id.button_down).performClick();
        assertEquals(ActivityExerciseDetail.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mudraGridShowsThirtyMudrasAndOpensTheTappedOne() {
        MudraPoseyoga screen = TestSupport.openFromMain(R.id.btn_mudra, MudraPoseyoga.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerviewmudra);
        assertEquals(30, grid.getAdapter().getItemCount());
        // Two spans, with positions 0 and 1 sharing a top edge, mean the first two mudras sit side
        // by side on one row.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Adi Mudra", rowText(grid, 0, R.id.txt_mudra_name));
        assertEquals("Akasha Mudra", rowText(grid, 2, R.id.txt_mudra_name));
        assertEquals(grid.findViewHolderForAdapterPosition(0).itemView.getTop(),
                grid.findViewHolderForAdapterPosition(1).itemView.getTop());

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = nextFromApplication(Mudraposedetails.class);
        assertEquals(2, started.getIntExtra("position", -1));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Mudraposedetails details = Robolectric.buildActivity(Mudraposedetails.class, started).setup().get();
        MudraPose_new mudra = MudraPoseyoga.mudraList.get(2);
        assertEquals("Akasha Mudra", text(details, R.id.txtt));
        assertEquals(mudra.getDescription(), text(details, R.id.textviewdescription));
        assertEquals(mudra.getReps(), text(details, R.id.textviewdescription2));
        assertTrue(text(details, R.id.textviewdescription2).startsWith("1. Helps to detoxify the body"));
        // The mudra's own animation drawable must be the one shown.
        assertImage(mudra.getAnimation_image(), details.findViewById(R.id.backstrechingggg));
    }

    @Test
    public void upArrowAndBackLeaveTheDetailScreensAndTheGrid() {
        // The warm-up list screen is created before its detail screen is built, the same order the
        // app follows.
        Robolectric.buildActivity(ExerciseupdateActivity.class).setup();
        Intent warmUp = new Intent(RuntimeEnvironment.getApplication(), ExercisedetailsActivity.class).putExtra("position", 4);
        // Position 29 is the last of the thirty mudras.
        Intent mudra = new Intent(RuntimeEnvironment.getApplication(), Mudraposedetails.class).putExtra("position", 29);

        assertUpAndBackFinish(ExercisedetailsActivity.class, warmUp, R.id.toolbarmudrapose1);
        // The grid needs no extras, so an empty intent is enough.
        assertUpAndBackFinish(MudraPoseyoga.class, new Intent(), R.id.toolbarmudrapose);
        assertUpAndBackFinish(Mudraposedetails.class, mudra, R.id.toolbarHistory);
    }

    private static void assertUpAndBackFinish(Class<? extends Activity> type, Intent intent, int toolbarId) {
        // First copy: clicking every ImageButton child of the toolbar reaches the navigation up
        // arrow without knowing its id.
        Activity byArrow = Robolectric.buildActivity(type, intent).setup().get();
        Toolbar toolbar = byArrow.findViewById(toolbarId);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(type.getSimpleName() + " up arrow", byArrow.isFinishing());

        // A second, fresh copy is needed because the first is already finishing.
        Activity byBack = Robolectric.buildActivity(type, intent).setup().get();
        byBack.onBackPressed();
        assertTrue(type.getSimpleName() + " back", byBack.isFinishing());
    }

    private static Intent nextFromApplication(Class<? extends Activity> expected) {
        // Activities started from the application context are recorded on the application's
        // shadow, not on any activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Only rows laid out on screen have view holders, so the assert names the row when it is
        // off screen.
        assertNotNull("row " + position + " not bound on screen", row);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertImage(int drawable, ImageView view) {
        // getCreatedFromResId reports which drawable resource the image was loaded from.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
