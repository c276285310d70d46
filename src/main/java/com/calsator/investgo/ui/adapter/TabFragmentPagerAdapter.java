/*
 * Supplies a ViewPager with fragments from a list the caller provides, plus optional tab titles.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on the current page reaches the
 * resumed state.
 */
package com.calsator.investgo.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The empty default means the two-argument constructor falls back to the superclass title
     * unless the fragment list is also empty.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when both counts match. For example, three fragments with two
        // titles give the default PagerAdapter title, null, for every tab.
        if (titles.size() == fragments.size()) {
            return titles.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
