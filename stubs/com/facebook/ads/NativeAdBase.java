/* Stand-in for the Facebook Audience Network SDK (an ad service): it never loads or shows an ad. */
package com.facebook.ads;

import android.view.View;

/** A native ad that never loads: it has no texts and calls no listener. */
public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    public void setAdListener(NativeAdListener listener) {
    }

    public void loadAd(MediaCacheFlag flag) {
    }

    public void unregisterView() {
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
