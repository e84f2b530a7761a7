package com.fenlazo.dralevio.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.R;

/**
 * Hosts three pages in one ViewPager, Camera (0), Home (1) and My Chats (2), and reports scroll
 * and selection to a SetBottomView callback.
 */
public class HomeParentFragment extends Fragment {

    /**
     * Static, so other classes can reach the pager; every onCreateView replaces it with the pager
     * of the newest view.
     */
    public static ViewPager parentViewPager;
    public SetBottomView bottomViewListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to every page held by the child manager, so the page that started
        // the request also sees it.
        for (Fragment frag : getChildFragmentManager().getFragments()) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_parent, container, false);
        parentViewPager = (ViewPager) view.findViewById(R.id.home_parent_main_viewPager);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), 0);
        viewPagerAdapter.addFragment(new HomeCameraFragment(), "Camera");
        viewPagerAdapter.addFragment(new HomeFragment(), "Home");
        viewPagerAdapter.addFragment(new ChatFragment(), "My Chats");
        parentViewPager.setAdapter(viewPagerAdapter);
        // Opens on Home, the middle page, not on the camera at index 0.
        parentViewPager.setCurrentItem(1);

        parentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int Position, final float byOffset, final int offsetPixel) {

                // The bottom bar is hidden on the camera and chat pages
                bottomViewListener.visibility(true);
                // In onPageScrolled, Position is the leftmost visible page, so dragging from Home
                // toward Camera already reports 0.
                if (Position == 0) {
                    bottomViewListener.visibility(false);
                } else if (Position == 2) {
                    bottomViewListener.visibility(false);
                }


            }

            @Override
            public void onPageSelected(int Position) {
                // bottomViewListener has no null check here, so Listener() must be called before
                // the pager sends its first event.
                bottomViewListener.onPositionViewPager(Position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    public void Listener(SetBottomView bottomViewListener) {
        this.bottomViewListener = bottomViewListener;
    }

    public interface SetBottomView {
        void visibility(boolean visibi);
        void onPositionViewPager(int Position);
    }


}
