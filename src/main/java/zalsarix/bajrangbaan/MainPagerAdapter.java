/*
 * Supplies five tab pages to a pager. getPageTitle reads tabTitles, and getItem builds a new
 * fragment for the same position. Index i in tabTitles must match case i in getItem.
 */
package zalsarix.bajrangbaan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order here fixes each tab's title. For example, position 2 is "Home" and shows
     * BajrangBaanFragment.
     */
    private String tabTitles[] = new String[]{"English Lyrics", "Hindi Lyrics", "Home", "Repeat Aarti","Image Switching"};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must equal the number of getItem cases. A larger value hits the null return.
        return tabTitles.length;
    }//Total pages count

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment instance.
        switch (position)
        {
            case 0:
                return new EnglishLyricsFragment();
            case 1:
                return new HindiLyricsFragment();
            case 2:
                return new BajrangBaanFragment();
            case 3:
                return new RepeatAartiFragment();
            case 4:
                return new ImageSwitchFragment();
        }
        return null;
    }
}
