// Adapter: the decompiled name of the support library's ViewCompat. r is animate(View); the
// ViewPropertyAnimatorCompat it returns is wrapped so its obfuscated a(...) calls map onto it.
package android.support.v4.view;

import android.view.View;

public class ah {
    /** animate */
    public static PropertyAnimator r(View view) {
        return new PropertyAnimator(ViewCompat.animate(view));
    }

    public static class PropertyAnimator {
        private final ViewPropertyAnimatorCompat animator;

        PropertyAnimator(ViewPropertyAnimatorCompat animator) {
            this.animator = animator;
        }

        /** alpha */
        public PropertyAnimator a(float value) {
            animator.alpha(value);
            return this;
        }

        /** setDuration */
        public PropertyAnimator a(long duration) {
            animator.setDuration(duration);
            return this;
        }

        /** setListener; a null listener removes it */
        public PropertyAnimator a(final bc listener) {
            animator.setListener(listener == null ? null : new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    listener.a(view);
                }

                @Override
                public void onAnimationEnd(View view) {
                    listener.b(view);
                }

                @Override
                public void onAnimationCancel(View view) {
                    listener.c(view);
                }
            });
            return this;
        }
    }
}
