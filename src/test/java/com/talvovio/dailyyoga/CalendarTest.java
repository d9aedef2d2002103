/*
 * Robolectric tests of the calendar screen. Each test first stores exercise-history rows through
 * DataManager, then opens ActivityCalender from the home button or builds it directly. They check
 * the date label, the done or not-done text and the history card colour. They also check that
 * tapping the history card either starts ActivityHistory with a "date" extra or shows a no-data
 * toast. Changing the day goes through pick, which calls CalendarView's internal day listener.
 */
package com.talvovio.dailyyoga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CalendarView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talvovio.dailyyoga.data.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The calendar screen's state of a day and the history list it opens. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Application context, set again before each test in setUp.
     */
    private Context app;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void todayWithTenExercisesIsDoneAndOpensItsHistory() {
        // Built with the dd/MM/yyyy pattern, so it must match both the date key the rows are
        // stored under and the label text compared below.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        List<String> names = new ArrayList<>();
        DataManager manager = DataManager.getInstance(app);
        // The manager is opened before any insert and closed after the last one, the same pairing
        // reminders and other tests follow.
        manager.open();
        for (int id = 1; id <= 10; id++) {
            manager.insertHistory(today, String.valueOf(id));
            // Each id gets its display name from the resource named "name_" plus the id, for
            // example id 3 reads name_3. The list keeps insertion order, so the history screen
            // must list rows in that order.
            names.add(app.getString(app.getResources().getIdentifier("name_" + id, "string", app.getPackageName())));
        }
        manager.close();

        ActivityCalender calendar = TestSupport.openFromMain(R.id.btn_calander, ActivityCalender.class);

        assertEquals(today, ((TextView) calendar.findViewById(R.id.tv_date)).getText().toString());
        // Ten rows make today count as done. The other test stores nine rows and expects not done,
        // so the two tests together pin that boundary.
        assertEquals(app.getString(R.string.done), ((TextView) calendar.findViewById(R.id.tv_done)).getText().toString());
        assertEquals(app.getColor(R.color.colorPrimary), cardColor(calendar));

        calendar.findViewById(R.id.layout_history).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls only see activities
        // started after this point.
        Intent opened = shadowOf(calendar).getNextStartedActivity();
        assertEquals(ActivityHistory.class.getName(), opened.getComponent().getClassName());
        assertEquals(today, opened.getStringExtra("date"));
        // The history screen is built from the exact intent the calendar started, so the date
        // reaches it only through that extra.
        ActivityHistory history = Robolectric.buildActivity(ActivityHistory.class, opened).setup().get();
        assertEquals(today, history.getSupportActionBar().getTitle().toString());
        ListView list = history.findViewById(R.id.list_history);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by toString in adapter order, one per stored row.
            shown.add(list.getAdapter().getItem(i).toString());
        }
        assertEquals(names, shown);

        // Back is expected to start MainActivity explicitly, not only to finish the calendar.
        calendar.onBackPressed();
        assertEquals(MainActivity.class.getName(),
                shadowOf(calendar).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedDatesShowTheirOwnState() {
        DataManager manager = DataManager.getInstance(app);
        manager.open();
        for (int id = 1; id <= 9; id++) {
            manager.insertHistory("15/03/2020", String.valueOf(id));
        }
        manager.close();
        ActivityCalender calendar = Robolectric.buildActivity(ActivityCalender.class).setup().get();
        TextView date = calendar.findViewById(R.id.tv_date);
        TextView done = calendar.findViewById(R.id.tv_done);

        // Nine rows on this day: the day shows not done with the incomplete colour, yet the
        // history still opens because rows exist.
        pick(calendar, 2020, Calendar.MARCH, 15);
        assertEquals("15/03/2020", date.getText().toString());
        assertEquals(app.getString(R.string.not_done), done.getText().toString());
        assertEquals(app.getColor(R.color.incomplete), cardColor(calendar));
        calendar.findViewById(R.id.layout_history).performClick();
        assertEquals("15/03/2020", shadowOf(calendar).getNextStartedActivity().getStringExtra("date"));

        // No rows exist for this day, so tapping history must start nothing and show the no_data
        // toast instead.
        pick(calendar, 2020, Calendar.MARCH, 16);
        assertEquals("16/03/2020", date.getText().toString());
        assertEquals(app.getString(R.string.not_done), done.getText().toString());
        calendar.findViewById(R.id.layout_history).performClick();
        // Null here relies on the earlier started intent having been taken at the previous check.
        assertNull(shadowOf(calendar).getNextStartedActivity());
        assertEquals(app.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
    }

    private static int cardColor(ActivityCalender calendar) {
        // The card colour is a ColorStateList, so its default colour stands for the whole card.
        return ((CardView) calendar.findViewById(R.id.card_history)).getCardBackgroundColor().getDefaultColor();
    }

    /** Robolectric has no CalendarView shadow: this hands the day to the listener a tap on a day reaches. */
    private static void pick(ActivityCalender activity, int year, int month, int day) {
        CalendarView view = activity.findViewById(R.id.calender);
        // These are private framework fields read by name, so the helper breaks if the loaded
        // framework names them differently.
        Object delegate = ReflectionHelpers.getField(view, "mDelegate");
        Object daySelected = ReflectionHelpers.getField(delegate, "mOnDaySelectedListener");
        Object dayPicker = ReflectionHelpers.getField(delegate, "mDayPickerView");
        android.icu.util.Calendar picked = android.icu.util.Calendar.getInstance();
        // Month is zero-based as in the Calendar constants, so MARCH passed from the test selects
        // the third month.
        picked.set(year, month, day);
        // onDaySelected takes the hidden DayPickerView type, which can only be named by loading it
        // through the view's own class loader.
        ReflectionHelpers.callInstanceMethod(daySelected, "onDaySelected",
                ClassParameter.from(ReflectionHelpers.loadClass(view.getClass().getClassLoader(), "android.widget.DayPickerView"), dayPicker),
                ClassParameter.from(android.icu.util.Calendar.class, picked));
    }
}
