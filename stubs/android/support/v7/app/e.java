// Adapter: the decompiled name of the support library's AppCompatActivity, with the members the app calls.
package android.support.v7.app;

import android.support.v4.b.r;
import android.support.v7.widget.Toolbar;

public class e extends AppCompatActivity {
    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getSupportFragmentManager */
    public r e() {
        return new r(getSupportFragmentManager());
    }

    /** getSupportActionBar */
    public a f() {
        return new a(getSupportActionBar());
    }
}
