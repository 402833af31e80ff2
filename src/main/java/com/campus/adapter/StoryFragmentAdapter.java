/*
 * Backs a ViewPager of story fragments with tab titles from the parallel titles array, so
 * titles[i] labels fragments.get(i).
 */
package com.campus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class StoryFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private String[] titles;

    public StoryFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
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

    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Delegating keeps the base answer, POSITION_UNCHANGED, so existing pages are not recreated
     * after notifyDataSetChanged.
     */
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

}
