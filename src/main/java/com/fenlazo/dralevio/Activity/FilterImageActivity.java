/*
 * Shows the images whose file paths arrive in the "images" intent extra in a slider, and lets the
 * user apply photo filters chosen in a one-page pager that holds a FiltersListFragment. onCreate
 * decodes every path into two parallel lists, builds the slider and then calls initView, which
 * registers this activity as the fragment's listener. Each filter the user picks comes back
 * through onFilterSelected, which redraws the slider from the edited list. The bitmap lists,
 * position and filter results are static, so they are shared with any other code that reads them.
 * Next passes the unchanged path list on to NewImageMemoryActivity, and back returns to
 * AddMemoryActivity.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fenlazo.dralevio.Activity.Memory.NewImageMemoryActivity;
import com.fenlazo.dralevio.Adapter.FilterSliderAdapterExample;
import com.fenlazo.dralevio.FilterFragment.FiltersListFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.NonSwipeableViewPager;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FilterImageActivity extends AppCompatActivity implements FiltersListFragment.FiltersListFragmentListener {

    public ArrayList<String> imagePaths;
    public SliderView imageSlider;
    /**
     * Bitmaps currently shown, one per image path in the same order; an entry is swapped for its
     * filtered version when a filter is picked.
     */
    public static List<Bitmap> bitmapList;
    /**
     * Index into both bitmap lists that onFilterSelected edits; as a static int it starts at 0.
     */
    public static int position;
    /**
     * Unfiltered decodes, index-aligned with bitmapList, so each new filter starts from the
     * original rather than stacking on a previous one.
     */
    public static List<Bitmap> bitmapOriginalList;
    public static Bitmap filteredImage, finalImage, originalImage;
    public static FiltersListFragment filtersListFragment;

    static {
        // Loads the native image-processing library once, when the class is initialised, before
        // any filter is processed in onFilterSelected.
        System.loadLibrary("NativeImageProcessor");
    }

    public void initView(){
        NonSwipeableViewPager nonSwipeableViewPager = findViewById(R.id.filterImageViewPager);
        FilterPagerAdapter adapter = new FilterPagerAdapter(getSupportFragmentManager());
        // The fragment gets the same path list the slider was built from, and the listener must be
        // set so its selections reach onFilterSelected.
        filtersListFragment = new FiltersListFragment(imagePaths);
        filtersListFragment.setListener(this);
        adapter.fragments.add(filtersListFragment);
        adapter.titles.add("Filter");
        nonSwipeableViewPager.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(FilterImageActivity.this, AddMemoryActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_image);

        imagePaths = getIntent().getStringArrayListExtra("images");
        Objects.toString(imagePaths);

        bitmapList = new ArrayList<>();
        bitmapOriginalList = new ArrayList<>();
        // Both lists receive the same Bitmap object for each path; decodeFile returns null for a
        // path it cannot decode, and that null is stored too.
        for (int i = 0; i < imagePaths.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePaths.get(i));
            bitmapList.add(bitmap);
            bitmapOriginalList.add(bitmap);
        }

        imageSlider = findViewById(R.id.imageSlider);
        FilterSliderAdapterExample filterSliderAdapterExample = new FilterSliderAdapterExample(this, bitmapList);
        imageSlider.setSliderAdapter(filterSliderAdapterExample);
        imageSlider.setIndicatorAnimation(IndicatorAnimations.WORM);
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);

        findViewById(R.id.back_button).setOnClickListener(v->{
            startActivity(new Intent(FilterImageActivity.this, AddMemoryActivity.class));
            finish();
        });

        findViewById(R.id.button_next).setOnClickListener(v -> {
            Intent intent = new Intent(FilterImageActivity.this, NewImageMemoryActivity.class);
            intent.putStringArrayListExtra("images", imagePaths);
            startActivity(intent);
            finish();
        });

        initView();
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // A null entry means the file could not be decoded, so the filter is skipped and the
        // slider stays as it was.
        Bitmap original = bitmapOriginalList.get(position);
        if (original == null) {
            return;
        }
        // The filter runs on a mutable ARGB_8888 copy, leaving the entry in bitmapOriginalList as
        // decoded.
        filteredImage = original.copy(Bitmap.Config.ARGB_8888, true);
        finalImage = filteredImage.copy(Bitmap.Config.ARGB_8888, true);
        // Removing and then inserting at the same index keeps the list's size and order; with
        // three images and position 1, only the middle slide changes.
        bitmapList.remove(position);
        bitmapList.add(position, filter.processFilter(filteredImage));
        // A fresh adapter over the edited list replaces the old one so the slider redraws with the
        // filtered bitmap.
        imageSlider.setSliderAdapter(null);
        FilterSliderAdapterExample filterSliderAdapterExample = new FilterSliderAdapterExample(this, bitmapList);
        imageSlider.setSliderAdapter(filterSliderAdapterExample);
    }

    public static final class FilterPagerAdapter extends FragmentPagerAdapter {

        /**
         * Raw lists kept index-aligned: titles.get(i) is the page title of fragments.get(i), so
         * both must be added together, as initView does.
         */
        public final ArrayList fragments = new ArrayList();
        public final ArrayList titles = new ArrayList();

        public FilterPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }

        @Nullable
        @Override
        public final CharSequence getPageTitle(int position) {
            return (CharSequence) this.titles.get(position);
        }
    }
}
