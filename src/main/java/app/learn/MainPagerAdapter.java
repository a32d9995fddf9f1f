/*
 * Supplies a ViewPager with one fragment per page. A state pager adapter may destroy off-screen
 * fragments and call getItem again when a page comes back, so getItem builds a new instance on
 * each call.
 */
package app.learn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The Bookmarks pages: programs, patterns and solutions, in tab order.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public final int tabCount;

    public MainPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        // Only the page on screen is resumed; the other pages stop at the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ProgramsFragment();
            case 1:
                return new PatternsFragment();
            default:
                return new SolutionsFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
