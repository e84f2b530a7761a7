package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenlazo.dralevio.R;

/**
 * Only inflates fragment_message_grid; it keeps no state and sets no listeners.
 */
public class MessageGridFragment extends Fragment {

    /**
     * The framework uses this public no-argument constructor to recreate the fragment.
     */
    public MessageGridFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_grid, container, false);
    }
}
