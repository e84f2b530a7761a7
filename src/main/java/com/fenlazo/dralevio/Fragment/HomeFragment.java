/*
 * Drives the signed-in user's home profile screen. onCreateView inflates the layout and queues
 * Volley requests for the profile check, points, trip count and follow counts; their listener
 * classes later write into this fragment's public view fields and totals. It then wires the click
 * handlers and fills a seven-page tab pager. onResume reloads the name and picture from shared
 * preferences and refreshes the follow counts. A picture change runs from the edit button through
 * permission checks and a source dialog to onActivityResult, which previews the image and hands
 * its path to uploadProfileImage. photoFile and photoFileName survive recreation through the
 * saved-instance Bundle, so a camera result can still find its file.
 */
package com.fenlazo.dralevio.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Activity.BagActivity;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowListActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Activity.RadarActivity;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.NewsFeed.AllMemoryFragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.HelloWorldV3Fragment;
import com.fenlazo.dralevio.Fragment.NewsFeed.MuseFragment2;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyCheckIn;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnSwipeTouchListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import imaging.ProfileImageLoader;

import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import app.dralevio.callbacks.DialogButtonColorListener;
import app.dralevio.callbacks.ImagePickerClickListener;
import app.dralevio.callbacks.ProfilePicUploadDelegate;
import app.dralevio.callbacks.DialogCancelListener;
import app.dralevio.callbacks.LocationSettingsClickListener;
import app.dralevio.callbacks.ProfileCheckResponseListener;
import app.dralevio.callbacks.HomeFragmentErrorListener;
import app.dralevio.callbacks.ProfileCheckRequest;

/**
 * The listener classes in this package write directly into its public text views and totals, so
 * those fields must be assigned in onCreateView before replies are handled.
 */
public class HomeFragment extends Fragment {
    /**
     * Target file for a camera capture. It must be set before the capture starts, because the
     * requestCode 100 branch of onActivityResult reads it without a null check; onCreate restores
     * it after recreation.
     */
    public File photoFile;

    /**
     * Filesystem path of the last picked or captured image; stays empty until onActivityResult
     * fills it.
     */
    public String selectedPath = "";
    /**
     * Display name of a gallery pick; onActivityResult starts the gallery upload only when this is
     * non-empty.
     */
    public String selectedFileName = "";
    /**
     * Written by PointsResponseListener and TripCountResponseListener; both stay 0 until a reply
     * with "return" true arrives.
     */
    public int totalPoints = 0;
    public int totalTrips = 0;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView blueTick;
    public TextView nameText, followingText, followersText, tripsText, pointsText;
    public ImageView profileImage, editButton;
    public FloatingActionButton bagButton;
    public LinearLayout followContainer;
    public static boolean isNew;
    /**
     * Finger position inside the dragged view at ACTION_DOWN, used as the reference point for
     * every ACTION_MOVE.
     */
    public float touchDownX , touchDownY;

