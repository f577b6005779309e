// Adapter: the decompiled name of materialdrawer's PrimaryDrawerItem.
package com.mikepenz.materialdrawer.d;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

public class k extends PrimaryDrawerItem implements com.mikepenz.materialdrawer.d.a.a {
    /** withName */
    public k a(String name) {
        withName(name);
        return this;
    }

    /** withIcon */
    public k a(int iconRes) {
        withIcon(iconRes);
        return this;
    }

    /** withIdentifier */
    public k a(long identifier) {
        withIdentifier(identifier);
        return this;
    }

    /** withSelectable */
    public k d(boolean selectable) {
        withSelectable(selectable);
        return this;
    }

    @Override
    public long d() {
        return getIdentifier();
    }
}
