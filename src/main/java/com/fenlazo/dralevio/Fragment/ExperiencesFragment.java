/*
 * Shows the name and experience count of one trip category, with a floating button that opens
 * AddExperienceActivity. The category arrives only through the one-argument constructor. After the
 * empty constructor tripCategory is null, and the try block in initView catches the resulting
 * exception, so both labels keep their layout text. A screen view goes to Firebase Analytics on
 * every resume.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public class ExperiencesFragment extends Fragment {

    public TextView titleTextView, expCountTextView;
    public TripCategoryBean tripCategory;

    /**
     * Stores the category whose name and count initView writes into the labels.
     */
    public ExperiencesFragment(TripCategoryBean expItem) {
        tripCategory = expItem;
    }

    public ExperiencesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.exp_layout, container, false);
        initView(view);

        return view;
    }

    /**
     * Looks up the title, count and add button in the inflated view and fills the labels;
     * onCreateView calls it before returning the view.
     */
    public void initView(View v) {

        titleTextView = v.findViewById(R.id.titleTv);
        expCountTextView = v.findViewById(R.id.expCountTv);
        FloatingActionButton floatingActionButton = (FloatingActionButton) v.findViewById(R.id.add_exp_button);

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen with no extras, so it is not told which category was shown.
                startActivity(new Intent(getContext(), AddExperienceActivity.class));

            }

        });


        // Any exception while filling the labels, including a null tripCategory, is printed and
        // the labels are left as inflated.
        try {
            titleTextView.setText(tripCategory.getName());
            // Appending "" turns the count into a String whatever its type, so setText shows it as
            // text.
            expCountTextView.setText(tripCategory.getExperiences_count() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    public void onResume() {
        super.onResume();

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "ExperiencesScreen", "ExperiencesFragment");

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
