/*
 * Robolectric smoke test that MapsActivity and MainActivity each build through setup with their
 * main views in place. After Host.start runs before the test, each screen is set up, Host.settle
 * runs, and the test checks the search menu item, map fragment, search view and floating button on
 * the maps screen, then the three-page pager, first tab title and search item on the list screen.
 */
package com.sytanix.tubemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.maps.SupportMapFragment;
import com.sytanix.tubemap.Search.MaterialSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void host() {
        Host.start();
    }

    @Test
    public void bothScreensStartWithTheirMainViews() throws Exception {
        // Built with no intent extras, unlike the open helper in PlayerTest, which adds the
        // location ones.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class).setup().get();
        Host.settle();
        assertNotNull(((Toolbar) maps.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
        assertTrue(maps.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        assertTrue(maps.findViewById(R.id.search_view) instanceof MaterialSearchView);
        assertTrue(maps.findViewById(R.id.fab) instanceof FloatingActionButton);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Three pages, the third being Saved; only the first tab's title is checked.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Most Popular", ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        assertNotNull(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));
    }
}
