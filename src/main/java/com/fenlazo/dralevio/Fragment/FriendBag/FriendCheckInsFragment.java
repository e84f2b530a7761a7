/*
 * Shows a friend's check-ins as two swipeable tabs, each a child fragment given the friend's user
 * ID, in a pager with a zoom-out transition and spaced-out tabs. userId comes from the
 * one-argument constructor. It survives re-creation because onSaveInstanceState writes it and
 * onCreate reads it back before onCreateView builds the pages.
 */
package com.fenlazo.dralevio.Fragment.FriendBag;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter2;
import com.fenlazo.dralevio.Fragment.FriendCheckInsFragment1;
import com.fenlazo.dralevio.Fragment.FriendCheckInsFragment2;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class FriendCheckInsFragment extends Fragment {
    /**
     * The friend's ID, handed to both child pages when the view is built; after a system
     * re-creation it stays null until onCreate restores it.
     */
    public String userId;

    /**
     * The framework re-creates fragments through this no-argument constructor; onCreate then takes
     * userId back from the saved state.
     */
    public FriendCheckInsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.my_friend_checkin, container, false);

        TabLayout tabLayout = v.findViewById(R.id.my_trips_tabLayout);
        ViewPager viewPager = v.findViewById(R.id.my_trips_viewPager);

        // Using the child fragment manager scopes the pages to this fragment instead of the host
        // activity.
        ViewPagerAdapter2 adapter = new ViewPagerAdapter2(getChildFragmentManager(), 0);
        adapter.addFragment(new FriendCheckInsFragment1(userId), "Trip Alerts");
        adapter.addFragment(new FriendCheckInsFragment2(userId), "My Alerts");


        ViewPager.PageTransformer transformer = new ZoomOutPageTransformer();

        TransitionManager.beginDelayedTransition(tabLayout);

        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, transformer);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black),
                getResources().getColor(R.color.text_white));

        //For Setting Margin Between Tabs
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // Assumes the tab strip's first child holds one view per tab, in tab order. The cast below
        // needs each tab view to have margin-capable layout params.
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            View vgTab = vg.getChildAt(j);

            ViewGroup.MarginLayoutParams Params = (ViewGroup.MarginLayoutParams) vgTab.getLayoutParams();
            Params.setMargins(20, 10, 20, 10);

            vgTab.requestLayout();
        }

        return v;
    }

    public FriendCheckInsFragment(String UserId) {
        this.userId = UserId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh creation savedInstanceState is null, so the ID set by the constructor is
        // kept.
        if (savedInstanceState != null) userId = savedInstanceState.getString("user_id");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
    }
}
