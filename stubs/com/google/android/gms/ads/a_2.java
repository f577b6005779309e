// Stand-in for Google Mobile Ads' AdListener under its decompiled name. Every callback does
// nothing unless overridden.
package com.google.android.gms.ads;

public abstract class a_2 {
    // onAdLoaded
    public void a() {
    }

    // onAdFailedToLoad
    public void a(int errorCode) {
    }

    // onAdLeftApplication or onAdOpened
    public void b() {
    }

    // onAdClosed
    public void c() {
    }

    // onAdOpened or onAdLeftApplication
    public void d() {
    }
}
