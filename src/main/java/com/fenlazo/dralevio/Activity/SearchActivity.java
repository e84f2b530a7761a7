/*
 * Hosts nine search tabs in a ViewPager and feeds them the current query through app-local
 * broadcasts. A search-key press, or launch extras "Text" and "Type", sends the trimmed query nine
 * times under the actions "search_data1" to "search_data9", each with the extra "s_data". A place
 * returned through onActivityResult is broadcast as "place" and shown in searchTextView. The field
 * views are held in static fields, so onDestroy clears them only while they still belong to this
 * instance.
 */
package com.fenlazo.dralevio.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.CultureFoodsFragment;
import com.fenlazo.dralevio.Fragment.SearchDealsFragment;
import com.fenlazo.dralevio.Fragment.SearchEventsFragment;
import com.fenlazo.dralevio.Fragment.SearchFestivalsFragment;
import com.fenlazo.dralevio.Fragment.SearchFoodsFragment;
import com.fenlazo.dralevio.Fragment.SearchPlacesFragmentNew;
import com.fenlazo.dralevio.Fragment.SearchThingsFragment;
import com.fenlazo.dralevio.Fragment.SearchTravellersFragment;
import com.fenlazo.dralevio.Fragment.SearchTripsFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.ZoomOutPageTransformer;

