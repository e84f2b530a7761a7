/*
 * Shows the name and experience count of one trip category passed in through the constructor,
 * along with an add-experience button that is hidden when the view is built. onCreateView calls
 * initView, which wires all the views before the view is returned. onResume logs a screen view to
 * Firebase Analytics.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public class FriendExperiencesFragment extends Fragment {
    public TextView titleView, expCountView;
    public FloatingActionButton addExpButton;
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays null,
     * and the try in initView catches the resulting exception.
     */
    public TripCategoryBean tripCategory;

    public FriendExperiencesFragment() {
    }

    public FriendExperiencesFragment(TripCategoryBean tripCategory) {
        this.tripCategory = tripCategory;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initView(View view) {
        titleView = view.findViewById(R.id.titleTv);
        expCountView = view.findViewById(R.id.expCountTv);
        addExpButton = view.findViewById(R.id.add_exp_button);
        // The button is gone from the layout as built, but its click still opens
        // AddExperienceActivity with no extras.
        addExpButton.setVisibility(View.GONE);
        addExpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), AddExperienceActivity.class);
                startActivity(i);
            }
        });
        try {
            titleView.setText(tripCategory.getName());
            // Concatenating with an empty string always yields a String, so setText receives text
            // whatever type the count has.
            expCountView.setText("" + tripCategory.getExperiences_count());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_exp_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are printed and swallowed, so resuming continues.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "FriendExperiencesScreen", FriendExperiencesFragment.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
