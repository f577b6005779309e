// Stand-in for Play services' LocationListener under its decompiled name.
package com.google.android.gms.location;

import android.location.Location;

public interface d {
    // onLocationChanged
    void a(Location location);
}
