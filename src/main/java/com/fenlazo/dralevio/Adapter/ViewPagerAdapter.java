/*
 * Page adapter backed by two parallel lists, one of fragments and one of tab titles, kept at the
 * same indexes. Pages are appended with a title and can be removed again; the count, page and
 * title lookups all index into these lists.
 */
package com.fenlazo.dralevio.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter  extends FragmentStatePagerAdapter {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();



    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        // behavior is passed through to FragmentStatePagerAdapter, which uses it to decide which
        // page's lifecycle is resumed.
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment, String name) {
        fragments.add(fragment);
        titles.add(name);
    }

    public void removeFragment(Fragment fragment, String name) {
        // indexOf finds the fragment by equals; the same index is removed from both lists so
        // titles stay aligned, and an absent fragment leaves both untouched.
        int index = fragments.indexOf(fragment);
        if (index >= 0) {
            fragments.remove(index);
            titles.remove(index);
        }
    }

    @Override
    public int getCount() {
        // Neither add nor remove calls notifyDataSetChanged, so the pager sees a new count only
        // after the caller notifies it.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
