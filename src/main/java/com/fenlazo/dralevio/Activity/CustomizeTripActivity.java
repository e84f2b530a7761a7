/*
 * Shows one trip's plan and lets the user add or edit its entries. onCreate reads the trip from
 * intent extras, fills the header, date line, location line and images, and queues a network
 * request for the plan, which is shown in a vertical list through planAdapter. Adding or editing
 * an entry opens showImageDialog: a place comes back from the Places autocomplete screen in
 * onActivityResult, and a date and then a time come through onDateSet. Both land in the shared
 * fields selectedLocation, selectedTime, latitude and longitude, and the dialog's create button
 * sends a request only once both are set. Edit mode is started by an "edit_plan" broadcast, whose
 * receiver is registered from onStart to onStop and preloads those fields and the plan id and
 * position.
 */
package com.fenlazo.dralevio.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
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
import com.google.android.material.card.MaterialCardView;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.CustomizePlanAdapter;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.callbacks.AddCustomizeTripRequest;
import app.callbacks.AddImageClickListener;
import app.callbacks.BackPressClickListener;
import app.callbacks.BearerRequest;
import app.callbacks.CustomizePlanResponseListener;
import app.callbacks.CustomizeTripErrorListener;
import app.callbacks.CustomizePlanResponseListener2;
import app.callbacks.CustomizeTripErrorListener2;
import app.callbacks.EditCustomizeTripRequest;
import app.callbacks.CustomizeTripFriendClickListener;
import app.callbacks.TripSavedClickListener;
import app.callbacks.CustomizeTripResponseListener;
import app.callbacks.CustomizeTripErrorListener3;
import app.callbacks.DialogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class CustomizeTripActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {


    /**
     * Trip values copied from the launching intent in onCreate. startTime and endTime are compared
     * against the literal text "null" to mean no value, so they must not be Java null when those
     * checks run.
     */
    public String title, startLocation, endLocation, tripUserProfileUrl, coverImg, startTime, endTime, tripId, userId, name, profilePic , time , holidayLocation ;
    ;
    public TextView locationTextView, descTextView, headerTextView , dateTimelineTextView;
    public CircularImageView profileImageView;
    public MaterialButton fabButton, startLocationFetchButton, createTripButton, startDateTimeButton , addMemoryButton ;
    public MaterialCardView addCommentContainer ;
    public ImageView coverImageView;
    public CustomizePlanAdapter planAdapter;
    /**
     * The same list instance is handed to planAdapter, so any change to it must be followed by an
     * adapter notification before the RecyclerView shows it.
     */
    public ArrayList planList;
    /**
     * AUTOCOMPLETE_START_REQUEST_CODE must match the code passed to startActivityForResult, or
     * onActivityResult ignores the chosen place. planId and planPosition are set only by the edit
     * broadcast.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2, planId = 0, planPosition = 0;
    /**
     * An empty string means "not chosen yet". The create button refuses to send while selectedTime
     * or selectedLocation is empty, and the dialog's back button resets all four fields to empty.
     */
    public String selectedTime = "", selectedLocation = "", latitude = "", longitude = "";
    /**
     * Set in onDateSet from the same text stored in selectedTime, so the two always describe the
     * same moment.
     */
    public long timestamp;

    /**
     * Fills the shared selection fields from the broadcast's extras and then opens the dialog in
     * "edit" mode. The dialog pre-fills its buttons from selectedTime and selectedLocation, so
     * these assignments must come before showImageDialog. A broadcast without extras throws here.
     */
    public BroadcastReceiver editPlanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            planPosition = intent.getExtras().getInt("plan_position");
            planId = intent.getExtras().getInt("plan_id");
            selectedTime = intent.getExtras().getString("time");
            selectedLocation = intent.getExtras().getString("location");
            showImageDialog(CustomizeTripActivity.this, "edit");
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the place picker started in showImageDialog are handled. A cancelled
        // picker changes nothing.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place;
                place = Autocomplete.getPlaceFromIntent(data);
                // Writes to the button of the most recently opened dialog, because
                // startLocationFetchButton is reassigned each time the dialog is shown.
                startLocationFetchButton.setText(place.getAddress());
                // The location is stored as name and address joined by "~". For example, a place
                // named "Fort" at "Main Rd" gives "Fort~Main Rd".
                selectedLocation = place.getName() + "~" + place.getAddress();
                // Coordinates are kept as text by concatenating them with an empty string.
                latitude = place.getLatLng().latitude + "";
                longitude = place.getLatLng().longitude + "";
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("CustomizeTripActivity", status.getStatusMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it always opens HomeActivity and closes this
        // screen, instead of returning to whatever screen opened this one.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    // True when any work item is running or enqueued.
    public final boolean hasActiveWork(List<WorkInfo> workInfos) {
        boolean hasWork = false;

        // A null or empty list counts as no work.
        if (workInfos == null || workInfos.size() == 0) {
            hasWork = false;
        } else {
            for (WorkInfo workInfo : workInfos) {
                // Uses non-short-circuit | and |=, so every item is checked and one running or
                // enqueued item is enough. For example, states [SUCCEEDED, ENQUEUED] give false,
                // then true.
                hasWork |= workInfo.getState() == WorkInfo.State.RUNNING
                        | workInfo.getState() == WorkInfo.State.ENQUEUED;
            }
        }
        return hasWork;
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // Registered on the application context and not exported, so only broadcasts sent from
            // inside this app with the action "edit_plan" reach the receiver.
            ContextCompat.registerReceiver(getApplication(), editPlanReceiver,
                    new IntentFilter("edit_plan"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException. The
            // catch absorbs it when onDestroy runs after onStop has already unregistered.
            getApplication().unregisterReceiver(editPlanReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getApplication().unregisterReceiver(editPlanReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setJob(String time, String title, String details) {

        // Stores the alert locally with type "customize" before scheduling the worker.
        DatabaseHelper db = new DatabaseHelper(this);

        //Add your data
        AlertBean alertBean = new AlertBean();
        alertBean.setTitle(title);
        alertBean.setDetails(details);
        alertBean.setType("customize");
        alertBean.setTime(time);

        //Insert into database
        db.insertAlert(alertBean);





        // get() blocks the calling thread until WorkManager answers for the
        // "CustomizeTripActivity" tag.
        ListenableFuture<List<WorkInfo>> workInfo = WorkManager.getInstance().getWorkInfosByTag("CustomizeTripActivity");
        try {
            // Both branches enqueue the same 15-minute periodic MyWorker under the unique name
            // "Alarm" with REPLACE, which swaps out any existing "Alarm" work. The only difference
            // is that this branch first cancels everything tagged "CustomizeTripActivity". Fifteen
            // minutes is WorkManager's minimum periodic interval.
            if (hasActiveWork(workInfo.get())) {
                WorkManager.getInstance().cancelAllWorkByTag("CustomizeTripActivity");
                PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CustomizeTripActivity").build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, request);
            } else {
                PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CustomizeTripActivity").build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, request);

            }

        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_trip);

        addMemoryButton = findViewById(R.id.add_memory_button) ;
        dateTimelineTextView = findViewById(R.id.date_timeline_text_view) ;
        headerTextView = findViewById(R.id.tvheaderTextview) ;
        addCommentContainer = findViewById(R.id.add_comment_container_card_view) ;
        // Every extra is read through getExtras(), so the activity must be started with a bundle.
        // userId and startTime are dereferenced below, so those extras are required.
        tripId = getIntent().getExtras().getString("trip_id");
        userId = getIntent().getExtras().getString("user_id");
        name = getIntent().getExtras().getString("name");
        profilePic = getIntent().getExtras().getString("profile_pic");
        title = getIntent().getExtras().getString("title");
        startLocation = getIntent().getExtras().getString("start_location");
        endLocation = getIntent().getExtras().getString("end_location");
        tripUserProfileUrl = getIntent().getExtras().getString("trip_user_profile_url");
        coverImg = getIntent().getExtras().getString("cover_img");
        startTime = getIntent().getExtras().getString("start_time");
        endTime = getIntent().getExtras().getString("end_time");
        time = getIntent().getExtras().getString("time");
        holidayLocation = getIntent().getExtras().getString("holiday_location");
        getIntent().getExtras().getString("holiday_lat");
        getIntent().getExtras().getString("holiday_long");
        // The owner of the trip sees "Plan Trip" and the comment container. Anyone else sees
        // "Custom Trip" with that container hidden.
        if(userId.equals(MyApplication.sharedPreferences.getKey("id"))){
            headerTextView.setText("Plan Trip");
            addCommentContainer.setVisibility(View.VISIBLE);
        }else{
            headerTextView.setText("Custom Trip");
            addCommentContainer.setVisibility(View.GONE);
        }

        // A real start time shows a "start - end" range. Otherwise the single time value is shown
        // if present, and the line is left unchanged if both are missing.
        if (!startTime.equals("null")) {
            dateTimelineTextView.setText(MyUtils.getDate(startTime) + " - " + MyUtils.getDate(endTime));
        } else {
            if (time != null && !TextUtils.isEmpty(time)) {
                dateTimelineTextView.setText(MyUtils.getDate(time));
            }
        }


        // Places must be initialised before the autocomplete intent in showImageDialog is built.
        // The check avoids initialising it twice.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }
        planList = new ArrayList();

        TextView titleTextView = findViewById(R.id.trip_tittle_text_view);
        descTextView = findViewById(R.id.trip_decs_text_view);
        locationTextView = findViewById(R.id.news_feed_location_name_text_view);
        profileImageView = findViewById(R.id.news_feed_profile_image_view);
        fabButton = findViewById(R.id.fab_button);
        coverImageView = findViewById(R.id.cover_image);
        RecyclerView recyclerView = findViewById(R.id.customize_trip_recycler_view);
        ImageView backButton = findViewById(R.id.back_button);

        backButton.setOnClickListener(new BackPressClickListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        planAdapter = new CustomizePlanAdapter(CustomizeTripActivity.this, planList);
        recyclerView.setAdapter(planAdapter);

        descTextView.setText(title);
        // Picks the first available option, in this order: both ends joined as "start - end",
        // start only, end only, then the holiday location. If all are null or "null", the view
        // keeps its layout text.
        if (startLocation != null && !startLocation.equals("null") && endLocation != null
                && !endLocation.equals("null")) {
            locationTextView.setText(startLocation + " - " + endLocation);
        } else if(startLocation != null && !startLocation.equals("null") ) {
            locationTextView.setText(startLocation);
        } else if(endLocation != null && !endLocation.equals("null") ) {
            locationTextView.setText(endLocation);
        }else if(holidayLocation != null && !holidayLocation.equals("null")){
            locationTextView.setText(holidayLocation);
        }
        // The image paths from the extras are relative, so each is appended to a fixed base
        // address, with a placeholder shown until the image loads or if it fails.
        Glide.with(this)
                .load("https://www.travelplanner.example/" + tripUserProfileUrl)
                .placeholder(R.drawable.ic_no_profile)
                .into(profileImageView);

        profileImageView.setOnClickListener(new CustomizeTripFriendClickListener(CustomizeTripActivity.this));


        Glide.with(this)
                .load("https://www.travelplanner.example/" + coverImg)
                .placeholder(R.drawable.girl_in_specs)
                .into(coverImageView);


        fabButton.setOnClickListener(new AddImageClickListener(CustomizeTripActivity.this));

        MyUtils.checkConnection(CustomizeTripActivity.this);
        // Fetches this trip's plan by tripId. The result goes to CustomizeTripResponseListener and
        // failures go to CustomizeTripErrorListener3.
        String URL = "https://www.travelplanner.example/api/user/get-customize-trip/" + tripId;

        BearerRequest jsonObjectRequest = new BearerRequest(URL, new CustomizeTripResponseListener(this),
                new CustomizeTripErrorListener3(CustomizeTripActivity.this)
        );

        // 30000 ms timeout per attempt, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(jsonObjectRequest);

    addMemoryButton.setOnClickListener(new TripSavedClickListener(CustomizeTripActivity.this));
    }

    /**
     * Builds and shows a new dialog on every call. action is "add" or "edit", and any other value
     * makes the create button do nothing. The three dialog buttons are stored in fields, so
     * onActivityResult and onDateSet write to the latest dialog.
     */
    public void showImageDialog(Context context, final String action) {
        AlertDialog.Builder dialogEdit = new AlertDialog.Builder(context);

        View dialogView = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip, null, false, dialogEdit, true);
        final AlertDialog alertDialog = dialogEdit.create();

        alertDialog.show();

        startLocationFetchButton = dialogView.findViewById(R.id.start_location_fetch_button);

        startDateTimeButton = dialogView.findViewById(R.id.start_date_time_button);

        createTripButton = dialogView.findViewById(R.id.create_trip_button);
        ImageView backButton = dialogView.findViewById(R.id.back_button);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling discards the pending choice, so the next dialog starts empty instead
                // of reusing the last place or time.
                selectedTime = "";
                selectedLocation = "";
                latitude = "";
                longitude = "";
                alertDialog.cancel();
            }
        });


        // Pre-fills the dialog when an edit broadcast or an earlier pick set a location.
        if (!selectedLocation.equals("")) {
            startLocationFetchButton.setText(selectedLocation);
        }

        try {
            // If convertDateTime throws, the raw selectedTime text is shown instead.
            if (!selectedTime.equals("")) {
                startDateTimeButton.setText(MyUtils.convertDateTime(selectedTime));
            }
        } catch (Exception e) {
            e.printStackTrace();
            startDateTimeButton.setText(selectedTime);
        }


        startLocationFetchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set the fields to specify which types of place data to
                    // return after the user has made a selection.

                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    // Biases suggestions toward the fixed rectangle given by these two corner
                    // coordinates, without excluding places outside it.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466)
                    );
                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .setLocationBias(bounds)
                            .build(CustomizeTripActivity.this);
                    // The chosen place comes back in onActivityResult under this request code.
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        startDateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // The picker opens on today's date. The chosen date is delivered to this
                // activity's onDateSet.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        CustomizeTripActivity.this,
                        now.get(Calendar.YEAR), // Initial year selection
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );
                Calendar startTimeCalendar = Calendar.getInstance(Locale.ENGLISH);
                String startTimeDate ;
                // The earliest allowed date is the trip's start time, or the single time value
                // when there is no start time. That text is parsed back with the pattern below, so
                // it must match the format MyUtils.getDate produces.
                if(!startTime.equals("null")){
                    startTimeDate = MyUtils.getDate(startTime);
                }else{
                    startTimeDate = MyUtils.getDate(time);
                }
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy | HH:mm a");
                Date startTimeDate_;
                try {
                    startTimeDate_ = sdf.parse(startTimeDate);
                    long startTimeMilli = Objects.requireNonNull(sdf.parse(startTimeDate)).getTime();
                    startTimeCalendar.setTime(startTimeDate_);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //Set start time;

                Calendar endTimeCalendar = Calendar.getInstance(Locale.ENGLISH);
                String endTimeDate ;
                if(!endTime.equals("null")) {
                    endTimeDate = MyUtils.getDate(endTime);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("MMM dd, yyyy | HH:mm a");
                    try {
                        Date endTimeDate_ = sdf2.parse(endTimeDate);
                        long endTimeMilli = Objects.requireNonNull(sdf2.parse(endTimeDate)).getTime();
                        endTimeCalendar.setTime(endTimeDate_);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                //End Time
                dpd.setThemeDark(false);
                dpd.vibrate(true);
                // Dates before the trip's start cannot be picked.
                dpd.setMinDate(startTimeCalendar);
                if(!endTime.equals("null")) {
                }
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }

        });


        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request objects receive the activity itself and not the chosen values.
                if (action.equals("add")) {
                    if (!selectedTime.equals("") && !selectedLocation.equals("")) {
                        MyApplication.sharedPreferences.getKey("apiToken");
                        MyUtils.checkConnection(CustomizeTripActivity.this);
                        AddCustomizeTripRequest request = new AddCustomizeTripRequest(CustomizeTripActivity.this,
                                new CustomizePlanResponseListener(CustomizeTripActivity.this),
                                new CustomizeTripErrorListener(CustomizeTripActivity.this));
                        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);
                        // The dialog closes as soon as the request is queued, before any response.
                        // The outcome is handled by the response and error listeners.
                        alertDialog.cancel();

                    } else {
                        Toast.makeText(CustomizeTripActivity.this, "Please select proper date and location", Toast.LENGTH_SHORT).show();
                    }

                } else if (action.equals("edit")) {
                    // Same check as for adding. The request is sent to EditCustomizeTripRequest
                    // with its own response and error listeners.
                    if (!selectedTime.equals("") && !selectedLocation.equals("")) {
                        MyUtils.checkConnection(CustomizeTripActivity.this);

                        EditCustomizeTripRequest request = new EditCustomizeTripRequest(CustomizeTripActivity.this,
                                new CustomizePlanResponseListener2(CustomizeTripActivity.this),
                                new CustomizeTripErrorListener2(CustomizeTripActivity.this));

                        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(request);
                        alertDialog.cancel();

                    } else {
                        Toast.makeText(CustomizeTripActivity.this, "Please select proper date and location", Toast.LENGTH_SHORT).show();

                    }

                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logs a screen view on every resume. Any failure is only printed, so analytics cannot
            // stop the screen from opening.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(CustomizeTripActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "CustomizeTripScreen", "CustomizeTripActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(final DatePickerDialog view, final int year, final int monthOfYear, final int dayOfMonth) {
        int hour;
        int minute;
        Calendar now = Calendar.getInstance();
        // The time picker opens at the current hour and minute, in 12-hour mode because the last
        // argument is false.
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        final TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view1, hourOfDay, minute1, second) -> {

            int displayHour = MyUtils.to12Hour(hourOfDay);
            if (hourOfDay >= 12) {
                // The hour is written in 12-hour form and minutes are not padded, so 14:07 on 5
                // March 2024 (monthOfYear 2) gives "5/3/2024 2:7 PM". Hours from 12 get PM.
                startDateTimeButton.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute1 + " PM");
                selectedTime = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute1 + " PM";
                // timestamp is derived from the just-built text, so it depends on
                // MyUtils.convertDateTimeToTimeStamp accepting this day/month/year and 12-hour
                // layout.
                timestamp = MyUtils.convertDateTimeToTimeStamp(selectedTime);
            } else {
                startDateTimeButton.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute1 + " AM");
                selectedTime = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute1 + " AM";
                timestamp = MyUtils.convertDateTimeToTimeStamp(selectedTime);
            }

        }, hour, minute, false);
        timePickerDialog.setTitle("Select Time");
        // Shown with the same fragment tag as the date picker.
        timePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

}
