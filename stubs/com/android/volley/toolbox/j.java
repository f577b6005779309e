// Adapter: the decompiled name of Volley's JsonObjectRequest, taking the decompiled listener types.
package com.android.volley.toolbox;

import com.android.volley.n;
import org.json.JSONObject;

public class j extends JsonObjectRequest {
    public j(int method, String url, JSONObject body, n.b<JSONObject> listener, n.a errorListener) {
        super(method, url, body, listener::a, error -> errorListener.a(new com.android.volley.s(error)));
    }
}
