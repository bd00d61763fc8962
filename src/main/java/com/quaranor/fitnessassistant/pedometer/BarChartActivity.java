/*
 * Shows stored daily steps and calories as bar charts, with a week tab and a month tab that each
 * show one steps chart and one calories chart. onCreate opens the daily database, makes the week
 * pair visible and builds it; tapping a tab swaps which pair is visible and rebuilds that pair.
 * Each builder styles its chart and fills it from a setData method. That method turns day-of-year
 * numbers into date strings and asks the database for each day's value, and the builder then
 * chains to the matching calories builder. The remaining methods manage the ad area and leaving
 * the screen.
 */
package com.quaranor.fitnessassistant.pedometer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.quaranor.fitnessassistant.pedometer.record_data.DailyData;
import com.quaranor.fitnessassistant.pedometer.record_data.DailyDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BarChartActivity extends AppCompatActivity {

    Context context;
    /**
     * txt_steps and txt_calories are handed to the step and calorie markers. Both dateinfo views
     * get the same range text from whichever steps chart was built last. week_txt and month_txt
     * act as tab buttons whose color marks the active one.
     */
    TextView txt_steps, txt_calories, txt_dateinfo, txt_dateinfo1, week_txt, month_txt;

    /**
     * Only one pair is visible at a time; onCreate and the tab listeners flip VISIBLE and GONE for
     * all four charts together, so a pair is never split.
     */
    protected BarChart mChart_week_steps, mChart_month_steps;
    protected BarChart mChart_week_calories, mChart_month_calories;

    /**
     * Every setData method uses dba for per-day lookups keyed by a date string. daily_list
     * receives the full table in onCreate only when it is non-empty.
     */
    DailyDatabase dba;
    ArrayList<DailyData> daily_list;

    /**
     * Static handle to the live instance, set in onCreate, cleared in onDestroy, and passed to the
     * consent flow.
     */
    public static Activity bar_chart_activity;
    ShimmerTextView slide_line;
    Shimmer shimmer;

    /**
     * Created by LoadAd; ShowInterstitialAd treats null or not-yet-loaded as having no ad.
     */
    InterstitialAd ad_mob_interstitial;
    AdRequest interstitial_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barchart);
        bar_chart_activity = BarChartActivity.this;

        shimmer = new Shimmer();
        // A two-second left-to-right shine after a two-second start delay, applied to the dashed
        // text set just below.
        shimmer.setDuration(2000).setStartDelay(2000).setDirection(Shimmer.ANIMATION_DIRECTION_LTR);
        slide_line=findViewById(R.id.slide_line);
        slide_line.setText("- - - - - - - - - - - - - - - - - - - - - - -");
        shimmer.start(slide_line);

        txt_steps = findViewById(R.id.txt_steps);
        txt_calories = findViewById(R.id.txt_calories);
        txt_dateinfo = findViewById(R.id.txt_dateinfo);
        txt_dateinfo1 = findViewById(R.id.txt_dateinfo1);
        week_txt = findViewById(R.id.week_txt);
        month_txt = findViewById(R.id.month_txt);

        context = getApplicationContext();

        daily_list = new ArrayList<>();
        dba = new DailyDatabase(BarChartActivity.this);
        dba.add_new();
        // When the database has no rows, the list keeps the empty ArrayList made above, so it is
        // never null.
        if (dba.getAllDailyData().size() != 0) {
            daily_list = dba.getAllDailyData();
        }

        // Week is the default tab: its label takes the accent color and month stays white,
        // matching the week charts made visible below.
        week_txt.setTextColor(getResources().getColor(R.color.colorAccent2));
        month_txt.setTextColor(getResources().getColor(R.color.white));

        mChart_week_steps = findViewById(R.id.mChart_week_steps);
        mChart_week_calories = findViewById(R.id.mChart_week_calories);

        mChart_month_steps = findViewById(R.id.mChart_month_steps);
        mChart_month_calories = findViewById(R.id.mChart_month_calories);

        mChart_week_steps.setVisibility(View.VISIBLE);
        mChart_week_calories.setVisibility(View.VISIBLE);
        mChart_month_steps.setVisibility(View.GONE);
        mChart_month_calories.setVisibility(View.GONE);

        // Builds both week charts now; the month charts stay empty until the month tab is first
        // tapped.
        BarChart_Week_Steps();

        week_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap rebuilds the charts. Because they already hold data by then, setData
                // takes its update branch and the Y animation replays.
                week_txt.setTextColor(getResources().getColor(R.color.colorAccent2));
                month_txt.setTextColor(getResources().getColor(R.color.white));

                mChart_week_steps.setVisibility(View.VISIBLE);
                mChart_week_calories.setVisibility(View.VISIBLE);
                mChart_month_steps.setVisibility(View.GONE);
                mChart_month_calories.setVisibility(View.GONE);

                BarChart_Week_Steps();
            }
        });

        month_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirror of the week listener. BarChart_Month_Steps also builds the calories
                // chart, so one call fills both month charts.
                week_txt.setTextColor(getResources().getColor(R.color.white));
                month_txt.setTextColor(getResources().getColor(R.color.colorAccent2));

                mChart_week_steps.setVisibility(View.GONE);
                mChart_week_calories.setVisibility(View.GONE);
                mChart_month_steps.setVisibility(View.VISIBLE);
                mChart_month_calories.setVisibility(View.VISIBLE);

                BarChart_Month_Steps();
            }
        });
    }

    /**
     * Styles the week steps chart, fills it with ten daily bars, then builds the calories chart,
     * so one call refreshes the whole week pair. Value labels on the bars are turned off; a marker
     * bound to txt_steps is attached instead.
     */
    private void BarChart_Week_Steps() {
        mChart_week_steps.setDrawBarShadow(false);
        mChart_week_steps.setDrawValueAboveBar(true);
        mChart_week_steps.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only while fewer than this many entries are visible;
        // the loop further down turns value drawing off for every set regardless.
        mChart_week_steps.setMaxVisibleValueCount(60);
        mChart_week_steps.setPinchZoom(false);
        mChart_week_steps.setDrawGridBackground(false);

        // The same formatter instance is given to the X axis and to the marker below.
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart_week_steps);
        XAxis xAxis = mChart_week_steps.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        // Asks for about seven X labels across the ten bars, so not every bar gets its own label.
        xAxis.setLabelCount(7);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();
        YAxis leftAxis = mChart_week_steps.getAxisLeft();
        // Passing false lets the library choose round label steps instead of forcing exactly eight
        // labels.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent of the axis range free above the tallest bar.
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(Color.GREEN);
        // Both Y axes start at zero, so zero-value days sit on the baseline and bars are not cut
        // off by an automatically chosen minimum.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart_week_steps.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setTextColor(Color.GREEN);
        rightAxis.setAxisMinimum(0f);

        Legend l = mChart_week_steps.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setDrawInside(false);
        // With no form and zero form size, the legend shows only the data set's label text,
        // "Steps" here.
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(0f);
        l.setTextSize(11f);
        l.setTextColor(Color.GREEN);
        l.setXEntrySpace(0f);

        XYMarkerView mv = new XYMarkerView(BarChartActivity.this, xAxisFormatter, txt_steps);
        mv.setChartView(mChart_week_steps);
        mv.animate().alpha(10f);
        mChart_week_steps.setMarker(mv);

        // Bars grow upward over three seconds each time the builder runs.
        mChart_week_steps.animateY(3000);
        mChart_week_steps.isAutoScaleMinMaxEnabled();
        mChart_week_steps.setPinchZoom(true);
        // setData adds count plus one days to its start, so 9 yields ten bars.
        setData_Week_Steps(9);
        mChart_week_steps.invalidate();

        // getData is non-null here because setData has just either created the data or updated it.
        // Hiding values applies whether the set was new or reused.
        for (IDataSet set : mChart_week_steps.getData().getDataSets())
            set.setDrawValues(false);

        mChart_week_steps.invalidate();

        // The calories chart is built second; the header range text was already written by
        // setData_Week_Steps.
        BarChart_Week_Calories();
    }

    /**
     * Same setup as the week steps chart but for calories, with the calorie marker bound to
     * txt_calories. It does not touch the date range views.
     */
    private void BarChart_Week_Calories() {
        mChart_week_calories.setDrawBarShadow(false);
        mChart_week_calories.setDrawValueAboveBar(true);
        mChart_week_calories.getDescription().setEnabled(false);
        mChart_week_calories.setMaxVisibleValueCount(60);
        mChart_week_calories.setPinchZoom(false);
        mChart_week_calories.setDrawGridBackground(false);

        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart_week_calories);
        XAxis xAxis = mChart_week_calories.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();
        YAxis leftAxis = mChart_week_calories.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(Color.GREEN);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart_week_calories.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setTextColor(Color.GREEN);
        rightAxis.setAxisMinimum(0f);

        Legend l = mChart_week_calories.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(0f);
        l.setTextSize(11f);
        l.setTextColor(Color.GREEN);
        l.setXEntrySpace(0f);

        XYMarkerView_Cal mv = new XYMarkerView_Cal(BarChartActivity.this, xAxisFormatter, txt_calories);
        mv.setChartView(mChart_week_calories);
        mv.animate().alpha(10f);
        mChart_week_calories.setMarker(mv);

        mChart_week_calories.animateY(3000);
        mChart_week_calories.isAutoScaleMinMaxEnabled();
        mChart_week_calories.setPinchZoom(true);
        setData_Week_Calories(9);
        mChart_week_calories.invalidate();

        for (IDataSet set : mChart_week_calories.getData().getDataSets())
            set.setDrawValues(false);

        mChart_week_calories.invalidate();
    }

    /**
     * One bar per day for today and the nine days before. Example: DAY_OF_YEAR 100 gives x values
     * 91..100, i.e. nine days ago through today; each x is its own day number, as in the month
     * charts, so the day-of-year labels name each bar's date.
     */
    private void setData_Week_Steps(int count) {
        Calendar CalDay = Calendar.getInstance();
        int caldayyear = CalDay.get(Calendar.DAY_OF_YEAR);
        // In the first nine days of January, start is zero or negative. The lookup date still
        // comes out right because get_date_data uses only the offset from today.
        float start = caldayyear - 9;

        // The header range uses the three-letter month form, while the lookups in the loop use the
        // full month name.
        String firstdate = get_short_date_data(caldayyear - 9, caldayyear);
        String lastdate = get_short_date_data(caldayyear, caldayyear);

        txt_dateinfo.setText(firstdate + " - " + lastdate);
        txt_dateinfo1.setText(firstdate + " - " + lastdate);

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = (int) start; i < start + count + 1; i++) {

            try {
                // Full-month date string for bar i, the key form handed to the database.
                String date = get_date_data(i, caldayyear);

                String steps = dba.Get_Steps_From_Date(date);
                // A day with no stored value gets a zero-height bar, so a missing row still
                // produces an entry.
                if (steps == null) {
                    values.add(new BarEntry(i, 0.0f));
                }
                else {
                    // If Float.parseFloat rejects a stored value, the exception lands in the empty
                    // catch, and that day is left out of the set rather than drawn as zero.
                    values.add(new BarEntry(i, Float.parseFloat(steps)));
                }
                // Logs each lookup at error level, with the date in the tag and the raw stored
                // value in the message.
                Log.e("Date " + date, "Steps " + steps);
            }
            catch (Exception e) {

            }
        }

        // After the first build the chart keeps its data set. Later calls swap the values in place
        // and notify both the data and the chart so ranges are recomputed; only the first call
        // creates the set.
        if (mChart_week_steps.getData() != null &&
                mChart_week_steps.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart_week_steps.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart_week_steps.getData().notifyDataChanged();
            mChart_week_steps.notifyDataSetChanged();
        }
        else {
            // "Steps" is the text the legend displays.
            BarDataSet set1 = new BarDataSet(values, "Steps");

            set1.setDrawIcons(true);
            // MATERIAL_COLORS is a short list applied to the bars in turn, so neighboring bars
            // differ in color.
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Each day is one x unit apart, so a width of 0.9 leaves a small gap between bars.
            data.setBarWidth(0.9f);
            mChart_week_steps.setData(data);
        }
    }

    /**
     * Same ten-day window, loop bound and per-day lookup as setData_Week_Steps, but for calories;
     * it leaves the header text to the steps method.
     */
    private void setData_Week_Calories(int count) {
        Calendar CalDay = Calendar.getInstance();
        int caldayyear = CalDay.get(Calendar.DAY_OF_YEAR);
        float start = caldayyear - 9;

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = (int) start; i < start + count + 1; i++) {

            try {
                String date = get_date_data(i, caldayyear);

                // Calorie values follow the same rules as steps: null becomes a zero bar, and an
                // unparsable value skips the day.
                String calories = dba.Get_Calories_From_Date(date);

                if (calories == null) {
                    values.add(new BarEntry(i, 0.0f));
                }
                else {
                    values.add(new BarEntry(i, Float.parseFloat(calories)));
                }

                Log.e("Date " + date, "Calories " + calories);
            }
            catch (Exception e) {

            }
        }

        // As with steps, only the first build creates the set; later builds replace its values and
        // notify the chart.
        if (mChart_week_calories.getData() != null &&
                mChart_week_calories.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart_week_calories.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart_week_calories.getData().notifyDataChanged();
            mChart_week_calories.notifyDataSetChanged();
        }
        else {
            BarDataSet set1 = new BarDataSet(values, "Calories");

            set1.setDrawIcons(true);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            mChart_week_calories.setData(data);
        }
    }

    /**
     * Turns a day number into the date string used for database lookups, with the full month name
     * in the default locale. Only day_number - caldayyear matters, since the shift is applied to
     * today.
     */
    private String get_date_data(int day_number, int caldayyear) {
        // Starts from the current moment, so the time of day is kept, but only the calendar date
        // reaches the string. With day_number nine below caldayyear, the result is nine days ago.
        Calendar calendar_day = Calendar.getInstance();
        calendar_day.add(Calendar.DAY_OF_YEAR, day_number - caldayyear);
        Date date = calendar_day.getTime();
        // The month name comes from the default locale, and the day is padded to two digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        return dateFormat.format(date);
    }

    /**
     * Same shift as get_date_data but with the three-letter month form; it is used only for the
     * header range text.
     */
    private String get_short_date_data(int day_number, int caldayyear) {
        Calendar calendar_day = Calendar.getInstance();
        calendar_day.add(Calendar.DAY_OF_YEAR, day_number - caldayyear);
        Date date = calendar_day.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        return dateFormat.format(date);
    }

    /**
     * Month counterpart of BarChart_Week_Steps: same styling, one bar per day of the current
     * month, then it builds the month calories chart.
     */
    private void BarChart_Month_Steps() {
        mChart_month_steps.setDrawBarShadow(false);
        mChart_month_steps.setDrawValueAboveBar(true);
        mChart_month_steps.getDescription().setEnabled(false);
        mChart_month_steps.setMaxVisibleValueCount(60);
        mChart_month_steps.setPinchZoom(false);
        mChart_month_steps.setDrawGridBackground(false);

        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart_month_steps);
        XAxis xAxis = mChart_month_steps.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();
        YAxis leftAxis = mChart_month_steps.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(Color.GREEN);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart_month_steps.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setTextColor(Color.GREEN);
        rightAxis.setAxisMinimum(0f);

        Legend l = mChart_month_steps.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(0f);
        l.setTextSize(11f);
        l.setTextColor(Color.GREEN);
        l.setXEntrySpace(0f);

        // The steps marker is bound to txt_steps, as in the week chart.
        XYMarkerView mv = new XYMarkerView(BarChartActivity.this, xAxisFormatter, txt_steps);
        mv.setChartView(mChart_month_steps);
        mv.animate().alpha(10f);
        mChart_month_steps.setMarker(mv);

        mChart_month_steps.animateY(3000);
        mChart_month_steps.isAutoScaleMinMaxEnabled();
        mChart_month_steps.setPinchZoom(true);
        // The inclusive bound yields one bar per day of the current month, starting on the 1st.
        setData_Month_Steps(getDaysInMonth() - 1);
        mChart_month_steps.invalidate();

        // Value labels are turned off here as for the week chart; getData is set by the call just
        // above.
        for (IDataSet set : mChart_month_steps.getData().getDataSets())
            set.setDrawValues(false);

        mChart_month_steps.invalidate();

        BarChart_Month_Calories();
    }

    /**
     * Month calories chart, configured like the week calories chart but filled by
     * setData_Month_Calories.
     */
    private void BarChart_Month_Calories() {
        mChart_month_calories.setDrawBarShadow(false);
        mChart_month_calories.setDrawValueAboveBar(true);
        mChart_month_calories.getDescription().setEnabled(false);
        mChart_month_calories.setMaxVisibleValueCount(60);
        mChart_month_calories.setPinchZoom(false);
        mChart_month_calories.setDrawGridBackground(false);

        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(mChart_month_calories);
        XAxis xAxis = mChart_month_calories.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(7);
        xAxis.setTextSize(7f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();
        YAxis leftAxis = mChart_month_calories.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setTextColor(Color.GREEN);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mChart_month_calories.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setTextColor(Color.GREEN);
        rightAxis.setAxisMinimum(0f);

        Legend l = mChart_month_calories.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.NONE);
        l.setFormSize(0f);
        l.setTextSize(11f);
        l.setTextColor(Color.GREEN);
        l.setXEntrySpace(0f);

        XYMarkerView_Cal mv = new XYMarkerView_Cal(BarChartActivity.this, xAxisFormatter, txt_calories);
        mv.setChartView(mChart_month_calories);
        mv.animate().alpha(10f);
        mChart_month_calories.setMarker(mv);

        mChart_month_calories.animateY(3000);
        mChart_month_calories.isAutoScaleMinMaxEnabled();
        mChart_month_calories.setPinchZoom(true);
        // Same count as the steps chart, so both month charts have one bar per day of the month.
        setData_Month_Calories(getDaysInMonth() - 1);
        mChart_month_calories.invalidate();

        for (IDataSet set : mChart_month_calories.getData().getDataSets())
            set.setDrawValues(false);

        mChart_month_calories.invalidate();
    }

    /**
     * The x values are the day-of-year numbers of the current month. Example: for a 30-day month
     * whose 1st is day 91, count is 29 and x runs 91 through 120. lastDay is 120, and
     * get_first_dayofMonth(120, 91) gives the 1st plus 29 days, the month's last day.
     */
    private void setData_Month_Steps(int count) {
        Calendar CalDay = Calendar.getInstance();
        // Moves to the 1st before reading day-of-year, so firstDay is the month's first day
        // whatever today is.
        CalDay.set(Calendar.DAY_OF_MONTH, 1);
        int firstDay = CalDay.get(Calendar.DAY_OF_YEAR);
        // lastDay feeds only the header text; the loop bound comes from count.
        int lastDay = getDaysInMonth() - 1 + firstDay;

        float start = firstDay;

        String firstdate = get_first_dayofMonth(firstDay, firstDay);
        String lastdate = get_first_dayofMonth(lastDay, firstDay);

        txt_dateinfo.setText(firstdate + " - " + lastdate);
        txt_dateinfo1.setText(firstdate + " - " + lastdate);

        ArrayList<BarEntry> values = new ArrayList<>();
        // Unlike the week window, these x values always stay within the current year.
        for (int i = (int) start; i < start + count + 1; i++) {

            try {
                // Full-month key for day i, computed as an offset from the 1st of this month.
                String date = get_first_dayofFullMonth(i, firstDay);

                String steps = dba.Get_Steps_From_Date(date);

                // No stored row gives a zero bar; a value that fails to parse drops the day, as in
                // the week methods.
                if (steps == null) {
                    values.add(new BarEntry(i, 0.0f));
                }
                else {
                    values.add(new BarEntry(i, Float.parseFloat(steps)));
                }
                Log.e("Date " + date, "Steps " + steps);
            }
            catch (Exception e) {

            }
        }

        // Only the first month build creates the set; later taps replace its values in place.
        if (mChart_month_steps.getData() != null &&
                mChart_month_steps.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart_month_steps.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart_month_steps.getData().notifyDataChanged();
            mChart_month_steps.notifyDataSetChanged();
        }
        else {
            BarDataSet set1 = new BarDataSet(values, "Steps");

            set1.setDrawIcons(true);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            mChart_month_steps.setData(data);
        }
    }

    /**
     * Calories version of setData_Month_Steps with the same x range; it computes no lastDay
     * because it writes no header text.
     */
    private void setData_Month_Calories(int count) {
        Calendar CalDay = Calendar.getInstance();
        CalDay.set(Calendar.DAY_OF_MONTH, 1);
        int firstDay = CalDay.get(Calendar.DAY_OF_YEAR);
        float start = firstDay;

        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = (int) start; i < start + count + 1; i++) {

            try {
                String date = get_first_dayofFullMonth(i, firstDay);

                String calories = dba.Get_Calories_From_Date(date);

                if (calories == null) {
                    values.add(new BarEntry(i, 0.0f));
                }
                else {
                    values.add(new BarEntry(i, Float.parseFloat(calories)));
                }
                Log.e("Date " + date, "Calories " + calories);
            }
            catch (Exception e) {

            }
        }

        if (mChart_month_calories.getData() != null &&
                mChart_month_calories.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart_month_calories.getData().getDataSetByIndex(0);
            set1.setValues(values);
            mChart_month_calories.getData().notifyDataChanged();
            mChart_month_calories.notifyDataSetChanged();
        }
        else {
            BarDataSet set1 = new BarDataSet(values, "Calories");

            set1.setDrawIcons(true);
            set1.setColors(ColorTemplate.MATERIAL_COLORS);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            mChart_month_calories.setData(data);
        }
    }

    /**
     * Days in the current month, measured as the time between the 1st of this month and the 1st of
     * the next. Example: April spans 30 days of milliseconds, / 86,400,000 = 30; rounding keeps a
     * daylight saving hour from changing the count.
     */
    private int getDaysInMonth() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);

        // The date is set to 1 before the month changes, so stepping to the next month cannot
        // spill over, as a 31st would in a 30-day month.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.YEAR, year);
        // HOUR is the 12-hour field, and seconds and milliseconds are left as they were. Both
        // instants share those fields, so their difference is whole days apart from a daylight
        // saving hour.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        Date date1 = cal.getTime();

        // December wraps to January and the year is bumped below, so December yields 31.
        int nextMonth = (month == Calendar.DECEMBER) ? Calendar.JANUARY : month + 1;
        cal.set(Calendar.MONTH, nextMonth);
        if (month == Calendar.DECEMBER) {
            cal.set(Calendar.YEAR, year + 1);
        }

        Date date2 = cal.getTime();

        // Rounded division by the number of milliseconds in one day.
        return (int) Math.round((date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000.0));
    }

    /**
     * Shifts from the 1st of the current month by day_number - first_day days; with first_day set
     * to the month's first day-of-year, day_number == first_day gives the 1st.
     */
    private String get_first_dayofMonth(int day_number, int first_day) {
        Calendar calendar_day = Calendar.getInstance();
        calendar_day.set(Calendar.DAY_OF_MONTH, 1);
        calendar_day.add(Calendar.DAY_OF_YEAR, day_number - first_day);
        Date date = calendar_day.getTime();
        // Three-letter month form, used only for the header range text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
        return dateFormat.format(date);
    }

    /**
     * Same shift as get_first_dayofMonth but with the full month name, the form passed to the
     * database.
     */
    private String get_first_dayofFullMonth(int day_number, int first_day) {
        Calendar calendar_day = Calendar.getInstance();
        calendar_day.set(Calendar.DAY_OF_MONTH, 1);
        calendar_day.add(Calendar.DAY_OF_YEAR, day_number - first_day);
        Date date = calendar_day.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        return dateFormat.format(date);
    }

    @Override
    protected void onDestroy() {
        // Cleared so the static field no longer refers to the destroyed activity.
        bar_chart_activity = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ad area is decided again each time the screen returns.
        AdMobConsent();
    }

    /**
     * Because remove_ads is set to true, the final else runs and hides the ad layout. The other
     * path needs a connection, and for users marked as EEA a stored consent, before loading the
     * native banner and the interstitial; without that consent it starts the consent flow instead.
     */
    private void AdMobConsent() {
        FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        // ads are always treated as removed
        boolean remove_ads = true;
        if (!remove_ads) {
            if (QuaranorClass.isOnline(BarChartActivity.this)) {
                boolean eea_user = FastSave.getInstance().getBoolean("EEA_USER", false);
                if (eea_user) {
                    boolean ads_consent_set = FastSave.getInstance().getBoolean("ADS_CONSENT_SET", false);
                    if (ads_consent_set) {
                        LoadFBNativeBannerAd();
                        LoadAd();
                    }
                    else {
                        QuaranorClass.DoConsentProcess(BarChartActivity.this, bar_chart_activity);
                    }
                }
                else {
                    LoadFBNativeBannerAd();
                    LoadAd();
                }
            }
            else {
                // When offline, the ad area is hidden instead of being left empty.
                fb_ad_layout = (RelativeLayout) findViewById(R.id.ad_layout);
                fb_ad_layout.setVisibility(View.GONE);
            }
        }
        else {
            fb_ad_layout = (RelativeLayout) findViewById(R.id.ad_layout);
            fb_ad_layout.setVisibility(View.GONE);
        }
    }

    /**
     * isAdViewAdded makes sure mAdView is added to fb_ad_layout only once across repeated load
     * callbacks; mAdChoicesView is created once and then reused.
     */
    private RelativeLayout fb_ad_layout;
    private boolean isAdViewAdded;
    private LinearLayout mAdView;
    private RelativeLayout mAdChoicesContainer;
    @Nullable
    private AdChoicesView mAdChoicesView;
    LayoutInflater fb_inflater;
    @Nullable
    private NativeBannerAd fb_banner_ad_view;

    /**
     * Shows the ad area, inflates the banner layout without attaching it, and starts loading a
     * native banner. Only a successful load adds and fills the layout; on error the area stays
     * visible with nothing added.
     */
    private void LoadFBNativeBannerAd() {
        fb_ad_layout = findViewById(R.id.ad_layout);
        fb_ad_layout.setVisibility(View.VISIBLE);
        fb_inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the view joins fb_ad_layout only in onAdLoaded, once an ad
        // exists.
        mAdView = (LinearLayout) fb_inflater.inflate(R.layout.fb_native_banner_ad_unit, fb_ad_layout, false);
        mAdChoicesContainer = mAdView.findViewById(R.id.ad_choices_container);
        fb_banner_ad_view = new NativeBannerAd(this, QuaranorHelper.fb_native_banner_id);
        fb_banner_ad_view.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the current one, such as a request
                // replaced by a later call to this method.
                if (fb_banner_ad_view == null || fb_banner_ad_view != ad) {
                    return;
                }

                if (!isAdViewAdded) {
                    isAdViewAdded = true;
                    fb_ad_layout.addView(mAdView);
                }

                // Drops any earlier view registration before NativeBannerInflateAd registers the
                // views again.
                fb_banner_ad_view.unregisterView();

                if (mAdChoicesView == null) {
                    // Inserted at index 0 of its container only once; the container is then
                    // hidden, so the AdChoices icon is not shown.
                    mAdChoicesView = new AdChoicesView(BarChartActivity.this, fb_banner_ad_view, true);
                    mAdChoicesContainer.addView(mAdChoicesView, 0);
                }
                mAdChoicesContainer.setVisibility(View.GONE);

                NativeBannerInflateAd(fb_banner_ad_view, mAdView, BarChartActivity.this);
                // The listener returns false, so touches are not consumed and still reach the ad's
                // own click handling.
                fb_banner_ad_view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                view.getId();
                                break;
                            }
                        }
                        return false;
                    }
                });
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // MediaCacheFlag.ALL asks the SDK to cache all of the ad's media as part of the load.
        fb_banner_ad_view.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }

    /**
     * Fills the inflated banner layout from the ad's metadata and registers it. Only the
     * call-to-action button is in the clickable list; the icon view is passed separately as the ad
     * icon.
     */
    private void NativeBannerInflateAd(NativeBannerAd nativeBannerAd, View adView, Context context) {
// Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

// Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

// Register the CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Builds an AdMob request and starts loading an interstitial. The request is personalized
     * unless the stored SHOW_NON_PERSONALIZE_ADS flag is set. Closing a shown ad finishes the
     * activity through BackScreen; any exception during setup is caught and printed.
     */
    private void LoadAd() {
        try {
            Bundle extras = new Bundle();
            // "npa" = "1" is the AdMob extra that requests non-personalized ads; it is attached
            // only in the branch below.
            extras.putString("npa", "1");
            boolean show_non_personalize_ad = FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false);
            if (show_non_personalize_ad) {
                interstitial_adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            }
            else {
                interstitial_adRequest = new AdRequest.Builder().build();
            }
            ad_mob_interstitial = new InterstitialAd(BarChartActivity.this);
            ad_mob_interstitial.setAdUnitId(QuaranorHelper.ad_mob_interstitial_id);
            ad_mob_interstitial.loadAd(interstitial_adRequest);
            // The listener is attached right after loadAd is called.
            ad_mob_interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing the interstitial ends this screen, just as back does when no ad is
                    // shown.
                    BackScreen();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }
            });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * The default back handling runs first. Then, because remove_ads is set to true, the code
     * calls BackScreen directly; the other branch would offer the interstitial first.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        FastSave.getInstance().getBoolean("REMOVE_ADS", false);
        // ads are always treated as removed
        boolean remove_ads = true;
        if (!remove_ads) {
            ShowInterstitialAd();
        }
        else {
            BackScreen();
        }
    }

    /**
     * Shows the interstitial only when it exists and has finished loading; in every other case the
     * screen closes at once, so back never waits on an ad.
     */
    private void ShowInterstitialAd() {
        if (ad_mob_interstitial != null) {
            if (ad_mob_interstitial.isLoaded()) {
                ad_mob_interstitial.show();
            }
            else {
                BackScreen();
            }
        }
        else {
            BackScreen();
        }
    }

    /**
     * Shared exit used by back handling and by the interstitial's close callback.
     */
    private void BackScreen() {
        finish();
    }
}
