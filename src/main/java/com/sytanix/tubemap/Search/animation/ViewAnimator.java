/*
 * Static helpers that make a view visible with an animation and pass its progress to a caller's
 * VisibilityListener. fadeIn raises alpha from 0 to 1 through ViewCompat over a length the caller
 * gives. circularReveal grows a circle from a point near the right edge using the API 21 framework
 * animator.
 */
package com.sytanix.tubemap.Search.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

public class ViewAnimator {
    /**
     * Millisecond values a caller can pass as fadeIn's length; they are public and writable, and
     * neither method here reads them.
     */
    public static int mediumDuration = 400;
    public static int longDuration = 800;
    public static int shortDuration = 150;
    /**
     * In fadeIn a true return from onStart or onEnd skips the drawing-cache toggle, and onCancel
     * is never called; circularReveal ignores every return value.
     */
    public interface VisibilityListener{
        boolean onStart(View view);
        boolean onEnd(View view);
        boolean onCancel(View view);
    }
    public static void fadeIn(final View view,int length,final VisibilityListener listener){
        view.setVisibility(View.VISIBLE);
        // Visibility is set before alpha is zeroed so the first frame draws fully transparent; a
        // null listener leaves the animation with no callbacks.
        view.setAlpha(0);
        ViewPropertyAnimatorListener listen =null;
        if(listener!=null)
            listen = new ViewPropertyAnimatorListener() {
                // the drawing cache is only toggled when the listener did not handle the event
                @Override
                public void onAnimationStart(View view) {
                    if(!listener.onStart(view))
                        view.setDrawingCacheEnabled(true);
                }

                @Override
                public void onAnimationEnd(View view) {
                    if(!listener.onEnd(view))
                        view.setDrawingCacheEnabled(false);
                }

                @Override
                public void onAnimationCancel(View view) {

                }
            };
        ViewCompat.animate(view).alpha(1.0F).setDuration(length).setListener(listen);
    }
    @TargetApi(21)
    public static void circularReveal(final View view, final VisibilityListener listener){
        // The reveal centre sits 24 dp in from the right edge at mid height; at density 2 a 300 px
        // wide view gives x = 300 - 48 = 252.
        int x = view.getWidth() - (int)TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, view.getResources()
                        .getDisplayMetrics());
        final int y = view.getHeight()/2;
        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, x, y, 0, Math.max(view.getWidth(), view.getHeight()));
        view.setVisibility(View.VISIBLE);
        // The listener is used unchecked in every callback below, so it must not be null.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onCancel(view);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }
}
