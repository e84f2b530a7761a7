/*
 * Shows the activity_test3 layout and uses its toolbar view as the activity's action bar, with no
 * further logic.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.fenlazo.dralevio.R;

public class TestActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test3);
        // The cast requires R.id.toolbar to be an androidx Toolbar, which is the type
        // setSupportActionBar accepts.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }
}
