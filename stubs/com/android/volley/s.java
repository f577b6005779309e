// Adapter: the decompiled name of Volley's VolleyError.
package com.android.volley;

public class s extends VolleyError {
    public s(VolleyError error) {
        super(error.networkResponse);
        initCause(error.getCause());
    }

    @Override
    public String getMessage() {
        Throwable cause = getCause();
        return cause != null ? cause.toString() : super.getMessage();
    }
}
