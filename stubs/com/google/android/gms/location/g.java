// Stand-in for Play services' LocationSettingsResult under its decompiled name.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

public final class g {
    private final Status status;
    private final LocationSettingsStates states;

    g(Status status, LocationSettingsStates states) {
        this.status = status;
        this.states = states;
    }

    // getStatus
    public Status a() {
        return status;
    }

    // getLocationSettingsStates
    public LocationSettingsStates b() {
        return states;
    }
}
