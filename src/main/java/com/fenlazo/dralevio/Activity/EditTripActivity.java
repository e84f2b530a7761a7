/*
 * Edits an existing trip. It reads the trip's fields from the launching intent and pre-fills the
 * form. It then loads the tagged friends and the category list over the network. The user can
 * change the cover image, the places (via Places autocomplete), the start and end date-times (a
 * date dialog followed by a time dialog) and the tagged friends (via search dialogs). Saving sends
 * everything in one multipart POST; when the reply has "return" true, two local alerts are stored,
 * the periodic alarm worker is re-enqueued and the screen closes. The pickingStartDate and
 * pickingEndDate flags decide which field a picked date fills. initView must run after
 * setContentView because it looks up views by id.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TimePicker;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.FriendListAdapter;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.callbacks.AuthGetRequest;
import app.callbacks.AuthResponseListener;
import app.callbacks.AuthenticatedGetRequest;
import app.callbacks.BearerTokenRequest;
import app.callbacks.BearerTokenRequest2;
import app.callbacks.BlankErrorListener;
import app.callbacks.EditTripErrorListener;
import app.callbacks.EditTripErrorListener2;
import app.callbacks.EditTripErrorListener3;
import app.callbacks.BooleanCastFunc;
import app.callbacks.InputHelper;
import app.callbacks.NoOpErrorListener;
import app.callbacks.SearchFriendResponseListener2;
import app.callbacks.TagFriendListener;
import app.callbacks.TripCategoryRequest;
import app.callbacks.TripCategoryResponseListener;
import app.callbacks.OngoingTripsLogListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the materialdatetimepicker OnDateSetListener, so one onDateSet callback serves both
 * the start and the end button; the picking flags tell them apart.
 */
public class EditTripActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {


    /**
     * Identifies the trip being edited; it is used both in the tagged-users lookup URL and as the
     * trip_id upload parameter.
     */
    public String tripId;
    public String title;
    public String coverImg = "";
    /**
     * Stays empty until the user picks a new image; newTrip attaches a cover file only when this
     * is non-empty.
     */
    public String coverImagePath = "";
    /**
     * The upload file name for the cover, taken from the content provider's display name or from
     * the file URI; null for any other URI scheme.
     */
    public String coverImageName = "";
    /**
     * Starts from the intent extra and is replaced only when the spinner selects a label that
     * matches a category name.
     */
    public String tripCategoryId = "";
    public Spinner categorySpinner;
    public ArrayAdapter categoryAdapter;
    /**
     * Raw list read as TripCategoryBean by the spinner listener; categoryNames holds the labels
     * the spinner shows, with a prompt at index 0.
     */
    public ArrayList tripCategories;
    public ArrayList categoryNames;
    public static MaterialTextView friendListTv;
    public TextInputEditText titleEditText;
    public ImageView placeholderImageView, coverImageView;
    public MaterialButton startLocationButton;
    public MaterialButton endLocationButton;
    /**
     * Request codes 2 and 3 route autocomplete results in onActivityResult; the image chooser uses
     * the literal 1, so all three must stay distinct.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    public int AUTOCOMPLETE_END_REQUEST_CODE = 3;
    /**
     * Seeded by parsing the start_time extra and replaced when the user picks a new date and time;
     * newTrip sends it as a decimal string.
     */
    public long startTimestamp;
    public long endTimestamp;
    /**
     * Holds the current friend search results; it is cleared on every keystroke in the search
     * dialog.
     */
    public ArrayList friendSearchResults;
    public String startDateTimeText = "";
    public String endTime;
    public String endDateTimeText = "";
    public FriendListAdapter friendAdapter;

    public MaterialButton startDateTimeButton;
    public MaterialButton endDateTimeButton;
    public MaterialButton createTripButton;

