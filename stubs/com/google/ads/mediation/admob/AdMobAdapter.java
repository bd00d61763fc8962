/* Stand-in for the Google Mobile Ads SDK (an ad service): it never loads or shows an ad. */
package com.google.ads.mediation.admob;

/** Names the network that AdRequest.Builder's extras are for. */
public class AdMobAdapter {
}
