/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.utils;

/** Colour sets for data sets. */
public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {0xFF26A69A, 0xFFFFCA28, 0xFF42A5F5, 0xFFEF5350};
}
