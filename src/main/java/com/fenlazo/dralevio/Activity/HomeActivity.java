package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Room.ContactListViewModel;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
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
 * (image_drag) and the fragment container of the home pages, asks for location on start and keeps
 * "current_lat"/"current_lng" up to date for the check-in and hangout requests.
 */
public class HomeActivity extends AppCompatActivity {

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
    public ArrayList<String> suggest = new ArrayList<>();
    public ArrayAdapter<String> aAdapter;
    public AutoCompleteTextView autoComplete;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationRequest locationRequest;
    public LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        image_drag = findViewById(R.id.image_drag);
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
                    MyApplication.sharedPreferences.setKey("current_lat", result.getLastLocation().getLatitude() + "");
                    MyApplication.sharedPreferences.setKey("current_lng", result.getLastLocation().getLongitude() + "");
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
