/*
 * Shows a seek bar that a countdown timer advances by one step per second for five seconds after
 * the view is created.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Bean.TripStoryDetailsBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public class StatusProcessFragment extends Fragment {

    /**
     * Not reset in initView, so a recreated view continues from the value the earlier timer
     * reached.
     */
    public int progress = 0;
    public AppCompatSeekBar progressBar;

    public StatusProcessFragment(){}
    public StatusProcessFragment(TripStoryDetailsBean trip){
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trip_process_layout,container,false);
        initView(view);
        return view;
    }

    public void initView(View view){
        progressBar = view.findViewById(R.id.mAppCompatSeekBar);

        // 5000 ms in total with 1000 ms ticks; each tick shows the current value and then
        // increments it, so the bar starts at 0 and climbs by one per tick.
        CountDownTimer progressTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millis) {
                progressBar.setProgress(progress);
                progress++;
            }

            @Override
            public void onFinish() {
            }

        };
        progressTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are printed and ignored, so resuming the screen continues.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"StatusProcessScreen",StatusProcessFragment.class.getSimpleName());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
