/*
 * Shows a three-tab pager of picture, video and audio fragments for picking hangout media, and
 * passes each fragment the hangout id when the launching intent carries one. Every tab change
 * sends three broadcasts, one per action name. A static list of selections is reset each time the
 * screen is created.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Hangout.HangoutPicturesFragment;
import com.fenlazo.dralevio.Hangout.SelectHangoutAudioFragment;
import com.fenlazo.dralevio.Hangout.SelectHangoutVideoFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class NewHangoutMemoryActivity extends AppCompatActivity {

    public String hangoutId;

    /**
     * Because it is static, other classes can reach it without an instance; onCreate replaces it
     * with a new empty list, dropping any earlier selections.
     */
    public static List<String> selectedList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_hangout_memory);

        hangoutId = getIntent().getStringExtra("hangout_id");

        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

        TabLayout tabLayout = findViewById(R.id.my_trips_tabLayout);
        ViewPager viewPager = findViewById(R.id.my_trips_viewPager);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        selectedList = new ArrayList<>();

        // This is the same test as hangoutId != null; without the extra, the fragments are built
        // with their no-argument constructors.
        if (getIntent().getStringExtra("hangout_id") != null) {
            viewPagerAdapter.addFragment(new HangoutPicturesFragment(hangoutId), "PICTURES");
            viewPagerAdapter.addFragment(new SelectHangoutVideoFragment(hangoutId), "VIDEOS");
            viewPagerAdapter.addFragment(new SelectHangoutAudioFragment(hangoutId), "AUDIOS");
        } else {
            viewPagerAdapter.addFragment(new HangoutPicturesFragment(), "PICTURES");
            viewPagerAdapter.addFragment(new SelectHangoutVideoFragment(), "VIDEOS");
            viewPagerAdapter.addFragment(new SelectHangoutAudioFragment(), "AUDIOS");
        }

        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();

        // Animates the tab bar layout changes that follow, such as the tabs added by
        // setupWithViewPager.
        TransitionManager.beginDelayedTransition(tabLayout);

        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setPageTransformer(true, zoomOutPageTransformer);
        // Creates one tab per adapter page, titled with the names passed to addFragment, in the
        // order they were added.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(getColor(R.color.text_black), getColor(R.color.text_white));

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // The TabLayout's first child is the strip that holds the tab views, so child i is the
            // view of tab i; its margins are set in pixels, and requestLayout applies them.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(20, 10, 20, 10);
            tab.requestLayout();
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection broadcasts all three actions whichever tab was chosen, so a
                // receiver registered for any one of them hears of every tab change.
                Intent pictureIntent = new Intent("hangout1");
                sendBroadcast(pictureIntent);

                Intent videoIntent = new Intent("hangout2");
                sendBroadcast(videoIntent);

                Intent audioIntent = new Intent("hangout3");
                sendBroadcast(audioIntent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
