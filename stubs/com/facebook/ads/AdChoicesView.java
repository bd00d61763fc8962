/* Stand-in for the Facebook Audience Network SDK (an ad service): it never loads or shows an ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view where the AdChoices icon would go. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}
