/*
 * Supplies the follow screen's two pages: position 0 is a new FollowersFragment titled "Followers"
 * and position 1 is a new FollowingFragment titled "Following".
 */
package com.fenlazo.dralevio.Activity.FolowesTab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class FollowPagerAdapter extends FragmentStatePagerAdapter {
    public FollowPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getCount returns 2, so the pager only asks for positions 0 and 1 and never gets the null
        // default.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FollowersFragment();
                break;
            case 1:
                fragment = new FollowingFragment();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // These strings become the tab labels once the activity binds the tabs to the pager.
        String title = null;

        switch (position) {
            case 0:
                title = "Followers";
                break;
            case 1:
                title = "Following";
                break;


        }
        return title;
    }
}
