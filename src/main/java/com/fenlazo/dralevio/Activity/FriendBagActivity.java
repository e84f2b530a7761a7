/*
 * Shows a friend's profile as five tab buttons over one fragment container: check-ins, countries,
 * passport, souvenirs and trip timetable. onCreate wires the back and search buttons, then
 * initView reads the friend's id, name and picture from the launching intent, logs a profile
 * analytics event, opens the countries fragment and attaches a click handler to each tab. Each
 * handler builds a new fragment for that friend, swaps it into the container through showFragment
 * and restyles all five tabs so only the clicked one shows the selected background and white icon.
 * onResume logs a screen-view event each time the screen returns to the foreground.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendCheckInsFragment;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendCountriesFragment;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendPassportFragment;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendSouvenirsFragment;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendTripTimeTableFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public class FriendBagActivity extends AppCompatActivity {

    /**
     * Tabs and icons pair up by the numbers in their layout ids: layout1 with imageView1 for
     * check-ins, through layout5 with imageView5 for the timetable.
     */
    public RelativeLayout checkInsTab, countriesTab, passportTab, souvenirsTab, timetableTab;
    public ImageView checkInsIcon, countriesIcon, passportIcon, souvenirsIcon, timetableIcon;
    public String friendId, friendName, profilePic;

    /**
     * The last fragment handed to showFragment; each tab click replaces it with a new instance.
     */
    public Fragment current_fragment = null;

    /**
     * Replaces whatever is in fragment_container with the given fragment and commits, returning
     * true; given null it changes nothing and returns false. The transaction is not added to the
     * back stack, so back leaves the activity instead of returning to the previous tab.
     */
    public final boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
            return true;
        }
        return false;
    }

    public void initView() {
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with them; a missing key only yields null for that field.
        friendId = getIntent().getExtras().getString("friend_id");
        friendName = getIntent().getExtras().getString("name");
        profilePic = getIntent().getExtras().getString("profile_pic");

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        try {
            // Concatenating with "" turns a null value into the text "null" instead of passing
            // null on, and the try/catch keeps an analytics failure from stopping the rest of the
            // screen setup.
            MyUtils.FirebaseAnalyticsActionventFriendProfile(mFirebaseAnalytics, "FriendBag", ""+friendId, ""+friendName, ""+profilePic);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkInsTab = findViewById(R.id.layout1);
        countriesTab = findViewById(R.id.layout2);
        passportTab = findViewById(R.id.layout3);
        souvenirsTab = findViewById(R.id.layout4);
        timetableTab = findViewById(R.id.layout5);

        checkInsIcon = findViewById(R.id.imageView1);
        countriesIcon = findViewById(R.id.imageView2);
        passportIcon = findViewById(R.id.imageView3);
        souvenirsIcon = findViewById(R.id.imageView4);
        timetableIcon = findViewById(R.id.imageView5);
        // Countries is the fragment shown first; tab backgrounds and icon tints are not set here,
        // so their starting look comes from the layout.
        current_fragment = new FriendCountriesFragment(friendId);
        showFragment(current_fragment);

        // All five handlers follow this pattern: a new fragment for the friend, then all five
        // backgrounds and all five tints set so that exactly the clicked tab is highlighted. Any
        // tab added later must be restyled in every handler to keep that rule.
        checkInsTab.setOnClickListener(v -> {
            current_fragment = new FriendCheckInsFragment(friendId);
            showFragment(current_fragment);
            checkInsTab.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            countriesTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            passportTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            souvenirsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            timetableTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            checkInsIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
            countriesIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            passportIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            souvenirsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            timetableIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));

        });

        countriesTab.setOnClickListener(v -> {
            current_fragment = new FriendCountriesFragment(friendId);
            showFragment(current_fragment);
            checkInsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            countriesTab.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            passportTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            souvenirsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            timetableTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            checkInsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            countriesIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
            passportIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            souvenirsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            timetableIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
        });

        passportTab.setOnClickListener(v -> {
            // Only the passport fragment also receives the name and profile picture; the other
            // tabs get just the friend id.
            current_fragment = new FriendPassportFragment(friendId, friendName, profilePic);
            showFragment(current_fragment);
            checkInsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            countriesTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            passportTab.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            souvenirsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            timetableTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            checkInsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            countriesIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            passportIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
            souvenirsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            timetableIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
        });

        souvenirsTab.setOnClickListener(v -> {
            current_fragment = new FriendSouvenirsFragment(friendId);
            showFragment(current_fragment);
            checkInsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            countriesTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            passportTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            souvenirsTab.setBackgroundResource(R.drawable.circle_tab_bg_selected);
            timetableTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);

            checkInsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            countriesIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            passportIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            souvenirsIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
            timetableIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
        });

        timetableTab.setOnClickListener(v -> {
            current_fragment = new FriendTripTimeTableFragment(friendId);
            showFragment(current_fragment);
            checkInsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            countriesTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            passportTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            souvenirsTab.setBackgroundResource(R.drawable.circle_tab_unselected_bg);
            timetableTab.setBackgroundResource(R.drawable.circle_tab_bg_selected);

            checkInsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            countriesIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            passportIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            souvenirsIcon.setColorFilter(ContextCompat.getColor(this, R.color.icon_tint_black));
            timetableIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_bag);

        findViewById(R.id.back_button).setOnClickListener(v -> {
            onBackPressed();
        });

        // Search opens SearchActivity without finishing this screen, so going back from search
        // returns here.
        findViewById(R.id.searchIv).setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        });

        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen-view logging is wrapped so that an analytics exception only prints a stack
        // trace and does not interrupt onResume.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "FriendBagScreen", "FriendBagActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
