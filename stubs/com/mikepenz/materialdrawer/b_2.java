// Adapter: the decompiled name of materialdrawer's AccountHeaderBuilder.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import com.mikepenz.materialdrawer.d.a.b;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public class b_2 extends AccountHeaderBuilder {
    private static b profile(IProfile profile) {
        return profile instanceof b ? (b) profile : null;
    }

    /** withActivity */
    public b_2 a(Activity activity) {
        withActivity(activity);
        return this;
    }

    /** withTranslucentStatusBar */
    public b_2 a(boolean translucent) {
        withTranslucentStatusBar(translucent);
        return this;
    }

    /** withHeaderBackground */
    public b_2 a(int drawableRes) {
        withHeaderBackground(drawableRes);
        return this;
    }

    /** withOnAccountHeaderProfileImageListener */
    public b_2 a(final a_2.c listener) {
        withOnAccountHeaderProfileImageListener(new AccountHeader.OnAccountHeaderProfileImageListener() {
            @Override
            public boolean onProfileImageClick(View view, IProfile p, boolean current) {
                return listener.a(view, profile(p), current);
            }

            @Override
            public boolean onProfileImageLongClick(View view, IProfile p, boolean current) {
                return listener.b(view, profile(p), current);
            }
        });
        return this;
    }

    /** withOnAccountHeaderListener */
    public b_2 a(final a_2.b listener) {
        withOnAccountHeaderListener((view, p, current) -> listener.a(view, profile(p), current));
        return this;
    }

    /** withSavedInstance */
    public b_2 a(Bundle savedInstance) {
        withSavedInstance(savedInstance);
        return this;
    }

    /** build */
    public a_2 a() {
        return new a_2(build());
    }
}
