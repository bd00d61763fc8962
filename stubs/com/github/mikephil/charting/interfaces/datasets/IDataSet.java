/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A data set as the chart reads it. */
public interface IDataSet {
    void setDrawValues(boolean enabled);

    int getEntryCount();

    Entry getEntryForIndex(int index);

    /** The colour of the entry at index; the set's colours repeat. */
    int getColor(int index);

    float getXMin();

    float getXMax();

    float getYMax();

    /** Recomputes the bounds after the entries changed. */
    void calcMinMax();
}
