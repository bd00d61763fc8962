/* Stand-in for the Facebook Audience Network SDK (an ad service): it never loads or shows an ad. */
package com.facebook.ads;

public interface Ad {
}
