// Stand-in for the Facebook Audience Network SDK, which is not rebuilt: the error of an ad that did not load.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
