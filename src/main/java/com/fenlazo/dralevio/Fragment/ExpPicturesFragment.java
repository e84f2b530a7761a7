/*
 * Fragment that only inflates the fragment_exp_pictures layout; it keeps no state and loads no
 * data.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.R;

public class ExpPicturesFragment extends Fragment {

    public ExpPicturesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exp_pictures, container, false);
    }

}
