/*
 * Inflates the activity_create_hangout layout and adds no listeners or other logic of its own.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;

public class CreateHangoutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hangout);
    }
}
