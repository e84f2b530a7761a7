/*
 * Shows the image paths from the "images" extra in an auto-cycling slider with worm-style
 * indicators. The next button passes the same list on to NewImageExperienceActivity, and the back
 * button returns to the previous screen.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Activity.Experience.NewImageExperienceActivity;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.R;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class FilterExpImageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_image);

        // Whatever the extra holds is passed both to the slider adapter and to the next screen.
        // That is null if the extra is absent.
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");

        SliderView sliderView = findViewById(R.id.imageSlider);
        SliderAdapterExample adapter = new SliderAdapterExample(this, images);

        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);

        findViewById(R.id.back_button).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.button_next).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FilterExpImageActivity.this, NewImageExperienceActivity.class);
                // The list is passed on unchanged, so the next screen gets the same paths in the
                // same order.
                intent.putStringArrayListExtra("images", images);
                startActivity(intent);
            }
        });

    }

}
