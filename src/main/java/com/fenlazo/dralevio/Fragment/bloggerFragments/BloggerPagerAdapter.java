/*
 * Supplies the two tab fragments, TravelerFragment then BloggerFragment, and their titles.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;

public class BloggerPagerAdapter extends FragmentStatePagerAdapter {

    public BloggerPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem and getPageTitle.
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns a new instance each time; the FragmentStatePagerAdapter calls this only when it
        // has no fragment for that position.
        switch (position) {
            case 0:
                return new TravelerFragment();
            case 1:
                return new BloggerFragment();
            default:
                // Not reached while getCount returns 2.
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Traveller";
            case 1:
                return "Blogger";
            default:
                return null;
        }
    }
}
