// Stand-in for Play services' LocationRequest.
package com.google.android.gms.location;

public final class LocationRequest {
    private int priority;
    private long intervalMillis;
    private long fastestIntervalMillis;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    // setPriority (100 = PRIORITY_HIGH_ACCURACY)
    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestIntervalMillis = millis;
        return this;
    }
}
