/*
 * Hosts a five-tab screen whose body is one fragment container. The "open" intent extra picks the
 * starting fragment. Each tab click swaps in a fresh fragment and repaints all five tab
 * backgrounds and icon tints, so only the clicked tab looks selected. onCreate must inflate the
 * layout before initView looks up the tab views; it then configures bubble showcase builders aimed
 * at the first four tabs and sets a shared card view's visibility from a stored value. The static
 * card view reference is shared across instances and is cleared in onDestroy only by the instance
 * that owns it. onResume logs a screen view to Firebase Analytics.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Fragment.CountriesFragment;
import com.fenlazo.dralevio.Fragment.CustomTripsFragment;
import com.fenlazo.dralevio.Fragment.MyCheckInsFragment;
import com.fenlazo.dralevio.Fragment.MyPassportFragment;
import com.fenlazo.dralevio.Fragment.MySouvenirsFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mabrouk.showcases.BubbleShowCase;
import com.mabrouk.showcases.BubbleShowCaseBuilder;

public class BagActivity extends AppCompatActivity {
    /**
     * Holds the fragment most recently handed to showFragment. Every tab click overwrites it with
     * a new instance instead of reusing the previous one, so fragment state is not carried between
     * tab switches.
     */
    public Fragment currentFragment = null;
    /**
     * Null until the first onResume, which fetches it again on every resume.
     */
    public FirebaseAnalytics analytics;
    /**
     * Static, so it points at the view from the latest onCreate of any BagActivity instance until
     * that instance is destroyed.
     */
    public static CardView image_drag;


    /**
     * Replaces whatever occupies fragment_container with the given fragment and returns true. A
     * null argument does nothing and returns false. commit() schedules the transaction rather than
     * running it at once, so the new fragment is attached on a later main-thread pass.
     */
    public final boolean showFragment(Fragment fragment) {
        boolean res = false;
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment ).commit();
            res = true;
        }
        return res;
    }

    /**
     * Tab containers; tabLayoutN pairs with tabIconN. Both groups are assigned in initView and are
     * null until it runs.
     */
    public RelativeLayout tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabLayout5;

    public ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabIcon5;

    /**
     * Must run after setContentView, because every lookup here goes through findViewById on the
     * inflated layout. It selects the first fragment and then attaches a click listener to each of
     * the five tabs.
     */
    public void initView() {
        tabLayout1 = (RelativeLayout) findViewById(R.id.layout1);
        tabLayout2 = (RelativeLayout) findViewById(R.id.layout2);
        tabLayout3 = (RelativeLayout) findViewById(R.id.layout3);
        tabLayout4 = (RelativeLayout) findViewById(R.id.layout4);
        tabLayout5 = (RelativeLayout) findViewById(R.id.layout5);

        tabIcon1 = (ImageView) findViewById(R.id.imageView1);
        tabIcon2 = (ImageView) findViewById(R.id.imageView2);
        tabIcon3 = (ImageView) findViewById(R.id.imageView3);
        tabIcon4 = (ImageView) findViewById(R.id.imageView4);
        tabIcon5 = (ImageView) findViewById(R.id.imageView5);


        // Precondition: the launching intent must carry the "open" extra. getStringExtra returns
        // null when it is absent, and calling equalsIgnoreCase on that throws. The match ignores
        // case, so "1" starts on CustomTripsFragment.
        if (getIntent().getStringExtra("open").equalsIgnoreCase("1")){
            currentFragment = new CustomTripsFragment();
            showFragment(currentFragment);
        }else if (getIntent().getStringExtra("open").equalsIgnoreCase("2")){
            currentFragment = new CountriesFragment();
            showFragment(currentFragment);

            tabLayout1.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout2.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            tabLayout3.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout4.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout5.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            tabIcon1.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon2.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.white));
            tabIcon3.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon4.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon5.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
        }else{
            currentFragment = new CustomTripsFragment();
            showFragment(currentFragment);
        }

        // Every tab listener follows the same pattern: create a new fragment, show it, set the
        // selected background on its own tab and the unselected one on the other four, tint its
        // own icon white and the rest black. Adding or reordering a tab means editing all five
        // listeners plus the "2" start branch. Tab 1 shows MyCheckInsFragment.
        tabLayout1.setOnClickListener(v -> {
            currentFragment = new MyCheckInsFragment();
            showFragment(currentFragment);
            tabLayout1.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            tabLayout2.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout3.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout4.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout5.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            tabIcon1.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.white));
            tabIcon2.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon3.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon4.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon5.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
        });


        // Tab 2 shows CountriesFragment and produces the same styling as the "open" = "2" start
        // path.
        tabLayout2.setOnClickListener(v -> {
            currentFragment = new CountriesFragment();
            showFragment(currentFragment);
            tabLayout1.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout2.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            tabLayout3.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout4.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout5.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            tabIcon1.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon2.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.white));
            tabIcon3.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon4.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon5.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
        });


        // Tab 3 shows MyPassportFragment.
        tabLayout3.setOnClickListener(v -> {
            currentFragment = new MyPassportFragment();
            showFragment(currentFragment);
            tabLayout1.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout2.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout3.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            tabLayout4.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout5.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            tabIcon1.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon2.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon3.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.white));
            tabIcon4.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon5.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
        });


        // Tab 4 shows MySouvenirsFragment.
        tabLayout4.setOnClickListener(v -> {
            currentFragment = new MySouvenirsFragment();
            showFragment(currentFragment);
            tabLayout1.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout2.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout3.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout4.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            tabLayout5.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            tabIcon1.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon2.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon3.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon4.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.white));
            tabIcon5.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));


        });

        // Tab 5 shows CustomTripsFragment, the same class used when starting with "1" or the
        // fallback. Tapping it after such a start therefore builds a second instance and only then
        // highlights tab 5.
        tabLayout5.setOnClickListener(v -> {
            currentFragment = new CustomTripsFragment();
            showFragment(currentFragment);
            tabLayout1.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout2.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout3.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout4.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            tabLayout5.setBackgroundResource(R.drawable.circle_tab_bg_selected);


            tabIcon1.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon2.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon3.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon4.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.icon_tint_black));
            tabIcon5.setColorFilter(ContextCompat.getColor(BagActivity.this, R.color.white));


        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before image_drag, the button lookups and initView, since all of them read
        // views from this layout.
        setContentView(R.layout.activity_bag);


        // Assigns the shared static field, replacing any view left by another live BagActivity
        // instance.
        image_drag = findViewById(R.id.image_drag);

        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());

        findViewById(R.id.searchIv).setOnClickListener(v -> {
            Intent intent = new Intent(BagActivity.this, SearchActivity.class);
            startActivity(intent);
        });

        // Runs before the showcase builders below, which pass tabLayout1 through tabLayout4 as
        // target views. Calling it later would hand them null targets.
        initView();

        // One builder per tab from 1 to 4, each with the same black styling and Next and Skip All
        // buttons. No builder targets tab 5.
        BubbleShowCaseBuilder build1 =  new BubbleShowCaseBuilder(this) //Activity instance
                .title("Alerts")
                .description("" +
                                "My Alerts \n"+
                                "-You can Create My Alerts after Searching a Place\n"+
                "\n" +
                                "Trip Alerts\n"+
                        "-You can Create Trip Alerts while Planning a Trip\n")
                .targetView(tabLayout1) //View to point out
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .backgroundColor(Color.BLACK)
                .showNextButton(true)
                .nextButtonText("Next")
                .nextButtonTextSize(10F)
                .nextButtonTextColor(R.color.white)
                .nextButtonColorResourceId(R.color.black)
                .showSkip(true)
                .skipTextColor(R.color.white)
                .skipText("Skip All")
                .skipTextSize(10F)
                .skipTextColorResourceId(R.color.black);

        BubbleShowCaseBuilder build2 =  new BubbleShowCaseBuilder(this) //Activity instance
                .title("Favourites")
                .description("" +
                        "Countries Visited\n" +
                        "-The Countries for which you Create Trips will be Automatically listed here\n" +
                        "\n" +
                        "Fav Countries\n" +
                        "-You can Mark a Favourite Country after Searching a Country\n" +
                        "\n" +
                        "Fav Places\n" +
                        "-You can Mark a Favourite Place after Searching a Placee\n")
                .targetView(tabLayout2) //View to point out
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .backgroundColor(Color.BLACK)
                .showNextButton(true)
                .nextButtonText("Next")
                .nextButtonTextSize(10F)
                .nextButtonTextColor(R.color.white)
                .nextButtonColorResourceId(R.color.black)
                .showSkip(true)
                .skipTextColor(R.color.white)
                .skipText("Skip All")
                .skipTextSize(10F)
                .skipTextColorResourceId(R.color.black);

        BubbleShowCaseBuilder build3 =  new BubbleShowCaseBuilder(this) //Activity instance
                .title("Passport")
                .description("All the Stamps issued for your Trips will be displayed here")
                .targetView(tabLayout3) //View to point out
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .backgroundColor(Color.BLACK)
                .showNextButton(true)
                .nextButtonText("Next")
                .nextButtonTextSize(10F)
                .nextButtonTextColor(R.color.white)
                .nextButtonColorResourceId(R.color.black)
                .showSkip(true)
                .skipTextColor(R.color.white)
                .skipText("Skip All")
                .skipTextSize(10F)
                .skipTextColorResourceId(R.color.black);


        BubbleShowCaseBuilder build4 =  new BubbleShowCaseBuilder(this) //Activity instance
                .title("Souvenirs")
                .description("All the Souvenirs issued for your Trips will be displayed here")
                .targetView(tabLayout4) //View to point out
                .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                .backgroundColor(Color.BLACK)
                .backgroundColor(Color.BLACK)
                .showNextButton(true)
                .nextButtonText("Next")
                .nextButtonTextSize(10F)
                .nextButtonTextColor(R.color.white)
                .nextButtonColorResourceId(R.color.black)
                .showSkip(true)
                .skipTextColor(R.color.white)
                .skipText("Skip All")
                .skipTextSize(10F)
                .skipTextColorResourceId(R.color.black);

        // Stores "false" under the key named "true". The read on the next statement uses that same
        // key.
        MyApplication.sharedPreferences.setKey("true","false");

        String intro = MyApplication.sharedPreferences.getKey("true");
        // A null result leaves image_drag at the visibility set in the layout. The exact string
        // "true" shows it, and any other value hides it with GONE, which also removes its space
        // from the layout.
        if (intro != null) {
            if (intro.equals("true")){
                image_drag.setVisibility(View.VISIBLE);
            }else{
                image_drag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any exception from getting the analytics instance or from the MyUtils logging calls is
     * printed and swallowed, so an analytics failure never interrupts resuming the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            analytics = FirebaseAnalytics.getInstance(BagActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(analytics, "MyBagScreen", "BagActivity");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "MyBagScreen");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared reference only when the view's context is this activity. Destroying an
        // older instance therefore leaves a newer instance's view in place, while the owning
        // instance stops the static field from keeping a destroyed activity reachable through its
        // view.
        if (image_drag != null && image_drag.getContext() == this) {
            image_drag = null;
        }
        super.onDestroy();
    }
}
