// Adapter: the decompiled name of the support library's FragmentManager, wrapping the real one.
package android.support.v4.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class r {
    final FragmentManager fragmentManager;

    public r(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** findFragmentById */
    public Fragment a(int id) {
        return fragmentManager.findFragmentById(id);
    }
}
