// Adapter: the decompiled name of materialdrawer's SecondaryDrawerItem.
package com.mikepenz.materialdrawer.d;

import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;

public class m extends SecondaryDrawerItem implements com.mikepenz.materialdrawer.d.a.a {
    /** withName */
    public m a(String name) {
        withName(name);
        return this;
    }

    /** withLevel */
    public m b(int level) {
        withLevel(level);
        return this;
    }

    /** withIdentifier */
    public m a(long identifier) {
        withIdentifier(identifier);
        return this;
    }

    @Override
    public long d() {
        return getIdentifier();
    }
}
