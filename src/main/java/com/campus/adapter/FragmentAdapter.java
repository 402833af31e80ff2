/*
 * Backs a tabbed ViewPager with a fixed list of fragments and a parallel array of tab titles,
 * where titles[i] labels fragments.get(i).
 */
package com.campus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private String[] titles;

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public int getCount() {
        return fragments.size();
    }

    /**
     * titles must have at least as many entries as fragments, or this throws
     * ArrayIndexOutOfBoundsException for the later pages.
     */
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
