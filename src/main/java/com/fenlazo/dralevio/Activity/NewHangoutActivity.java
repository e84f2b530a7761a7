/*
 * Collects a new hangout's title, place, date and time, an optional 16:9 cover image and tagged
 * friends, then posts them as one multipart request. onCreate seeds the place, coordinates and
 * cover from intent extras, and initView wires the buttons. Places autocomplete, the cover cropper
 * and the date picker followed by the time picker all write into shared fields that the submit
 * button later reads. The two friend dialogs change friendBeanAddedList in place, and the
 * on-screen adapter renders that same list. A successful upload logs an analytics event and
 * restarts HomeActivity in a cleared task.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FriendListForHnagoutTagAdapter;
import com.fenlazo.dralevio.Adapter.FriendListForHnagoutTagAdapterNew;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.myhexaville.smartimagepicker.OnImagePickedListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yalantis.ucrop.UCrop;

import app.callbacks.BearerJsonRequest;
import app.callbacks.NewHangoutErrorListener;
import app.callbacks.NewHangoutFriendsResponseListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHangoutActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * imageView shows the chosen or cropped cover, and image is hidden once a crop succeeds.
     */
    public ImageView backButton, imageView, image;

    public TextInputEditText titleEditText;
    public MaterialButton locationButton;
    public MaterialButton startDateTimeButton;
    public FloatingActionButton addFriendsButton, editFriendsButton;
    public MaterialButton addHangoutButton;
    /**
     * Request code for the Places autocomplete screen, matched again in onActivityResult.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    /**
     * Built on the first tap and reused afterwards, and it is reset to today's date on every open.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * All start as empty strings. An empty croppedImagePath is what routes submission to the
     * upload without an image, and placeId, latitude and longitude are sent as they stand, so they
     * stay empty if no place was ever chosen.
     */
    public String placeId = "", croppedImagePath = "", latitude = "", longitude = "", dateTimeString = "";
    /**
     * Stays 0 until the time picker parses a date string, and it is sent as its decimal text.
     */
    public long hangoutTimestamp;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public RecyclerView friendListRecyclerView;
    public FriendListForHnagoutTagAdapterNew friendListAdapter;
    /**
     * Static so the friend-count label can be reached without an instance. onDestroy clears it
     * only when it still points at this activity's own view.
     */
    public static MaterialTextView friendListTv;

    /**
     * The one list of tagged friends. friendListAdapter renders this exact instance and the edit
     * dialog edits it, so it must be changed in place. initView replaces it before onCreate builds
     * the adapter, so that order must be kept.
     */
    public List<FriendBean> friendBeanAddedList = new ArrayList<>();
    /**
     * Raw list of FriendBean search results handed by reference to friendSearchAdapter. It is
     * cleared on every keystroke, so replacing the instance would detach it from the adapter.
     */
    public ArrayList searchResultList;
    public FriendListForHnagoutTagAdapter friendSearchAdapter;
    public ImagePicker imagePicker;
    public String startPlaceId = "";
    public String initialLocationName = "";
    public String startLatitude = "";
    /**
     * Path of the file added as cover_image. It is seeded from the "images" extra and overwritten
     * by each successful crop.
     */
    public String coverImagePath;
    public String photoFileName = System.currentTimeMillis() + ".png";
    /**
     * Assigned in onResume, so it is null before the first resume. The success handlers wrap the
     * event call in a try so a failure there cannot block navigation.
     */
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Logs a "CreateHangout" event whose values are the stored user name, mobile and email plus
     * the hangout fields, each prefixed with "Android_". For example, a title "Beach" becomes
     * "Android_Beach", and an empty friend string becomes just "Android_".
     */
    public void FirebaseAnalyticsHangoutCreateEvent(FirebaseAnalytics firebaseAnalytics, String hangoutTitle, String location,
                                                    String DateTime, String friendOrNo) {
        Bundle bundle = new Bundle();
        bundle.putString("UserName", "Android_" + MyApplication.sharedPreferences.getKey("name"));
        bundle.putString("UserMobile", "Android_" + MyApplication.sharedPreferences.getKey("mobile"));
        bundle.putString("UserEmail", "Android_" + MyApplication.sharedPreferences.getKey("email"));
        bundle.putString("HangoutTitle", "Android_" + hangoutTitle);
        bundle.putString("Hangoutlocation", "Android_" + location);
        bundle.putString("HangoutDateTime", "Android_" + DateTime);
        bundle.putString("HangoutfriendName", "Android_" + friendOrNo);

        firebaseAnalytics.logEvent("CreateHangout", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_hangout);
        // Places must be initialized before initView's autocomplete intent can be built, and the
        // guard avoids initializing twice when the activity is recreated.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }
        // Runs before the extras are read, because the extras below write into views that initView
        // looks up.
        initView();
        coverImagePath = getIntent().getStringExtra("images");
        this.startPlaceId = getIntent().getStringExtra("place_id2");
        // The "place_id1" extra holds the display name that is shown on the location button, not
        // an id.
        this.initialLocationName = getIntent().getStringExtra("place_id1");
        this.startLatitude = getIntent().getStringExtra("start_lat1");
        String startLongitude = getIntent().getStringExtra("start_lng1");
        if (this.coverImagePath != null) {
            Glide.with(getApplicationContext()).load(this.coverImagePath).into(this.imageView);
            this.imageView.setVisibility(View.VISIBLE);
        }
        // Labelling the button here lets the submit check on location text pass without opening
        // autocomplete.
        if (this.startPlaceId != null) {
            this.placeId = this.startPlaceId;
            this.locationButton.setText(this.initialLocationName);
        }
        if (this.startLatitude != null) {
            this.latitude = this.startLatitude;
            // If only a latitude extra arrives, longitude falls back to an empty string rather
            // than null.
            this.longitude = startLongitude != null ? startLongitude : "";
        }
        // Every picked image goes straight into UCrop at a fixed 16:9 ratio, writing to
        // MyUtils.getTempUri. The crop result comes back in onActivityResult under
        // UCrop.REQUEST_CROP.
        imagePicker = new ImagePicker(this, null, new OnImagePickedListener() {
            @Override
            public void onImagePicked(Uri imageUri) {
                UCrop.of(imageUri, MyUtils.getTempUri())
                        .withAspectRatio(16, 9)
                        .start(NewHangoutActivity.this);
            }
        });
        (findViewById(R.id.cover_material)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From API 33 onward, read access is split into the media permissions, so the
                // requested set depends on the SDK level. Each set must be granted in full, and
                // any denial shows a toast instead of opening the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withActivity(NewHangoutActivity.this)
                            .withPermissions(Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                    } else {
                                        Toast.makeText(NewHangoutActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continuing the request lets the system prompt appear again
                                    // instead of stopping at the rationale step.
                                    token.continuePermissionRequest();
                                }
                            })
                            .check();
                } else {
                    Dexter.withActivity(NewHangoutActivity.this)
                            .withPermissions(android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                    } else {
                                        Toast.makeText(NewHangoutActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            })
                            .check();
                }
            }
        });
        (this.friendListRecyclerView = findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(this));
        // Built after initView has replaced the list, so it renders the live friendBeanAddedList.
        // Taps on its rows do nothing, and it only refreshes through notifyDataSetChanged calls in
        // the dialogs.
        this.friendListAdapter = new FriendListForHnagoutTagAdapterNew(this.friendBeanAddedList, this, 0, new FriendListForHnagoutTagAdapterNew.OnItemClickListener() {
            @Override
            public void ItemClick(int pos, int id) {
            }
        });
        this.friendListRecyclerView.setAdapter(this.friendListAdapter);
    }

    /**
     * Returns true when at least one entry is RUNNING or ENQUEUED, and false for a null or empty
     * list. For example, states [SUCCEEDED, ENQUEUED] give true. The non-short-circuit |= still
     * yields the same OR across all entries.
     */
    public final boolean hasActiveWork(List<WorkInfo> workInfos) {
        if (workInfos == null || workInfos.size() == 0) {
            return false;
        }
        boolean hasActive = false;
        for (WorkInfo workInfo : workInfos) {
            hasActive |= workInfo.getState() == WorkInfo.State.RUNNING | workInfo.getState() == WorkInfo.State.ENQUEUED;
        }
        return hasActive;
    }

    /**
     * Builds a File under the app's external Pictures directory, in a "NewHangoutActivity"
     * subfolder. The folder is created if needed, with the mkdirs result ignored, but the file
     * itself is not created.
     */
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "NewHangoutActivity");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        return file;
    }

    /**
     * Looks up every view and attaches the click handlers, and it also starts both friend lists
     * empty.
     */
    public void initView() {
        backButton = findViewById(R.id.back_button);
        image = findViewById(R.id.image);
        imageView = findViewById(R.id.imageView);
        titleEditText = findViewById(R.id.titleEt);
        locationButton = findViewById(R.id.locationEt);
        startDateTimeButton = findViewById(R.id.startDateTimeButton);
        addFriendsButton = findViewById(R.id.add_friends_button);
        editFriendsButton = findViewById(R.id.edit_friends_button);
        addHangoutButton = findViewById(R.id.add_hangout_button);
        friendListTv = findViewById(R.id.friendListTv);
        searchResultList = new ArrayList();
        friendBeanAddedList = new ArrayList();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Results are biased toward, not restricted to, the rectangle between the
                    // southwest and northeast corners. Only the ID, name, coordinates and address
                    // are requested, and onActivityResult uses the first three.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));
                    List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fieldList)
                            .setLocationBias(bounds)
                            .build(NewHangoutActivity.this);
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                    // A failure to build the intent is only printed, leaving the location button
                    // unchanged.
                    e.printStackTrace();
                }
            }
        });

        startDateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                // Choosing a date triggers onDateSet, which chains straight into the time picker.
                if (datePickerDialog == null) {
                    datePickerDialog = DatePickerDialog.newInstance(
                            NewHangoutActivity.this,
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DAY_OF_MONTH)
                    );
                } else {
                    datePickerDialog.initialize(NewHangoutActivity.this,
                            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                }
                datePickerDialog.setThemeDark(false);
                datePickerDialog.vibrate(true);
                // This picker library is shown through the activity's framework FragmentManager.
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        addFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchFriendDialog();
            }
        });

        editFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchFriendListDialog();
            }
        });

        addHangoutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Disabled for two seconds to absorb double taps that would post duplicate
                // hangouts. The timer re-enables it whatever the outcome, including a failed
                // validation.
                view.setEnabled(false);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 2000);

                // Checks run in order (title, location text, then date-time text), and only the
                // first empty field gets a toast.
                if (titleEditText.getText().toString().trim().equals("")) {
                    Toast.makeText(NewHangoutActivity.this, "Enter your hangout title", Toast.LENGTH_SHORT).show();
                } else if (locationButton.getText().toString().trim().equals("")) {
                    Toast.makeText(NewHangoutActivity.this, "Enter your hangout location", Toast.LENGTH_SHORT).show();
                } else if (startDateTimeButton.getText().toString().trim().equals("")) {
                    Toast.makeText(NewHangoutActivity.this, "Enter your hangout datetime", Toast.LENGTH_SHORT).show();
                } else {
                    // Only a successful crop sets croppedImagePath, so a cover passed in the
                    // "images" extra on its own still takes the path without an image.
                    if (croppedImagePath.equals("")) {
                        newhangoutwhitoutimage(titleEditText.getText().toString().trim(), placeId,
                                locationButton.getText().toString().trim(),
                                hangoutTimestamp + "", latitude, longitude);
                    } else {
                        newhangout(titleEditText.getText().toString().trim(), placeId,
                                locationButton.getText().toString().trim(),
                                hangoutTimestamp + "", latitude, longitude);

                    }
                }

            }
        });

    }

    /**
     * Posts the hangout with the cover file. The result of checkConnection is not used, so the
     * request still proceeds when it is called.
     */
    public void newhangout(String title, String place_id, String Location, String datetime, String Latitude, String Logtitude) {
        MyUtils.checkConnection(NewHangoutActivity.this);
        // Repeats the location check and returns before the progress dialog opens, so no dialog is
        // left showing.
        if (Location.equals("")) {
            Toast.makeText(NewHangoutActivity.this, "Please Select Your Location", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is dismissed in onError, in onSuccess, or in the FileNotFoundException catch
        // when the file cannot be attached.
        MyUtils.showProgressDialog(NewHangoutActivity.this, false);
        try {
            // A fresh random id per submit keeps separate taps as separate uploads in the service.
            String uploadId = UUID.randomUUID().toString();
            // Sends a multipart POST with the stored bearer token and user id, retrying up to five
            // times. The location text is sent under both location_address and location.
            MultipartUploadRequest request = new MultipartUploadRequest(NewHangoutActivity.this, "https://www.travelapp.example/api/hangout")
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .setUploadID(uploadId)
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("user_id", MyApplication.sharedPreferences.getKey("id"))
                    .addParameter("title", title)
                    .addParameter("location_address", Location)
                    .addParameter("location", Location)
                    .addParameter("latitude", Latitude)
                    .addParameter("longitude", Logtitude)
                    .addParameter("place_id", place_id)
                    .addParameter("datetime", datetime);
            // Friends go out as indexed array fields. For example, two friends with ids 7 and 9
            // become friend_id[0]=7 and friend_id[1]=9, in list order.
            for (int i = 0; i < friendBeanAddedList.size(); i++) {
                friendBeanAddedList.get(i).getId();
                request.addParameter("friend_id[" + i + "]", friendBeanAddedList.get(i).getId());
            }

            // Throws FileNotFoundException if coverImagePath cannot be read, which lands in the
            // outer catch.
            request.addFileToUpload(coverImagePath, "cover_image");
            // Subscribing with the activity as lifecycle owner ties these callbacks to this
            // screen's lifecycle.
            request.subscribe(NewHangoutActivity.this, NewHangoutActivity.this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    uploadInfo.getElapsedTime();
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                    MyUtils.dismisProgressDialog();
                    try {
                        // Only an UploadError carries a server response. Other failures just close
                        // the dialog.
                        if (exception instanceof UploadError) {
                            UploadError error = (UploadError) exception;
                            String resp = error.getServerResponse().getBodyString();
                            JSONObject object = new JSONObject(resp);
                            // The "errors_keys" value may be an array, in which case its first key
                            // is used, or a single string. For example,
                            // {"errors_keys":["title"],"errors":{"title":["Required"]}} toasts
                            // "Required". A body without errors_keys shows nothing.
                            if (!object.has("errors_keys")) {
                                return;
                            }
                            if (object.get("errors_keys") instanceof JSONArray) {
                                String key = object.getJSONArray("errors_keys").get(0).toString();
                                Toast.makeText(context, object.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                String key = object.getString("errors_keys");
                                Toast.makeText(context, object.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                            }
                        }


                    } catch (JSONException ex1) {
                        ex1.printStackTrace();
                        // An error body that is not the expected JSON surfaces the parser's
                        // message as a toast.
                        Toast.makeText(context, ex1.getMessage() + "", Toast.LENGTH_SHORT).show();
                    }


                }

                @SuppressLint("NewApi")
                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    serverResponse.getBodyString();

                    try {
                        JSONObject object = new JSONObject(serverResponse.getBodyString());
                        // A false "return" keeps the user on this screen with no message. A
                        // missing key throws and is caught below, with the same result.
                        if (!object.getBoolean("return")) {
                            return;
                        }
                        try {
                            Toast.makeText(NewHangoutActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Joins the friend names with commas, so friends A and B give "A,B", while
                        // no friends leaves it empty.
                        String friendNameOrNo = "";
                        try {
                            List<String> vegetableList;
                            if (friendBeanAddedList.size() != 0) {
                                vegetableList = new ArrayList<>();
                                for (int i = 0; i < friendBeanAddedList.size(); i++) {
                                    vegetableList.add(friendBeanAddedList.get(i).getName());
                                }
                                friendNameOrNo = vegetableList.stream().collect(Collectors.joining(","));
                                System.out.println(friendNameOrNo);
                            }

                            FirebaseAnalyticsHangoutCreateEvent
                                    (firebaseAnalytics,
                                            title,
                                            Location, datetime, "" + friendNameOrNo);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Starting HomeActivity as a new, cleared task and then finishing the
                        // affinity prevents Back from returning to this form. The "trip_nav" extra
                        // tells HomeActivity which section to open.
                        Intent intent = new Intent(NewHangoutActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("type", "trip_nav");
                        startActivity(intent);
                        NewHangoutActivity.this.finishAffinity();

                    } catch (JSONException e) {
                        e.printStackTrace();


                    }

                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {


                }

                @Override
                public void onCompletedWhileNotObserving() {

                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MyUtils.dismisProgressDialog();
        }
    }

    /**
     * Same request and callbacks as newhangout but with no file attached. Nothing here throws
     * FileNotFoundException, so no outer try is needed.
     */
    public void newhangoutwhitoutimage(String title, String place_id, String Location, String datetime, String Latitude, String Logtitude) {
        MyUtils.checkConnection(NewHangoutActivity.this);
        if (Location.equals("")) {
            Toast.makeText(NewHangoutActivity.this, "Please Select Your Location", Toast.LENGTH_SHORT).show();
            return;
        }
        MyUtils.showProgressDialog(NewHangoutActivity.this, false);

        String uploadId = UUID.randomUUID().toString();
        // Same endpoint, headers, retry count and fields as the image upload, including location
        // sent twice.
        MultipartUploadRequest request = new MultipartUploadRequest(NewHangoutActivity.this, "https://www.travelapp.example/api/hangout")
                .setMaxRetries(5)
                .setMethod("POST")
                .setUploadID(uploadId)
                .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                .addHeader("Accept", "application/json")
                .addParameter("user_id", MyApplication.sharedPreferences.getKey("id"))
                .addParameter("title", title)
                .addParameter("location_address", Location)
                .addParameter("location", Location)
                .addParameter("latitude", Latitude)
                .addParameter("longitude", Logtitude)
                .addParameter("place_id", place_id)
                .addParameter("datetime", datetime);
        // Adds friend_id[i] for each tagged friend, in the same indexed form as newhangout.
        for (int i = 0; i < friendBeanAddedList.size(); i++) {

            friendBeanAddedList.get(i).getId();
            request.addParameter("friend_id[" + i + "]", friendBeanAddedList.get(i).getId());
        }
        request.subscribe(NewHangoutActivity.this, NewHangoutActivity.this, new RequestObserverDelegate() {
            @Override
            public void onProgress(Context context, UploadInfo uploadInfo) {
                uploadInfo.getElapsedTime();
            }

            @Override
            public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                // Closes the progress dialog before parsing, so it closes even when the body
                // cannot be read.
                MyUtils.dismisProgressDialog();
                try {
                    if (exception instanceof UploadError) {
                        UploadError error = (UploadError) exception;
                        String resp = error.getServerResponse().getBodyString();
                        JSONObject object = new JSONObject(resp);
                        if (!object.has("errors_keys")) {
                            return;
                        }
                        // Same errors_keys handling as newhangout: the first key of an array, or
                        // the string itself, selects the first message in errors.
                        if (object.get("errors_keys") instanceof JSONArray) {
                            String key = object.getJSONArray("errors_keys").get(0).toString();
                            Toast.makeText(context, object.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                        } else {
                            String key = object.getString("errors_keys");
                            Toast.makeText(context, object.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }


                } catch (JSONException ex1) {
                    ex1.printStackTrace();
                    Toast.makeText(context, ex1.getMessage() + "", Toast.LENGTH_SHORT).show();
                }


            }

            @SuppressLint("NewApi")
            @Override
            public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                MyUtils.dismisProgressDialog();
                serverResponse.getBodyString();

                try {
                    JSONObject object = new JSONObject(serverResponse.getBodyString());
                    // A false or missing "return" leaves the form open and the button is
                    // re-enabled by its timer.
                    if (!object.getBoolean("return")) {
                        return;
                    }
                    try {
                        Toast.makeText(NewHangoutActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String friendNameOrNo = "";
                    try {
                        List<String> vegetableList;
                        if (friendBeanAddedList.size() != 0) {
                            vegetableList = new ArrayList<>();
                            for (int i = 0; i < friendBeanAddedList.size(); i++) {
                                vegetableList.add(friendBeanAddedList.get(i).getName());
                            }
                            // Comma-joined friend names feed the analytics event only, not the
                            // request.
                            friendNameOrNo = vegetableList.stream().collect(Collectors.joining(","));
                            System.out.println(friendNameOrNo);
                        }

                        FirebaseAnalyticsHangoutCreateEvent
                                (firebaseAnalytics,
                                        title,
                                        Location, datetime, "" + friendNameOrNo);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Same cleared-task restart into HomeActivity as the image path.
                    Intent intent = new Intent(NewHangoutActivity.this, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("type", "trip_nav");
                    startActivity(intent);
                    NewHangoutActivity.this.finishAffinity();


                } catch (JSONException e) {
                    e.printStackTrace();


                }

            }

            @Override
            public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {


            }

            @Override
            public void onCompletedWhileNotObserving() {

            }
        });


    }

    @Override
    @SuppressLint("Range")
    public void onActivityResult(int i, int resultCode, Intent intent) {
        super.onActivityResult(i, resultCode, intent);
        // The picker sees every result first, with its arguments in the order resultCode then
        // requestCode, so it can consume its own camera and gallery results before the branches
        // below.
        imagePicker.handleActivityResult(resultCode, i, intent);
        if (i == 200 && resultCode == RESULT_OK && intent != null) {
            Uri takenPhotoUri = intent.getData();
        }
        // This branch handles the result of the 16:9 crop started from the image picker callback.
        if (resultCode == RESULT_OK && i == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(intent);
            // The output URI is turned into a filesystem path because the multipart upload takes a
            // path. Setting both fields makes submission use the upload with an image.
            croppedImagePath = NewFileUtils.getPath(this, resultUri);
            coverImagePath = croppedImagePath;

            // set image to ImageView
            Glide.with(this).load(resultUri).into(imageView);
            image.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            File myFile = new File(resultUri.toString());
            if (resultUri.toString().startsWith("content://")) {
                Cursor cursor = null;
                // The cursor is closed in finally even if the query or the column lookup throws.
                try {
                    cursor = NewHangoutActivity.this.getContentResolver().query(resultUri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (resultUri.toString().startsWith("file://")) {
                String displayName = myFile.getName();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(intent);
        } else if (i == 100) {
            // Request code 100 has no handler here and fails
            throw new NullPointerException();
        } else if (i == this.AUTOCOMPLETE_START_REQUEST_CODE && resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(intent);
            this.locationButton.setText(place.getName());
            place.getName();
            LatLng latLng = place.getLatLng();
            this.latitude = latLng.latitude + "";
            this.longitude = latLng.longitude + "";
            this.placeId = place.getId();
        }
    }

    /**
     * Stores the chosen date, then opens a time picker seeded with the current hour and minute.
     * The false flag selects 12-hour mode, and the time listener builds the final text and
     * timestamp.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        selectedYear = dayOfMonth;
        selectedMonth = monthOfYear;
        selectedDay = year;
        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                String hour = String.valueOf(hourOfDay);
                String min = String.valueOf(minute);
                String format = "";
                // Pads single-digit minutes, so 5 becomes "05".
                if (min.length() == 1) {
                    min = "0" + min;
                }
                // Converts 24-hour time to 12-hour time: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23
                // become 1 to 11 PM, and 1 to 11 stay AM. For example, 18:05 becomes "6:05 PM".
                if (hourOfDay == 0) {
                    hourOfDay += 12;
                    format = "AM";
                } else if (hourOfDay == 12) {
                    format = "PM";
                } else if (hourOfDay > 12) {
                    hourOfDay -= 12;
                    format = "PM";
                } else {
                    format = "AM";
                }
                try {
                    if (hourOfDay > 12) {
                        startDateTimeButton.setText(selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + min + " " + format);
                        dateTimeString = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + min + " " + format;
                        hangoutTimestamp = MyUtils.convertDateTimeToTimeStamp(dateTimeString);

                    } else {
                        startDateTimeButton.setText(selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + min + " " + format);
                        // Months are shifted by one because the picker counts them from 0. The
                        // same text is shown on the button and parsed by
                        // MyUtils.convertDateTimeToTimeStamp.
                        dateTimeString = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + min + " " + format;
                        hangoutTimestamp = MyUtils.convertDateTimeToTimeStamp(dateTimeString);
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, so hangoutTimestamp keeps its previous
                    // value (0 if none) while the button still shows the new text.
                    e.printStackTrace();
                }
            }
        },
                hour,
                minute,
                false);

        timePickerDialog.setTitle("Select Time");

        // Uses the same fragment tag as the date dialog.
        timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDestroy() {
        // Compares against this instance's own view, so a newer instance that has already set the
        // static label is not wiped.
        if (friendListTv != null && friendListTv == findViewById(R.id.friendListTv)) {
            friendListTv = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-fetched on every resume, which also logs a screen view for "CreateHangout".
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "CreateHangout",
                    "NewHangoutActivity");
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Saves a "hangout" alert row, then keeps a single 15-minute periodic MyWorker under the
     * unique name "Alarm". Fifteen minutes is the shortest period WorkManager allows.
     */
    public void setJob(String dateTime, String hangoutTitle, String fromMobileNumber) {
        DatabaseHelper db = new DatabaseHelper(this);
        AlertBean alertBean = new AlertBean();
        alertBean.setTitle(hangoutTitle);
        alertBean.setDetails(fromMobileNumber);
        alertBean.setType("hangout");
        alertBean.setTime(dateTime);
        db.insertAlert(alertBean);

        try {

            // get() blocks the calling thread until the tag query finishes. Its two checked
            // exceptions are only printed, and in that case no work is enqueued.
            List<WorkInfo> workInfos = WorkManager.getInstance().getWorkInfosByTag("NewHangoutActivity").get();

            // Both branches end with a REPLACE enqueue. When work is active, jobs with this tag
            // are cancelled first, so the periodic schedule restarts from now.
            if (!hasActiveWork(workInfos)) {
                PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("NewHangoutActivity")
                        .build();
                WorkManager
                        .getInstance()
                        .enqueueUniquePeriodicWork(
                                "Alarm",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                request);
            } else {
                // Cancel all the work that's running in the background
                WorkManager.getInstance().cancelAllWorkByTag("NewHangoutActivity");

                // Start a new PeriodicWorkRequest
                PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("NewHangoutActivity")
                        .build();
                WorkManager
                        .getInstance()
                        .enqueueUniquePeriodicWork(
                                "Alarm",
                                ExistingPeriodicWorkPolicy.REPLACE,
                                request);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a search dialog for tagging friends. Each non-empty keystroke clears the results and
     * sends a friend search, and tapping a result adds or removes that friend from
     * friendBeanAddedList.
     */
    public void showSearchFriendDialog() {
        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(NewHangoutActivity.this).inflate(R.layout.search_friend_dialog_layout, null, false);

        builder.setView(v);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        EditText searchFriendEt = (EditText) v.findViewById(R.id.searchFriendEt);
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = v.findViewById(R.id.closeTv);

        MaterialTextView noFriendFound = v.findViewById(R.id.noFriendFound);

        // Old results are cleared only when friends are already tagged. Otherwise results from the
        // previous search reappear.
        if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
            searchResultList.clear();
        }
        // Mode 1 is the search view. A tap adds the friend when its id is not already tagged,
        // updating the count label, and otherwise removes the matching entry.
        friendSearchAdapter = new FriendListForHnagoutTagAdapter(searchResultList, this, 1, dialog, new FriendListForHnagoutTagAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int pos, int id) {
                try {
                    if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                        boolean isAlreadyExist = false;
                        for (int i = 0; i < friendBeanAddedList.size(); i++) {
                            if (friendBeanAddedList.get(i).getId().equals(((FriendBean) searchResultList.get(pos)).getId())) {
                                isAlreadyExist = true;
                                break;
                            }
                        }

                        if (!isAlreadyExist) {
                            friendBeanAddedList.add((FriendBean) searchResultList.get(pos));
                            friendListTv.setText(friendBeanAddedList.size() + " Friends Added");

                        } else {
                            friendBeanAddedList.remove(searchResultList.get(pos));
                        }
                    } else {
                        friendBeanAddedList.add((FriendBean) searchResultList.get(pos));
                        friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                    }
                    // Refreshes the main screen's list, which shares friendBeanAddedList.
                    friendListAdapter.notifyDataSetChanged();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(friendSearchAdapter);

        searchFriendEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // search here
                if (s.length() > 0) {
                    searchResultList.clear();
                    friendSearchAdapter.notifyDataSetChanged();
                    NewHangoutActivity activity = NewHangoutActivity.this;
                    MyUtils.checkConnection(activity);
                    // The query is URL-encoded, so "a b" becomes "a%20b". The response and error
                    // listeners receive the activity and the noFriendFound view.
                    Request<String> request = new BearerJsonRequest(
                            "https://www.travelapp.example/api/user/get-friends/" + Uri.encode(s.toString().trim()),
                            new NewHangoutFriendsResponseListener(activity, noFriendFound),
                            new NewHangoutErrorListener(activity, noFriendFound));
                    request.setTag(activity);
                    // 30-second timeout, one retry, and a backoff multiplier of 1.0.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    // Cancelling every request tagged with this activity drops searches from
                    // earlier keystrokes. This stops a late response from overwriting newer
                    // results, and the new request carries the same tag so the next keystroke
                    // cancels it in turn.
                    MyApplication.mRequestQue.cancelAll(activity);
                    MyApplication.mRequestQue.add(request);
                } else {
                    // Clearing the field empties the results without a network call.
                    searchResultList.clear();
                    friendSearchAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Lists the tagged friends in mode 0, and a tap removes that friend. An empty list shows the
     * noFriendFound text and attaches no adapter.
     */
    public void showSearchFriendListDialog() {

        // setup the alert builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View v = LayoutInflater.from(NewHangoutActivity.this).inflate(R.layout.search_friend_list_dialog_layout, null, false);

        builder.setView(v);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = v.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = v.findViewById(R.id.noFriendFound);

        if (friendBeanAddedList.size() != 0) {
            noFriendFound.setVisibility(View.GONE);
            friendSearchAdapter = new FriendListForHnagoutTagAdapter(friendBeanAddedList, this, 0, dialog, new FriendListForHnagoutTagAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(int pos, int id) {
                    try {
                        if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                            for (int i = 0; i < friendBeanAddedList.size(); i++) {
                                if (friendBeanAddedList.get(i).getId().equals(friendBeanAddedList.get(pos).getId())) {
                                    friendBeanAddedList.remove(pos);
                                    break;
                                }
                            }

                            // Both adapters render the same list instance, so both are refreshed,
                            // and the label shows the new count.
                            friendSearchAdapter.notifyDataSetChanged();
                            friendListAdapter.notifyDataSetChanged();
                            friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                        }

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(friendSearchAdapter);
        } else {
            noFriendFound.setVisibility(View.VISIBLE);
        }

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
