// Stand-in for Play services' FusedLocationProviderApi (LocationServices.FusedLocationApi): the
// last location comes from the framework LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public final class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    // The client keeps the listener
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        // The request is ignored and the listener is only stored, so onLocationChanged is never
        // called, unlike Play services, which delivers fixes as they arrive.
        checkConnected(client);
        if (!client.getLocationListeners().contains(listener)) {
            client.getLocationListeners().add(listener);
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        checkConnected(client);
        client.getLocationListeners().remove(listener);
    }

    // GPS first, then network; null when neither has one or permission is missing
    public Location getLastLocation(GoogleApiClient client) {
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

    private static void checkConnected(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }
}
