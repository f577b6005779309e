// Adapter: the decompiled name of Volley's Response, holding its two listener types.
package com.android.volley;

public class n {
    /** Response.Listener: a(T) is onResponse. */
    public interface b<T> {
        void a(T response);
    }

    /** Response.ErrorListener: a(s) is onErrorResponse. */
    public interface a {
        void a(s error);
    }
}
