// Stand-in for Play services' GoogleApiClient under its decompiled name. connect() succeeds at
// once and calls onConnected; the client keeps the location listeners registered through it.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.d;

import java.util.ArrayList;
import java.util.List;

public final class e {
    // ConnectionCallbacks
    public interface b {
        // onConnected
        void a(Bundle connectionHint);

        // onConnectionSuspended
        void a(int cause);
    }

    // OnConnectionFailedListener
    public interface c {
        // onConnectionFailed
        void a(ConnectionResult result);
    }

    // Builder
    public static final class a {
        private final Context context;
        private final List<b> connectionCallbacks = new ArrayList<>();

        public a(Context context) {
            this.context = context;
        }

        // addApi
        public a a(com.google.android.gms.common.api.a api) {
            return this;
        }

        // addConnectionCallbacks
        public a a(b callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        // addOnConnectionFailedListener: kept nowhere, connecting never fails here
        public a a(c listener) {
            return this;
        }

        // build
        public e b() {
            return new e(context, connectionCallbacks);
        }
    }

    private final Context context;
    private final List<b> connectionCallbacks;
    private final List<d> locationListeners = new ArrayList<>();
    private boolean connected;

    private e(Context context, List<b> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
    }

    // connect
    public void b() {
        if (connected) {
            return;
        }
        connected = true;
        for (b callbacks : connectionCallbacks) {
            callbacks.a((Bundle) null);
        }
    }

    // disconnect: the location listeners go with the connection
    public void c() {
        connected = false;
        locationListeners.clear();
    }

    // isConnected
    public boolean d() {
        return connected;
    }

    public Context getContext() {
        return context;
    }

    /** The listeners given to FusedLocationApi.requestLocationUpdates with this client. */
    public List<d> getLocationListeners() {
        return locationListeners;
    }
}
