// Stand-in for Google Maps' CircleOptions under its decompiled name.
package com.google.android.gms.maps.model;

public final class d {
    private LatLng center;
    private double radius;
    private int strokeColor;
    private int fillColor;
    private float strokeWidth;

    // center
    public d a(LatLng center) {
        this.center = center;
        return this;
    }

    // radius, in metres
    public d a(double radius) {
        this.radius = radius;
        return this;
    }

    // strokeColor
    public d a(int color) {
        this.strokeColor = color;
        return this;
    }

    // fillColor
    public d b(int color) {
        this.fillColor = color;
        return this;
    }

    // strokeWidth
    public d a(float width) {
        this.strokeWidth = width;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
