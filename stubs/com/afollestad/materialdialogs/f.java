// Adapter: the decompiled name of material-dialogs' MaterialDialog (wrapping the real dialog);
// f.a is its Builder and f.j, f.e, f.g its button, list and single-choice callbacks.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class f {
    private final MaterialDialog dialog;

    f(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** SingleButtonCallback */
    public interface j {
        void a(f dialog, b which);
    }

    /** ListCallback */
    public interface e {
        void a(f dialog, View itemView, int which, CharSequence text);
    }

    /** ListCallbackSingleChoice */
    public interface g {
        boolean a(f dialog, View itemView, int which, CharSequence text);
    }

    public static class a extends MaterialDialog.Builder {
        public a(Context context) {
            super(context);
        }

        private static MaterialDialog.SingleButtonCallback button(j callback) {
            return (dialog, which) -> callback.a(new f(dialog), b.of(which));
        }

        /** title */
        public a a(CharSequence title) {
            title(title);
            return this;
        }

        /** content */
        public a b(CharSequence content) {
            content(content);
            return this;
        }

        /** icon */
        public a a(Drawable icon) {
            icon(icon);
            return this;
        }

        /** limitIconToDefaultSize */
        public a b() {
            limitIconToDefaultSize();
            return this;
        }

        /** positiveText */
        public a c(CharSequence text) {
            positiveText(text);
            return this;
        }

        /** neutralText */
        public a d(CharSequence text) {
            neutralText(text);
            return this;
        }

        /** negativeText */
        public a e(CharSequence text) {
            negativeText(text);
            return this;
        }

        /** onPositive */
        public a a(j callback) {
            onPositive(button(callback));
            return this;
        }

        /** onNeutral */
        public a b(j callback) {
            onNeutral(button(callback));
            return this;
        }

        /** onAny */
        public a c(j callback) {
            onAny(button(callback));
            return this;
        }

        /** items */
        public a a(int itemsRes) {
            items(itemsRes);
            return this;
        }

        /** itemsCallback */
        public a a(e callback) {
            itemsCallback((dialog, itemView, which, text) -> callback.a(new f(dialog), itemView, which, text));
            return this;
        }

        /** itemsCallbackSingleChoice */
        public a a(int selectedIndex, g callback) {
            itemsCallbackSingleChoice(selectedIndex,
                    (dialog, itemView, which, text) -> callback.a(new f(dialog), itemView, which, text));
            return this;
        }

        /** customView */
        public a a(View view, boolean wrapInScrollView) {
            customView(view, wrapInScrollView);
            return this;
        }

        /** build */
        public f c() {
            return new f(build());
        }

        /** show */
        public f d() {
            return new f(show());
        }
    }
}
