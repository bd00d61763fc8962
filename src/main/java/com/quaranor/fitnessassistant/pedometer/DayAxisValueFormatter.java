package com.quaranor.fitnessassistant.pedometer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Labels an x value, read as a day of the current year, with its short date. The calendar is
 * lenient, so a day before 1 falls in the previous year (the week window crosses New Year) and a
 * day past the year's end in the next.
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    /** The day arithmetic needs nothing from the chart it labels. */
    public DayAxisValueFormatter(BarChart chart) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Calendar calendar_day = Calendar.getInstance();
        calendar_day.set(Calendar.DAY_OF_YEAR, Math.round(value));
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
        return dateFormat.format(calendar_day.getTime());
    }
}
