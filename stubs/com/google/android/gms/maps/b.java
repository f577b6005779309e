// Stand-in for Google Maps' CameraUpdateFactory under its decompiled name.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b {
    // newLatLngZoom
    public static CameraUpdate a(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
