package com.quaranor.fitnessassistant.pedometer;

/**
 * Ad unit ids; placeholders, since ads are treated as removed in this app.
 */
public class QuaranorHelper {
    public static final String fb_native_banner_id = "PLACEHOLDER_NATIVE_BANNER_ID";
    public static final String ad_mob_interstitial_id = "PLACEHOLDER_INTERSTITIAL_ID";
}
