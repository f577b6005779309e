// Stand-in for Google Mobile Ads' AdListener. Every callback does
// nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    // onAdLeftApplication or onAdOpened
    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    // onAdOpened or onAdLeftApplication
    public void onAdLeftApplication() {
    }
}
