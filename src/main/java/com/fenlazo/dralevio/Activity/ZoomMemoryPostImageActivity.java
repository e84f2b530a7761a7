/*
 * Full-screen swipeable gallery of memory images. onCreate reads the URL list and the start index
 * from the intent. If there is at least one URL, it sets a DraweePagerAdapter and jumps to that
 * index. Each page is a new PhotoDraweeView whose Fresco controller loads one URL and reports the
 * loaded size through ImageLoadListener.
 */
package com.fenlazo.dralevio.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ViewPagerFixed;

import java.util.ArrayList;
import java.util.Objects;

import me.relex.photodraweeview.PhotoDraweeView;

public class ZoomMemoryPostImageActivity extends AppCompatActivity {
    public ArrayList<String> imageUrls = new ArrayList<>();
    public int position = 0;
    public ViewPagerFixed pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_memory_post);
        pager = findViewById(R.id.pager);
        // The images extra is required, since the size check below dereferences it.
        imageUrls = getIntent().getStringArrayListExtra("images");
        position = getIntent().getIntExtra("pos",0);
        Objects.toString(imageUrls);
        findViewById(R.id.back_button).setOnClickListener(view -> {
            onBackPressed();
        });
        // With no URLs, no adapter is set and the pager stays blank.
        if(imageUrls.size()>0) {
            pager.setAdapter(new DraweePagerAdapter());
            // ViewPager clamps pos into 0..size-1, e.g. pos 7 with three images opens the last
            // one.
            pager.setCurrentItem(position);
        }
    }

    public class DraweePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Now just add PhotoView to ViewPager and return it
            PhotoDraweeView photoView = new PhotoDraweeView(container.getContext());
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(imageUrls.get(position)));
            // Offers the view's current controller to the builder so Fresco can reuse it where
            // possible.
            controller.setOldController(photoView.getController());
            controller.setControllerListener(new ImageLoadListener(photoView));
            photoView.setController(controller.build());

            try {
                // Added at full size. An add failure is printed, and the view is still returned as
                // the page key.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes exactly the view that instantiateItem returned for this position.
            container.removeView(((View) object));
        }
    }
}
