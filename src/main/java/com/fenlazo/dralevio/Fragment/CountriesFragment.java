/*
 * Hosts three tabs, for visited countries, favourite countries and favourite places, as child
 * fragments in a ViewPager linked to a TabLayout. The pager adapter is built on the child fragment
 * manager, each tab takes its title from addFragment, and each tab view then gets fixed margins.
 * onResume logs a screen view and an action event to Firebase Analytics.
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
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class CountriesFragment extends Fragment {
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_countries, container, false);

        TabLayout tabLayout = view.findViewById(R.id.my_trips_tabLayout);
        ViewPager viewPager = view.findViewById(R.id.my_trips_viewPager);

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), 0);
        adapter.addFragment(new CountryVisitedFragment(), "COUNTRIES VISITED");
        adapter.addFragment(new FavCountryFragment(), "FAV COUNTRIES");
        adapter.addFragment(new FavPlacesFragment(), "FAV PLACES");

        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        // Layout changes made to the tab layout after this call are animated by the transition
        // framework.
        TransitionManager.beginDelayedTransition(tabLayout);
        viewPager.setAdapter(adapter);
        // Passing true makes the pager draw its pages in reverse order while the transformer runs.
        viewPager.setPageTransformer(true, transformer);

        tabLayout.setupWithViewPager(viewPager);

        // Unselected tabs use text_black and the selected tab uses text_white.
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_white));

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The first child of TabLayout is the strip that holds the tab views, so child i is
            // the view for tab i. The margins are in pixels: 20 left and right, 10 top and bottom.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(20, 10, 20, 10);
            tab.requestLayout();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics,"CountriesVisitesScreen","CountriesFragment");
            MyUtils.FirebaseAnalyticsActionvent(mFirebaseAnalytics,"CountriesVisitesScreen");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
