// Stand-in for Google Maps' MarkerOptions under its decompiled name.
package com.google.android.gms.maps.model;

public final class f {
    private LatLng position;
    private String title;

    // position
    public f a(LatLng position) {
        this.position = position;
        return this;
    }

    // title
    public f a(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
