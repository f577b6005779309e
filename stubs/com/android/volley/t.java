// Adapter: the decompiled name of Volley's VolleyLog.
package com.android.volley;

public class t {
    /** VolleyLog.d */
    public static void b(String format, Object... args) {
        VolleyLog.d(format, args);
    }
}
