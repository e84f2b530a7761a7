/*
 * Shows the trip screen layout, makes its back button act like the system back action, and reads
 * the trip_id extra as an integer.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;

public class ViewTripActivity extends AppCompatActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_trip);
        ImageView backBtn = findViewById(R.id.back_button);
        backBtn.setOnClickListener(view->{
            onBackPressed();
        });
        // Throws if the extras bundle is missing or trip_id is not a decimal string.
        int tripId = Integer.parseInt(getIntent().getExtras().getString("trip_id"));
    }
}
