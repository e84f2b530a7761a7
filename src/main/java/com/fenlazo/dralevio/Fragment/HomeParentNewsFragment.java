package com.fenlazo.dralevio.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewsFeedFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

import helpers.PreferenceBundleHelper;

/**
 * Two-page variant: Camera (0) and Feed (1). The bottom-bar callback normally comes from the host
 * activity in onAttach.
 */
public class HomeParentNewsFragment extends Fragment {

    public static ViewPager parentViewPager;
    public SetBottomView bottomViewListener;

    /**
     * Logs a "NewsFeedAction" event. The builder returned by each putPreference call, for name,
     * then mobile, then email, gets "Android_" appended and goes into the next call. The "action"
     * value ends with mActionValue, for example "NewsFeed".
     */
    public void FirebaseAnalyticsActionvent(FirebaseAnalytics firebaseAnalytics, String mActionValue) {
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        builder.append("Android_");
        StringBuilder nameBuilder = PreferenceBundleHelper.putPreference(MyApplication.sharedPreferences, "name", builder, bundle, "UserName").append("Android_");
        StringBuilder mobileBuilder = PreferenceBundleHelper.putPreference(MyApplication.sharedPreferences, "mobile", nameBuilder, bundle, "UserMobile").append("Android_");
        bundle.putString("action", PreferenceBundleHelper.putPreference(MyApplication.sharedPreferences, "email", mobileBuilder, bundle, "UserEmail").append("Android_").append(mActionValue).toString());
        firebaseAnalytics.logEvent("NewsFeedAction", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to every child page, so the page that started the request receives
        // it.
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
        viewPagerAdapter.addFragment(new NewsFeedFragment(), "Feed");
        parentViewPager.setAdapter(viewPagerAdapter);
        // Opens on Feed, index 1, instead of the camera.
        parentViewPager.setCurrentItem(1);
        // Analytics errors are only printed, so they never stop the view from being returned.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            FirebaseAnalyticsActionvent(firebaseAnalytics, "NewsFeed");
        } catch (Exception e) {
            e.printStackTrace();
        }

        parentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int Position, final float byOffset, final int offsetPixel) {
                try {
                    // The field stays null when the activity does not implement SetBottomView and
                    // Listener() was never called.
                    if (bottomViewListener != null) {
                        // The bottom bar is hidden on the camera page
                        bottomViewListener.visibility(true);
                        if (Position == 0) {
                            bottomViewListener.visibility(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int Position) {
                try {
                    if (bottomViewListener != null) {
                        bottomViewListener.onPositionViewPager(Position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The cast throws when the activity does not implement SetBottomView. The exception is
            // caught, and the field keeps its earlier value.
            bottomViewListener = (HomeParentNewsFragment.SetBottomView) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A call after onAttach replaces the activity callback. A call before attach is overwritten if
     * the activity implements the interface.
     */
    public void Listener(SetBottomView bottomViewListener) {
        this.bottomViewListener = bottomViewListener;
    }

    public interface SetBottomView {
        void visibility(boolean visibi);

        void onPositionViewPager(int Position);
    }


}
