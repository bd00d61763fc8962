/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Settings both axes share; the chart reads the formatter, label count and text. */
public abstract class AxisBase {
    protected IAxisValueFormatter formatter;
    protected int labelCount = 6;
    protected float textSize = 10f;
    protected int textColor = 0xFF000000;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Bars always rise from 0, and grid lines are not drawn: these settings are ignored. */
    public void setAxisMinimum(float min) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }
}
