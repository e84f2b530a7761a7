package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The signed-in user's trip lists as tabs (all, ongoing, upcoming, completed, wish list,
 * favourites) and their travel calendar. It sits in HomeActivity (the drawer's "My trips"), whose
 * fragment manager the trip cards open their sheets on.
 */
public class TripListsFragment extends Fragment {

    public ViewPager viewPager;
    public ViewPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_lists, container, false);
        viewPager = view.findViewById(R.id.trip_lists_pager);
        adapter = new ViewPagerAdapter(getChildFragmentManager(), 0);
        adapter.addFragment(new MyTripsFragment(), getString(R.string.trip_lists_all));
        adapter.addFragment(new OnGoingFragment(), getString(R.string.trip_lists_ongoing));
        adapter.addFragment(new UpComingFragment(), getString(R.string.trip_lists_upcoming));
        adapter.addFragment(new CompletedTripFragment(), getString(R.string.trip_lists_completed));
        adapter.addFragment(new WishListFragment(), getString(R.string.trip_lists_wish_list));
        adapter.addFragment(new FavouriteTripsFragment(), getString(R.string.trip_lists_favourites));
        adapter.addFragment(new TripTimeTableFragment(), getString(R.string.trip_lists_calendar));
        viewPager.setAdapter(adapter);
        ((TabLayout) view.findViewById(R.id.trip_lists_tabs)).setupWithViewPager(viewPager);
        return view;
    }
}
