// Adapter: the decompiled name of the support library's FragmentStatePagerAdapter; the abstract
// a/b members are the ones the app overrides (getItem, getItemPosition, getCount, getPageTitle).
package android.support.v4.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class w extends FragmentStatePagerAdapter {
    public w(r fm) {
        super(fm.fragmentManager);
    }

    public abstract m a(int position);

    public abstract int b();

    public int a(Object object) {
        return super.getItemPosition(object);
    }

    public CharSequence b(int position) {
        return super.getPageTitle(position);
    }

    /** notifyDataSetChanged */
    public void c() {
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return b(position);
    }
}
