/*
 * Builds a two-tab screen: a ViewPager holding the trip-alert list and the hangout list, linked to
 * a TabLayout, with a zoom-out page animation and custom tab colours and spacing. On each resume
 * it logs a screen view and an action event to Firebase Analytics.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Hangout.MyHangoutAlertFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class MyCheckInsFragment extends Fragment {

    public FirebaseAnalytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_check_ins, container, false);
        com.google.android.material.tabs.TabLayout tabLayout = v.findViewById(R.id.my_trips_tabLayout);
        ViewPager viewpager = v.findViewById(R.id.my_trips_viewPager);
        // Tab order follows the order of addFragment calls, so "Trip Alerts" is the first page and
        // "My Hangouts" the second; getChildFragmentManager ties both pages to this fragment's
        // lifecycle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), 0);
        adapter.addFragment(new MyCheckInsFragment1(), "Trip Alerts");
        adapter.addFragment(new MyHangoutAlertFragment(), "My Hangouts");


        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();

        TransitionManager.beginDelayedTransition(tabLayout);
        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, zoomOutPageTransformer);
        // With only two pages, a limit of 3 keeps both pages created, so switching tabs does not
        // destroy either page's view.
        viewpager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewpager);
        // The first colour is for unselected tabs and the second for the selected tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_white));


        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The TabLayout's first child is the strip holding one view per tab; the cast assumes
            // each tab view's params support margins, and setMargins takes pixels, so the spacing
            // does not scale with screen density.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(20, 10, 20, 10);
            tab.requestLayout();
        }

        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyCheckInsScreen", "MyCheckInsFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "MyCheckInsScreen");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
