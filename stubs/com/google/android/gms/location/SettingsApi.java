// Stand-in for Play services' SettingsApi (LocationServices.SettingsApi): the settings are met when
// the framework LocationManager has the GPS or the network provider on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class SettingsApi {
    SettingsApi() {
    }

    /**
     * The request is ignored: any enabled GPS or network provider gives SUCCESS, and the result
     * exists at once instead of arriving later.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = isOn(manager, LocationManager.GPS_PROVIDER);
        boolean network = isOn(manager, LocationManager.NETWORK_PROVIDER);
        Status status = new Status(gps || network ? Status.SUCCESS : Status.RESOLUTION_REQUIRED);
        return new PendingResult<>(new LocationSettingsResult(status, new LocationSettingsStates(gps, network)));
    }

    private static boolean isOn(LocationManager manager, String provider) {
        try {
            return manager != null && manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
