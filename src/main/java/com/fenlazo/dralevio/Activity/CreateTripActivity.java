/*
 * Collects a new trip's details on one screen and submits them as a single multipart upload.
 * onCreate starts two trip-list fetches, builds the image picker, wires the cover permission flow
 * and calls initView, which fetches categories and hooks every picker and button. Place pickers
 * fill the coordinate fields, end and holiday picks also reverse-geocode into city, state and
 * country, and the date-then-time pickers fill the timestamp fields. newTrip reads all of this
 * shared state when the create button is pressed, and a successful upload logs analytics, stores
 * alerts with a periodic worker, then shows a summary dialog leading back to HomeActivity.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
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
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.yalantis.ucrop.UCrop;

import app.callbacks.AuthBearerFetchRequest;
import app.callbacks.AuthenticatedStringRequestB;
import app.callbacks.BooleanCastFunc;
import app.callbacks.FriendSearchRequest;
import app.callbacks.CreateTripCategoryResponseListener;
import app.callbacks.CreateTripErrorListener;
import app.callbacks.CreateTripErrorListener2;
import app.callbacks.CreateTripResponseListener;
import app.callbacks.FriendListResponseListener;
import app.callbacks.SilentErrorListener;
import app.callbacks.SilentErrorListener2;
import app.callbacks.TripCategoryFetchRequest;
import callbacks.TripDetailsResponseListener;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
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

public class CreateTripActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /**
     * Server id of the chosen category, sent as trip_category_id; it stays empty until the spinner
     * selection matches a fetched category name.
     */
    public String tripCategoryId = "";
    public ImageView coverPlaceholder;

    public TextInputEditText titleEditText;
    public Spinner tripCategorySpinner;
    public MaterialButton createTripButton;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Request codes let onActivityResult tell which place button opened the autocomplete screen;
     * they must differ from each other and from UCrop.REQUEST_CROP, which onActivityResult tests
     * first.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    public int AUTOCOMPLETE_END_REQUEST_CODE = 3;
    public int AUTOCOMPLETE_HOLIDAY_REQUEST_CODE = 4;
    public MaterialButton startLocationButton;
    public MaterialButton endLocationButton;
    public MaterialButton startDateButton;
    public MaterialButton endDateButton;
    public MaterialButton holidayLocationButton;
    /**
     * Set only by the time callbacks in onDateSet and 0 until then; the create button sends them
     * as strings, so an unset one becomes "0" and newTrip leaves that time out.
     */
    public long startTimestamp;
    public long endTimestamp;
    public RecyclerView friendRecyclerView;
    /**
     * Static, so the reference outlives this activity instance; the friend dialogs write the "N
     * Friends Added" count into it.
     */
    public static MaterialTextView friendListTv;
    public ImageView coverImageView;
    /**
     * Text form d/M/yyyy h:mm a built in onDateSet; after a successful upload the start text is
     * parsed back with dd/MM/yyyy hh:mm a to decide whether to store the start alert.
     */
    public String startDateTime = "";
    public String endDateTime = "";
    public TextView addMoreTv;
    public LinearLayout addMoreContainer;
    public ArrayAdapter<String> categoryAdapter;

    /**
     * Fetched category beans; categoryNames holds the spinner labels with a prompt at index 0, and
     * the selection listener maps a label back to an id by name.
     */
    public ArrayList<TripCategoryBean> tripCategories;
    public ArrayList<String> categoryNames;
    /**
     * Friends chosen for the trip; list order gives the friends[i] indices in the upload, and the
     * on-screen adapter and dialogs all work on whichever instance this field holds when they are
     * built.
     */
    public List<FriendBean> friendBeanAddedList = new ArrayList<FriendBean>();
    /**
     * Rows shown in the search dialog; cleared on every keystroke before a new lookup so stale
     * matches are not tapped.
     */
    public ArrayList<FriendBean> searchResults;
    /**
     * Rebuilt each time a friend dialog opens, either over searchResults or over
     * friendBeanAddedList, so it always refers to the latest dialog.
     */
    public FriendListForHnagoutTagAdapter friendSearchAdapter;
    public FriendListForHnagoutTagAdapterNew friendListAdapter;

    /**
     * Logs a CreateTrip event in which every value, including the stored user name, mobile and
     * email, gets an Android_ prefix; an empty value is still sent as "Android_" and a null one
     * becomes "Android_null" through string concatenation.
     */
    public void FirebaseAnalyticsTripCreateEvent(FirebaseAnalytics firebaseAnalytics, String title, String categoryId, String startLocation, String endLocation, String startTime, String endTime, String holidayLocation, String friends) {
        Bundle bundle = new Bundle();
        bundle.putString("UserName","Android_"+MyApplication.sharedPreferences.getKey("name"));
        bundle.putString("UserMobile","Android_"+MyApplication.sharedPreferences.getKey("mobile"));
        bundle.putString("UserEmail","Android_"+MyApplication.sharedPreferences.getKey("email"));
        bundle.putString("TripTitle","Android_"+title);
        bundle.putString("TripCategory","Android_"+categoryId);

        bundle.putString("TripStart_location","Android_"+startLocation);
        bundle.putString("TripEnd_location","Android_"+endLocation);
        bundle.putString("TripStart_time","Android_"+startTime);
        bundle.putString("TripEnd_time","Android_"+endTime);
        bundle.putString("TripHoliday_location","Android_"+holidayLocation);
        bundle.putString("TripfriendName","Android_"+friends);
        firebaseAnalytics.logEvent("CreateTrip", bundle);
    }

    /**
     * Example: states [SUCCEEDED, ENQUEUED] give true, [CANCELLED] gives false, and a null or
     * empty list gives false without looping.
     */
    public final boolean isAnyWorkActive(List<WorkInfo> workInfos) {

        //Start with the assumption that no work is active
        boolean isAnyWorkActive = false;

        //Check if the workInfos list is valid in the
        //first place or not, depending upon that
        // take the action.
        if (workInfos != null && workInfos.size() != 0) {
            //Iterate over the entire list to access each worker
            for (WorkInfo workInfo : workInfos) {

                //Comparing it to Running and ENQUEUED
                //because these are the two states when a
                // worker is active and doing his job.
                boolean _isTemporaryWorkActive = workInfo.getState() == WorkInfo.State.RUNNING | workInfo.getState() == WorkInfo.State.ENQUEUED;

                // Any single active worker makes the result true.
                isAnyWorkActive = isAnyWorkActive || _isTemporaryWorkActive;
            }
        }

        return isAnyWorkActive;
    }

    /**
     * Address parts filled by getAddress; newTrip always sends country, state and city, so they go
     * out as empty strings when no geocode response has arrived.
     */
    public String startStreet = "";
    public String city = "";
    public String state = "";
    public String country = "";

    /**
     * Reverse-geocodes a coordinate through the Google Geocoding web service and reads only the
     * first result. Each address component is classified by the first entry of its types array:
     * street_number then route build startStreet, locality sets city, administrative_area_level_1
     * sets state and country sets country, and other types are ignored. A field changes only when
     * a matching component is present, so a value from an earlier pick survives if the new result
     * lacks that type. End and holiday picks both call this, so whichever response arrives last
     * decides the sent values.
     */
    public void getAddress(String lat, String lng) {
        MyUtils.checkConnection(CreateTripActivity.this);
        MyUtils.showProgressDialog(this, false);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true&key=" + getString(R.string.key_new),
                response -> {
                    MyUtils.dismisProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Any status other than OK leaves all fields as they were, and a JSON
                        // error is printed and likewise changes nothing further.
                        if (jsonObject.getString("status").equalsIgnoreCase("OK")) {
                            JSONObject results = jsonObject.getJSONArray("results").getJSONObject(0);
                            JSONArray jsonArray = results.getJSONArray("address_components");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String longname = jsonArray.getJSONObject(i).getString("long_name");
                                // Only index 0 of types is checked, so a component typed
                                // ["political", "locality"] would match none of the branches
                                // below.
                                String type = jsonArray.getJSONObject(i).getJSONArray("types").getString(0);

                                if (TextUtils.isEmpty(longname) || longname.equals(null) || longname.length() > 0 || longname != "") {

                                    if (type.equalsIgnoreCase("street_number")) {
                                        startStreet = longname + " ";
                                    } else if (type.equalsIgnoreCase("route")) {
                                        startStreet = startStreet + longname;
                                    } else if (type.equalsIgnoreCase("sublocality")) {

                                    } else if (type.equalsIgnoreCase("locality")) {
                                        city = longname;

                                    } else if (type.equalsIgnoreCase("administrative_area_level_2")) {

                                    } else if (type.equalsIgnoreCase("administrative_area_level_1")) {
                                        state = longname;

                                    } else if (type.equalsIgnoreCase("country")) {
                                        country = longname;

                                    } else if (type.equalsIgnoreCase("postal_code")) {

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                    MyUtils.dismisProgressDialog();
                    MyUtils.showVolleyError(error,"CreateTripActivity",this);
                });
        // 30 seconds per attempt with Volley's default retry count and backoff multiplier; every
        // Volley request on this screen uses this same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Coordinates kept as decimal strings from the chosen Place, empty meaning not picked; newTrip
     * skips empty start/end lat-lng but always sends holiday_lat and holiday_long, even empty.
     */
    public String startLatitude = "";
    public String startLongitude = "";
    public String endLatitude = "";
    public String endLongitude = "";
    public String holidayLatitude = "";
    public String holidayLongitude = "";
    /**
     * Built in onCreate; onActivityResult passes every result to it before its own branches run.
     */
    public ImagePicker imagePicker;


    /**
     * Dispatches on the request code. A successful crop becomes the cover path and preview, which
     * the create button needs before it will submit. Place results set the button text and
     * coordinates, and the end and holiday branches also start getAddress. A cancelled place
     * picker leaves the earlier values in place.
     */
    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.handleActivityResult(resultCode, requestCode, data);
        if ((resultCode == RESULT_OK) && requestCode == UCrop.REQUEST_CROP) {

            Uri resultUri = UCrop.getOutput(data);
            // This path is what newTrip compresses and uploads, and what the summary dialog shows
            // after a successful upload.
            coverImagePath = NewFileUtils.getPath(this, resultUri);

            Glide.with(this)
                    .load(resultUri)
                    .into(coverImageView);
            // After a crop the placeholder is hidden and the preview shown, unlike the preview set
            // from the intent extra in onCreate.
            coverPlaceholder.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);
            File fileUpload = new File(resultUri.toString());

            String fileName = "";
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
                fileName = fileUpload.getName();
            }


        } else if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The start pick does not geocode, so city, state and country only ever come from
                // end or holiday picks.
                Place place = Autocomplete.getPlaceFromIntent(data);
                startLocationButton.setText(place.getName());
                LatLng latLng = place.getLatLng();
                startLatitude = latLng.latitude + "";
                startLongitude = latLng.longitude + "";

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);

            }
        } else if (requestCode == AUTOCOMPLETE_END_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();

                // The lookup is asynchronous, so its response fills city, state and country some
                // time after the coordinates below are stored.
                getAddress("" + latLng.latitude, latLng.longitude + "");
                endLocationButton.setText(place.getName());
                LatLng latLng2 = place.getLatLng();
                endLatitude = latLng2.latitude + "";
                endLongitude = latLng2.longitude + "";
            }
        } else if (requestCode == AUTOCOMPLETE_HOLIDAY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                getAddress("" + latLng.latitude, latLng.longitude + "");
                holidayLocationButton.setText(place.getName());
                LatLng latLng2 = place.getLatLng();
                holidayLatitude = latLng2.latitude + "";
                holidayLongitude = latLng2.longitude + "";
            }
        }
    }


    /**
     * Builds a File under the app-specific external Pictures directory in a CreateTripActivity
     * subfolder, creating the folders when absent; the returned file itself is not created.
     */
    public File getPhotoFileUri(String fileName) {
        // Get safe storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "CreateTripActivity");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        return file;
    }

    /**
     * Cover to upload: onCreate first copies the images extra, which can be null, and a successful
     * crop replaces it; TextUtils.isEmpty treats null and empty alike, so the create button
     * refuses both.
     */
    public String coverImagePath = "";
    /**
     * Millisecond-based name fixed when the activity object is constructed, so one instance always
     * reuses the same name.
     */
    public String photoFileName = System.currentTimeMillis() + ".png";

    /**
     * Binds views, resets the lists, starts the category fetch and attaches every listener.
     * onCreate calls it after the image picker exists and before the added-friends adapter is
     * built, and that adapter must receive the list instance created here.
     */
    public void initView() {
        coverPlaceholder = findViewById(R.id.image);
        coverImageView = findViewById(R.id.imageView);
        titleEditText = findViewById(R.id.tittle_text);
        tripCategorySpinner = findViewById(R.id.trip_category_spinner);
        startLocationButton = findViewById(R.id.start_location_fetch_button);
        endLocationButton = findViewById(R.id.location_end_fetch_button);
        startDateButton = findViewById(R.id.start_date_time_button);
        endDateButton = findViewById(R.id.date_time_end_button);
        friendListTv = findViewById(R.id.friendListTv);
        addMoreContainer = findViewById(R.id.addMoreLayout);
        Spinner tripStatusSpinner = findViewById(R.id.tripStatusSpinner);
        holidayLocationButton = findViewById(R.id.holiday_location_fetch_button);
        createTripButton = findViewById(R.id.create_trip_button);
        addMoreTv = findViewById(R.id.addMoreTv);


        tripCategories = new ArrayList<>();
        categoryNames = new ArrayList<>();
        // Replaces the list made at field initialisation; any adapter built before this line would
        // keep the old instance and stop reflecting added friends.
        friendBeanAddedList = new ArrayList<>();
        searchResults = new ArrayList<>();
        // Index 0 is a prompt that matches no category name, so choosing it leaves tripCategoryId
        // at its previous value; example: choosing a category then the prompt still sends that
        // category's id.
        categoryNames.add("Select Trip Category");


        MyUtils.checkConnection(CreateTripActivity.this);


        TripCategoryFetchRequest tripCategoryFetchRequest = new TripCategoryFetchRequest(new CreateTripCategoryResponseListener(this),
                new CreateTripErrorListener2(this));
        tripCategoryFetchRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(tripCategoryFetchRequest);

        // addMoreExpanded starts false, so the first tap shows the container and relabels the link
        // "Remove", and the next tap hides it and restores "Add More".
        findViewById(R.id.addMoreTv).setOnClickListener(v -> {
            if (!addMoreExpanded) {
                addMoreExpanded = true;
                addMoreContainer.setVisibility(View.VISIBLE);
                addMoreTv.setTextColor(Color.parseColor("#A1FF0000"));
                addMoreTv.setText("Remove");
            } else {
                addMoreExpanded = false;
                addMoreContainer.setVisibility(View.GONE);
                addMoreTv.setTextColor(Color.parseColor("#F6007B"));
                addMoreTv.setText("Add More");
            }
        });

        tripCategorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Matching is by display name; the loop does not stop at the first hit, so with
                // duplicate names the last matching category's id wins.
                String item = categoryNames.get(position);
                for (int i = 0; i < tripCategories.size(); i++) {
                    if (tripCategories.get(i).getName().equals(item))
                        tripCategoryId = tripCategories.get(i).getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Each of the three place buttons builds the same full-screen autocomplete intent asking
        // for id, name, lat-lng and address, biased but not restricted to one fixed rectangle;
        // only the request code differs, and a failure to build or start it is printed and
        // ignored.
        holidayLocationButton.setOnClickListener(view -> {
            try {
                RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(23.63936, 68.14712),
                        new LatLng(28.20453, 97.34466));
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .setLocationBias(bounds)
                        .build(CreateTripActivity.this);
                startActivityForResult(intent, AUTOCOMPLETE_HOLIDAY_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        startLocationButton.setOnClickListener(view -> {
            try {
                RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(23.63936, 68.14712),
                        new LatLng(28.20453, 97.34466));
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .setLocationBias(bounds)
                        .build(CreateTripActivity.this);
                startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        endLocationButton.setOnClickListener(view -> {
            try {
                RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(23.63936, 68.14712),
                        new LatLng(28.20453, 97.34466));
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, fields)
                        .setLocationBias(bounds)
                        .build(CreateTripActivity.this);
                startActivityForResult(intent, AUTOCOMPLETE_END_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Sets the mode flags that onDateSet reads, then shows the one shared date dialog, which
        // later opens re-initialise to today's date.
        startDateButton.setOnClickListener(v -> {
            pickingStartDate = true;
            pickingEndDate = false;
            final Calendar calendar = Calendar.getInstance();
            // The first open registers the activity itself as the listener; later opens pass a
            // lambda forwarding to the same onDateSet, so either way the flags decide which fields
            // are written.
            if (datePickerDialog == null)
                datePickerDialog = DatePickerDialog.newInstance(CreateTripActivity.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            else
                datePickerDialog.initialize((view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));


            datePickerDialog.setThemeDark(false);
            datePickerDialog.vibrate(true);
            // Shown under the tag that onResume searches for to reattach the listener after the
            // activity is recreated.
            datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            // Every entry in startDates and endDates is converted through
            // MyUtils.convertDateTimeDiff, parsed as dd-MM-yyyy and collected as a Calendar; the
            // whole set is then disabled in the dialog so those days cannot be picked. With both
            // lists empty no setDisabledDays call is made.
            Calendar dateList[]=null;
            ArrayList<Calendar> dates=new ArrayList<>();

            if(startDates.size()>0){
                for (int i=0;i<startDates.size();i++)
                {

                    String convertedDate=startDates.get(i);
                    Date date1=null;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        date1 = sdf.parse(MyUtils.convertDateTimeDiff(convertedDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar c = Calendar.getInstance();
                    c.setTime(date1);
                    dates.add(c);
                }
            }

            if(endDates.size()>0){
                for (int i=0;i<endDates.size();i++)
                {

                    String convertedDate=endDates.get(i);
                    Date date1=null;
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    try {
                        date1 = sdf.parse(MyUtils.convertDateTimeDiff(convertedDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar c = Calendar.getInstance();
                    c.setTime(date1);
                    dates.add(c);
                }
            }

            if(dates.size()>0)
            {
                dateList = dates.toArray(new Calendar[dates.size()]);
                //Specific dates to BLOCK.
                datePickerDialog.setDisabledDays(dateList);
            }


        });
        // The start button must have left its initial label, which only the start time callback
        // replaces; the label is compared as literal text, so a change to the layout's initial
        // wording must be mirrored here.
        endDateButton.setOnClickListener(v -> {
            if (startDateButton.getText().toString().trim().equals("Select Start Date")) {
                Toast.makeText(CreateTripActivity.this, "Please select start date and time first", Toast.LENGTH_SHORT).show();
            } else {
                pickingStartDate = false;
                pickingEndDate = true;
                final Calendar calendar = Calendar.getInstance();
                // Creates the shared dialog only if the start button has not done so yet; in both
                // paths the listener forwards to onDateSet with pickingEndDate set.
                if (datePickerDialog == null)
                    datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth), calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                else
                    datePickerDialog.initialize((view, year, monthOfYear, dayOfMonth) -> onDateSet(view, year, monthOfYear, dayOfMonth), calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setThemeDark(false);
                datePickerDialog.vibrate(true);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");


                // Same blocked-day collection as the start button: both lists are merged, parsed
                // as dd-MM-yyyy, and disabled only when at least one day was collected.
                Calendar dateList[]=null;
                ArrayList<Calendar> dates=new ArrayList<>();

                if(startDates.size()>0){
                    for (int i=0;i<startDates.size();i++)
                    {

                        String convertedDate=startDates.get(i);
                        Date date1=null;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            date1 = sdf.parse(MyUtils.convertDateTimeDiff(convertedDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date1);
                        dates.add(c);
                    }
                }

                if(endDates.size()>0){
                    for (int i=0;i<endDates.size();i++)
                    {

                        String convertedDate=endDates.get(i);
                        Date date1=null;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            date1 = sdf.parse(MyUtils.convertDateTimeDiff(convertedDate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date1);
                        dates.add(c);
                    }
                }

                if(dates.size()>0)
                {
                    dateList = dates.toArray(new Calendar[dates.size()]);
                    //Specific dates to BLOCK.
                    datePickerDialog.setDisabledDays(dateList);
                }
            }
        });

        // Opens the search dialog in which tapping a result adds or removes that friend.
        findViewById(R.id.add_friends_button).setOnClickListener(v -> {
            showSearchFriendDialog();
        });
        // Opens the list of already added friends, where tapping a row removes it.
        findViewById(R.id.edit_friends_button).setOnClickListener(v -> {
            showSearchFriendListDialog();
        });


        // Only the cover path is checked before submitting; title, category and places are passed
        // as they are, and unset timestamps go as "0" so newTrip drops them.
        createTripButton.setOnClickListener(v -> {
            try {

                if (!TextUtils.isEmpty(coverImagePath)) {
                    newTrip(titleEditText.getText().toString().trim(),
                            tripCategoryId,
                            startLocationButton.getText().toString(),
                            endLocationButton.getText().toString().trim(),
                            startTimestamp + "",
                            endTimestamp + "",
                            holidayLocationButton.getText().toString().trim()
                    );
                } else {
                    Toast.makeText(this, "Please select cover image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Created in onCreate before initView; the date buttons read them to disable days, and every
     * entry must convert through MyUtils.convertDateTimeDiff into dd-MM-yyyy text.
     */
    public ArrayList<String> startDates;
    public ArrayList<String> endDates;

    /**
     * Lists every day from from to to inclusive, both parsed as dd-MM-yyyy at local midnight, as
     * epoch seconds in strings; if to precedes from the list is empty.
     */
    public static ArrayList getDatesBetween(String from, String to)
    {
        ArrayList lst = new ArrayList();
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = format.parse(from);
            date2 = format.parse(to);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar start = Calendar.getInstance();
        start.setTime(date1);
        Calendar end = Calendar.getInstance();
        end.setTime(date2);

        // Example: three consecutive days give three strings, each 86400 greater than the last,
        // except across a daylight-saving change where Calendar.add keeps local midnight and the
        // step becomes 82800 or 90000.
        while (!start.after(end))
        {
            // Midnight values are whole seconds, so dividing milliseconds by 1000 loses nothing.
            lst.add("" + start.getTimeInMillis()/1000);
            start.add(Calendar.DATE, 1);
        }
        return lst;
    }
    /**
     * Builds a multipart POST carrying the stored apiToken as bearer token, the always-sent
     * fields, the optional fields that are set and the compressed cover, then subscribes with this
     * activity as lifecycle owner. Empty strings skip start/end location and start/end lat-lng and
     * "0" skips each time, while title, category, holiday fields and the geocoded parts are always
     * sent. The progress dialog shown here is dismissed in onSuccess, onError or the outer catch.
     */
    public void newTrip(String title,
                        String categoryId,
                        String startLocation,
                        String endLocation,
                        String startTime,
                        String endTime,
                        String holidayLocation) {
        MyUtils.checkConnection(CreateTripActivity.this);
        MyUtils.showProgressDialog(this, false);
        try {
            // A fresh random id for each submission, so repeated taps create separate uploads
            // rather than reusing one.
            String uploadId = UUID.randomUUID().toString();
            //Creating a multi part request
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.travelapp.example/api/user/create-trip-v2")
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .setUploadID(uploadId)
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("title", title)
                    .addParameter("trip_category_id", categoryId)
                    .addParameter("holiday_location", holidayLocation)
                    .addParameter("holiday_lat", holidayLatitude)
                    .addParameter("holiday_long", holidayLongitude);
            // Ids go in list order as indexed fields; example: two added friends produce
            // friends[0] and friends[1].
            if (friendBeanAddedList.size() > 0) {
                for (int i = 0; i < friendBeanAddedList.size(); i++) {
                    multipartUploadRequest.addParameter("friends[" + i + "]", friendBeanAddedList.get(i).getId());
                    String s = friendBeanAddedList.get(i).getId();
                }
            }
            if (!startLocation.equals("")) {
                multipartUploadRequest.addParameter("start_location", startLocation);
            }
            if (!endLocation.equals("")) {
                multipartUploadRequest.addParameter("end_location", endLocation);
            }
            // "0" is the string form of a timestamp field never set by a time picker.
            if (!startTime.equals("0")) {
                multipartUploadRequest.addParameter("start_time", startTime);
            }
            if (!endTime.equals("0")) {
                multipartUploadRequest.addParameter("end_time", endTime);
            }
            // Sent unconditionally, even as empty strings when no geocode response has arrived.
            multipartUploadRequest.addParameter("country", country);
            multipartUploadRequest.addParameter("state", state);
            multipartUploadRequest.addParameter("city", city);
            if (!startLatitude.equals("")) {
                multipartUploadRequest.addParameter("start_lat", startLatitude);
            }
            if (!startLongitude.equals("")) {
                multipartUploadRequest.addParameter("start_lng", startLongitude);
            }
            if (!endLatitude.equals("")) {
                multipartUploadRequest.addParameter("end_lat", endLatitude);
            }
            if (!endLongitude.equals("")) {
                multipartUploadRequest.addParameter("end_lng", endLongitude);
            }
            // The path returned by ImageCompression.compressImage is uploaded as the cover_image
            // part; coverImagePath itself is what the summary dialog later loads.
            multipartUploadRequest.addFileToUpload(new ImageCompression(this).compressImage(coverImagePath),"cover_image");

            multipartUploadRequest.subscribe(this, CreateTripActivity.this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    String progress = uploadInfo.getElapsedTime() + "";
                }

                // Marked for API 24 because the friend names below are joined with a stream and
                // Collectors.joining.
                @Override
                @RequiresApi(api = 24)
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    serverResponse.getBodyString();
                    try {
                        JSONObject objResponse = new JSONObject(serverResponse.getBodyString());
                        // A body whose "return" is true counts as success; a body that is not JSON
                        // or lacks the key throws JSONException, which is only printed.
                        if (objResponse.getBoolean("return")) {
                            try {

                                String friendsString = "";
                                // Names are joined with commas in list order; example: two friends
                                // named A and B give "A,B", and no friends give "".
                                if (friendBeanAddedList.size() != 0) {
                                    ArrayList<String> nameList = new ArrayList<String>();
                                    {
                                        for (int j = 0; j < friendBeanAddedList.size(); j++) {
                                            nameList.add(friendBeanAddedList.get(j).getName());
                                        }
                                    }
                                    friendsString = nameList.stream().collect(Collectors.joining(","));
                                    System.out.println("Friend name := " + friendsString);
                                } else {
                                    friendsString = "";
                                }

                                FirebaseAnalyticsTripCreateEvent(firebaseAnalytics, title, categoryId + "", startLocation + "", endLocation + "", startTime + "", endTime + "", holidayLocation + "", friendsString);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Compares the picked start text with the current time, both formatted
                            // and parsed with dd/MM/yyyy hh:mm a, so precision is one minute. A
                            // start later than now or in the same minute stores and schedules the
                            // start alert, and a past start stores nothing.
                            if (!startTime.equals("0")) {
                                Calendar cal = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                                String strDate = sdf.format(cal.getTime()).toString();
                                long startTime1 = MyUtils.convertDateTimeToTimeStamp(strDate);
                                DateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                                String dateInString = startDateTime;

                                String dateInString2 = sdf2.format(cal.getTime()).toString();
                                Date date = null;
                                Date date2 = null;
                                try {
                                    date = sdf2.parse(dateInString);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    date2 = sdf2.parse(dateInString2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Boolean isafter = date.after(date2);
                                Boolean isbefore = date.before(date2);
                                Boolean isEqual = date.equals(date2);

                                if (isafter) {
                                    System.out.println(dateInString + " is after " + dateInString2);
                                    setJob(startTime, title, "You have new upcoming trip for " + title);
                                } else if (isbefore) {
                                    System.out.println(dateInString + " is before " + dateInString2);


                                } else if (isEqual) {
                                    setJob(startTime, title, "You have new upcoming trip for " + title);
                                    System.out.println(dateInString + " is equals to " + dateInString2);
                                }
                            }
                            // The end alert is stored whenever an end time was picked, without
                            // comparing it to now.
                            if (!endTime.equals("0")) {
                                setJobEndTrip(endTime, title, "Your trip from " + startLocation + " to " + endLocation + " going to end now.");
                            }
                            Toast.makeText(CreateTripActivity.this, "Thanks for creating a trip, let’s post memories to " + title + " trip", Toast.LENGTH_SHORT).show();
                            // The summary dialog is where the screen ends: dismissing it or
                            // pressing its cancel button returns to HomeActivity.
                            showTripVisaDialog(title, coverImagePath, startLocation, endLocation, startTime);
                        } else {
                            // A failure body without errors_keys equal to error_3_days shows
                            // nothing; with it, the server message appears in a popup.
                            if (objResponse.has("errors_keys") && objResponse.getString("errors_keys").equals("error_3_days")) {
                                showPopup(objResponse.getString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Handles server error bodies: if errors_keys is an array its first key is used,
                // otherwise its string value, and the first message under errors[key] is toasted.
                // Example: {"errors_keys":["title"],"errors":{"title":["Required"]}} toasts
                // "Required". A failure that is not an UploadError shows nothing, and a body of
                // another shape is passed to BooleanCastFunc.showErrorToast.
                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                    MyUtils.dismisProgressDialog();
                    try {
                        if (exception instanceof UploadError) {
                            ServerResponse serverResponse = ((UploadError) exception).getServerResponse();
                            String errors = serverResponse.getBodyString();
                            final JSONObject responseObj = new JSONObject(errors);
                            if (responseObj.has("errors_keys")) {
                                if (responseObj.get("errors_keys") instanceof JSONArray) {
                                    String first_key = responseObj.getJSONArray("errors_keys").get(0).toString();
                                    Toast.makeText(context, responseObj.getJSONObject("errors").getJSONArray(first_key).get(0).toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, responseObj.getJSONObject("errors").getJSONArray(responseObj.getString("errors_keys")).get(0).toString(), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    } catch (JSONException e) {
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
        } catch (Exception e) {
            e.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(CreateTripActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Mode flags set by the date buttons and both cleared in onDateSet once the time picker is
     * shown, so a date set with neither flag set does nothing.
     */
    public boolean pickingStartDate;
    public boolean pickingEndDate;

    /**
     * Order matters here: Places must be initialised before any autocomplete intent is built,
     * startDates and endDates must exist before initView hooks the date buttons, imagePicker must
     * exist before the cover handlers can call it, and the added-friends adapter is built after
     * initView so it binds to the list instance created there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_trip);
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        startDates = new ArrayList<>();
        endDates = new ArrayList<>();

        try {
            // A missing extra leaves coverImagePath null; the create button treats null like empty
            // and asks for a cover.
            if (getIntent() != null)
                coverImagePath = getIntent().getStringExtra("images");
            else
                coverImagePath = "";
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Two authenticated trip fetches for the stored user id that differ only in the o or u
        // path segment; each response listener receives this activity.
        AuthBearerFetchRequest request = new AuthBearerFetchRequest("https://www.travelapp.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/o/" + 1, new TripDetailsResponseListener(this), new SilentErrorListener());
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

        MyUtils.showProgressDialog(this, false);

        AuthenticatedStringRequestB tripDetailRequest = new AuthenticatedStringRequestB("https://www.travelapp.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/u/" + 1, new CreateTripResponseListener(this), new SilentErrorListener2());
        tripDetailRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(tripDetailRequest);


        // Each picked image goes to UCrop with a 1:1 aspect ratio, written to
        // MyUtils.getTempUri(); the crop result then returns to onActivityResult under
        // UCrop.REQUEST_CROP.
        imagePicker = new ImagePicker(this, null, imageUri -> {
            Uri sourceUri = imageUri;
            Uri destinationUri = MyUtils.getTempUri();
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1, 1)

                    .start(CreateTripActivity.this);
        });


        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(view -> {
            // Clears the task and starts HomeActivity fresh, so pressing back afterwards does not
            // return to this screen.
            startActivity(new Intent(CreateTripActivity.this,HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });

        initView();


        // Previews an image passed in the intent; the placeholder is left as it is here, unlike
        // after a crop.
        if(coverImagePath!=null)
        {
            Glide.with(getApplicationContext()).load(coverImagePath).into(coverImageView);
            coverImageView.setVisibility(View.VISIBLE);
        }
        // On Android 13 and later the picker needs camera, audio and media-read permissions, on
        // earlier versions storage read/write and camera; it opens only when every requested
        // permission is granted, otherwise a toast is shown.
        findViewById(R.id.image).setOnClickListener(view -> {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            {
                Dexter.withContext(CreateTripActivity.this)
                        .withPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    imagePicker.choosePicture(true);
                                } else {
                                    Toast.makeText(CreateTripActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Continues the request at once so the system prompt appears
                                // without a custom rationale screen.
                                permissionToken.continuePermissionRequest();
                            }
                        }).withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError dexterError) {
                                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                            }
                        })
                        .onSameThread()
                        .check();
            }else{
                Dexter.withContext(CreateTripActivity.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    imagePicker.choosePicture(true);
                                } else {
                                    Toast.makeText(CreateTripActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError dexterError) {
                                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                            }
                        })
                        .onSameThread()
                        .check();
            }
        });

        // Same permission flow and picker call as the placeholder image, for the second cover
        // control.
        findViewById(R.id.cover_material).setOnClickListener(view -> {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            {
                Dexter.withContext(CreateTripActivity.this)
                        .withPermissions(Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    imagePicker.choosePicture(true);
                                } else {
                                    Toast.makeText(CreateTripActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError dexterError) {
                                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                            }
                        })
                        .onSameThread()
                        .check();
            }else{
                Dexter.withContext(CreateTripActivity.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    imagePicker.choosePicture(true);
                                } else {
                                    Toast.makeText(CreateTripActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError dexterError) {
                                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                            }
                        })
                        .onSameThread()
                        .check();
            }
        });

        friendRecyclerView = findViewById(R.id.recyclerView);
        // The row callback is empty, so this list only displays friends; it changes through
        // notifyDataSetChanged calls from the friend dialogs.
        friendListAdapter = new FriendListForHnagoutTagAdapterNew(friendBeanAddedList, this, 0, (position, mode) -> {
        });
        friendRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        friendRecyclerView.setAdapter(friendListAdapter);
    }

    /**
     * Date kept between onDateSet and the time callback; month is 0-based as the picker gives it
     * and is shown as month + 1.
     */
    public int selectedDay;
    public int selectedMonth;
    public int selectedYear;

    /**
     * Opens a 12-hour time picker defaulting to the current hour and minute, and the chosen time
     * is combined with the stored date into the start or end fields depending on which flag was
     * set. Both flags are cleared as soon as the time picker is shown, so the time callback relies
     * on which branch created it, not on the flags.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (pickingStartDate) {
            selectedDay = dayOfMonth;
            selectedMonth = monthOfYear;
            selectedYear = year;

            final Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Using the current time as the default values for the picker

            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {

                    String strHrsToShow = "";
                    String strMinutesToShow = "";
                    String am_pm = "";
                    strHrsToShow = String.valueOf(hour);
                    strMinutesToShow = String.valueOf(minute);
                    if (strMinutesToShow.length() == 1) {
                        strMinutesToShow = "0" + strMinutesToShow;
                    }
                    // Converts 24-hour to 12-hour text: 0 becomes 12 AM, 12 stays 12 PM and 13 to
                    // 23 lose 12 with PM; example: hour 15, minute 5 gives "3:05 PM", and hour 0,
                    // minute 30 gives "12:30 AM".
                    if (hour == 0) {
                        hour += 12;
                        am_pm = "AM";
                    } else if (hour == 12) {
                        am_pm = "PM";
                    } else if (hour > 12) {
                        hour -= 12;
                        am_pm = "PM";
                    } else {
                        am_pm = "AM";
                    }
                    if (hour > 12) {
                        startDateButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm);
                        startDateTime = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm;
                        startTimestamp = MyUtils.convertDateTimeToTimeStamp(startDateTime);
                        long startTime =  startTimestamp;
                        String cc=startDateTime;

                    } else {
                        startDateButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm);
                        startDateTime = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm;
                        // MyUtils.convertDateTimeToTimeStamp turns the text into the value sent as
                        // start_time; the text itself is kept for the alert check after upload.
                        startTimestamp = MyUtils.convertDateTimeToTimeStamp(startDateTime);
                        long startTime =  startTimestamp;
                        String cc=startDateTime;
                    }
                }
            }, hour, minute, false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            // Cleared right after showing the time picker; a later date set without pressing a
            // date button again is ignored.
            pickingStartDate = false;
            pickingEndDate = false;


        } else if (pickingEndDate) {
            selectedDay = dayOfMonth;
            selectedMonth = monthOfYear;
            selectedYear = year;

            final Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Using the current time as the default values for the picker

            TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePickerDialog view, int hour, int minute, int second) {

                    String strHrsToShow = "";
                    String strMinutesToShow = "";
                    String am_pm = "";
                    strHrsToShow = String.valueOf(hour);
                    strMinutesToShow = String.valueOf(minute);
                    if (strMinutesToShow.length() == 1) {
                        strMinutesToShow = "0" + strMinutesToShow;
                    }
                    if (hour == 0) {
                        hour += 12;
                        am_pm = "AM";
                    } else if (hour == 12) {
                        am_pm = "PM";
                    } else if (hour > 12) {
                        hour -= 12;
                        am_pm = "PM";
                    } else {
                        am_pm = "AM";
                    }
                    if (hour > 12) {
                        endDateButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm);
                        endDateTime = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm;
                        endTimestamp = MyUtils.convertDateTimeToTimeStamp(endDateTime);
                        long endTime =  endTimestamp;
                        String cc=endDateTime;

                    } else {
                        endDateButton.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm);
                        endDateTime = selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear + " " + hour + ":" + strMinutesToShow + " " + am_pm;
                        // The end text and timestamp are set together, so end_time and the end
                        // alert always come from the same pick.
                        endTimestamp = MyUtils.convertDateTimeToTimeStamp(endDateTime);
                        long endTime =  endTimestamp;
                        String cc=endDateTime;
                    }
                }
            }, hour, minute, false);
            timePickerDialog.setTitle("Select Time");
            timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            // Cleared here just as in the start branch, so each date button press yields exactly
            // one date-and-time pick.
            pickingStartDate = false;
            pickingEndDate = false;


        }
    }

    /**
     * One dialog shared by both date buttons and shown under the tag "Datepickerdialog".
     */
    public DatePickerDialog datePickerDialog;
    /**
     * False while the optional section is hidden; the Add More link toggles it.
     */
    public boolean addMoreExpanded;

    /**
     * Reattaches the date listener to a dialog restored after recreation, then logs a screen view.
     * firebaseAnalytics is first assigned here, so the analytics call after a successful upload
     * depends on onResume having run.
     */
    @Override
    public void onResume() {
        super.onResume();

        Object restored = getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The time picker is shown under the same tag, so the instanceof check lets a restored
        // time picker through as null instead of casting it.
        DatePickerDialog dpd = restored instanceof DatePickerDialog ? (DatePickerDialog) restored : null;

        if (dpd != null)
            dpd.setOnDateSetListener(this);

        // A failure to get analytics is printed; firebaseAnalytics then stays as before, and the
        // later analytics call sits in its own try block.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "CreateTrip", "CreateTripActivity");
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void onDestroy() {
        // The static label is cleared only if it is still this instance's view, so a newer
        // instance that already stored its own label keeps it.
        if (friendListTv != null && friendListTv == findViewById(R.id.friendListTv)) {
            friendListTv = null;
        }
        super.onDestroy();
    }

    /**
     * Stores the alert row with the given time, then sets up the periodic MyWorker: tagged work
     * that is RUNNING or ENQUEUED is cancelled first, and in both branches a 15-minute periodic
     * request is enqueued under the unique name Alarm with REPLACE.
     */
    public void setJob(String timestamp, String shortAlert, String longAlert) {
        AlertBean bean = new AlertBean();
        bean.setTitle(shortAlert);
        bean.setDetails(longAlert);
        bean.setType("trip");
        bean.setTime(timestamp);
        DatabaseHelper helper = new DatabaseHelper(CreateTripActivity.this);
        helper.insertAlert(bean);

        try {
            // get() blocks the calling thread until WorkManager returns the work infos; an
            // interrupt or execution failure is printed and no work is enqueued.
            if (isAnyWorkActive(WorkManager.getInstance().getWorkInfosByTag("CreateTripActivity").get())) {
                WorkManager.getInstance().cancelAllWorkByTag("CreateTripActivity");
                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CreateTripActivity")
                        .build();
                // REPLACE with the unique name Alarm means only the newest request remains,
                // however many alerts have been stored.
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            } else {
                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CreateTripActivity")
                        .build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setJob but for the end-of-trip alert; calling both leaves a single Alarm work, since
     * each enqueue replaces the previous one.
     */
    public void setJobEndTrip(String timestamp, String shortAlert, String longAlert) {
        AlertBean bean = new AlertBean();
        bean.setTitle(shortAlert);
        bean.setDetails(longAlert);
        bean.setType("trip");
        bean.setTime(timestamp);
        DatabaseHelper helper = new DatabaseHelper(CreateTripActivity.this);
        helper.insertAlert(bean);

        try {
            if (isAnyWorkActive(WorkManager.getInstance().getWorkInfosByTag("CreateTripActivity").get())) {
                WorkManager.getInstance().cancelAllWorkByTag("CreateTripActivity");
                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CreateTripActivity")
                        .build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            } else {
                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CreateTripActivity")
                        .build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable message dialog with the app logo; its OK button cancels it through
     * CancelDialogClickListener and the activity stays open.
     */
    public void showPopup(String message) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(CreateTripActivity.this, R.style.date_picker);
        builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new CancelDialogClickListener()).setIcon(getDrawable(R.drawable.ic_logo_dralevio)).create();
        builder.setTitle("Dralevio");
        builder.show();
    }

    /**
     * Search dialog in which tapping a result toggles it: added when its id is not yet in the
     * list, otherwise removed. Each keystroke clears the results and starts a new lookup, and an
     * empty query just clears them.
     */
    public void showSearchFriendDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View container = LayoutInflater.from(this).inflate(R.layout.search_friend_dialog_layout, null, false);
        builder.setView(container);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        EditText searchFriendEt = container.findViewById(R.id.searchFriendEt);
        RecyclerView recyclerView = container.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = container.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = container.findViewById(R.id.noFriendFound);
        // Earlier results are cleared only when friends were already added; with none added,
        // results from a previous search stay listed.
        if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
            searchResults.clear();
        }
        friendSearchAdapter = new FriendListForHnagoutTagAdapter(searchResults, this, 1, alertDialog, (position, mode) -> {
            try {
                if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                    boolean isFriendAdded = false;
                    for (int i = 0; i < friendBeanAddedList.size(); i++) {
                        // Presence is judged by id, so a result equal by id to an added friend
                        // counts as already added even if it is a different object.
                        if (friendBeanAddedList.get(i).getId().equals(searchResults.get(position).getId())) {
                            isFriendAdded = true;
                        }
                    }
                    if (!isFriendAdded) {
                        friendBeanAddedList.add(searchResults.get(position));
                        friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                    } else {
                        // List.remove(Object) relies on FriendBean's equals, while presence above
                        // is judged by id.
                        friendBeanAddedList.remove(searchResults.get(position));
                    }
                } else {
                    friendBeanAddedList.add(searchResults.get(position));
                    friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                }
                friendListAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(friendSearchAdapter);
        searchFriendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing "a" then "ab" sends two lookups, and the tagged cancel in
                // fetchFriendSuggestions drops the first if it is still pending.
                if (charSequence.length() > 0) {
                    searchResults.clear();
                    friendSearchAdapter.notifyDataSetChanged();
                    fetchFriendSuggestions(CreateTripActivity.this, charSequence.toString(), noFriendFound);
                } else {
                    searchResults.clear();
                    friendSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        closeTv.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Add-only variant: it acts only when the adapter reports mode 1, toasts when the id is
     * already present, and keeps old results when the text is cleared.
     */
    public void showSearchFriendDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View container = LayoutInflater.from(this).inflate(R.layout.search_friend_dialog_layout, null, false);
        builder.setView(container);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        EditText searchFriendEt = container.findViewById(R.id.searchFriendEt);
        RecyclerView recyclerView = container.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = container.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = container.findViewById(R.id.noFriendFound);
        if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
            searchResults.clear();
        }
        friendSearchAdapter = new FriendListForHnagoutTagAdapter(searchResults, this, 1, alertDialog, (position, mode) -> {
            if (mode == 1) {
                try {
                    if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                        boolean isFriendAdded = false;
                        for (int i = 0; i < friendBeanAddedList.size(); i++) {
                            // Stops at the first id match, so one "already Added" toast is shown
                            // even if duplicates exist.
                            if (friendBeanAddedList.get(i).getId().equals(searchResults.get(position).getId())) {
                                isFriendAdded = true;
                                Toast.makeText(CreateTripActivity.this, "Friend already Added", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        }
                        if (!isFriendAdded) {
                            friendBeanAddedList.add(searchResults.get(position));
                            friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                            Toast.makeText(CreateTripActivity.this, searchResults.get(position).getName() + " added", Toast.LENGTH_SHORT).show();
                            friendListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        friendBeanAddedList.add(searchResults.get(position));
                        friendListTv.setText(friendBeanAddedList.size() + " Friends Added");

                        Toast.makeText(CreateTripActivity.this, searchResults.get(position).getName() + " added", Toast.LENGTH_SHORT).show();
                        friendListAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(friendSearchAdapter);
        searchFriendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    searchResults.clear();
                    friendSearchAdapter.notifyDataSetChanged();
                    fetchFriendSuggestions(CreateTripActivity.this, charSequence.toString(), noFriendFound);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        closeTv.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Lists the added friends in the search adapter type in mode 0; tapping a row removes it and
     * refreshes both lists and the count. With no friends only the empty-list message appears.
     */
    public void showSearchFriendListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View container = LayoutInflater.from(this).inflate(R.layout.search_friend_list_dialog_layout, null, false);
        builder.setView(container);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        RecyclerView recyclerView = container.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = container.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = container.findViewById(R.id.noFriendFound);
        if (friendBeanAddedList.size() != 0) {
            noFriendFound.setVisibility(View.GONE);
            friendSearchAdapter = new FriendListForHnagoutTagAdapter(friendBeanAddedList, this, 0, alertDialog, (position, mode) -> {
                try {
                    if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                        // The loop at the latest matches at i == position, where the row is
                        // compared with itself, and the removal is always at position, whichever
                        // index matched first.
                        for (int i = 0; i < friendBeanAddedList.size(); i++) {
                            if (friendBeanAddedList.get(i).getId().equals(friendBeanAddedList.get(position).getId())) {
                                friendBeanAddedList.remove(position);
                                break;
                            }
                        }
                        friendSearchAdapter.notifyDataSetChanged();
                        friendListAdapter.notifyDataSetChanged();
                        friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(friendSearchAdapter);
        } else {
            noFriendFound.setVisibility(View.VISIBLE);
        }
        closeTv.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Same as showSearchFriendListDialog but removes only when the adapter reports mode 0.
     */
    public void showSearchFriendListDialog1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View container = LayoutInflater.from(this).inflate(R.layout.search_friend_list_dialog_layout, null, false);
        builder.setView(container);
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        RecyclerView recyclerView = container.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = container.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = container.findViewById(R.id.noFriendFound);
        if (friendBeanAddedList.size() != 0) {
            noFriendFound.setVisibility(View.GONE);
            friendSearchAdapter = new FriendListForHnagoutTagAdapter(friendBeanAddedList, this, 0, alertDialog, (position, mode) -> {
                // Any other mode leaves the list unchanged.
                if (mode == 0) {
                    try {
                        if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                            for (int i = 0; i < friendBeanAddedList.size(); i++) {
                                if (friendBeanAddedList.get(i).getId().equals(friendBeanAddedList.get(position).getId())) {
                                    friendBeanAddedList.remove(position);
                                    break;
                                }
                            }
                            friendSearchAdapter.notifyDataSetChanged();
                            friendListAdapter.notifyDataSetChanged();
                            friendListTv.setText(friendBeanAddedList.size() + " Friends Added");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(friendSearchAdapter);
        } else {
            noFriendFound.setVisibility(View.VISIBLE);
        }
        closeTv.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Fetches friend suggestions for the trimmed query, percent-encoded into the path. The request is
     * tagged with the activity, and cancelAll runs first, so a pending lookup from an earlier
     * keystroke is dropped and its response never reaches the listener. Other requests on this
     * screen are untagged and are not affected.
     */
    public static void fetchFriendSuggestions(CreateTripActivity activity, String queryString, MaterialTextView noFriendFoundTv) {
        MyUtils.checkConnection(activity);
        FriendSearchRequest friendSearchRequest = new FriendSearchRequest
                ("https://www.travelapp.example/api/user/get-friends/" + Uri.encode(queryString.trim()), new FriendListResponseListener(activity, noFriendFoundTv),
                        new CreateTripErrorListener(activity, noFriendFoundTv));
        friendSearchRequest.setTag(activity);
        friendSearchRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.cancelAll(activity);
        MyApplication.mRequestQue.add(friendSearchRequest);
    }

    /**
     * Non-cancelable summary card with the user's name, the trip title, "start To end" and the
     * cover. Closing it through the cancel button or any dismissal resets the friend list and
     * restarts HomeActivity in a fresh task with extra type trip_nav.
     */
    public void showTripVisaDialog(String title, String tripImage, String startPlace, String endPlace, String datetime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View container = LayoutInflater.from(this).inflate(R.layout.trip_dialog_layout, null, false);
        builder.setView(container);
        builder.setCancelable(false);
        Dialog dismissDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        dismissDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dismissDialog.show();
        dismissDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                try {
                    // The list is cleared and then replaced, so adapters still holding the old
                    // instance see it empty before the activity finishes.
                    if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                        friendBeanAddedList.clear();
                    }
                    friendBeanAddedList = new ArrayList<>();
                }catch (Exception e){e.printStackTrace();}
                startActivity(new Intent(CreateTripActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("type", "trip_nav"));
                finish();
            }
        });
        CircularImageView profilePic = container.findViewById(R.id.news_feed_profile_image_view);
        FloatingActionButton cancelBtn = container.findViewById(R.id.regisfabcancel);
        TextView name = container.findViewById(R.id.name);
        TextView tripName = container.findViewById(R.id.trip_tittle_text_view);
        TextView note = container.findViewById(R.id.trip_decs_text_view);
        TextView locationTv = container.findViewById(R.id.news_feed_location_name_text_view);
        TextView dateTv = container.findViewById(R.id.date_timeline_text_view);
        ImageView tripImageView = container.findViewById(R.id.post_image_view);
        ImageView visaIv = container.findViewById(R.id.stampIv);


        name.setText(MyApplication.sharedPreferences.getKey("name"));
        tripName.setText(title);
        locationTv.setText(startPlace + " To " + endPlace);
        // The cancel button does the same reset and navigation as the dismiss listener, because it
        // finishes the activity without dismissing the dialog.
        cancelBtn.setOnClickListener(view -> {
            try {
                if (friendBeanAddedList != null && friendBeanAddedList.size() > 0) {
                    friendBeanAddedList.clear();
                }
                friendBeanAddedList = new ArrayList<>();
            }catch (Exception e){e.printStackTrace();}

            startActivity(new Intent(CreateTripActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("type", "trip_nav"));
            finish();
        });
        // The profile image is the site base address plus the stored relative profile_img path,
        // with a placeholder while loading or when it fails.
        Glide.with(this)
                .load("https://www.travelapp.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                .placeholder(R.drawable.ic_no_profile)
                .into(profilePic);

        Glide.with(this)
                .load(tripImage)
                .placeholder(R.drawable.ic_no_image)
                .into(tripImageView);
    }


}
