// Stand-in for Play services' ResultCallback under its decompiled name.
package com.google.android.gms.common.api;

public interface j<R> {
    // onResult
    void a(R result);
}
