/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.components;

/** The x axis; its labels are always drawn below the bars. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
