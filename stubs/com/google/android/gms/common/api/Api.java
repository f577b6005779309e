// Stand-in for Play services' Api (LocationServices.API is one).
package com.google.android.gms.common.api;

public final class Api {
}
