/*
 * Opens a detail screen for one hashtag in one country, using the "code", "cname" and "hash"
 * extras from the launching intent. Those values fill the header text views and the collapsing
 * toolbar title as "<hash> of <country>", and are logged as an analytics event. The content is a
 * single HashAllFragment built from the code and hash, placed in a ViewPager whose pages the
 * TabLayout mirrors as tabs.
 */
package com.fenlazo.dralevio.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public class HashDataActivity extends AppCompatActivity {


    /**
     * titleTv shows the plain country name; countryNameTv shows the combined "<hash> of <country>"
     * line.
     */
    public TextView titleTv,countryNameTv;

    public String countryName = "";
    public String code = "";
    public String hash;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public FirebaseAnalytics analytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_data);

        TextView close = (TextView)findViewById(R.id.close);

        ImageView backBtn = (ImageView)findViewById(R.id.back_button);

        titleTv = (TextView)findViewById(R.id.titleTv);
        countryNameTv = (TextView)findViewById(R.id.country_name);
        tabLayout = (TabLayout)findViewById(R.id.home_parent_tabLayout);
        viewPager = (ViewPager)findViewById(R.id.home_parent_viewPager);
        analytics = FirebaseAnalytics.getInstance(this);

        // Each read replaces the field's default, so a missing extra leaves the field null rather
        // than "".
        code = getIntent().getStringExtra("code");
        countryName = getIntent().getStringExtra("cname");
        hash = getIntent().getStringExtra("hash");

        // The guard tests the intent extra, so without "cname" both text views keep their layout
        // text, while the toolbar title below is still set.
        if(getIntent().getStringExtra("cname")!=null){
            titleTv.setText(getIntent().getStringExtra("cname"));
            countryNameTv.setText(hash+" of "+countryName);

        }

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        CollapsingToolbarLayout appBarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
        // For example, hash "food" and cname "Rome" give the title "food of Rome".
        appBarLayout.setTitle(hash+" of "+countryName);
        // The same style for both states keeps the title looking the same while the header
        // collapses; the scrim turns white once collapsed.
        appBarLayout.setCollapsedTitleTextAppearance(R.style.coll_toolbar_title);
        appBarLayout.setExpandedTitleTextAppearance(R.style.coll_toolbar_title);
        appBarLayout.setContentScrimColor(Color.WHITE);


       // A failure while logging is printed and swallowed, so the pager below is still built.
       try
        {
            MyUtils.FirebaseAnalyticsActionventHashTagEvent(analytics, "HashTag", code, countryName, hash);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        tabLayout.setTabIndicatorFullWidth(false);

        // The adapter holds one page with an empty title, so the tab layout shows a single tab
        // with no text once it is linked to the pager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFragment(new HashAllFragment(code, hash), "");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);



    }
}
