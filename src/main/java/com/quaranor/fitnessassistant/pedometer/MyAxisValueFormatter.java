/*
 * Turns an axis value into its nearest whole number as text, so 1234.6 reads "1235" and 2.5 reads
 * "3".
 */
package com.quaranor.fitnessassistant.pedometer;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels the y axis with whole counts.
 */
public class MyAxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(Math.round(value));
    }
}
