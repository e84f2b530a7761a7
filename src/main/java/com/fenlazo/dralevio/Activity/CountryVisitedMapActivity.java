/*
 * A screen that sets the country-visited map layout as its content and does nothing else.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;

public class CountryVisitedMapActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_visited_map);
    }
}
