// Adapter: the decompiled name of the support library's Fragment. The lifecycle calls reach the
// decompiled hooks a(Bundle) (onCreate), a(LayoutInflater, ViewGroup, Bundle) (onCreateView),
// r() (onResume), e() (onDestroy) and a(MenuItem) (onOptionsItemSelected).
package android.support.v4.b;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v7.app.e;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class m extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(savedInstanceState);
    }

    public void a(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        r();
    }

    public void r() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        e();
    }

    public void e() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return a(item);
    }

    public boolean a(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /** getContext */
    public Context h() {
        return getContext();
    }

    /** getActivity */
    public e i() {
        return (e) getActivity();
    }

    /** getResources */
    public Resources j() {
        return getResources();
    }

    /** getLoaderManager */
    public Loaders p() {
        return new Loaders(getLoaderManager());
    }

    /** The LoaderManager under its decompiled member names. */
    public static class Loaders {
        private final LoaderManager loaderManager;

        Loaders(LoaderManager loaderManager) {
            this.loaderManager = loaderManager;
        }

        /** initLoader */
        public <D> void a(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callbacks) {
            loaderManager.initLoader(id, args, callbacks);
        }

        /** restartLoader */
        public <D> void b(int id, Bundle args, LoaderManager.LoaderCallbacks<D> callbacks) {
            loaderManager.restartLoader(id, args, callbacks);
        }
    }

    /** getView */
    public View q() {
        return getView();
    }

    /** startActivity */
    public void a(Intent intent) {
        startActivity(intent);
    }

    /** getString */
    public String a(int resId) {
        return getString(resId);
    }
}
