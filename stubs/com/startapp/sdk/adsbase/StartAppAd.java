// Stand-in for the StartApp SDK, which is not rebuilt: with no ad server there is no ad to show.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void showAd(Context context) {
        Log.i("StartAppAd", "no ad to show");
    }
}
