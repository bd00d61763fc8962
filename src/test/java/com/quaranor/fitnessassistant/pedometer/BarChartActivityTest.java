/*
 * Runs BarChartActivity under Robolectric against the app's DailyDatabase and checks what the
 * screen shows: the ten-day and month charts, their date headers, the tap markers, the axis
 * labels, the back key and one database row per day. Rows are written with putRow under the same
 * "MMMM dd, yyyy" key the app uses. They go in before open() unless the test then switches tabs so
 * the screen reads them again. Each expected date is computed from the test's own clock, so the
 * checks follow whatever day the suite runs on.
 */
package com.quaranor.fitnessassistant.pedometer;

import android.content.ContentValues;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quaranor.fitnessassistant.pedometer.record_data.DailyData;
import com.quaranor.fitnessassistant.pedometer.record_data.DailyDatabase;
import com.quaranor.fitnessassistant.pedometer.record_data.DataBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BarChartActivityTest {

    /**
     * Calendar.add carries into month and year, so going back 3 days from the 2nd of a month lands
     * on the previous month's last days.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -days);
        return day;
    }

    private static String format(String pattern, Calendar day) {
        return new SimpleDateFormat(pattern).format(day.getTime());
    }

    /** Stores a day's row the way the app keys it. */
    private static void putRow(int daysAgo, int steps, float calories) {
        // KMS is left unset, and the date must match add_new's key exactly or the screen's lookup
        // by date finds nothing.
        ContentValues row = new ContentValues();
        row.put(DataBaseInfo.DATE, format("MMMM dd, yyyy", daysAgo(daysAgo)));
        row.put(DataBaseInfo.STEPS, steps);
        row.put(DataBaseInfo.CAL, calories);
        new DailyDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .insert(DataBaseInfo.TABLE_NAME, null, row);
    }

    /**
     * setup() takes the activity through create, start and resume, so the charts are filled before
     * any assertion reads them.
     */
    private static BarChartActivity open() {
        return Robolectric.buildActivity(BarChartActivity.class).setup().get();
    }

    private static IBarDataSet bars(BarChart chart) {
        return chart.getData().getDataSetByIndex(0);
    }

    private static String text(BarChartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void openShowsTheLastTenDaysFromTheDatabase() {
        // Today and three days ago are filled; in a ten-entry window ending today those are
        // indexes 9 and 9 - 3 = 6, and every other day must read 0.
        putRow(0, 500, 20f);
        putRow(3, 300, 12.5f);
        BarChartActivity activity = open();

        IBarDataSet steps = bars(activity.mChart_week_steps);
        IBarDataSet calories = bars(activity.mChart_week_calories);
        assertEquals(10, steps.getEntryCount());
        assertEquals(10, calories.getEntryCount());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < 10; i++) {
            // The x values are day-of-year numbers from today - 9 to today, so early in January
            // they go to 0 or below.
            assertEquals(today - 9 + i, steps.getEntryForIndex(i).getX(), 0f);
            assertEquals(i == 9 ? 500f : i == 6 ? 300f : 0f, steps.getEntryForIndex(i).getY(), 0f);
            assertEquals(i == 9 ? 20f : i == 6 ? 12.5f : 0f, calories.getEntryForIndex(i).getY(), 0f);
        }
        String range = format("MMM dd, yyyy", daysAgo(9)) + " - " + format("MMM dd, yyyy", daysAgo(0));
        assertEquals(range, text(activity, R.id.txt_dateinfo));
        assertEquals(range, text(activity, R.id.txt_dateinfo1));
        // The ad area is expected to stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
    }

    @Test
    public void monthTabShowsThisMonthFromTheFirst() {
        putRow(0, 700, 30f);
        BarChartActivity activity = open();
        activity.month_txt.performClick();

        assertEquals(View.GONE, activity.mChart_week_steps.getVisibility());
        assertEquals(View.VISIBLE, activity.mChart_month_steps.getVisibility());
        assertEquals(activity.getResources().getColor(R.color.colorAccent2), activity.month_txt.getCurrentTextColor());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The month chart starts on the 1st, so today's entry sits at day-of-month minus 1, e.g.
        // index 4 on the 5th.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        IBarDataSet steps = bars(activity.mChart_month_steps);
        assertEquals(first.get(Calendar.DAY_OF_YEAR), steps.getEntryForIndex(0).getX(), 0f);
        assertEquals(700f, steps.getEntryForIndex(today).getY(), 0f);
        assertEquals(30f, bars(activity.mChart_month_calories).getEntryForIndex(today).getY(), 0f);
        Calendar last = (Calendar) first.clone();
        // getActualMaximum gives the month's real length, e.g. 30 for April or 29 for a leap
        // February.
        last.set(Calendar.DAY_OF_MONTH, first.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(format("MMM dd, yyyy", first) + " - " + format("MMM dd, yyyy", last),
                text(activity, R.id.txt_dateinfo));
    }

    @Test
    public void monthTabEndsOnTheLastDayWhenDaylightSavingStartsThatMonth() {
        TimeZone zone = TimeZone.getDefault();
        // The month is read in UTC because the default zone is about to be replaced.
        int month = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.MONTH);
        // Zero raw offset, with a two-hour (7200000 ms) daylight shift starting on the 15th of
        // this month and ending six months later, so the month under test contains the shift.
        TimeZone.setDefault(new SimpleTimeZone(0, "DST", month, 15, 0, 7200000, (month + 6) % 12, 15, 0, 7200000));
        try {
            monthTabShowsThisMonthFromTheFirst();
        } finally {
            // Restoring in finally keeps the altered zone from leaking into later tests in the
            // same JVM.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void weekTabUpdatesTheChartInPlace() {
        BarChartActivity activity = open();
        IBarDataSet before = bars(activity.mChart_week_steps);
        // The row is added after opening, so only the tab switches can bring it onto the screen.
        putRow(1, 900, 40f);
        activity.month_txt.performClick();
        activity.week_txt.performClick();

        assertEquals(View.VISIBLE, activity.mChart_week_steps.getVisibility());
        // The same data set object must be updated rather than replaced, and getYMax of 900 shows
        // the chart's bounds were recomputed.
        assertSame(before, bars(activity.mChart_week_steps));
        assertEquals(900f, before.getEntryForIndex(8).getY(), 0f);
        assertEquals(900f, activity.mChart_week_steps.getData().getYMax(), 0f);
    }

    /** Taps the chart at the middle of the last (today's) of its ten bars. */
    private static void tapToday(BarChart chart) {
        // The plot runs from 36dp to width - 4dp, a 40dp inset; with ten unit-wide slots the last
        // bar's centre is at (9 + 0.5) / 10 = 0.95 of that width.
        float density = chart.getResources().getDisplayMetrics().density;
        float x = 36 * density + (chart.getWidth() - 40 * density) * 0.95f;
        long now = SystemClock.uptimeMillis();
        // BarChart.onTouchEvent only picks a bar on ACTION_UP and reads only x, so y = 10 is
        // arbitrary.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void tappingABarShowsItsValue() {
        putRow(0, 1234, 56.5f);
        BarChartActivity activity = open();
        tapToday(activity.mChart_week_steps);
        tapToday(activity.mChart_week_calories);

        // Each marker writes into the TextView it was handed: "%.1f" gives 56.5 for calories, and
        // the step count is rounded to a whole number.
        assertEquals("1234 Steps", text(activity, R.id.txt_steps));
        assertEquals("56.5 Calories", text(activity, R.id.txt_calories));
    }

    @Test
    public void axisLabelsAreDatesAndCounts() {
        BarChartActivity activity = open();
        BarChart chart = activity.mChart_week_steps;
        // Index 6 of the ten-day window is three days ago.
        float threeDaysAgo = bars(chart).getEntryForIndex(6).getX();

        assertEquals(format("MMM dd", daysAgo(3)), chart.getXAxis().getValueFormatter().getFormattedValue(threeDaysAgo, null));
        // Day 0 is the day before day 1, which the lenient calendar rolls back to the previous
        // year's last day.
        assertEquals("Dec 31", chart.getXAxis().getValueFormatter().getFormattedValue(0f, null));
        // The left axis rounds 1234.6 to 1235.
        assertEquals("1235", chart.getAxisLeft().getValueFormatter().getFormattedValue(1234.6f, null));
    }

    @Test
    public void backLeavesTheScreen() {
        BarChartActivity activity = open();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void databaseKeepsOneRowADayAndNullForMissingDays() {
        // Opening twice must still leave exactly one row for today.
        open();
        open();
        DailyDatabase dba = new DailyDatabase(RuntimeEnvironment.getApplication());
        int todays = 0;
        for (DailyData row : dba.getAllDailyData()) {
            todays += row.date.equals(format("MMMM dd, yyyy", daysAgo(0))) ? 1 : 0;
        }

        assertEquals(1, todays);
        // Today's row starts with 0 steps, read back as the text "0"; yesterday has no row at all,
        // so both lookups give null.
        assertEquals("0", dba.Get_Steps_From_Date(format("MMMM dd, yyyy", daysAgo(0))));
        assertNull(dba.Get_Steps_From_Date(format("MMMM dd, yyyy", daysAgo(1))));
        assertNull(dba.Get_Calories_From_Date(format("MMMM dd, yyyy", daysAgo(1))));
    }
}
