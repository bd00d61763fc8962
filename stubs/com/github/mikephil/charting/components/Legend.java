/* Stand-in for MPAndroidChart (not served by the registries here): only what the pedometer calls. */
package com.github.mikephil.charting.components;

/** The legend; this stand-in draws none, so its settings are ignored. */
public class Legend {
    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendForm { NONE }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setDrawInside(boolean inside) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setXEntrySpace(float space) {
    }
}
