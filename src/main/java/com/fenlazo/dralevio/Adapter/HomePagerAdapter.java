/*
 * Supplies the home screen's pager pages through FragmentStatePagerAdapter, which builds a fresh
 * fragment from getItem whenever a page is needed. getItem, getCount and getPageTitle must agree
 * on the page set. Because getCount reports one page, only position 0 is requested: the friends
 * fragment, titled "Friend's".
 */
package com.fenlazo.dralevio.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewFriendsFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMyExploreFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    public HomePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 1 and 2 map to the explore and trending fragments, but they are reached only
        // if getCount returns at least 3.
        switch (position){
            case 0:
                return new NewFriendsFragment();
            case 1:
                return new NewMyExploreFragment();
            case 2:
                return new MyTrendingFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Raising this to 3 would expose all three fragments, but getPageTitle would then return
        // null for pages 1 and 2.
        return 1;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Friend's";
        }
        return null;
    }
}
