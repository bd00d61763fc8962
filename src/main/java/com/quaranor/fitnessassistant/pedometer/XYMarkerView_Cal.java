package com.quaranor.fitnessassistant.pedometer;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/**
 * Marker of the calories charts: as XYMarkerView, with the value as calories.
 */
public class XYMarkerView_Cal extends XYMarkerView {

    public XYMarkerView_Cal(Context context, IAxisValueFormatter xAxisValueFormatter, TextView txt_calories) {
        super(context, xAxisValueFormatter, txt_calories);
    }

    @Override
    protected String format_value(float value) {
        return String.format(Locale.US, "%.1f Calories", value);
    }
}
