// Adapter: the decompiled name of materialdrawer's Drawer (wrapping the real one), with its
// listener types: c_2.a the item-click listener, c_2.c the open/slide/close listener.
package com.mikepenz.materialdrawer;

import android.view.View;

public class c_2 {
    final Drawer drawer;

    c_2(Drawer drawer) {
        this.drawer = drawer;
    }

    /** OnDrawerItemClickListener */
    public interface a {
        boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.a drawerItem);
    }

    /** OnDrawerListener: a(View) opened, a(View, float) slide, b(View) closed */
    public interface c {
        void a(View drawerView);

        void a(View drawerView, float slideOffset);

        void b(View drawerView);
    }
}
