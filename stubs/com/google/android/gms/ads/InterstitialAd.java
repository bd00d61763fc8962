/* Stand-in for the Google Mobile Ads SDK (an ad service): it never loads or shows an ad. */
package com.google.android.gms.ads;

import android.content.Context;

/** An interstitial that never loads, so it is never shown and calls no listener. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
