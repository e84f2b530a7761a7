/*
 * Screen for creating a hangout. The user supplies a title, a location taken from intent extras or
 * a Places autocomplete result, a date and time from two chained pickers, a cropped cover image,
 * and optionally friends found through a server search. Chosen friends live in
 * friendBeanAddedList, which the inline adapter and both friend dialogs share, and the static
 * friendListTv shows how many there are. The add button validates the fields and sends a multipart
 * POST with the fields, indexed friend ids and the cover file. When the response reports success,
 * an analytics event is logged and the screen closes; setJob separately stores a local alert and
 * schedules a periodic worker.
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
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FriendListForHnagoutTagAdapter;
import com.fenlazo.dralevio.Adapter.FriendListForHnagoutTagAdapterNew;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.Image.ImageCompression;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yalantis.ucrop.UCrop;

import listeners.ActivityDateSetCallback;
import pickers.ActivityDateSetListener;

import app.callbacks.PlanHangoutErrorListener;
import app.callbacks.PlanHangoutFriendsResponseListener;
import app.callbacks.PlanHangoutStringRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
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

public class PlanHangoutActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    public ImageView backButton, placeholderImageView, imageView;
    public TextInputEditText titleEditText;
    public MaterialButton locationEt, startDateTimeButton, addHangoutButton;
    public RecyclerView recyclerView;

    /**
     * Request code that autocomplete results are expected to return with; onActivityResult only
     * compares against it after the crop and error checks have not matched.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    /**
     * Place id and coordinates are kept as strings because they go straight into the multipart
     * form. initView fills them from intent extras and an autocomplete pick overwrites them.
     */
    public String placeId = "", lat = "", lng = "";

    /**
     * Created on the first press of the date button and reinitialised on later presses.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * Formatted date-time text last built by the time callback; it is the input that gets
     * converted into selectedTimestamp.
     */
    public String dateTimeText = "";

    public ImagePicker imagePicker;

    /**
     * coverImagePath is the file the upload sends as cover_image. It comes from the "images" extra
     * or from a finished crop, and submit is refused while it is null or empty.
     */
    public String imagePath = "", coverImagePath;
    /**
     * Adapter of whichever friend dialog was opened last, because both dialogs assign this field.
     */
    public FriendListForHnagoutTagAdapter arrayAdapter;
    public ArrayList<FriendBean> friendSearchResults;
    /**
     * Friends chosen for the hangout. initView replaces this instance before onCreate builds the
     * inline adapter, so the adapter, both dialogs and the upload all read the same list.
     */
    public List<FriendBean> friendBeanAddedList = new ArrayList<>();
    public FloatingActionButton addFriendsButton, editFriendsButton;
    /**
     * Static so dialog callbacks can update the count label; onDestroy clears it only while it
     * still points at this activity's view.
     */
    public static MaterialTextView friendListTv;

    /**
     * Set in onResume and later passed by the upload success callback to the analytics event.
     */
    public FirebaseAnalytics analytics;
    /**
     * Date parts stored by onDateSet and read by the time callback when it builds the button text.
     */
    public int selectedDay;
    public int selectedMonth;
    public int selectedYear;

    /**
     * Adapter for the inline list of chosen friends on the main screen.
     */
    public FriendListForHnagoutTagAdapterNew friendListForHnagoutTagAdapterNew;

    /**
     * File name fixed when the activity object is constructed: the current time in milliseconds
     * followed by .png.
     */
    public String photoFileName = System.currentTimeMillis() + ".png";
    /**
     * Value returned by MyUtils.convertDateTimeToTimeStamp for the picked date and time. It stays
     * 0 until a conversion succeeds and is sent as the datetime field.
     */
    public long selectedTimestamp;

    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_hangout);
        initView();
        // An "images" extra supplies a ready cover path. When present, it is shown at once and
        // already satisfies the cover check on submit.
        coverImagePath = getIntent().getStringExtra("images");
        if (coverImagePath != null) {
            Glide.with(getApplicationContext()).load(coverImagePath).into(imageView);
            imageView.setVisibility(View.VISIBLE);
        }

        // Every picked image goes to UCrop with a 1:1 ratio, writing to MyUtils.getTempUri(). The
        // cropped result comes back to onActivityResult under UCrop.REQUEST_CROP.
        imagePicker = new ImagePicker(this, null, uri -> {
            UCrop uCrop = UCrop.of(uri, MyUtils.getTempUri())
                    .withAspectRatio(1, 1);

            uCrop.start(PlanHangoutActivity.this);
        });

        findViewById(R.id.cover_material).setOnClickListener(v -> {
            // From Android 13 the media-read permissions replace the storage ones. In either
            // branch every listed permission must be granted before the picker opens; otherwise
            // only a toast appears.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withActivity(PlanHangoutActivity.this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted())
                            imagePicker.choosePicture(true);
                        else
                            Toast.makeText(PlanHangoutActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without showing a rationale lets the permission request go
                        // ahead.
                        token.continuePermissionRequest();
                    }
                }).check();
            } else {
                Dexter.withActivity(PlanHangoutActivity.this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted())
                            imagePicker.choosePicture(true);
                        else
                            Toast.makeText(PlanHangoutActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // Built after initView so it wraps the list instance initView created. Its click handler
        // is empty, and adds or removals made elsewhere reach it through notifyDataSetChanged.
        friendListForHnagoutTagAdapterNew = new FriendListForHnagoutTagAdapterNew(friendBeanAddedList, this, 0, new FriendListForHnagoutTagAdapterNew.OnItemClickListener() {
            @Override
            public void ItemClick(int ItemPosition, int Value) {

            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(friendListForHnagoutTagAdapterNew);
    }

    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sees every result first, which is how its callback above starts the crop;
        // crop and place results are then handled below.
        imagePicker.handleActivityResult(resultCode, requestCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);

            // NewFileUtils resolves the cropped uri to a filesystem path, and that path is what
            // the multipart upload later reads as the cover file.
            imagePath = NewFileUtils.getPath(this, resultUri);

            new ImageCompression(PlanHangoutActivity.this);
            Glide.with(PlanHangoutActivity.this).load(resultUri).into(imageView);
            // The new crop replaces any cover that came from the intent extra.
            coverImagePath = imagePath;

            placeholderImageView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);

            // A display name is read from the content provider for content uris, or from the file
            // name for file uris. The cursor is closed in finally even if the query or read
            // throws.
            File file = new File(resultUri.toString());
            String fileName;
            if (resultUri.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = this.getContentResolver().query(resultUri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (resultUri.toString().startsWith("file://")) {
                fileName = file.getName();
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // Reached for a crop error under any request code; the previous cover stays and only a
            // toast is shown.
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(PlanHangoutActivity.this, "Could not crop the image.", Toast.LENGTH_SHORT).show();
        } else if (requestCode == 100) {
            throw new NullPointerException();
        } else if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            // A cancelled place pick leaves location, coordinates and place id as they were.
            if (resultCode == RESULT_OK) {
                // The chosen place's name goes on the location button, whose text the submit check
                // and upload read.
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationEt.setText(place.getName());
                place.getName();
                LatLng latLng = place.getLatLng();
                // Coordinates become strings by concatenation, so a latitude of 12.5 is stored as
                // "12.5".
                lat = latLng.latitude + "";
                lng = latLng.longitude + "";
                placeId = place.getId();
            }
        }
    }


    public void initView() {
        backButton = (ImageView) findViewById(R.id.back_button);
        placeholderImageView = (ImageView) findViewById(R.id.image);
        imageView = (ImageView) findViewById(R.id.imageView);
        titleEditText = (TextInputEditText) findViewById(R.id.titleEt);
        locationEt = (MaterialButton) findViewById(R.id.locationEt);
        startDateTimeButton = (MaterialButton) findViewById(R.id.startDateTimeButton);
        addFriendsButton = (FloatingActionButton) findViewById(R.id.add_friends_button);
        editFriendsButton = (FloatingActionButton) findViewById(R.id.edit_friends_button);
        addHangoutButton = (MaterialButton) findViewById(R.id.add_hangout_button);
        friendListTv = (MaterialTextView) findViewById(R.id.friendListTv);

        // Fresh lists are created on every call; onCreate relies on this running before the inline
        // adapter is built.
        friendSearchResults = new ArrayList<>();
        friendBeanAddedList = new ArrayList<>();

        backButton.setOnClickListener(v -> {
            finish();
        });

        // Location defaults come from the launching intent. Appending "" turns a missing lat or
        // long extra into the text "null", while a missing place_id stays null.
        locationEt.setText(getIntent().getStringExtra("name"));
        lat = getIntent().getStringExtra("lat") + "";
        lng = getIntent().getStringExtra("long") + "";
        placeId = getIntent().getStringExtra("place_id");
        startDateTimeButton.setOnClickListener(v -> {
            // Each press opens the picker on today's date, with today as the earliest selectable
            // day.
            final Calendar calendar = Calendar.getInstance();
            if (datePickerDialog == null) {
                datePickerDialog = DatePickerDialog.newInstance(new ActivityDateSetListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                datePickerDialog.initialize(new ActivityDateSetCallback(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            }
            datePickerDialog.setMinDate(Calendar.getInstance());
            datePickerDialog.setThemeDark(false);
            datePickerDialog.vibrate(true);
            datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
        });


        addFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchFriendDialog();
            }
        });

        editFriendsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchFriendListDialog();
            }
        });

        // The button is disabled for 2000 ms on every press, so repeated taps in that window do
        // nothing, even when validation fails.
        addHangoutButton.setOnClickListener(view -> {
            view.setEnabled(false);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
            // Checks run in the order title, location, date text, cover, and only the first
            // failing one is reported.
            if (titleEditText.getText().toString().trim().equals("")) {
                Toast.makeText(PlanHangoutActivity.this, "Enter your hangout title", Toast.LENGTH_SHORT).show();
            } else if (locationEt.getText().toString().trim().equals("")) {
                Toast.makeText(PlanHangoutActivity.this, "Enter your hangout location", Toast.LENGTH_SHORT).show();
            } else if (startDateTimeButton.getText().toString().trim().equals("")) {
                Toast.makeText(PlanHangoutActivity.this, "Enter your hangout datetime", Toast.LENGTH_SHORT).show();
            } else if (coverImagePath == null || coverImagePath.equals("")) {
                Toast.makeText(PlanHangoutActivity.this, "Select Cover Image.", Toast.LENGTH_SHORT).show();
            } else {
                final String title = titleEditText.getText().toString().trim();
                final String placeId = this.placeId;
                final String location = locationEt.getText().toString().trim();
                // The server receives the numeric selectedTimestamp as text, not the formatted
                // button text; a value of 12345 is sent as "12345".
                final String dateTime = selectedTimestamp + "";

                newhangout(title, placeId, location, dateTime, lat, lng);
            }
        });
    }

    public void newhangout(String title, String placeId, final String location, String dateTime, String lat, String lng) {
        MyUtils.checkConnection(this);

        // An empty location stops here, before the progress dialog is shown.
        if (location.equals("")) {
            Toast.makeText(this, "Please Select Your Location", Toast.LENGTH_SHORT).show();
        } else {

            // A random id identifies this upload to the upload service.
            String uploadId = UUID.randomUUID().toString();

            // The progress dialog stays up until onSuccess, onError or the FileNotFoundException
            // handler dismisses it.
            MyUtils.showProgressDialog(PlanHangoutActivity.this, false);

            try {
                // Multipart POST retried up to 5 times. The bearer token and user id come from
                // shared preferences, and the location text is sent both as location_address and
                // as location.
                MultipartUploadRequest request = new MultipartUploadRequest(PlanHangoutActivity.this, "https://www.app-backend.example/api/hangout")
                        .setMaxRetries(5)
                        .setMethod("POST")
                        .setUploadID(uploadId)
                        .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                        .addHeader("Accept", "application/json")
                        .addParameter("user_id", MyApplication.sharedPreferences.getKey("id"))
                        .addParameter("title", title)
                        .addParameter("location_address", location)
                        .addParameter("location", location)
                        .addParameter("latitude", lat)
                        .addParameter("longitude", lng)
                        .addParameter("place_id", placeId)
                        .addParameter("datetime", dateTime);
                int i = 0;
                // Each friend id gets an indexed field, so two friends produce friend_id[0] and
                // friend_id[1]; with no friends no such field is sent.
                if (friendBeanAddedList.size() != 0) {
                    for (i = 0; i < friendBeanAddedList.size(); i++) {
                        request.addParameter("friend_id[" + i + "]", friendBeanAddedList.get(i).getId());
                    }
                }

                request
                        .addFileToUpload(
                                coverImagePath,
                                "cover_image");
                // Subscribing with this activity as lifecycle owner delivers the callbacks below
                // while the screen observes the upload; a completion while unobserved goes to
                // onCompletedWhileNotObserving, which does nothing.
                request.subscribe(PlanHangoutActivity.this, this, new RequestObserverDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        long elapsedTime = uploadInfo.getElapsedTime();
                    }

                    @Override
                    public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                        MyUtils.dismisProgressDialog();
                        String body = serverResponse.getBodyString();
                        // The body must be JSON with a boolean "return". A false value or an
                        // unparsable body returns here, leaving the screen open with no further
                        // message.
                        try {
                            JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                            if (jsonObject.getBoolean("return")) {
                                try {
                                    Toast.makeText(PlanHangoutActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                        String names = "";
                        try {
                            // Friend names are joined with commas, so Ann and Ben become
                            // "Ann,Ben"; with no friends, names stays empty.
                            if (friendBeanAddedList.size() != 0) {
                                ArrayList<String> reqlist = new ArrayList<>();
                                int i = 0;
                                for (i = 0; i < friendBeanAddedList.size(); i++) {
                                    reqlist.add(friendBeanAddedList.get(i).getName());
                                }
                                names = reqlist.stream().collect(Collectors.joining(","));
                                System.out.println(names);

                            }

                            // Any failure while logging, including an unset analytics instance, is
                            // caught so it never prevents finish() below.
                            FirebaseAnalyticsHangoutCreateEvent(analytics, title, location, dateTime, names + "");

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        try {
                            // The screen closes only after a response whose "return" is true.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                        MyUtils.dismisProgressDialog();
                        try {
                            // Only an UploadError carries a server response; other failures just
                            // dismiss the progress dialog.
                            if (exception instanceof UploadError) {

                                ServerResponse response = ((UploadError) exception).getServerResponse();

                                //handle the error here
                                JSONObject jsonObject;
                                jsonObject = new JSONObject(response.getBodyString());

                                // errors_keys may be an array or a single string, and either way
                                // the first message listed under that key in errors is shown. For
                                // {"errors_keys":["title"],"errors":{"title":["Required"]}} the
                                // toast reads Required.
                                if (jsonObject.has("errors_keys")) {
                                    if (jsonObject.get("errors_keys") instanceof JSONArray) {

                                        String errorKey = jsonObject.getJSONArray("errors_keys").get(0).toString();
                                        String message1 = jsonObject.getJSONObject("errors").getJSONArray(errorKey).get(0).toString();
                                        Toast.makeText(context, message1, Toast.LENGTH_SHORT).show();
                                    } else {
                                        String errorKey = jsonObject.getString("errors_keys");
                                        JSONArray jsonArray = jsonObject.getJSONObject("errors").getJSONArray(errorKey);
                                        String message1 = jsonArray.get(0).toString();
                                        Toast.makeText(context, message1, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed error body shows the parser's message instead.
                            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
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
                // If the cover file cannot be found, the dialog is dismissed and a toast is shown;
                // no upload is started.
                e.printStackTrace();
                MyUtils.dismisProgressDialog();
                Toast.makeText(PlanHangoutActivity.this, "Cover image could not be read.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Logs a CreateHangout event in which every value is prefixed with "Android_". A missing
     * preference or null argument appears as text, for example "Android_null".
     */
    public void FirebaseAnalyticsHangoutCreateEvent(FirebaseAnalytics firebaseAnalytics, String title, String location, String dateTime, String names) {
        Bundle bundle = new Bundle();
        String userName = "Android_";
        userName += MyApplication.sharedPreferences.getKey("name") + "";
        bundle.putString("UserName", userName);

        String userMobile = "Android_";
        userMobile += MyApplication.sharedPreferences.getKey("mobile") + "";
        bundle.putString("UserMobile", userMobile);

        String userEmail = "Android_";
        userEmail += MyApplication.sharedPreferences.getKey("email") + "";
        bundle.putString("UserEmail", userEmail);

        String HangoutTitle = "Android_";
        HangoutTitle += title + "";
        bundle.putString("HangoutTitle", HangoutTitle);
        String Hangoutlocation = "Android_";
        Hangoutlocation += location + "";
        bundle.putString("Hangoutlocation", Hangoutlocation);
        String HangoutDateTime = "Android_";
        HangoutDateTime += dateTime + "";
        bundle.putString("HangoutDateTime", HangoutDateTime);
        String HangoutfriendName = "Android_";
        HangoutfriendName += names + "";
        bundle.putString("HangoutfriendName", HangoutfriendName);

        firebaseAnalytics.logEvent("CreateHangout", bundle);
    }


    /**
     * Stores the chosen date, then opens a time picker at the current hour and minute in 12-hour
     * mode; the time callback builds the button text and the timestamp.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        this.selectedYear = dayOfMonth;
        this.selectedMonth = monthOfYear;
        this.selectedDay = year;
        final Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);

        TimePickerDialog timePickerDialog;
        timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minuteOfHour, int secondOfMinute) {
                // Minutes are padded to two digits, so 5 becomes "05".
                String hourOfDays = String.valueOf(hourOfDay);
                String minuteOfHours = String.valueOf(minuteOfHour);
                String ms;

                if (minuteOfHours.length() == 1) {
                    minuteOfHours = "0" + minuteOfHours;
                }
                // Converts to a 12-hour clock: 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 lose
                // 12 and become PM, so 14:05 is shown as 2:05 PM.
                if (hourOfDay == 0) {

                    hourOfDay += 12;

                    ms = "AM";
                } else if (hourOfDay == 12) {
                    ms = "PM";
                } else if (hourOfDay > 12) {
                    hourOfDay -= 12;
                    ms = "PM";
                } else {
                    ms = "AM";
                }
                // The text joins three date parts with slashes, then a space, hour:minutes and AM
                // or PM. The month is shown plus one because the picker passes zero-based months.
                try {

                    if (hourOfDay > 12) {

                        startDateTimeButton.setText(selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + minuteOfHours + " " + ms);
                        dateTimeText = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + minuteOfHours + " " + ms;
                        selectedTimestamp = MyUtils.convertDateTimeToTimeStamp(dateTimeText);
                        long timeStamp = selectedTimestamp;
                        String dateTime = dateTimeText;
                    } else {
                        startDateTimeButton.setText(selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + minuteOfHours + " " + ms);
                        dateTimeText = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay + " " + hourOfDay + ":" + minuteOfHours + " " + ms;

                        selectedTimestamp = MyUtils.convertDateTimeToTimeStamp(dateTimeText);
                        long timeStamp = selectedTimestamp;
                        String selectedDateTime = dateTimeText;
                    }
                } catch (Exception e) {
                    // A failed conversion is only printed, so selectedTimestamp keeps its previous
                    // value while the button already shows the new text.
                    e.printStackTrace();
                }
            }
        }, hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show(getFragmentManager(), "Datepickerdialog");

    }

    /**
     * Saves a hangout alert row locally, then makes sure a periodic MyWorker tagged
     * "PlanHangoutActivity" runs every 15 minutes under the unique name "Alarm".
     */
    public void setJob(String timeStamp, String title, String detailsTxt) {
        DatabaseHelper helper = new DatabaseHelper(PlanHangoutActivity.this);
        AlertBean alertBean = new AlertBean();

        alertBean.setTitle(title);
        alertBean.setDetails(detailsTxt);
        alertBean.setType("hangout");
        alertBean.setTime(timeStamp);
        helper.insertAlert(alertBean);

        try {
            // get() blocks the calling thread until WorkManager returns the tagged work list; an
            // interruption or failure is only printed.
            List<WorkInfo> workInfo1 = WorkManager.getInstance().getWorkInfosByTag("PlanHangoutActivity").get();
            // Tagged work that is running or queued is cancelled first. Both branches then enqueue
            // the same unique request with REPLACE, so only one "Alarm" schedule remains.
            if (hasActiveWork(workInfo1)) {
                WorkManager.getInstance().cancelAllWorkByTag("PlanHangoutActivity");
                PeriodicWorkRequest myWorkRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES).addTag("PlanHangoutActivity").build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, myWorkRequest);
            } else {
                PeriodicWorkRequest myWorkRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES).addTag("PlanHangoutActivity").build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, myWorkRequest);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The analytics instance is fetched on each resume for later use by the upload success
            // callback, and a screen view is logged; any exception is only printed.
            analytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(analytics, "CreateHangout", "PlanHangoutActivity");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // It is cleared only while it still points at this activity's view, so a newer instance's
        // label is not lost.
        if (friendListTv == findViewById(R.id.friendListTv)) {
            friendListTv = null;
        }
    }

    // Any running or enqueued entry makes the result true.
    public final boolean hasActiveWork(List<WorkInfo> workInfo) {
        // A null or empty list counts as no active work.
        if (workInfo == null || workInfo.size() == 0) {
            return false;
        }
        boolean hasActiveWork = false;
        for (WorkInfo info : workInfo) {
            boolean isRunning = info.getState() == WorkInfo.State.RUNNING;
            boolean isEnqueued = info.getState() == WorkInfo.State.ENQUEUED;
            // The non-short-circuit OR visits every entry, and the result is the same as stopping
            // at the first match.
            hasActiveWork |= isRunning | isEnqueued;
        }
        return hasActiveWork;

    }

    public File getPhotoFileUri(String fileName) {
        // Builds a path in a PlanHangoutActivity subfolder of the app-specific external pictures
        // folder, creating the folder when it is missing; the returned file itself is not created.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PlanHangoutActivity");
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
        }
        return new File(mediaStorageDir.getPath() + File.separator + fileName);
    }

    /**
     * Opens a searchable friend picker in which typing queries the server and tapping a result
     * toggles that friend in friendBeanAddedList.
     */
    public void showSearchFriendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.search_friend_dialog_layout, null, false);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        EditText searchFriendEt = (EditText) view.findViewById(R.id.searchFriendEt);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = (MaterialTextView) view.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = (MaterialTextView) view.findViewById(R.id.noFriendFound);
        // Earlier search results are cleared only when some friend is already chosen; otherwise
        // results from a previous search stay visible.
        if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
            friendSearchResults.clear();
        }
        arrayAdapter = new FriendListForHnagoutTagAdapter(friendSearchResults, this, 1, alertDialog, new FriendListForHnagoutTagAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int ItemPosition, int Value) {
                try {
                    // Toggles by id. A friend whose id is already in the list is removed;
                    // otherwise the friend is appended and the count label updated. The inline
                    // list is refreshed either way.
                    boolean isAvialable = false;

                    if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {

                        for (int i = 0; i < friendBeanAddedList.size(); i++) {

                            if (friendBeanAddedList.get(i).getId().equals(friendSearchResults.get(ItemPosition).getId())) {
                                isAvialable = true;
                                break;
                            }
                        }
                        if (!isAvialable) {
                            friendBeanAddedList.add(friendSearchResults.get(ItemPosition));
                            friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                        } else {
                            friendBeanAddedList.remove(friendSearchResults.get(ItemPosition));
                        }
                    } else {
                        friendBeanAddedList.add(friendSearchResults.get(ItemPosition));
                        friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                    }

                    friendListForHnagoutTagAdapterNew.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(arrayAdapter);
        searchFriendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty change clears the results, cancels every request tagged with this
                // activity and sends a new lookup with the trimmed, URL-encoded query, so only the
                // latest query's response is delivered.
                if (s.length() > 0) {
                    friendSearchResults.clear();
                    arrayAdapter.notifyDataSetChanged();
                    String query = s.toString();
                    MyUtils.checkConnection(PlanHangoutActivity.this);
                    Request<String> request = new PlanHangoutStringRequest("https://www.app-backend.example/api/user/get-friends/" + Uri.encode(query.trim()),
                            new PlanHangoutFriendsResponseListener(PlanHangoutActivity.this, noFriendFound),
                            new PlanHangoutErrorListener(PlanHangoutActivity.this, noFriendFound));
                    request.setTag(PlanHangoutActivity.this);
                    // 30 second timeout, one retry, backoff multiplier 1.
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                    MyApplication.mRequestQue.cancelAll(PlanHangoutActivity.this);
                    MyApplication.mRequestQue.add(request);
                } else {
                    // Clearing the text empties the results without sending a request.
                    friendSearchResults.clear();
                    arrayAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Shows the chosen friends; tapping one removes it and refreshes this dialog, the inline list
     * and the count label.
     */
    public void showSearchFriendListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.search_friend_list_dialog_layout, null, false);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = (MaterialTextView) view.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = (MaterialTextView) view.findViewById(R.id.noFriendFound);

        // With no chosen friends, only the empty message is shown and no adapter is attached.
        if (friendBeanAddedList.size() != 0) {
            noFriendFound.setVisibility(View.GONE);
            // Mode 0 adapter directly over friendBeanAddedList, stored in the shared arrayAdapter
            // field and replacing any adapter set by the search dialog.
            arrayAdapter = new FriendListForHnagoutTagAdapter(friendBeanAddedList, this, 0, alertDialog, new FriendListForHnagoutTagAdapter.OnItemClickListener() {
                @Override
                public void ItemClick(int ItemPosition, int Value) {
                    try {
                        if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                            for (int i = 0; i < friendBeanAddedList.size(); i++) {

                                // Given a non-null id, the check matches by the time i reaches
                                // ItemPosition, so the entry at ItemPosition is removed and the
                                // loop stops.
                                if (friendBeanAddedList.get(i).getId().equals(friendBeanAddedList.get(ItemPosition).getId())) {

                                    friendBeanAddedList.remove(ItemPosition);

                                    break;
                                }
                            }
                            arrayAdapter.notifyDataSetChanged();
                            friendListForHnagoutTagAdapterNew.notifyDataSetChanged();
                            friendListTv.setText(friendBeanAddedList.size() + " Friends Added");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(arrayAdapter);
        } else {
            noFriendFound.setVisibility(View.VISIBLE);
        }

        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
