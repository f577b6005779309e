// Stand-in for Google Mobile Ads' MobileAds under its decompiled name.
package com.google.android.gms.ads;

import android.content.Context;

public final class i {
    // initialize(context, appId): there is no ads service to start here
    public static void a(Context context, String applicationId) {
    }
}
