// Stand-in for Google Mobile Ads' AdListener under its real name; the callbacks keep their
// decompiled names (see a_2).
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
}
