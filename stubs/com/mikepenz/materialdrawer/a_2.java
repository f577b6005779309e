// Adapter: the decompiled name of materialdrawer's AccountHeader (wrapping the real one), with its
// listener types: a_2.c the profile-image listener, a_2.b the profile-change listener.
package com.mikepenz.materialdrawer;

import android.view.View;

public class a_2 {
    final AccountHeader accountHeader;

    a_2(AccountHeader accountHeader) {
        this.accountHeader = accountHeader;
    }

    /** OnAccountHeaderProfileImageListener: a click, b long click */
    public interface c {
        boolean a(View view, com.mikepenz.materialdrawer.d.a.b profile, boolean current);

        boolean b(View view, com.mikepenz.materialdrawer.d.a.b profile, boolean current);
    }

    /** OnAccountHeaderListener: a is onProfileChanged */
    public interface b {
        boolean a(View view, com.mikepenz.materialdrawer.d.a.b profile, boolean current);
    }
}
