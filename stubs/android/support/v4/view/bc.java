// Adapter: the decompiled name of the support library's ViewPropertyAnimatorListener.
package android.support.v4.view;

import android.view.View;

public interface bc {
    /** onAnimationStart */
    void a(View view);

    /** onAnimationEnd */
    void b(View view);

    /** onAnimationCancel */
    void c(View view);
}