    /**
     * Fixed when the fragment object is created, e.g. 1234.png for a clock reading of 1234 ms; a
     * recreated fragment gets a new value here, which onCreate replaces with the saved one.
     */
    public String photoFileName = System.currentTimeMillis() + ".png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-null only after recreation. The default argument keeps the freshly generated name
        // when none was saved.
        if (savedInstanceState != null) {
            String savedPhotoPath = savedInstanceState.getString("photoFile");
            if (savedPhotoPath != null) {
                photoFile = new File(savedPhotoPath);
            }
            photoFileName = savedInstanceState.getString("photoFileName", photoFileName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // No path is stored before a capture target exists, which is why onCreate checks for null.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
        outState.putString("photoFileName", photoFileName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // These two views are found before getPoint and getTripCount2 below, whose listeners write
        // into them.
        tripsText = (TextView) view.findViewById(R.id.number_of_trips_text_view);
        pointsText = (TextView) view.findViewById(R.id.number_of_point_text_view);

        MyUtils.checkConnection(getActivity());
        Request<String> request = new ProfileCheckRequest(new ProfileCheckResponseListener(this), new HomeFragmentErrorListener(this));
        // Timeout 30000 ms, one retry, backoff 1.0: on a retry Volley adds the current timeout
        // times the multiplier, so the second attempt waits 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);

        getPoint();

        // getTripCount3 requests the follower and following totals, not trips; the views it fills
        // are looked up further down.
        getTripCount2();

        getTripCount3();

        tabLayout = (TabLayout) view.findViewById(R.id.home_parent_tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.home_parent_viewPager);
        blueTick = view.findViewById(R.id.blue_tik);
        View followLayout = view.findViewById(R.id.profile_image_container);
        nameText = (TextView) view.findViewById(R.id.profile_name_text_view);
        followersText = (TextView) view.findViewById(R.id.followers_count);
        followingText = (TextView) view.findViewById(R.id.following_count);
        bagButton = (FloatingActionButton) view.findViewById(R.id.bag_travel_button);
        editButton = (ImageView) view.findViewById(R.id.home_edit);
        followContainer = (LinearLayout) view.findViewById(R.id.followcontainer);
        profileImage = view.findViewById(R.id.user_profile_pic);
        MyApplication.sharedPreferences.setKey("true", "false");
        try {
            // A verify value of "0" hides the badge and any other value shows it; if the lookup or
            // comparison throws, the badge stays hidden.
            if (MyApplication.sharedPreferences.getKey("verify").equalsIgnoreCase("0")) {
                blueTick.setVisibility(View.GONE);
            } else {
                blueTick.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            blueTick.setVisibility(View.GONE);
            e.printStackTrace();
        }



        HomeActivity.Fragment_camera = false;

        // Makes HomeActivity's static image_drag view draggable while OnSwipeTouchListener still
        // handles the events.
        HomeActivity.image_drag.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {


            @Override
            public void onClick() {
                super.onClick();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Handle touch events here...
                switch (event.getActionMasked()) {


                    case MotionEvent.ACTION_DOWN:
                        // getX and getY are relative to the touched view, not the screen.
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Because the coordinates are view-relative, moving the view by the delta
                        // puts the finger back at the down point. Down at (10,10) then move to
                        // (15,12) shifts the view by (5,2), and the next move is again measured
                        // from (10,10), so touchDownX and touchDownY need no update.
                        float pivotX = event.getX();
                        float pivotY = event.getY();

                        // Calculate the displacement
                        float deltaX = pivotX - touchDownX;
                        float deltaY = pivotY - touchDownY;

                        // Move the View by the displacement
                        float newX = HomeActivity.image_drag.getX() + deltaX;
                        float newY = HomeActivity.image_drag.getY() + deltaY;
                        HomeActivity.image_drag.setX(newX);
                        HomeActivity.image_drag.setY(newY);

                        break;
                    default:
                        break;
                }
                // Every event is passed on, so the swipe and click detection in the parent
                // listener still sees it.
                return super.onTouch(v, event);
            }


        });


        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Both branches open the image source dialog only when every requested permission is
              // granted. From Android 13 (TIRAMISU) storage reads are requested through the
              // per-media READ_MEDIA permissions; older versions ask for camera and external
              // storage access.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withActivity(getActivity()).withPermissions(
                                android.Manifest.permission.CAMERA,
                                android.Manifest.permission.RECORD_AUDIO,
                                android.Manifest.permission.READ_MEDIA_IMAGES,
                                android.Manifest.permission.READ_MEDIA_VIDEO)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {

                                    // Any denied permission, including a permanent denial, only
                                    // shows the toast and no dialog.
                                    if (report.areAllPermissionsGranted()) {

                                        showImageSourceDialog(HomeFragment.this);
                                    } else {

                                        Toast.makeText(getActivity(), "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues the request instead of cancelling it, so the
                                    // system prompt is shown without an app-side rationale.
                                    token.continuePermissionRequest();
                                }

                            }).check();
                } else {

                    Dexter.withActivity(getActivity()).withPermissions(
                                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {

                                    if (report.areAllPermissionsGranted()) {

                                        showImageSourceDialog(HomeFragment.this);
                                    } else {

                                        Toast.makeText(getActivity(), "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }

                            }).check();
                }
            }
        });

        followContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follower and following block opens the follow list.
                startActivity(new Intent(getContext(), FollowListActivity.class));
            }
        });
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), ProfileActivity.class));
            }
        });
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the name opens the profile screen.
                startActivity(new Intent(getContext(), ProfileActivity.class));
            }
        });

        // The tab indicator is sized to the tab content, not the full tab width.
        tabLayout.setTabIndicatorFullWidth(false);
        // The child fragment manager is used because the pages live inside this fragment. The
        // order of addFragment calls fixes the tab indices 0 to 6 that getTabAt uses below.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), 0);
        adapter.addFragment(new AllMemoryFragment("user", "", "", ""), "");
        adapter.addFragment(new AllTripGridFragment("user", "", "", ""), "");
        adapter.addFragment(new HangoutFragment("user","","", ""), "");
        adapter.addFragment(new MuseFragment2("MY_MUSE"), "");
        adapter.addFragment(new HelloWorldV3Fragment("user", "", "", ""), "");
        adapter.addFragment(new AllTaggedPostFragment("user", ""), "");
        adapter.addFragment(new MyCheckIn("user"), "");
        viewPager.setAdapter(adapter);
        // With seven pages, a limit of 7 keeps every page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(7);


        // This call rebuilds the tabs from the adapter, so the custom tab views must be set after
        // it or they would be dropped.
        tabLayout.setupWithViewPager(viewPager);

        // Each tab gets a custom_tab TextView with its icon drawn above the label. Each getTabAt
        // index must match the adapter order, e.g. index 3 is MuseFragment2, labelled Muse.
        TextView all = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        all.setText("All");
        all.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_grid, 0, 0);
        tabLayout.getTabAt(0).setCustomView(all);

        TextView trips = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        trips.setText("Trips");
        trips.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_mapt, 0, 0);
        tabLayout.getTabAt(1).setCustomView(trips);

        TextView hangout = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        hangout.setText("Hangout");
        hangout.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cheers, 0, 0);
        tabLayout.getTabAt(2).setCustomView(hangout);

        TextView muse = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        muse.setText("Muse");
        muse.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tab_video, 0, 0);
        tabLayout.getTabAt(3).setCustomView(muse);

        TextView ping = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        ping.setText("Ping");
        ping.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.message_icon, 0, 0);
        tabLayout.getTabAt(4).setCustomView(ping);

        TextView tagged = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        tagged.setText("Tagged");
        tagged.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.rtagged_tab12_2, 0, 0);
        tabLayout.getTabAt(5).setCustomView(tagged);

        TextView checkIn = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        checkIn.setText("Check In");
        checkIn.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_baseline_place_new, 0, 0);
        tabLayout.getTabAt(6).setCustomView(checkIn);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });



        bagButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), BagActivity.class);
                // The bag screen is opened with the extra "open" set to "2".
                intent.putExtra("open", "2");
                startActivity(intent);
            }
        });

        // Taps on the profile image container open the user's stories, passing the id, name and
        // picture key values read from shared preferences.
        view.findViewById(R.id.profile_image_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AllStoriesActivity.class);
                intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id"));
                intent.putExtra("name", MyApplication.sharedPreferences.getKey("name"));
                intent.putExtra("profile_pic", MyApplication.sharedPreferences.getKey("profile_img"));
                startActivity(intent);
            }
        });

        view.findViewById(R.id.trips_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

                // The radar screen needs GPS on and every listed permission granted. With GPS off,
                // only the dialog is shown and no permission request is made.
                if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                    final String message = "Your GPS seems to be disabled, do you want to enable it?";

                    // setCancelable(false) means the dialog can only be closed through Yes,
                    // handled by LocationSettingsClickListener, or No.
                    builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("Yes", new LocationSettingsClickListener(HomeFragment.this))
                            .setNegativeButton("No", new DialogCancelListener());
                    final android.app.AlertDialog alert = builder.create();
                    // Registered before show(), so the listener runs once the dialog and its
                    // buttons exist.
                    alert.setOnShowListener(new DialogButtonColorListener(HomeFragment.this, alert));

                    // Show the alert dialog
                    alert.show();

                } else {
                    // On Android 13 and up, fine location is requested with camera, audio and the
                    // media read permissions; older versions also request coarse location and
                    // external storage access.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Dexter.withActivity(getActivity()).withPermissions(
                                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.RECORD_AUDIO,
                                        android.Manifest.permission.READ_MEDIA_IMAGES,
                                        android.Manifest.permission.READ_MEDIA_VIDEO)
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                                        if (report.areAllPermissionsGranted()) {
                                            Intent intent = new Intent(getActivity(), RadarActivity.class);
                                            startActivity(intent);
                                        } else {

                                            Toast.makeText(getActivity(), "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }

                                }).check();
                    } else {

                        Dexter.withActivity(getActivity()).withPermissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                .withListener(new MultiplePermissionsListener() {
                                    @Override
                                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                                        if (report.areAllPermissionsGranted()) {
                                            Intent intent = new Intent(getActivity(), RadarActivity.class);
                                            startActivity(intent);
                                        } else {

                                            Toast.makeText(getActivity(), "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }

                                }).check();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Needs an attached fragment, because its context builds the dialog. Option 0 is the gallery
     * and option 1 the camera; ImagePickerClickListener receives the tapped position.
     */
    public static void showImageSourceDialog(HomeFragment homeFragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(homeFragment.getContext());
        builder.setTitle("Select Action");
        String[] options = {"Select image from gallery", "Capture image from camera"};
        builder.setItems(options, new ImagePickerClickListener(homeFragment));
        builder.show();

    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so the views exist. On the first display the follow counts are
        // requested twice, once from onCreateView and once here.
        super.onResume();
        loadProfile();
        getTripCount3();

    }

    public final void loadProfile() {
        // Reads only local shared preferences; the only network access here is the image load.
        nameText.setText(MyApplication.sharedPreferences.getKey("name"));

        // ProfileImageLoader gets the preferences, the profile_img key, the site base URL and the
        // placeholder drawable; its result is cast to RequestBuilder so Glide can draw it into
        // profileImage.
        RequestManager manager = Glide.with(getActivity());
        StringBuilder builder = new StringBuilder("https://www.travelapp.example/");
        ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences,
                        "profile_img",
                        builder,
                        manager,
                        R.drawable.ic_no_profile
                ))

                .into(profileImage);

    }

    /**
     * Starts a background multipart POST of the file at selectedPath under the form field
     * profile_pic. subscribe ties ProfilePicUploadDelegate, which receives the outcome, to this
     * fragment's lifecycle.
     */
    public final void uploadProfileImage(String selectedPath) {

        MyUtils.checkConnection(getContext());
        // The progress dialog goes up before the request is built; the catch below dismisses it if
        // building or starting the upload throws.
        MyUtils.showProgressDialog(getContext(),false);

        try {

                // A new random ID for each call keeps separate uploads apart. The request is
                // retried up to 5 times and sends the same Accept and Bearer headers as the Volley
                // requests.
                String uploadId = UUID.randomUUID().toString();
                MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(getContext(), "https://www.travelapp.example/api/user/upload-profile")
                        .setMaxRetries(5)
                        .setMethod("POST")
                        .setUploadID(uploadId)
                        .addHeader("Authorization", "Bearer "+MyApplication.sharedPreferences.getKey("apiToken"))
                        .addHeader("Accept", "application/json");
              multipartUploadRequest.addFileToUpload(selectedPath, "profile_pic");

               multipartUploadRequest.subscribe(getContext(), this, new ProfilePicUploadDelegate(this));

        }catch (Exception exc) {
            MyUtils.dismisProgressDialog();
            exc.printStackTrace();
        }
    }

    /**
     * Returns a File for fileName in this app's external Pictures/HomeFragment directory, creating
     * the directory but not the file. For example, "1234.png" gives
     * .../Pictures/HomeFragment/1234.png.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorage = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "HomeFragment");

        // Create the storage directory if it does not exist
        if (!mediaStorage.exists()) {
            mediaStorage.mkdirs();
        }

        // Return the file target for the photo based on filename
        return new File(mediaStorage.getPath() + File.separator + fileName);
    }

    /**
     * getPoint, getTripCount2 and getTripCount3 each queue one request with the same 30-second,
     * one-retry policy and give this fragment to both of its listeners.
     */
    public void getPoint() {
        MyUtils.checkConnection(getActivity());
        Request request = new PointsRequest(new PointsResponseListener(this), new PointsErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);

    }

    public void getTripCount2() {
        MyUtils.checkConnection(getActivity());
        Request request = new TripCountRequest(new TripCountResponseListener(this), new TripCountErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);

    }

    public void getTripCount3() {
        MyUtils.checkConnection(getActivity());
        Request request = new FollowCountRequest(new FollowCountResponseListener(this), new FollowCountErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * Range is suppressed because getColumnIndex can return -1, which lint flags when the result
     * is passed to getString.
     */
    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Objects.toString(data);
        super.onActivityResult(requestCode, resultCode, data);
        // Handle result of pick image chooser
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            selectedPath = MyUtils.getPath(uri, getActivity());
            // A path that cannot be resolved ends handling with no preview and no upload.
            if (selectedPath == null || selectedPath.isEmpty()) {
                return;
            }

            File file = new File(selectedPath);
            // The picture is previewed from the local file before the upload starts.
            Glide.with(getContext()).load(file).into(profileImage);
            selectedFileName = MyUtils.getFileName(getContext().getContentResolver(), uri);
            // Fallback name lookup: query DISPLAY_NAME for content URIs, or take the file's own
            // name for file URIs; any other scheme leaves the name empty and blocks the upload.
            // The cursor is closed by try-with-resources.
            if (selectedFileName == null || selectedFileName.isEmpty()) {
                if (uri.toString().startsWith("content://")) {
                    try (Cursor cursor = getContext().getContentResolver().query(uri, null, null, null, null)) {
                        if (cursor != null && cursor.moveToFirst()) {
                            selectedFileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    }
                } else if (uri.toString().startsWith("file://")) {
                    selectedFileName = file.getName();
                }
            }


            // The name only decides whether to upload; uploadProfileImage receives the path.
            if (selectedFileName != null && selectedFileName.length() > 0) {
                uploadProfileImage(selectedPath);
            }

        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Photo taken with the camera
            selectedPath = photoFile.getAbsolutePath();
            selectedFileName = photoFileName;
            Glide.with(getContext()).load(selectedPath).into(profileImage);
            uploadProfileImage(selectedPath);
        }
    }


}
