/*
 * Backs a ViewPager with a fixed list of fragments, returning the fragment at each position and
 * the list size as the page count; the pages have no titles.
 */
package com.campus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class HomeFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public HomeFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
