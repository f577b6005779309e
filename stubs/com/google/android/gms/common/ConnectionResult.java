// Stand-in for Play services' ConnectionResult. Only a type here: the stand-in GoogleApiClient
// always connects, so no failure is ever reported.
package com.google.android.gms.common;

public final class ConnectionResult {
}
