// Stand-in for Play services' LocationRequest (real class name, decompiled member names).
package com.google.android.gms.location;

public final class LocationRequest {
    private int priority;
    private long intervalMillis;
    private long fastestIntervalMillis;

    // create
    public static LocationRequest a() {
        return new LocationRequest();
    }

    // setPriority (100 = PRIORITY_HIGH_ACCURACY)
    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    // setInterval
    public LocationRequest a(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    // setFastestInterval
    public LocationRequest b(long millis) {
        this.fastestIntervalMillis = millis;
        return this;
    }
}
