// Stand-in for Play services' FusedLocationProviderApi (LocationServices.FusedLocationApi): the
// last location comes from the framework LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.e;

public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    // requestLocationUpdates: the client keeps the listener
    public void a(e client, LocationRequest request, d listener) {
        checkConnected(client);
        if (!client.getLocationListeners().contains(listener)) {
            client.getLocationListeners().add(listener);
        }
    }

    // removeLocationUpdates
    public void b(e client, d listener) {
        checkConnected(client);
        client.getLocationListeners().remove(listener);
    }

    // getLastLocation: GPS first, then network; null when neither has one or permission is missing
    public Location a(e client) {
        checkConnected(client);
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location location = lastKnown(manager, LocationManager.GPS_PROVIDER);
        return location != null ? location : lastKnown(manager, LocationManager.NETWORK_PROVIDER);
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static void checkConnected(e client) {
        if (!client.d()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
