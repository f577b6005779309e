// Stand-in for Play services' LocationServices under its decompiled name.
package com.google.android.gms.location;

public final class e {
    // API
    public static final com.google.android.gms.common.api.a a = new com.google.android.gms.common.api.a();
    // FusedLocationApi
    public static final FusedLocationProviderApi b = new FusedLocationProviderApi();
    // SettingsApi
    public static final SettingsApi d = new SettingsApi();
}
