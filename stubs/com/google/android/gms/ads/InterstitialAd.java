// Stand-in for Google Mobile Ads' InterstitialAd under its real name (see h, which does the work;
// isLoaded/isLoading/show keep their decompiled names a/b/c).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends h {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
