/*
 * Shows one country's content as six swipeable tabs under a header. onCreate reads the country
 * code, name and background image path from the intent, fills the title and header, and loads the
 * image with Glide. It then builds a ViewPagerAdapter whose six fragments all receive the country
 * code, and the travellers tab also gets the name. setupWithViewPager creates one tab per page,
 * and each tab then gets a custom view by position, so the order of the addFragment calls must
 * match the getTabAt indices.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.HashAllFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryCultureTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryFestivalTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryFoodTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesTabFragment;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryUserTabFragment;
import com.fenlazo.dralevio.R;

public class SpecificCountryUsersActivity extends AppCompatActivity {

    public TextView closeButton;
    public TextView titleText;
    public ImageView backButton;
    public TextView countryNameText;

    //home tabs Tablayout and viewpager
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Read from the intent extras "cname" and "backimg".
     */
    public String countryName,backImage;
    public String countryCode;
    public ImageView backgroundImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_all_follow_new_suggetion);


        closeButton = findViewById(R.id.close);
        backButton = findViewById(R.id.back_button);
        titleText = findViewById(R.id.titleTv);
        countryNameText = findViewById(R.id.country_name);
        tabLayout = findViewById(R.id.home_parent_tabLayout);
        viewPager = findViewById(R.id.home_parent_viewPager);

        // Both the close and back controls just go back.
        closeButton.setOnClickListener(view -> onBackPressed());

        backButton.setOnClickListener(view -> onBackPressed());

         countryCode = getIntent().getStringExtra("code");
         countryName = getIntent().getStringExtra("cname");
         backImage = getIntent().getStringExtra("backimg");

        // When "cname" is absent, the title and header keep the text from the layout.
        if(getIntent().getStringExtra("cname")!=null){
            titleText.setText(getIntent().getStringExtra("cname"));
            countryNameText.setText(getIntent().getStringExtra("cname"));
        }

        backgroundImage = findViewById(R.id.backgroundImage);
        // backImage is a path relative to the site root; upper_shadow shows while it loads.
        Glide.with(this)
                .load("https://www.journeyapp.example/"+backImage)
                .placeholder(R.drawable.upper_shadow)
                .into(backgroundImage);

        //Initialize Viewpager
        tabLayout.setTabIndicatorFullWidth(false);
        // Pages get empty titles because each tab's label is set through its custom view below.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFragment(new CountryUserTabFragment(countryCode,countryName),"");
        adapter.addFragment(new CountryPlacesTabFragment(countryCode),"");
        adapter.addFragment(new CountryFestivalTabFragment(countryCode),"");
        adapter.addFragment(new CountryCultureTabFragment(countryCode),"");
        adapter.addFragment(new CountryFoodTabFragment(countryCode),"");
        adapter.addFragment(new HashAllFragment(countryCode, "Trips"),"");
        viewPager.setAdapter(adapter);
        // With six pages, a limit of 6 keeps every page alive once created, so switching tabs does
        // not destroy fragments.
        viewPager.setOffscreenPageLimit(6);
        // Must run after setAdapter, because it builds the tabs from the adapter's pages;
        // getTabAt(0) to getTabAt(5) below rely on those tabs existing.
        tabLayout.setupWithViewPager(viewPager);

        //TABLAYOUT0

        View v0 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_two,null);
        TextView tabOne = (TextView)v0.findViewById(R.id.tab);
        tabOne.setText("Travellers");
        // Position 0 is CountryUserTabFragment, hence the "Travellers" label.
        tabLayout.getTabAt(0).setCustomView(v0);

        //TABLAYOUT1
        View v1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_three,null);
        TextView tabTwo = (TextView)v1.findViewById(R.id.tab);
        tabTwo.setText("Places");
        tabLayout.getTabAt(1).setCustomView(v1);

        //TABLAYOUT2
        View v2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_three,null);
        TextView tabThree = (TextView)v2.findViewById(R.id.tab);
        tabThree.setText("Festivals");
        tabLayout.getTabAt(2).setCustomView(v2);

        //TABLAYOUT3
        View v3 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_three,null);
        TextView tabFour = (TextView)v3.findViewById(R.id.tab);
        tabFour.setText("Culture");
        tabLayout.getTabAt(3).setCustomView(v3);

        //TABLAYOUT4
        View v4 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_three,null);
        TextView tabFive = (TextView)v4.findViewById(R.id.tab);
        tabFive.setText("Food");
        tabLayout.getTabAt(4).setCustomView(v4);

        //TABLAYOUT5
        View v5 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_three,null);
        TextView tabSix = (TextView)v5.findViewById(R.id.tab);
        tabSix.setText("Trips");
        // Position 5 is the HashAllFragment created with "Trips".
        tabLayout.getTabAt(5).setCustomView(v5);

    }
}
