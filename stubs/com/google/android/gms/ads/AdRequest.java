// Stand-in for Google Mobile Ads' AdRequest under its real name; the builder is spelled both
// AdRequest.a and AdRequest.Builder, and builds with a().
package com.google.android.gms.ads;

public class AdRequest extends c_2 {
    public static class a extends c_2.a {
        @Override
        public AdRequest a() {
            return new AdRequest();
        }
    }

    public static class Builder extends a {
    }
}
