// Adapter: the decompiled name of the support library's AlertDialog; d.a is its Builder.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class d {
    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        /** setTitle */
        public a a(CharSequence title) {
            setTitle(title);
            return this;
        }

        /** setMessage */
        public a b(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** setView */
        public a b(View view) {
            setView(view);
            return this;
        }

        /** setPositiveButton */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** setNegativeButton */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** show */
        public AlertDialog c() {
            return show();
        }
    }
}
