/*
 * A LinearLayout whose taking of touch events from its children is switched by one static flag
 * shared by every instance.
 */
package com.sytanix.tubemap.Youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class Touchcontrol extends LinearLayout {
    public static boolean intercepting = false;

    public Touchcontrol(Context context) {
        super(context);
    }

    public Touchcontrol(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Touchcontrol(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the flag is true, each gesture goes to this layout's own onTouchEvent, which keeps
        // the default LinearLayout handling.
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
