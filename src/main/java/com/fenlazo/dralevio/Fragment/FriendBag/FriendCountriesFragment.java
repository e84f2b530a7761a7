/*
 * Shows three tabs about a friend's countries: visited countries, favourite countries and
 * favourite places. Each tab is a child fragment given the friend's user ID, in a pager with a
 * zoom-out transition. userId comes from the constructor and is kept across re-creation through
 * the saved state; onCreate reads it back before onCreateView uses it. Each resume logs an
 * analytics event.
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.FriendCountryVisitedFragment;
import com.fenlazo.dralevio.Fragment.FriendFavCountryFragment;
import com.fenlazo.dralevio.Fragment.FriendFavPlacesFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class FriendCountriesFragment extends Fragment {
    public String userId;

    /**
     * The framework re-creates fragments through this no-argument constructor; onCreate then takes
     * userId back from the saved state.
     */
    public FriendCountriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_countries, container, false);

        TabLayout tabLayout = v.findViewById(R.id.my_trips_tabLayout);
        ViewPager viewPager = v.findViewById(R.id.my_trips_viewPager);

        // The child fragment manager ties the three pages to this fragment's lifecycle rather than
        // the activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), 0);
        adapter.addFragment(new FriendCountryVisitedFragment(userId), "COUNTRIES VISITED");
        adapter.addFragment(new FriendFavCountryFragment(userId), "FAV COUNTRIES");
        adapter.addFragment(new FriendFavPlacesFragment(userId), "FAV PLACES");

        ViewPager.PageTransformer transformer = new ZoomOutPageTransformer();


        // Records the tab strip's current state so that the changes made below are animated on the
        // next frame.
        TransitionManager.beginDelayedTransition(tabLayout);

        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, transformer);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black),
                getResources().getColor(R.color.text_white));

        //For Setting Margin Between Tabs
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        // setMargins takes raw pixels, not dp, so each tab gets 20 px left and right and 10 px top
        // and bottom. The visible gap therefore shrinks on denser screens. requestLayout makes the
        // new margins take effect.
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            View vgTab = vg.getChildAt(j);

            ViewGroup.MarginLayoutParams Params = (ViewGroup.MarginLayoutParams) vgTab.getLayoutParams();
            Params.setMargins(20, 10, 20, 10);

            vgTab.requestLayout();
        }


        return v;
    }

    public FriendCountriesFragment(String userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null on first creation, which keeps the constructor's value.
        if (savedInstanceState != null) userId = savedInstanceState.getString("user_id");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("user_id", userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are caught and only printed, so resuming the screen goes on even if
        // logging fails.
        try
        {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsActionvent(firebaseAnalytics, "FreindCountriesVisites");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
