/*
 * Shows the activity_add_muse layout and nothing else, with no listeners, requests or state.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;

public class AddMuseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_muse);

    }
}
