/*
 * Shows trip spinners above three swipeable pages for pictures, videos and audios, and requests
 * all trips from the server on creation. The trip response listener receives this activity. The
 * static lists tripStrList and tripList are replaced with empty lists on every launch. onDestroy
 * clears the static spinner references only when they still point at the closing screen's own
 * views.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.SelectAudioFragment;
import com.fenlazo.dralevio.Fragment.SelectPicturesFragment;
import com.fenlazo.dralevio.Fragment.SelectVideoFragment;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

import app.callbacks.AddMemoryErrorListener;
import app.callbacks.GetAllTripsRequest;
import app.callbacks.TripListResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Trip picker screen with pictures, videos and audios pages. Its fields are static, so every
 * instance shares them and each onCreate replaces them.
 */
public class AddMemoryActivity extends AppCompatActivity {
    public static Spinner trip_spinner;
    public static SmartMaterialSpinner trip_spinner2;
    public static List<String> tripStrList;
    public static List<TripCategoryBean> tripList;
    public ArrayAdapter spinnerAdapter;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_memory);

        trip_spinner2 = findViewById(R.id.trip_spinner2);
        trip_spinner = findViewById(R.id.trip_spinner);
        tripStrList = new ArrayList<>();
        tripList = new ArrayList<>();

        MyUtils.checkConnection(this);
        // The request uses a 30-second timeout with Volley's default retry count and backoff.
        GetAllTripsRequest allTripRequest = new GetAllTripsRequest(new TripListResponseListener(AddMemoryActivity.this), new AddMemoryErrorListener(this));
        allTripRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(allTripRequest);

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        TabLayout tabLayout = findViewById(R.id.my_trips_tabLayout);
        ViewPager my_trips_viewPager = findViewById(R.id.my_trips_viewPager);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this.getSupportFragmentManager(), 0);

        // Tabs appear in the order the fragments are added: pictures, videos, audios.
        viewPagerAdapter.addFragment(new SelectPicturesFragment(),"PICTURES");
        viewPagerAdapter.addFragment(new SelectVideoFragment(), "VIDEOS");
        viewPagerAdapter.addFragment(new SelectAudioFragment(), "AUDIOS");

        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        // Animates the tab bar's layout change as setupWithViewPager fills in the tabs below.
        TransitionManager.beginDelayedTransition(tabLayout);
        my_trips_viewPager.setAdapter(viewPagerAdapter);
        // Passing true draws the pages in reverse order while the zoom-out transformer scales
        // them.
        my_trips_viewPager.setPageTransformer(true, zoomOutPageTransformer);
        tabLayout.setupWithViewPager(my_trips_viewPager);

    }

    @Override
    public void onBackPressed() {
        finish();;
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the static spinners. Comparing against this
        // screen's own view keeps an older screen's destruction from clearing the newer
        // references.
        if (trip_spinner == findViewById(R.id.trip_spinner)) {
            trip_spinner = null;
            trip_spinner2 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,
                "AddMemoryScreen",
                this.getClass().getSimpleName());

    }
}
