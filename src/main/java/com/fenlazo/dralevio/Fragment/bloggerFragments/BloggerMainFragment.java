/*
 * Hosts the Traveller and Blogger tabs in a ViewPager tied to a TabLayout, with
 * BloggerPagerAdapter supplying one fragment per tab.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class BloggerMainFragment extends Fragment {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public BloggerMainFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blogger_main, container, false);
        tabLayout = view.findViewById(R.id.news_parent_tabLayout);
        viewPager = view.findViewById(R.id.news_parent_viewPager);

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        BloggerPagerAdapter pagerAdapter = new BloggerPagerAdapter(getChildFragmentManager());
        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();

        // Animates the tab layout's next layout changes.
        TransitionManager.beginDelayedTransition(tabLayout);

        // true draws pages in reverse order while the zoom-out transform runs.
        viewPager.setPageTransformer(true, zoomOutPageTransformer);
        viewPager.setAdapter(pagerAdapter);

        // With only two pages, both stay alive, so switching tabs does not recreate a page and
        // reload its data.
        viewPager.setOffscreenPageLimit(2);
        // Tab titles come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
