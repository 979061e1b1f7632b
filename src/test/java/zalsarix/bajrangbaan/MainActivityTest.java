/*
 * Checks what a fresh launch leaves. The pager should have five titled pages with Home current and
 * every page fragment already holding a view. The first wallpaper should be on the background, and
 * the flame, glow and bell effects hidden.
 */
package zalsarix.bajrangbaan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnHomeWithFiveLiveTabsAndTheFirstWallpaper() throws Exception {
        MainActivity activity = AppHost.launch();

        ViewPager pager = activity.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();
        String[] titles = {"English Lyrics", "Hindi Lyrics", "Home", "Repeat Aarti", "Image Switching"};
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], adapter.getPageTitle(i));
        }
        // Index 2 is Home in the title order above.
        assertEquals(2, pager.getCurrentItem());

        // All five have views because the offscreen limit of 4 keeps every page created, not just
        // Home and its neighbours.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(5, pages.size());
        for (Fragment page : pages) {
            assertNotNull(page.getView());
        }

        assertEquals(R.drawable.wall01,
                shadowOf(MainActivity.mainLayout.getBackground()).getCreatedFromResId());
        for (View effect : new View[]{MainActivity.flameView, MainActivity.flameGlowView, MainActivity.bellView}) {
            assertEquals(View.INVISIBLE, effect.getVisibility());
        }
        assertNotNull(MainActivity.lampView);
    }
}
