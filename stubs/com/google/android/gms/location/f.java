// Stand-in for Play services' LocationSettingsRequest under its decompiled name.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class f {
    private final List<LocationRequest> requests;
    private final boolean alwaysShow;

    private f(List<LocationRequest> requests, boolean alwaysShow) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
    }

    // Builder
    public static final class a {
        private final List<LocationRequest> requests = new ArrayList<>();
        private boolean alwaysShow;

        // addLocationRequest
        public a a(LocationRequest request) {
            requests.add(request);
            return this;
        }

        // setAlwaysShow
        public a a(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        // build
        public f a() {
            return new f(new ArrayList<>(requests), alwaysShow);
        }
    }
}
