/*
 * Builds a ViewPager with three tabs, titled My Hangout, Friend Hangout and Explore, that are
 * linked to a TabLayout and animated by a zoom-out page transformer. It also takes over the touch
 * handling of HomeActivity's static image_drag view, so the view can be dragged across the screen,
 * and a tap shows a "No Suggestion" toast. Tab spacing is set by changing the margins of the tab
 * views that TabLayout creates.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.OnSwipeTouchListener;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class HangoutDataFragment extends Fragment {

    /**
     * Finger position at ACTION_DOWN, in image_drag's own coordinates; it is kept unchanged
     * through the MOVE events that follow.
     */
    public float lastTouchX = 0;
    public float lastTouchY = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hangout_data, container, false);
        TabLayout tabLayout = rootView.findViewById(R.id.my_trips_tabLayout);
        ViewPager viewPager = rootView.findViewById(R.id.my_trips_viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), 0);


        // image_drag is a static view of HomeActivity, so each time this view is created, its
        // touch listener is replaced by this one.
        HomeActivity.image_drag.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onClick() {
                super.onClick();
                    Toast.makeText(HangoutDataFragment.this.getContext(), "No Suggestion", Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch(event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:

                        float x = event.getX();
                        float y = event.getY();

                        // getX and getY are relative to the view, which moves with the finger, so
                        // the offset from the down point stays right without updating lastTouchX:
                        // pressed at x 50, the finger moves 10 px right, getX reads 60, dx is 10
                        // and the view shifts 10 px, so the next event reads about 50 again.
                        float dx = x - lastTouchX;
                        float dy = y - lastTouchY;

                        HomeActivity.image_drag.setX(HomeActivity.image_drag.getX() + dx);
                        HomeActivity.image_drag.setY(HomeActivity.image_drag.getY() + dy);

                        break;
                }

                // The event is also passed to OnSwipeTouchListener, and its return value is what
                // the view receives.
                return super.onTouch(view, event);
            }
        });

        // Tab order follows the order of the addFragment calls.
        adapter.addFragment(new HangoutFragment("user", "", "",""), "My Hangout");
        adapter.addFragment(new FriendHangoutFragment(), "Friend Hangout");
        adapter.addFragment(new UnknownFragmentFragment(), "Explore");

        ViewPager.PageTransformer transformer = new ZoomOutPageTransformer();
        // Animates the layout changes made to tabLayout in the following steps instead of applying
        // them at once.
        TransitionManager.beginDelayedTransition(tabLayout);
        viewPager.setAdapter(adapter);
        // true makes the ViewPager draw its pages in reverse order while the transformer scales
        // them.
        viewPager.setPageTransformer(true, transformer);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getResources().getColor(R.color.text_black), getResources().getColor(R.color.text_white));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // TabLayout keeps its tab views inside a single child strip, so child 0 is that strip
            // and its children are the tabs; the margins below are in pixels, not dp.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(20, 10, 20, 10);
            tab.requestLayout();
        }
        return rootView;
    }
}
