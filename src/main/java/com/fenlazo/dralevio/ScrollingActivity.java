/*
 * Attaches a swipe listener to a single image and reacts to each of the four directions. Each
 * swipe shows a toast naming its direction, and a downward swipe also plays a scale-up animation
 * that grows the image from nothing to full size around its center over 500 ms.
 */
package com.fenlazo.dralevio;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Utils.OnSwipeTouchListener;

public class ScrollingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        final ImageView imageView = findViewById(R.id.imageView);
        imageView.setOnTouchListener(new OnSwipeTouchListener(this) {

            @Override
            public void onSwipeBottom() {
                // Both axes scale from 0 to 1, pivoting at 0.5 of the view's own width and height,
                // so the image grows out from its center.
                ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(500);
                // fillAfter keeps the final full-size frame after the animation ends, instead of
                // snapping back to the pre-animation state.
                anim.setFillAfter(true);

                imageView.startAnimation(anim);

                Toast toast = Toast.makeText(ScrollingActivity.this, "bottom", Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void onSwipeTop() {
                Toast toast= Toast.makeText(ScrollingActivity.this,"top",Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void onSwipeLeft() {
                Toast toast= Toast.makeText(ScrollingActivity.this,"left",Toast.LENGTH_SHORT);
                toast.show();
            }

            @Override
            public void onSwipeRight() {
                Toast toast= Toast.makeText(ScrollingActivity.this,"right",Toast.LENGTH_SHORT);
                toast.show();
            }

        });
    }
}
