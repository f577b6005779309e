// Adapter: the decompiled name of materialdrawer's IDrawerItem, as the click listeners see it.
package com.mikepenz.materialdrawer.d.a;

public interface a {
    /** getIdentifier */
    long d();
}
