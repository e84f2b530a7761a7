/*
 * Screen for a country or a single place, whose header text and tabs depend on the "Match" intent
 * extra. When that extra equals "yes" ignoring case, the description shows the place name and the
 * pager holds two pages: a ViewClasisPostes built from the place extras and a HashAllFragment for
 * the country code and type. Otherwise only the HashAllFragment page is shown. The cover picture
 * is requested on creation, and two icons open the all-countries screen and the country users
 * screen.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.Fragment.ViewClasisPostes;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;

import app.callbacks.CountryCoverPicRequest2;
import app.callbacks.PostCoverResponseListener;
import app.callbacks.SocialPostsErrorListener;

public class ClasisSocoialPostes extends AppCompatActivity {


    public ImageView backButton, backgroundImage;
    public TextView countryName;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * backImage is read only when the place icon is tapped and is forwarded as "backimg", so the
     * value it holds at that moment is what gets sent; match keeps the "Match" extra for the three
     * checks below.
     */
    public String backImage, match;
    public TextView detailsTextView;
    public TextView descriptionTextView;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clasis_socoial_postes);


        // Add this to manually disable changing the state by scrolling or dragging.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                ((AppBarLayout) findViewById(R.id.profile_app_bar)).getLayoutParams();
        // This is the same no-drag app bar behavior as in ClasisPostes, written inline: canDrag
        // returning false stops the header from being collapsed or expanded by a drag.
        AppBarLayout.Behavior behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(behavior);


        backButton = findViewById(R.id.back_button);
        backgroundImage = findViewById(R.id.backgroundImage);
        countryName = findViewById(R.id.country_name);
        detailsTextView = findViewById(R.id.detailsTv);
        descriptionTextView = findViewById(R.id.dis);
        backButton.setOnClickListener(v -> {
            finish();
        });

        match = getIntent().getStringExtra("Match");
        countryName.setText(getIntent().getStringExtra("Country_name"));
        detailsTextView.setText(getIntent().getStringExtra("Type"));

        // A match shows the Name extra here; the Description extra then reaches the screen only
        // through ViewClasisPostes.
        if (match.equalsIgnoreCase("yes")) {
            descriptionTextView.setText(getIntent().getStringExtra("Name"));
        } else
            descriptionTextView.setText(getIntent().getStringExtra("Description"));

        PostCoverResponseListener mImplemenationListener = new PostCoverResponseListener(ClasisSocoialPostes.this);
        SocialPostsErrorListener mErrorListener1 = new SocialPostsErrorListener(ClasisSocoialPostes.this);
        CountryCoverPicRequest2 request = new CountryCoverPicRequest2(ClasisSocoialPostes.this, mImplemenationListener, mErrorListener1);
        // The 30-second initial timeout is used with Volley's default retry count and backoff
        // multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

        ImageView wordMapIm = findViewById(R.id.wordmapsimg);
        wordMapIm.setOnClickListener(v -> {
            startActivity(new Intent(ClasisSocoialPostes.this, AllCountryActivity.class));
        });
        ImageView placeIm = findViewById(R.id.imgplace);
        placeIm.setOnClickListener(v -> {
            // Appending "" makes the code a String even when the Country_code extra is absent, in
            // which case the text "null" is sent.
            startActivity(new Intent(ClasisSocoialPostes.this, SpecificCountryUsersActivity.class).putExtra("code", getIntent().getStringExtra("Country_code") + "").putExtra("backimg", backImage).putExtra("cname", getIntent().getStringExtra("Country_name")));
        });


        // Initializing the ViewPager Object
        tabLayout = (TabLayout) findViewById(R.id.home_parent_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.home_parent_viewPager);
        // The indicator spans only the tab content instead of the full tab width.
        tabLayout.setTabIndicatorFullWidth(false);

        // Initializing ViewPager
        if (match.equalsIgnoreCase("yes")) {
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);

            // Nine extras are handed over in the order the fragment's constructor takes them; any
            // missing extra is passed as null.
            viewPagerAdapter.addFragment(new ViewClasisPostes(getIntent().getStringExtra("latitude"), getIntent().getStringExtra("longitude"), getIntent().getStringExtra("Name"), getIntent().getStringExtra("Country_name"), getIntent().getStringExtra("Image"), getIntent().getStringExtra("Description"), getIntent().getStringExtra("Type"), getIntent().getStringExtra("City_name"), getIntent().getStringExtra("Country_code")), "");

            viewPagerAdapter.addFragment(new HashAllFragment(getIntent().getStringExtra("Country_code") + "", getIntent().getStringExtra("Type")), "");

            viewPager.setAdapter(viewPagerAdapter);
            // With two pages, a limit of 2 keeps the other page in memory instead of recreating it
            // when the tab changes.
            viewPager.setOffscreenPageLimit(2);

        } else {
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);

            viewPagerAdapter.addFragment(new HashAllFragment(getIntent().getStringExtra("Country_code") + "", getIntent().getStringExtra("Type")), "");

            viewPager.setAdapter(viewPagerAdapter);

            // Only one page exists in this branch, so the limit has no neighboring page to keep.
            viewPager.setOffscreenPageLimit(1);

        }

        // Initializing TabLayout and
        // setting it with ViewPager
        tabLayout.setupWithViewPager(viewPager);


        // Custom tab views must be set after setupWithViewPager, since that call rebuilds the tabs
        // from the adapter and would drop views set earlier; getTabAt(1) exists only in this
        // two-page branch.
        if (match.equalsIgnoreCase("yes")) {
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_two, null);
            TextView t_one = (TextView) tabOne.findViewById(R.id.tab);
            t_one.setText("Classics");
            tabLayout.getTabAt(0).setCustomView(tabOne);


            LinearLayout tabTwo = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_three, null);
            TextView t_two = (TextView) tabTwo.findViewById(R.id.tab);
            t_two.setText("Social");
            tabLayout.getTabAt(1).setCustomView(tabTwo);
        } else {

            // The single Social tab reuses the first tab's layout, custom_tab_two, rather than
            // custom_tab_three, which the two-tab case uses for Social.
            LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_two, null);
            TextView t_one = (TextView) tabOne.findViewById(R.id.tab);
            t_one.setText("Social");
            tabLayout.getTabAt(0).setCustomView(tabOne);
        }
    }
}
