// Stand-in for Play services' Api under its decompiled name (LocationServices.API is one).
package com.google.android.gms.common.api;

public final class a {
}
