/*
 * Shows the AR zone layout and closes the screen when its back image is tapped.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.R;

public class ARZone extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arzone);

        // back
        ImageView backImageView = findViewById(R.id.back_buttona);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() ends only this activity, so the user returns to whichever screen
                // launched it.
                finish();
            }
        });
    }
}