public class SearchActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public ImageView searchProcessButton;
    /**
     * Set from onPageScrolled, so while a swipe is in progress it holds the index of the page at
     * the left edge of the screen.
     */
    public int ScrollingPosition;
    public TabLayout tabLayout;
    /**
     * Only results that come back under this request code are read as a place picked through
     * Places Autocomplete.
     */
    public int SELECT_PLACE_REQUEST_CODE = 2;
    public FirebaseAnalytics analytics;
    /**
     * Static, so this reference outlives the activity that assigned it until onDestroy clears it.
     */
    public static EditText searchEditText;
    public static TextView searchTextView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks, and results for any other request code, pass through with no
        // broadcast and no change to the text view.
        if (requestCode == SELECT_PLACE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // This broadcast is limited to this app's package and is not sticky, so only
                // receivers registered for "place" at delivery time get the name and id.
                Intent intent = new Intent("place");
                intent.putExtra("place_name", place.getName());
                intent.putExtra("place_id", place.getId());
                sendBroadcast(intent.setPackage(getPackageName()));
                // The place name appears in the text view only after the broadcast has been sent.
                searchTextView.setText(place.getName());

            }

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The Places SDK is set up once per process. The check stops a recreated activity from
        // initializing it again.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        tabLayout = (TabLayout) findViewById(R.id.my_trips_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.my_trips_viewPager);
        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        searchEditText = (EditText) findViewById(R.id.search_edit_text);
        searchProcessButton = (ImageView) findViewById(R.id.search_process);
        searchTextView = (TextView) findViewById(R.id.searchTextView);


        // Handles only the keyboard's search action. It returns true for that action even when the
        // trimmed text is empty, so the action is consumed with nothing sent. Every other action
        // returns false and keeps its default behavior.
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The query is trimmed before checking, so a field holding only spaces sends
                    // nothing, while "  Paris " goes out as "Paris".
                    if (!searchEditText.getText().toString().trim().isEmpty()) {

                        // Nine broadcasts go out in a fixed order, one per action name, each with
                        // the same trimmed text. setPackage keeps every one inside this app.
                        Intent intent = new Intent("search_data1");
                        intent.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intent.setPackage(getPackageName()));
                        Intent intentS = new Intent("search_data2");
                        intentS.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS.setPackage(getPackageName()));
                        Intent intentS3 = new Intent("search_data3");
                        intentS3.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS3.setPackage(getPackageName()));
                        Intent intentS4 = new Intent("search_data4");
                        intentS4.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS4.setPackage(getPackageName()));
                        Intent intentS5 = new Intent("search_data5");
                        intentS5.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS5.setPackage(getPackageName()));
                        Intent intentS6 = new Intent("search_data6");
                        intentS6.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS6.setPackage(getPackageName()));
                        Intent intentS7 = new Intent("search_data7");
                        intentS7.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS7.setPackage(getPackageName()));
                        Intent intentS8 = new Intent("search_data8");
                        intentS8.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS8.setPackage(getPackageName()));
                        Intent intentS9 = new Intent("search_data9");
                        intentS9.putExtra("s_data", searchEditText.getText().toString().trim());
                        sendBroadcast(intentS9.setPackage(getPackageName()));
                    }
                    return true;
                }
                return false;
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Tabs are added in this order, so page indices run from 0 for Travellers to 8 for Deals.
        // The launch extra "Type" relies on this order, with "1" to "9" selecting index 0 to 8.
        ViewPagerAdapter myTripsViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), 0);
        myTripsViewPagerAdapter.addFragment(new SearchTravellersFragment(), "Travellers");
        myTripsViewPagerAdapter.addFragment(new SearchTripsFragment(), "Trips");
        myTripsViewPagerAdapter.addFragment(new SearchPlacesFragmentNew(), "Places");
        myTripsViewPagerAdapter.addFragment(new SearchFoodsFragment(), "Foods");
        myTripsViewPagerAdapter.addFragment(new CultureFoodsFragment(), "Culture");
        myTripsViewPagerAdapter.addFragment(new SearchEventsFragment(), "Events");
        myTripsViewPagerAdapter.addFragment(new SearchFestivalsFragment(), "Festivals");
        myTripsViewPagerAdapter.addFragment(new SearchThingsFragment(), "Things To Do");
        myTripsViewPagerAdapter.addFragment(new SearchDealsFragment(), "Deals");

        ZoomOutPageTransformer zoomOutPageTransform = new ZoomOutPageTransformer();
        // Animates layout changes to the tab strip in the next frame, such as the tabs that
        // setupWithViewPager adds below.
        TransitionManager.beginDelayedTransition(tabLayout);
        viewPager.setAdapter(myTripsViewPagerAdapter);
        viewPager.setPageTransformer(true, zoomOutPageTransform);
        // Keeps up to four pages on each side of the current one alive. From page 0 that means
        // pages 1 to 4, and from page 4 it means all nine.
        viewPager.setOffscreenPageLimit(4);
        // Creates one tab per adapter page and keeps the tab selection and the ViewPager page in
        // step in both directions.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ScrollingPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                // Every index from 0 to 8 gets the same treatment, making the search field
                // focusable and clickable again. With nine pages, no other index reaches this
                // method.
                if (position == 0) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 1) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 2) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 3) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 4) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 5) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 6) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 7) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (position == 8) {
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Attaching a listener also marks the field clickable, but the click itself does nothing.
        searchEditText.setOnClickListener(new NoOpClickListener());

        Intent intent = getIntent();
        // Launch extras are read only when the intent carries a bundle. The tab is picked and the
        // search sent only when "Text" is non-empty.
        if (intent.getExtras() != null) {
            String data = intent.getStringExtra("Text");
            if (!data.isEmpty()) {
                searchEditText.setText(data);
                // "Type" selects the page one below its number, so "3" opens Places at index 2.
                // Any other value leaves the pager on its first page, but the query is still
                // broadcast below.
                if (intent.getStringExtra("Type").equalsIgnoreCase("1")) {
                    viewPager.setCurrentItem(0, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("2")) {
                    viewPager.setCurrentItem(1, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("3")) {
                    viewPager.setCurrentItem(2, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("4")) {
                    viewPager.setCurrentItem(3, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("5")) {
                    viewPager.setCurrentItem(4, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("6")) {
                    viewPager.setCurrentItem(5, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("7")) {
                    viewPager.setCurrentItem(6, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("8")) {
                    viewPager.setCurrentItem(7, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                } else if (intent.getStringExtra("Type").equalsIgnoreCase("9")) {
                    viewPager.setCurrentItem(8, true);
                    searchEditText.setFocusable(true);
                    searchEditText.setFocusableInTouchMode(true);
                    searchEditText.setClickable(true);
                }

                // Sends the same nine broadcasts as the search action. Here "Text" was checked
                // before trimming, so a value made only of spaces still arrives here and sends an
                // empty "s_data".
                Intent intent0 = new Intent("search_data1");
                intent0.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intent0.setPackage(getPackageName()));
                Intent intentS = new Intent("search_data2");
                intentS.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS.setPackage(getPackageName()));
                Intent intentS3 = new Intent("search_data3");
                intentS3.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS3.setPackage(getPackageName()));
                Intent intentS4 = new Intent("search_data4");
                intentS4.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS4.setPackage(getPackageName()));
                Intent intentS5 = new Intent("search_data5");
                intentS5.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS5.setPackage(getPackageName()));
                Intent intentS6 = new Intent("search_data6");
                intentS6.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS6.setPackage(getPackageName()));
                Intent intentS7 = new Intent("search_data7");
                intentS7.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS7.setPackage(getPackageName()));
                Intent intentS8 = new Intent("search_data8");
                intentS8.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS8.setPackage(getPackageName()));
                Intent intentS9 = new Intent("search_data9");
                intentS9.putExtra("s_data", searchEditText.getText().toString().trim());
                sendBroadcast(intentS9.setPackage(getPackageName()));
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics instance is fetched again on every resume. Any exception from the logging
        // calls is printed and swallowed, so the screen still opens.
        try {
            // Obtain the FirebaseAnalytics instance.
            analytics = FirebaseAnalytics.getInstance(this);
            // Both events are logged on every resume, including each return from another screen,
            // not only on first display.
            MyUtils.FirebaseAnalyticsScreenView(analytics, "SearchScreen", "SearchActivity");
            MyUtils.FirebaseAnalyticsActionvent(analytics, "Search");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The views are compared by reference. If a newer SearchActivity has already stored its
        // own views in the static fields, they are left alone; otherwise the fields are cleared so
        // these destroyed views are no longer held.
        if (searchEditText == findViewById(R.id.search_edit_text)) {
            searchEditText = null;
        }
        if (searchTextView == findViewById(R.id.searchTextView)) {
            searchTextView = null;
        }
        super.onDestroy();
    }
}
