/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.interfaces.datasets;

/** A data set of bars. */
public interface IBarDataSet extends IDataSet {
}
