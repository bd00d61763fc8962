package com.quaranor.fitnessassistant.pedometer;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker of the steps charts: shows the tapped bar's date and value, and puts the value into the
 * screen's TextView it was handed.
 */
public class XYMarkerView extends MarkerView {

    private TextView tvContent;
    private IAxisValueFormatter xAxisValueFormatter;
    private TextView txt_value;

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, TextView txt_value) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.txt_value = txt_value;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String value = format_value(e.getY());
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + ": " + value);
        txt_value.setText(value);
        super.refreshContent(e, highlight);
    }

    /** A step count as a whole number. */
    protected String format_value(float value) {
        return Math.round(value) + " Steps";
    }
}
