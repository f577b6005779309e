// Adapter: the decompiled name of materialdrawer's DrawerBuilder.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class d_2 extends DrawerBuilder {
    /** withActivity */
    public d_2 a(Activity activity) {
        withActivity(activity);
        return this;
    }

    /** withToolbar */
    public d_2 a(Toolbar toolbar) {
        withToolbar(toolbar);
        return this;
    }

    /** withActionBarDrawerToggleAnimated */
    public d_2 a(boolean animated) {
        withActionBarDrawerToggleAnimated(animated);
        return this;
    }

    /** withShowDrawerOnFirstLaunch */
    public d_2 b(boolean showOnFirstLaunch) {
        withShowDrawerOnFirstLaunch(showOnFirstLaunch);
        return this;
    }

    /** withDrawerGravity */
    public d_2 b(int gravity) {
        withDrawerGravity(gravity);
        return this;
    }

    /** withItemAnimator */
    public d_2 a(RecyclerView.ItemAnimator animator) {
        withItemAnimator(animator);
        return this;
    }

    /** withAccountHeader */
    public d_2 a(a_2 header) {
        withAccountHeader(header.accountHeader);
        return this;
    }

    /** addDrawerItems */
    public d_2 a(IDrawerItem... items) {
        addDrawerItems(items);
        return this;
    }

    /** withSavedInstance */
    public d_2 a(Bundle savedInstance) {
        withSavedInstance(savedInstance);
        return this;
    }

    /** withOnDrawerListener */
    public d_2 a(final c_2.c listener) {
        withOnDrawerListener(new Drawer.OnDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                listener.a(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                listener.b(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                listener.a(drawerView, slideOffset);
            }
        });
        return this;
    }

    /** withOnDrawerItemClickListener */
    public d_2 a(final c_2.a listener) {
        withOnDrawerItemClickListener((view, position, item) -> listener.a(view, position,
                item instanceof com.mikepenz.materialdrawer.d.a.a ? (com.mikepenz.materialdrawer.d.a.a) item : null));
        return this;
    }

    /** build */
    public c_2 e() {
        return new c_2(build());
    }

    /** append */
    public c_2 a(c_2 drawer) {
        return new c_2(append(drawer.drawer));
    }
}
