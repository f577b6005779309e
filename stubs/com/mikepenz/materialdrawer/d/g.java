// Adapter: the decompiled name of materialdrawer's DividerDrawerItem.
package com.mikepenz.materialdrawer.d;

import com.mikepenz.materialdrawer.model.DividerDrawerItem;

public class g extends DividerDrawerItem implements com.mikepenz.materialdrawer.d.a.a {
    @Override
    public long d() {
        return getIdentifier();
    }
}
