// Adapter: the decompiled name of Volley's JsonArrayRequest, taking the decompiled listener types.
package com.android.volley.toolbox;

import com.android.volley.n;
import org.json.JSONArray;

public class i extends JsonArrayRequest {
    public i(int method, String url, JSONArray body, n.b<JSONArray> listener, n.a errorListener) {
        super(method, url, body, listener::a, error -> errorListener.a(new com.android.volley.s(error)));
    }
}
