/*
 * Shows the activity_banner layout and nothing else; no state, listeners or lifecycle logic beyond
 * inflating it.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;

public class BannerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
    }
}
