/*
 * Fills a passport-style screen from stored preferences and logs analytics on each resume.
 * onCreateView inflates the layout and calls initView. initView binds the views, sets the country
 * code and name from saved keys, formats a fixed timestamp string for the date and loads the
 * stored profile image. onResume records a screen view and an action event.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import imaging.ProfileImageLoader;

public class VisaFragment extends Fragment {

    public TextView countryCodeText, surnameText, dateText;
    public FirebaseAnalytics analytics;
    public ImageView passportImage;

    public VisaFragment() {
        // Required empty public constructor
    }

    /**
     * Must run on the inflated view before any field is used. The preference lookups run each time
     * the view is created, so values saved in between show on the next creation.
     */
    public void initView(View view) {

        countryCodeText = view.findViewById(R.id.country_code_text);
        surnameText = view.findViewById(R.id.surname_text);
        dateText = view.findViewById(R.id.dateTv);
        passportImage = view.findViewById(R.id.passport_profile_image_view);
        countryCodeText.setText(MyApplication.sharedPreferences.getKey("ccp"));
        surnameText.setText(MyApplication.sharedPreferences.getKey("name"));
        // The date shown is always the same fixed value, passed through the chat date formatter.
        // Below, the loader's result is cast to RequestBuilder so that into() can bind it to
        // passportImage, with the no-profile drawable passed to the loader.
        dateText.setText(MyUtils.convertChatDateTime("1594985850"));

        ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", new StringBuilder("https://www.appserver.example/"), Glide.with(getActivity()), R.drawable.ic_no_profile))
                .into(passportImage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.visa_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception from getting the analytics instance or logging the events is printed and
        // dropped, so resuming goes on.
        try {
            analytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyPassportVisaScreen", "VisaFragment");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "MyVisa");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
