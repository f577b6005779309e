// Stand-in for Google Mobile Ads' AdRequest under its decompiled name.
package com.google.android.gms.ads;

public class c_2 {
    // AdRequest.ERROR_CODE_NO_FILL
    static final int ERROR_CODE_NO_FILL = 3;

    // Builder
    public static class a {
        // build
        public c_2 a() {
            return new c_2();
        }
    }
}
