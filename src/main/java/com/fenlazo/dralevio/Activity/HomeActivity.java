package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fenlazo.dralevio.Fragment.HomeParentFragment;
import com.fenlazo.dralevio.Fragment.HomeParentNewsFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Fragment.TripListsFragment;
import com.fenlazo.dralevio.Fragment.bloggerFragments.BloggerMainFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Room.ContactListViewModel;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.LocationSettingsFailureListener2;
import app.callbacks.LocationSettingsSuccessListener2;
import app.callbacks.PermissionErrorListener;

/**
 * The main screen after sign-in. It holds the end drawer, the draggable story button
 * (image_drag), the bottom bar and the fragment container of the home pages, asks for location on
 * start and keeps "current_lat"/"current_lng" up to date for the check-in and hangout requests.
 * It opens on the news feed pager (HomeParentNewsFragment: camera, news feed), whose side menu
 * button opens the drawer. The screens that create a trip, hangout, check-in or muse come back here
 * with "type" = "trip_nav", which opens the profile home pager (HomeParentFragment: camera, profile
 * home with the user's own posts, chats) instead. The pagers hide the bottom bar on their camera
 * and chat pages.
 */
public class HomeActivity extends AppCompatActivity implements HomeParentFragment.SetBottomView, HomeParentNewsFragment.SetBottomView {

    public static ImageView image_drag;
    /** The imported phone contacts; PhoneBookService inserts into it. */
    public static ContactListViewModel contactListViewModel;
    public static DrawerLayout mDrawerLayout;
    /** True until the phone book has been imported once (PhoneBookService clears it). */
    public static boolean isNew;
    /** True while a camera page of the home pagers is shown. */
    public static boolean Fragment_camera;

