/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.components;

/** The chart's description text; this stand-in draws none. */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
