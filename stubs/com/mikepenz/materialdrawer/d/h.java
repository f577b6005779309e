// Adapter: the decompiled name of materialdrawer's ExpandableDrawerItem.
package com.mikepenz.materialdrawer.d;

import com.mikepenz.materialdrawer.model.ExpandableDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class h extends ExpandableDrawerItem implements com.mikepenz.materialdrawer.d.a.a {
    /** withName */
    public h a(String name) {
        withName(name);
        return this;
    }

    /** withIdentifier */
    public h a(long identifier) {
        withIdentifier(identifier);
        return this;
    }

    /** withSelectable */
    public h d(boolean selectable) {
        withSelectable(selectable);
        return this;
    }

    /** withSubItems */
    public h a(IDrawerItem... subItems) {
        withSubItems(subItems);
        return this;
    }

    @Override
    public long d() {
        return getIdentifier();
    }
}
