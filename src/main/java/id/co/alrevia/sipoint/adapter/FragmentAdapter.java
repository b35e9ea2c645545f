package id.co.alrevia.sipoint.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the main menu: the pages in the order they were added, each with its name as
 * the page title.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * These two lists run in parallel: names[i] is the title of fragments[i]. Only
     * addFragmentAndFragmentName adds to them, so they stay the same length.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public FragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Pages take the order of the calls; the first call becomes page 0.
     */
    public void addFragmentAndFragmentName(Fragment fragment, String name) {
        fragments.add(fragment);
        names.add(name);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return names.get(position);
    }
}
