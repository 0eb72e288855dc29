/*
 * Holds the pages and their titles in two parallel lists that addFragment fills together, so index
 * i gives both the fragment and its tab title.
 */
package com.fenlero.driver.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of fragments with titles. The order of addFragment calls is the tab order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> listFragment = new ArrayList<>();
    private final List<String> listTitulo = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen reaches RESUMED; the other created pages
        // stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * getCount reads the list size, so pages added after the pager is set up appear only after
     * notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String titulo) {
        listFragment.add(fragment);
        listTitulo.add(titulo);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        return listFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listTitulo.get(position);
    }
}
