// Stand-in for Google Mobile Ads' MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    // There is no ads service to start here
    public static void initialize(Context context, String applicationId) {
    }
}
