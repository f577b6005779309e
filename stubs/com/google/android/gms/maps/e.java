// Stand-in for Google Maps' OnMapReadyCallback under its decompiled name.
package com.google.android.gms.maps;

public interface e {
    // onMapReady
    void a(c map);
}
