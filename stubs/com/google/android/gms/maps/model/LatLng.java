// Stand-in for Google Maps' com.google.android.gms.maps.model.LatLng (Play services are not
// served here). Like the real one, latitude is clamped to [-90, 90] and longitude wrapped into
// [-180, 180).
package com.google.android.gms.maps.model;

public final class LatLng {
    // latitude
    public final double a;
    // longitude
    public final double b;

    public LatLng(double latitude, double longitude) {
        this.a = Math.max(-90.0, Math.min(90.0, latitude));
        this.b = -180.0 <= longitude && longitude < 180.0
                ? longitude
                : ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }
}
