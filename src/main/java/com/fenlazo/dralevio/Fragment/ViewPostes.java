/*
 * Inflates the fragment_view_postes layout and returns it, with no state, views bound or data
 * loaded.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.R;

public class ViewPostes extends Fragment {

    public ViewPostes() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_postes, container, false);

        return view;
    }
}
