// Adapter: the decompiled name of the support library's ContextCompat.
package android.support.v4.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public class a {
    /** checkSelfPermission */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