    public Dialog checkinDialog;
    public String selectedVendorId;
    public AppUpdateManager appUpdateManager;
    public InstallStateUpdatedListener installStateListener;
    public ArrayList<com.fenlazo.dralevio.Bean.NearByPlaceBean> nearbyPlaces = new ArrayList<>();
    public ArrayList<String> suggest = new ArrayList<>();
    public ArrayAdapter<String> aAdapter;
    public AutoCompleteTextView autoComplete;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;
    public BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        image_drag = findViewById(R.id.image_drag);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onBottomItem);
        bindDrawer();
        if (savedInstanceState == null) {
            showStart();
        }
        isNew = !"yes".equals(MyApplication.sharedPreferences.getKey("is_new"));
        contactListViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(ContactListViewModel.class);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000)
                .setFastestInterval(5000);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                if (result.getLastLocation() != null) {
                    boolean first = MyApplication.sharedPreferences.getKey("current_lat") == null;
                    MyApplication.sharedPreferences.setKey("current_lat", result.getLastLocation().getLatitude() + "");
                    MyApplication.sharedPreferences.setKey("current_lng", result.getLastLocation().getLongitude() + "");
                    // The news feed loads its map and new users row on this broadcast, sent for the first stored
                    // location only; with one stored before, the feed loaded them when its map was ready.
                    if (first) {
                        sendBroadcast(new Intent("LocationUpdate").putExtra("LocationUpdate", "LocationUpdate"));
                    }
                }
            }
        };

        PermissionRequester requester = new PermissionRequester(this);
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(requester)
                .withErrorListener(new PermissionErrorListener(requester))
                .check();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showStart();
    }

    /** "type" = "trip_nav" asks for the profile home; any other start opens the news feed. */
    public void showStart() {
        if ("trip_nav".equals(getIntent().getStringExtra("type"))) {
            showHome();
        } else {
            showNewsFeed();
        }
    }

    /** The news feed pager; HomeParentNewsFragment takes this activity as its SetBottomView on attach. */
    public void showNewsFeed() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeParentNewsFragment()).commitNow();
        bottomNavigation.getMenu().findItem(R.id.nav_home).setChecked(true);
    }

    /** The profile home pager; also what "type" = "trip_nav" asks for. */
    public void showHome() {
        HomeParentFragment home = new HomeParentFragment();
        home.Listener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, home).commitNow();
        bottomNavigation.getMenu().findItem(R.id.nav_home).setChecked(true);
    }

    /** The user's trip lists; the trip cards open their sheets on this activity. */
    public void showTrips() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new TripListsFragment()).commitNow();
    }

    /**
     * Home brings the shown home pager back to its middle page (the news feed or the profile home),
     * or opens the news feed in place of another page; the other items open the screens that create posts.
     */
    public boolean onBottomItem(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            androidx.fragment.app.Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (shown instanceof HomeParentFragment) {
                HomeParentFragment.parentViewPager.setCurrentItem(1);
            } else if (shown instanceof HomeParentNewsFragment) {
                HomeParentNewsFragment.parentViewPager.setCurrentItem(1);
            } else {
                showNewsFeed();
            }
            return true;
        } else if (id == R.id.nav_trip) {
            startActivity(new Intent(this, CreateTripActivity.class));
        } else if (id == R.id.nav_hangout) {
            startActivity(new Intent(this, NewHangoutActivity.class));
        } else if (id == R.id.nav_check_in) {
            startActivity(new Intent(this, CreateCheckin.class));
        } else if (id == R.id.nav_muse) {
            startActivity(new Intent(this, AddMuseActivity.class));
        }
        return false;
    }

    /** Each row of the end drawer opens its screen and closes the drawer. */
    public void bindDrawer() {
        findViewById(R.id.drawer_trips).setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(Gravity.END);
            showTrips();
        });
        int[] rows = {R.id.drawer_profile, R.id.drawer_bag, R.id.drawer_search, R.id.drawer_notifications, R.id.drawer_chats, R.id.drawer_settings, R.id.drawer_friends, R.id.drawer_memory, R.id.drawer_experiences};
        Class<?>[] screens = {ProfileActivity.class, BagActivity.class, SearchActivity.class, NotificationsActivity.class, ChatHistoryActivity.class, SettingActivity.class, FriendsActivity.class, AddMemoryActivity.class, MyExperiencesActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Class<?> screen = screens[i];
            findViewById(rows[i]).setOnClickListener(v -> {
                mDrawerLayout.closeDrawer(Gravity.END);
                Intent intent = new Intent(this, screen);
                if (screen == BagActivity.class) {
                    // The bag reads which tab to open; HomeFragment's bag button opens "2".
                    intent.putExtra("open", "1");
                }
                startActivity(intent);
            });
        }
        findViewById(R.id.drawer_travellers).setOnClickListener(v -> showTravellers());
        findViewById(R.id.drawer_explore).setOnClickListener(v -> showExplore());
    }

    /** The explore feed of muses (NewMuseFragment) takes the home page's place until home is chosen again. */
    public void showExplore() {
        mDrawerLayout.closeDrawer(Gravity.END);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new NewMuseFragment()).commitNow();
    }

    /** The travellers and bloggers tabs take the home page's place until home is chosen again. */
    public void showTravellers() {
        mDrawerLayout.closeDrawer(Gravity.END);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new BloggerMainFragment()).commitNow();
    }

    @Override
    public void visibility(boolean visibi) {
        bottomNavigation.setVisibility(visibi ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPositionViewPager(int Position) {
        Fragment_camera = Position == 0;
    }

    /** Checks the device location settings; the listeners start the updates or ask to fix them. */
    public void startLocationUpdates() {
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build();
        LocationServices.getSettingsClient(this).checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this, new LocationSettingsSuccessListener2(this))
                .addOnFailureListener(this, new LocationSettingsFailureListener2(this));
    }

    @Override
    protected void onDestroy() {
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    /** A flexible update has been downloaded: offers to restart into it. */
    public void showUpdateDownloadedSnackbar() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.fragment_container), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.update_restart, v -> {
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.show();
    }

    /**
     * Asks for the location permissions on start. When they are granted, location updates start.
     */
    public static final class PermissionRequester implements MultiplePermissionsListener {
        public final HomeActivity homeActivity;

        public PermissionRequester(HomeActivity homeActivity) {
            this.homeActivity = homeActivity;
        }

        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (report.areAllPermissionsGranted()) {
                homeActivity.startLocationUpdates();
            }
        }

        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
            token.continuePermissionRequest();
        }
    }
    /**
     * Listener of a home dialog that DialogShowListener gives black buttons. The callers show
     * only that it belongs to this activity; what the dialog asks is not known from them.
     */
    public static final class HomeDialogListener {
        public final HomeActivity activity;

        public HomeDialogListener(HomeActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The chain action -> option -> permission of a media pick on home: MediaUriToPathFunc reports
     * a permission error through PermissionHandler.outer.outer.outer, this activity.
     */
    public static final class ActionHandler {
        public final HomeActivity outer;

        public ActionHandler(HomeActivity outer) {
            this.outer = outer;
        }

        public static final class OptionHandler {
            public final ActionHandler outer;

            public OptionHandler(ActionHandler outer) {
                this.outer = outer;
            }

            public static final class PermissionHandler {
                public final OptionHandler outer;

                public PermissionHandler(OptionHandler outer) {
                    this.outer = outer;
                }
            }
        }
    }
}
