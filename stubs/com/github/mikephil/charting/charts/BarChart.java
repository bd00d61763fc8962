/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws its BarData as bars rising from 0, scaled to the largest value plus the left axis's
 * spaceTop, with x labels below and y labels on the left from the axes' formatters. A tap on a
 * bar hands its entry to the marker, which is then drawn above that bar.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private MarkerView marker;
    private Entry highlighted;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Redraws from the data's current bounds. */
    public void notifyDataSetChanged() {
        highlighted = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** No animation engine here: the bars are drawn at full height at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public boolean isAutoScaleMinMaxEnabled() {
        return false;
    }

    /** Shadows, value texts, grid background and zoom are not part of this stand-in. */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float left() {
        return dp(36);
    }

    private float bottom() {
        return getHeight() - dp(xAxis.getTextSize() + 6);
    }

    /** Pixels per x unit; the outer bars get half a unit of room on each side. */
    private float scaleX() {
        return (getWidth() - dp(4) - left()) / (data.getXMax() - data.getXMin() + 1);
    }

    private float pixelX(float x) {
        return left() + (x - data.getXMin() + 0.5f) * scaleX();
    }

    /** The value at the top of the plot: the largest bar plus spaceTop percent. */
    private float yTop() {
        return Math.max(data.getYMax(), 1f) * (1 + axisLeft.getSpaceTop() / 100f);
    }

    private float pixelY(float y) {
        return bottom() - y / yTop() * (bottom() - dp(4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        float halfBar = data.getBarWidth() / 2 * scaleX();
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                canvas.drawRect(pixelX(e.getX()) - halfBar, pixelY(e.getY()),
                        pixelX(e.getX()) + halfBar, bottom(), paint);
            }
        }

        IBarDataSet first = data.getDataSetByIndex(0);
        int step = (int) Math.ceil(first.getEntryCount() / (double) xAxis.getLabelCount());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setColor(xAxis.getTextColor());
        for (int i = 0; i < first.getEntryCount(); i += Math.max(step, 1)) {
            float x = first.getEntryForIndex(i).getX();
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), pixelX(x),
                    getHeight() - dp(3), paint);
        }

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setColor(axisLeft.getTextColor());
        int count = Math.max(axisLeft.getLabelCount(), 2);
        for (int i = 0; i < count; i++) {
            float y = yTop() * i / (count - 1);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(y, axisLeft),
                    left() - dp(3), pixelY(y) + dp(3), paint);
        }

        if (highlighted != null && marker != null) {
            marker.draw(canvas, pixelX(highlighted.getX()), pixelY(highlighted.getY()));
        }
    }

    /** A tap picks the bar under the finger and hands it to the marker; a tap beside the bars
     * clears it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || event.getAction() != MotionEvent.ACTION_UP) {
            return data != null;
        }
        highlighted = null;
        float halfBar = data.getBarWidth() / 2 * scaleX();
        for (int s = 0; s < data.getDataSetCount() && highlighted == null; s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(event.getX() - pixelX(e.getX())) <= halfBar) {
                    highlighted = e;
                    if (marker != null) {
                        marker.refreshContent(e, new Highlight(e.getX(), s));
                    }
                    break;
                }
            }
        }
        invalidate();
        return true;
    }
}
