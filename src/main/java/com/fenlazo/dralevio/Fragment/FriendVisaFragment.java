/*
 * Shows a friend's passport entry: the country code stored in shared preferences under "ccp", the
 * surname given to the constructor, a formatted date and the passport image that Glide loads from
 * a path on the app's web host. The surname and path are kept in the saved state, so they survive
 * recreation. onCreate restores them before onCreateView calls initView to fill the views.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public class FriendVisaFragment extends Fragment {
    public String passportPath;

    public TextView countryCodeText,surnameText;
    public TextView dateText;
    public ImageView passportImage;
    public String surname;

    /**
     * Used when the system recreates the fragment; surname and passportPath start null here and
     * are filled from the saved state in onCreate.
     */
    public FriendVisaFragment() {
        this(null, null, null);
    }

    public FriendVisaFragment(String link, String sur, String uri) {
        this.surname=sur;
        this.passportPath = uri;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            surname = savedInstanceState.getString("surname");
            passportPath = savedInstanceState.getString("passport_path");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("surname", surname);
        outState.putString("passport_path", passportPath);
    }


    public void initView(View rootView) {

        countryCodeText=rootView.findViewById(R.id.country_code_text);
        surnameText=rootView.findViewById(R.id.surname_text);
        dateText=rootView.findViewById(R.id.dateTv);
        passportImage=rootView.findViewById(R.id.passport_profile_image_view);

        // The country code comes from app-wide shared preferences, not from the constructor, so
        // every instance shows the value stored at that moment.
        String ccpText = MyApplication.sharedPreferences.getKey("ccp");

        countryCodeText.setText(ccpText);
        surnameText.setText(surname);
        dateText.setText(MyUtils.convertChatDateTime("1594985850"));

        String passportUrl = "https://www.journeys.example/" + passportPath;
        // Glide shows ic_no_profile in the image view until the passport image has loaded.
        Glide.with(getActivity())
                .load(passportUrl)
                .placeholder(R.drawable.ic_no_profile)
                .into(passportImage);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.visa_fragment, container, false);
        // initView runs here, after onCreate, so surname and passportPath already hold any
        // restored values.
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendVisasScreen", "FriendVisaFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
