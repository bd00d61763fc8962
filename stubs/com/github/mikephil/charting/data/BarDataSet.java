/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars with their colours and bounds. */
public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    private int[] colors = {0xFF4CAF50};
    private float xMin, xMax, yMax;

    public BarDataSet(List<BarEntry> values, String label) {
        setValues(values);
    }

    /** Takes the new entries; the owner calls notifyDataChanged on the data afterwards. */
    public void setValues(List<BarEntry> values) {
        this.values = values;
        calcMinMax();
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** No icons or value texts are drawn by this stand-in. */
    public void setDrawIcons(boolean enabled) {
    }

    @Override
    public void setDrawValues(boolean enabled) {
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public void calcMinMax() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMax = 0f;
        for (BarEntry e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMax = Math.max(yMax, e.getY());
        }
    }
}