    /**
     * Set by the date buttons just before the shared date dialog opens and reset right after the
     * time dialog is shown.
     */
    public boolean pickingStartDate;
    public boolean pickingEndDate;
    /**
     * Holds the date from the last onDateSet; the time listeners read these fields when a time is
     * chosen, not when the dialog is built.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public String startTime;
    public String endLocation;
    public String startLocation;
    /**
     * Both start true because an edited trip already has times; the time listeners set them true
     * again. The save handler refuses to submit while either is false.
     */
    public boolean startTimeSelected = true;
    public boolean endTimeSelected = true;
    /**
     * One dialog instance shared by the start and end buttons; it is created on first use and
     * reinitialized on each later open.
     */
    public DatePickerDialog datePickerDialog;
    /**
     * Static list of friends to tag; newTrip sends their ids, and initView replaces it with a
     * fresh list each time the screen is built.
     */
    public static List<FriendBean> friendBeanAddedList;


    /**
     * Returns true when at least one entry is RUNNING or ENQUEUED; null or empty input gives
     * false. For example, [SUCCEEDED, ENQUEUED] gives true. The non-short-circuit | evaluates both
     * state checks for every entry.
     */
    public final boolean hasActiveWork(List<WorkInfo> workInfos)
    {
        if(workInfos == null || workInfos.size() == 0)
        {
            return false;
        }
        else
        {
            boolean hasWork = false;

            for (WorkInfo workInfo : workInfos)
            {
                hasWork |= workInfo.getState().equals(WorkInfo.State.RUNNING) | workInfo.getState().equals(WorkInfo.State.ENQUEUED);
            }
            return hasWork;
        }
    }

    /**
     * getExtras() must be non-null, and start_time and end_time must hold numeric strings, because
     * both are passed to Long.parseLong; a missing or non-numeric value throws before any view is
     * set up.
     */
    public void initView() {
        tripId = getIntent().getExtras().getString("trip_id");
        tripCategoryId = getIntent().getExtras().getString("trip_category_id");
        title = getIntent().getExtras().getString("title");
        startLocation = getIntent().getExtras().getString("start_location");
        endLocation = getIntent().getExtras().getString("end_location");
        startTime = getIntent().getExtras().getString("start_time");
        endTime = getIntent().getExtras().getString("end_time");
        coverImg = getIntent().getExtras().getString("coverImg");
        // The same extra is kept twice: as text in startTime for the button label and as a number
        // for the upload.
        startTimestamp = Long.parseLong((getIntent().getExtras().getString("start_time")));
        endTimestamp = Long.parseLong((getIntent().getExtras().getString("end_time")));



        placeholderImageView = findViewById(R.id.image);
        coverImageView = findViewById(R.id.imageView);
        titleEditText = findViewById(R.id.tittle_text);
        titleEditText.setText(title);
        categorySpinner = findViewById(R.id.trip_category_spinner);
        startLocationButton = findViewById(R.id.start_location_fetch_button);
        startLocationButton.setText(startLocation);
        endLocationButton = findViewById(R.id.location_end_fetch_button);
        endLocationButton.setText(endLocation);
        startDateTimeButton = findViewById(R.id.start_date_time_button);
        endDateTimeButton = findViewById(R.id.date_time_end_button);
        friendListTv = findViewById(R.id.friendListTv);
        createTripButton = findViewById(R.id.create_trip_button);

        tripCategories = new ArrayList();
        categoryNames = new ArrayList();
        friendBeanAddedList = new ArrayList();
        friendSearchResults = new ArrayList();

        // Fires an asynchronous request; the tagged users arrive later through TagFriendListener,
        // not by the time the next line runs.
        tagFriends(tripId);

        // An existing trip already has a cover, so the image view is shown and the placeholder
        // hidden before any new pick.
        placeholderImageView.setVisibility(View.GONE);
        coverImageView.setVisibility(View.VISIBLE);

        // coverImg holds a path relative to the site base and is appended to it.
        Glide.with(EditTripActivity.this).load("https://www.journeys.example/" + coverImg).into(coverImageView);

        // The prompt goes in first so it sits at index 0 and the spinner opens on it; category
        // names are added after it.
        categoryNames.add("Select Trip Category");

        tripCategories();

        // The stored values are converted to display text for the buttons by
        // MyUtils.convertDateTime2.
        startDateTimeButton.setText(MyUtils.convertDateTime2(startTime));
        endDateTimeButton.setText(MyUtils.convertDateTime2(endTime));

        // The match is by label text, not by position. If two categories share a name, the last
        // one in the list wins. Choosing the prompt matches nothing, which leaves tripCategoryId
        // unchanged.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) categoryNames.get(position);
                for (int i = 0; i < tripCategories.size(); i++) {
                    if (((TripCategoryBean) tripCategories.get(i)).getName().equals(selectedItem)) {
                        tripCategoryId = ((TripCategoryBean) tripCategories.get(i)).getId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        startLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Results are biased toward this fixed rectangle (southwest corner first, then
                    // northeast); a bias ranks places inside it higher but does not exclude places
                    // outside.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));
                    // Set the fields to specify which types of place data to
                    // return after the user has made a selection.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .setLocationBias(bounds)
                            .build(EditTripActivity.this);
                    // The picked place comes back in onActivityResult under code 2; only its
                    // address is used there.
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                    // Any failure while building or launching the autocomplete intent is only
                    // logged, and the button keeps its text.
                    e.printStackTrace();
                }
            }
        });

        endLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));

                    // Set the fields to specify which types of place data to
                    // return after the user has made a selection.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .setLocationBias(bounds)
                            .build(EditTripActivity.this);
                    startActivityForResult(intent, AUTOCOMPLETE_END_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        startDateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These flags route the coming onDateSet call to the start branch.
                pickingStartDate = true;
                pickingEndDate = false;
                Calendar now = Calendar.getInstance();

                // Each open starts the calendar on today's date, not on the trip's stored date or
                // on an earlier pick.
                if (datePickerDialog == null) {
                    datePickerDialog = DatePickerDialog.newInstance((com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener) EditTripActivity.this,
                            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                } else {
                    datePickerDialog.initialize((com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener) EditTripActivity.this,
                            now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                }

                datePickerDialog.setThemeDark(false);
                datePickerDialog.vibrate(true);
                // The tag must match the lookup in onResume, which reattaches the listener after
                // the fragment manager restores the dialog.
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");

            }
        });

        endDateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The text is compared with a fixed prompt string; because initView writes the
                // formatted start time into this button, the guard blocks only while the label
                // reads exactly that prompt.
                if (startDateTimeButton.getText().toString().trim().equals("Select Start Date")) {
                    Toast.makeText(EditTripActivity.this, "Please select start date and time first", Toast.LENGTH_SHORT).show();
                } else {
                    // These flags route the coming onDateSet call to the end branch.
                    pickingStartDate = false;
                    pickingEndDate = true;

                    Calendar now = Calendar.getInstance();
                    if (datePickerDialog == null) {
                        datePickerDialog = DatePickerDialog.newInstance((com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener) EditTripActivity.this,
                                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    } else {
                        datePickerDialog.initialize((com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener) EditTripActivity.this,
                                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    }

                    datePickerDialog.setThemeDark(false);
                    datePickerDialog.vibrate(true);
                    datePickerDialog.show(getFragmentManager(), "Datepickerdialog");


                }
            }
        });

        // Opens the search dialog, where friends are found and added.
        findViewById(R.id.add_friends_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchFriendDialog();
            }
        });

        // Opens the dialog that lists the friends already added.
        findViewById(R.id.edit_friends_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchFriendListDialog();
            }
        });


        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Location texts are taken from the button labels, so they are either the intent
                // values or the last autocomplete addresses; the timestamps are turned into
                // strings by concatenation.
                if (!startTimeSelected) {
                    Toast.makeText(EditTripActivity.this, "Select Start Time", Toast.LENGTH_SHORT).show();
                } else if (!endTimeSelected) {
                    Toast.makeText(EditTripActivity.this, "Select End Time", Toast.LENGTH_SHORT).show();
                } else {
                    newTrip(InputHelper.getTrimmedText(titleEditText), tripCategoryId,
                            startLocationButton.getText().toString(), endLocationButton.getText().toString().trim(),
                            startTimestamp + "", endTimestamp + "");
                }

            }
        });

    }

    /**
     * Requests the users tagged on this trip with a 30-second timeout and Volley's default retry
     * count and backoff. The listener is given no reference to this activity.
     */
    private void tagFriends(String tripId) {
        MyUtils.checkConnection(EditTripActivity.this);
        String url = "https://www.journeys.example/api/user/get-trip-tag-users/" + tripId;
        AuthenticatedGetRequest mAuthenticatedPostRequest = new AuthenticatedGetRequest(url, new TagFriendListener(), new EditTripErrorListener(this));
        mAuthenticatedPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(mAuthenticatedPostRequest);
    }

    /**
     * Same timeout and retry settings as tagFriends; the response listener receives this activity,
     * and the error listener receives it as well.
     */
    private void tripCategories() {
        MyUtils.checkConnection(EditTripActivity.this);
        TripCategoryRequest request = new TripCategoryRequest(new TripCategoryResponseListener(EditTripActivity.this), new EditTripErrorListener2(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * The parameters shadow the fields of the same names, so the alert texts built on success use
     * the values passed in, not the fields. A progress dialog opens here and is dismissed in
     * onSuccess, in onError, or in the catch block.
     */
    public void newTrip(String title, String tripCategoryId, String startLocation, String endLocation, String startTime, String endTime) {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);

        try {
            // A random id that names this upload within the upload service.
            final String uploadId = UUID.randomUUID().toString();

            // The upload service retries a failed upload up to five times before onError runs.
            MultipartUploadRequest update = new MultipartUploadRequest(EditTripActivity.this, "https://www.journeys.example/api/user/trip-edit")
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .setUploadID(uploadId)
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("title", title)
                    .addParameter("trip_category_id", tripCategoryId)
                    .addParameter("start_location", startLocation)
                    .addParameter("end_location", endLocation)
                    .addParameter("start_time", startTime)
                    .addParameter("end_time", endTime)
                    .addParameter("trip_id", tripId);

            friendBeanAddedList.size();
            friendSearchResults.size();

            // Friends are sent as indexed keys. For two friends with ids 7 and 9, this gives
            // friends[0]=7 and friends[1]=9. With no friends, a single friends[] entry is sent
            // instead.
            if (!(friendBeanAddedList.size() == 0)) {

                for (int i = 0; i < friendBeanAddedList.size(); i++) {
                    update.addParameter("friends[" + i + "]", friendBeanAddedList.get(i).getId());
                }


            } else {
                update.addParameter("friends[]", null);
            }


            // The file part is added only when a new image was picked in this session; otherwise
            // the request carries text fields only.
            if (!coverImagePath.equals("")) {
                update.addFileToUpload(coverImagePath, "cover_image", coverImageName);
            }


            // Passing the activity as the lifecycle owner ties these callbacks to this screen's
            // lifecycle.
            update.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    Objects.toString(uploadInfo.getElapsedTime());
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    serverResponse.getBodyString();

                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        // Only a reply with "return" true has an effect: two alerts are scheduled,
                        // the server message is shown and the screen closes. A false value leaves
                        // the screen open with nothing shown, and a parse failure is only logged.
                        if (jsonObject.getBoolean("return")) {
                            // startTime and endTime here are the timestamp strings passed to
                            // newTrip. Each one becomes the time of a stored alert.
                            setJob(startTime, title,"You have new upcoming trip for " + title);

                            setJob(endTime, title,"Your trip from " + startLocation + " to " + endLocation + " going to end now.");
                            Toast.makeText(EditTripActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable throwable) {
                    MyUtils.dismisProgressDialog();
                    try {
                        // Only an UploadError carries a server response; other throwables end with
                        // the progress dialog dismissed and nothing shown.
                        if (throwable instanceof UploadError) {
                            UploadError error = (UploadError) throwable;

                            ServerResponse serverResponse = error.getServerResponse();
                            String serverResponse256 = serverResponse.getBodyString();
                            JSONObject jsonObject = new JSONObject(serverResponse256);
                            // errors_keys may be an array or a single string. Either way, one key
                            // is chosen and the first message under errors[key] is shown. For
                            // example, {"errors_keys":["title"],"errors":{"title":["Title
                            // required"]}} shows "Title required".
                            if(jsonObject.has("errors_keys"))
                            {
                                if(jsonObject.get("errors_keys") instanceof JSONArray)
                                {
                                    String value = jsonObject.getJSONArray("errors_keys").get(0).toString();
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(value).get(0).toString(), Toast.LENGTH_SHORT).show();

                                }
                                else {
                                    String value = jsonObject.getString("errors_keys");
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(value).get(0).toString(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    } catch (JSONException e) {
                        // A reply that is not the expected JSON shape is reported through this
                        // helper instead of a server message.
                        BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
                    }

                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {

                }

                @Override
                public void onCompletedWhileNotObserving() {

                }
            });


        } catch (Exception exc) {
            // Catches failures while building or starting the upload, for example from adding the
            // cover file, so the progress dialog never stays open.
            exc.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(EditTripActivity.this, "Unable to update trip, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Three request codes arrive here: 1 from the image chooser and 2 or 3 from autocomplete. A
     * cancelled pick or any other code changes nothing.
     */
    @Override
    @SuppressLint("Range")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 1 && resultCode == RESULT_OK
                    && data != null) {
                Uri selectedImageUri = data.getData();


                // This resolved path is what newTrip later uploads. The URI itself is used only
                // for the preview and for the display name.
                coverImagePath = NewFileUtils.getPath(EditTripActivity.this, selectedImageUri);
                new ImageCompression(EditTripActivity.this);

                Glide.with(this).load(selectedImageUri)
                        .into(coverImageView);
                placeholderImageView.setVisibility(View.GONE);
                coverImageView.setVisibility(View.VISIBLE);

                // The name comes from the content provider for content URIs and from the last path
                // segment for file URIs; any other scheme leaves it null.
                File file = new File(selectedImageUri.toString());
                coverImageName = null;
                if (selectedImageUri.toString().startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = EditTripActivity.this.getContentResolver().query(selectedImageUri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // Range lint is suppressed on this method because getColumnIndex can
                            // return -1 when the column is absent. The cursor is closed in the
                            // finally block even if reading fails.
                            coverImageName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if (selectedImageUri.toString().startsWith("file://")) {
                    coverImageName = file.getName();
                }

            } else if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    // Only the address is kept. It is written into the button label, which newTrip
                    // reads as the location to send.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    startLocationButton.setText(place.getAddress());
                }
            } else if (requestCode == AUTOCOMPLETE_END_REQUEST_CODE) {
                if (resultCode == RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    endLocationButton.setText(place.getAddress());
                }
            }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_trip);

        // Autocomplete needs Places initialized once per process before the location buttons are
        // used; the key comes from a string resource.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        ImageView backBtn = findViewById(R.id.back_button);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Two trip-list requests keyed by the stored user id are sent here. Their listeners
        // receive no reference to this activity, and their errors go to listeners that take no
        // arguments.
        Request request = new BearerTokenRequest("https://www.journeys.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id")+"/o/"+1, new OngoingTripsLogListener(), new BlankErrorListener());
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

        // The progress dialog is shown before the second request is queued.
        MyUtils.showProgressDialog(this, false);
        AuthGetRequest authGetRequest = new AuthGetRequest("https://www.journeys.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/u/" + 1, new AuthResponseListener()
                , new NoOpErrorListener());
        authGetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(authGetRequest);

        // initView must follow setContentView because every findViewById in it needs the inflated
        // layout.
        initView();

        findViewById(R.id.imageCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for storage read permission through Dexter. A denial does nothing, and the
                // rationale callback continues the request without showing any explanation.
                Dexter.withActivity(EditTripActivity.this)
                        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // The chooser opens only when a network is available. It accepts
                                // any image type and returns under request code 1, which
                                // onActivityResult handles.
                                if (MyUtils.isNetworkAvailable()) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                    intent.setType("image/*");
                                    EditTripActivity.this.startActivityForResult(Intent.createChooser(intent, "Select Image To Upload"), 1);
                                } else {
                                    Toast.makeText(EditTripActivity.this, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                           PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });
    }

    /**
     * The date is stored in fields, and then a 12-hour time dialog opens, starting at the current
     * time. Which field gets the time is fixed by the listener built here. Resetting the flags
     * right after show means a later date pick does nothing until a button sets a flag again.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        if (pickingStartDate) {
            selectedDay = dayOfMonth;
            selectedMonth = monthOfYear;
            selectedYear = year;
            Calendar mcurrentTime = Calendar.getInstance();
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(this, R.style.date_picker, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    // The label is built in 12-hour form; for example, day 5, monthOfYear 2, hour
                    // 14, minute 7 gives "5/3/<year> 2:7 PM". The month gets +1 because Calendar
                    // months start at 0, and the minute is not zero-padded.
                    int displayHour = MyUtils.to12Hour(selectedHour);
                    if (selectedHour >= 12) {
                        startTimeSelected = true;
                        startDateTimeButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " PM");

                        startDateTimeText = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " PM";
                        // The label text is parsed back into the timestamp that newTrip sends, so
                        // the label format and the parser must stay in step.
                        startTimestamp = MyUtils.convertDateTimeToTimeStamp(startDateTimeText);
                    } else {
                        startTimeSelected = true;
                        startDateTimeButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " AM");

                        startDateTimeText = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " AM";
                        startTimestamp = MyUtils.convertDateTimeToTimeStamp(startDateTimeText);
                    }


                }
            }, hour, minute, false);
            mTimePicker.setTitle("Select Time");


            mTimePicker.show();
            // Clearing both flags here means onDateSet ignores any date set before a date button
            // is pressed again.
            pickingStartDate = false;
            pickingEndDate = false;
        } else if (pickingEndDate) {
            // Mirrors the start branch but writes the end label, endDateTimeText and endTimestamp.
            selectedDay = dayOfMonth;
            selectedMonth = monthOfYear;
            selectedYear = year;
            Calendar mcurrentTime = Calendar.getInstance();
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(this, R.style.date_picker, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    // Uses the same 12-hour label and +1 month as the start branch; the label is
                    // parsed into endTimestamp the same way.
                    int displayHour = MyUtils.to12Hour(selectedHour);
                    if (selectedHour >= 12) {
                        endTimeSelected = true;
                        endDateTimeButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " PM");

                        endDateTimeText = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " PM";
                        endTimestamp = MyUtils.convertDateTimeToTimeStamp(endDateTimeText);
                    } else {
                        endTimeSelected = true;
                        endDateTimeButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " AM");

                        endDateTimeText = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + displayHour + ":" + selectedMinute + " AM";
                        endTimestamp = MyUtils.convertDateTimeToTimeStamp(endDateTimeText);
                    }

                }
            }, hour, minute, false);
            mTimePicker.setTitle("Select Time");


            mTimePicker.show();
            pickingStartDate = false;
            pickingEndDate = false;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattach the listener to a date picker restored by the fragment manager
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);
        // The screen view is logged on every resume; any analytics failure is only printed.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "EditTripScreen", "EditTripActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores a local alert of type trip whose time is the given timestamp string, then enqueues
     * unique periodic work named "Alarm" that runs MyWorker every 15 minutes under the tag
     * EditTripActivity. With the REPLACE policy, the second call on each save replaces the work
     * the first call enqueued, while both alert rows remain.
     */
    public void setJob(String startDate,String tittle, String message) {
        DatabaseHelper databaseHelper = new DatabaseHelper(EditTripActivity.this);

        AlertBean alertBean = new AlertBean();
        alertBean.setTitle(tittle);
        alertBean.setDetails(message);
        alertBean.setType("trip");
        alertBean.setTime(startDate);
        databaseHelper.insertAlert(alertBean);

        //If WorkManager Has Work Running
        try {

            //Cancel It
            if (hasActiveWork(WorkManager.getInstance().getWorkInfosByTag("EditTripActivity").get()))
            {
                // Active tagged work is cancelled first. Both branches then enqueue the same
                // request, so new work is enqueued whether or not work was already running.
                WorkManager.getInstance().cancelAllWorkByTag("EditTripActivity");

                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("EditTripActivity")
                        .build();

                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, workRequest);

            }
            else
            {
                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("EditTripActivity")
                        .build();

                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, workRequest);


            }

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a cancelable dialog whose list shows friendSearchResults in adapter mode 1.
     * friendAdapter is replaced each time either friend dialog opens, so it always refers to the
     * last one shown.
     */
    public void showSearchFriendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditTripActivity.this);
        View view = LayoutInflater.from(EditTripActivity.this).inflate(R.layout.search_friend_dialog_layout, null, false);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

        TextInputEditText searchFriendEt = view.findViewById(R.id.searchFriendEt);
        RecyclerView friendRecyclerView = view.findViewById(R.id.recyclerView);
        MaterialTextView closeDialog = view.findViewById(R.id.closeTv);
        MaterialTextView noRes = view.findViewById(R.id.noFriendFound);

        friendAdapter = new FriendListAdapter(friendSearchResults, EditTripActivity.this, 1, dialog);
        friendRecyclerView.setLayoutManager(new LinearLayoutManager(EditTripActivity.this));
        friendRecyclerView.setAdapter(friendAdapter);


        searchFriendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Each non-empty change clears the old results and sends a new search. An empty
                // box clears the list and refreshes the adapter at once.
                if (charSequence.length() != 0) {
                    friendSearchResults.clear();
                    callSearchApi(charSequence.toString(), noRes);
                } else {
                    friendSearchResults.clear();
                    friendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        closeDialog.setOnClickListener(new FriendSearchCloseListener(dialog));
    }

    /**
     * The query is trimmed and percent-encoded before it goes into the path; for example, "ann lee
     * " becomes ann%20lee. The response listener and the error listener both receive this activity
     * and the no-results label.
     */
    private void callSearchApi(String query, MaterialTextView noRes) {
        MyUtils.checkConnection(EditTripActivity.this);
        String url = "https://www.journeys.example/api/user/get-friends/" + Uri.encode(query.trim());
        BearerTokenRequest2 mAuthenticatedPostRequest = new BearerTokenRequest2(url, new SearchFriendResponseListener2(this, noRes), new EditTripErrorListener3(this, noRes));
        mAuthenticatedPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(mAuthenticatedPostRequest);
    }


    /**
     * Lists the friends already added in adapter mode 0. When the list is empty, only the
     * no-results label is shown and no adapter is attached.
     */
    public void showSearchFriendListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditTripActivity.this);
        View view = LayoutInflater.from(EditTripActivity.this).inflate(R.layout.search_friend_list_dialog_layout, null, false);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();

        RecyclerView friendRecyclerView = view.findViewById(R.id.recyclerView);
        MaterialTextView closeDialog = view.findViewById(R.id.closeTv);
        MaterialTextView noRes = view.findViewById(R.id.noFriendFound);


        if (!(friendBeanAddedList.size() == 0)) {
            noRes.setVisibility(View.GONE);
            friendAdapter = new FriendListAdapter(friendBeanAddedList, EditTripActivity.this, 0, dialog);
            friendRecyclerView.setLayoutManager(new LinearLayoutManager(EditTripActivity.this));
            friendRecyclerView.setAdapter(friendAdapter);
        } else {
            noRes.setVisibility(View.VISIBLE);
        }


        closeDialog.setOnClickListener(new FriendListCloseListener(dialog));
    }


}
