// Stand-in for Google Mobile Ads' InterstitialAd under its decompiled name. No ad ever fills:
// loadAd reports ERROR_CODE_NO_FILL to the listener on the main thread, as the real one does.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private a_2 listener;
    private boolean loading;

    public h(Context context) {
    }

    // setAdUnitId
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // setAdListener
    public void a(a_2 listener) {
        this.listener = listener;
    }

    // isLoaded
    public boolean a() {
        return false;
    }

    // isLoading
    public boolean b() {
        return loading;
    }

    // show: there is never an ad to show
    public void c() {
    }

    // loadAd
    public void a(c_2 request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        loading = true;
        mainHandler.post(() -> {
            loading = false;
            if (listener != null) {
                listener.a(c_2.ERROR_CODE_NO_FILL);
            }
        });
    }
}
