/*
 * Reuses MainPagerAdapter's page count and resume behavior, and replaces only which fragment each
 * position builds.
 */
package app.learn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The Tutorials pages: theory, videos and questions, in tab order.
 */
public class TopicPagerAdapter extends MainPagerAdapter {

    public TopicPagerAdapter(FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager, tabCount);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TheoryFragment();
            case 1:
                return new VideoListFragment();
            // Any position other than 0 and 1 builds the Questions tab, so a tabCount above 3
            // repeats it.
            default:
                return new QuestionsFragment();
        }
    }
}
