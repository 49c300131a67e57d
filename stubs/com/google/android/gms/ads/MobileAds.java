// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the one
// call that SplashScreen makes, and it shows no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * The body is empty here, unlike the SDK, which begins initializing ads.
     */
    public static void initialize(Context context) {
    }
}
