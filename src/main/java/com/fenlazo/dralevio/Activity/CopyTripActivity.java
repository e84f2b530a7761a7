/*
 * Prefills a trip form from the intent extras and submits it to the server as a copied trip.
 * onCreate starts two trip fetches. initView then reads the extras, loads the existing cover and
 * the category list, and wires up the location, date, friend and submit controls. The results of
 * picking come back through onActivityResult (cover image and places) and through onDateSet with
 * its nested time picker. These write the timestamp, coordinate and cover fields that newTrip
 * later sends as a multipart POST. When the server confirms success, setJob stores two local
 * alerts and schedules the periodic worker. Chosen friends live in the static friendBeanAddedList,
 * which the friend-list dialog shows and newTrip sends as indexed parameters.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import app.callbacks.AuthHeaderGetRequest;
import app.callbacks.AuthStringGetRequest;
import helpers.CopyTripCategoryErrorListener;
import app.callbacks.CopyTripCategoryListener;
import app.callbacks.NoOpErrorListener3;
import app.callbacks.CopyTripDatesListener;
import app.callbacks.NoOpErrorListener2;
import app.callbacks.CopyTripResponseListener;
import app.callbacks.BooleanCastFunc;
import app.callbacks.InputHelper;
import app.callbacks.JsonAcceptStringGetRequest;
import app.callbacks.CopyTripErrorListener;
import app.callbacks.SearchFriendResponseListener;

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

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the picker's OnDateSetListener so that onResume can reattach a picker restored by the
 * fragment manager straight to this activity.
 */
public class CopyTripActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    public ImageView placeholderImageView,coverImageView;
    /**
     * Starts empty, is replaced by the trip_category_id extra in initView, and is overwritten only
     * when the spinner selects a name that matches a loaded category; newTrip sends it unchanged.
     */
    public String  tripCategoryId = "";
    public TextInputEditText titleEditText;
    public ArrayList<TripCategoryBean> categoryBeans;
    /**
     * Holds the labels the spinner displays; index 0 is always the prompt entry that initView
     * adds, so a spinner position and an index into categoryBeans are not interchangeable.
     */
    public ArrayList<String> categoryNames;
    public ArrayAdapter<String> categoryAdapter;
    public Spinner categorySpinner;
    public MaterialButton endLocationButton, startLocationButton, startDateButton, endDateButton, createTripButton;
    /**
     * Seeded from the start_time and end_time extras and replaced whenever a time is picked; the
     * create button passes them to newTrip as decimal strings.
     */
    public long startTimestamp,endTimestamp;
    public String startDateTime = "", endDateTime = "",tripId;
    /**
     * Both start true, so the create button can submit the timestamps copied from the extras
     * without the user picking new ones; the time callbacks only ever set them to true.
     */
    public boolean startTimeSet = true, endTimeSet = true;
    /**
     * Each entry passes through MyUtils.convertDateTimeDiff and is parsed as dd-MM-yyyy to disable
     * that day in both pickers; both lists must exist before any date button is tapped.
     */
    public ArrayList<String> busyStartDates,busyEndDates;
    public Calendar tempCalendar;
    public int selectedYear, selectedMonth, selectedDay;
    /**
     * The date button taps set these to tell the shared onDateSet whether to fill the start or the
     * end; onDateSet clears both once its time picker is shown.
     */
    public boolean pickingStartDate, pickingEndDate;
    /**
     * Each picker is created on the first tap and reinitialized on later taps, so one instance per
     * field is reused for the life of the activity.
     */
    public DatePickerDialog startDatePickerDialog,
            endDatePickerDialog;
    public ArrayList<FriendBean> searchedFriends;
    /**
     * Static, so every instance of this screen shares one list; initView replaces it with an empty
     * list, which discards picks made on an earlier copy screen.
     */
    public static List<FriendBean> friendBeanAddedList;
    /**
     * Reassigned by both friend dialogs, so it always points at the adapter of whichever dialog
     * was opened last.
     */
    public FriendListAdapter friendAdapter;
    /**
     * Coordinates are kept as strings, first from the extras and later from place picks. An empty
     * coverImagePath means newTrip adds no cover_image file part.
     */
    public String startLat,startLng,endLat,endLng,coverImagePath = "";
    /**
     * The place-picker codes 2 and 3 must stay distinct from each other and from the code 1 used
     * by the image chooser, because onActivityResult routes on these values alone.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    public int AUTOCOMPLETE_END_REQUEST_CODE = 3;

    /**
     * Expands an inclusive dd-MM-yyyy range into one string per day, each being the local-midnight
     * epoch time in seconds. For example, a start and end two days apart give three strings, each
     * 86400 larger than the one before unless a daylight-saving change falls between them.
     */
    public static ArrayList<String> getDatesBetween(String startDate, String endDate) {
        ArrayList<String> datesInRange = new ArrayList<String>();
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");

        Date startDate2 = null;
        Date endDate2 = null;

        try {
            startDate2 = formatter.parse(startDate);
            endDate2 = formatter.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate2);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate2);

        // Uses "not after" rather than "before", so the end day itself is included; an end earlier
        // than the start gives an empty list.
        while (!startCalendar.after(endCalendar)) {
            long date1 = startCalendar.getTimeInMillis();
            // Integer division by 1000 drops milliseconds, so the values are whole epoch seconds
            // stored as text.
            datesInRange.add(date1 / 1000 + "");
            startCalendar.add(Calendar.DATE, 1);
        }

        return datesInRange;
    }

    /**
     * Static, so it outlives the activity that set it unless onDestroy clears it.
     */
    public static MaterialTextView friendListTv;
    public String title,startLocation, endLocation, endTime, startTime, coverImageName = "";

    /**
     * Returns true if any of the given work items is RUNNING or ENQUEUED, and false for a null or
     * empty list.
     */
    public final boolean hasActiveWork(List<WorkInfo> workInfoList) {
        if (workInfoList == null || workInfoList.size() == 0)
            return false;
        boolean isRunning = false;
        for (WorkInfo workInfo : workInfoList) {
            // The non-short-circuit | evaluates both state checks for every item, and |= keeps the
            // flag true once any item matches.
            isRunning |= (workInfo.getState() == WorkInfo.State.RUNNING) | (workInfo
                    .getState() == WorkInfo.State.ENQUEUED);
        }
        return isRunning;
    }
    /**
     * Stores an alert row of type "trip" holding the given timestamp, title and message, then
     * reschedules the periodic MyWorker tagged CopyTripActivity.
     */
    public void setJob (String timestamp, String title, String message)
    {
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        AlertBean alertBean = new AlertBean();
        alertBean.setTitle(title);
        alertBean.setDetails(message);
        alertBean.setType("trip");
        alertBean.setTime(timestamp);
        databaseHelper.insertAlert(alertBean);
        try {
            PeriodicWorkRequest periodicWorkRequest;
            // Calling get() on the returned future waits on the calling thread until WorkManager
            // answers the tag query.
            List<WorkInfo> workInfosList = WorkManager.getInstance().getWorkInfosByTag("CopyTripActivity").get();
            // Both branches enqueue the same request; the only difference is that the active
            // branch first cancels everything with the tag.
            if(hasActiveWork(workInfosList))
            {
                WorkManager.getInstance().cancelAllWorkByTag("CopyTripActivity");
                // Fifteen minutes is the shortest repeat interval that WorkManager accepts for
                // periodic work.
                periodicWorkRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CopyTripActivity")
                        .build();
                // The unique name "Alarm" with REPLACE keeps a single periodic request. newTrip
                // calls setJob twice, and the second call replaces the request scheduled by the
                // first.
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
            }
            else
            {
                periodicWorkRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("CopyTripActivity")
                        .build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

            }
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the launching intent to carry extras, with start_time and end_time as integer
     * strings. It must run after setContentView and after the busy-date lists are created in
     * onCreate.
     */
    public void initView() {
        tripId = getIntent().getExtras().getString("trip_id");
        tripCategoryId = getIntent().getExtras().getString("trip_category_id");
        title = getIntent().getExtras().getString("title");
        startLocation = getIntent().getExtras().getString("start_location");
        endLocation = getIntent().getExtras().getString("end_location");
        startLat = getIntent().getExtras().getString("start_lat");
        startLng = getIntent().getExtras().getString("start_lng");
        endLat = getIntent().getExtras().getString("end_lat");
        endLng = getIntent().getExtras().getString("end_lng");
        startTime = getIntent().getExtras().getString("start_time");
        endTime = getIntent().getExtras().getString("end_time");
        String coverImg = getIntent().getExtras().getString("coverImg");
        // parseLong throws NumberFormatException for a missing or non-numeric extra, which stops
        // initView before any view is wired.
        startTimestamp = Long.parseLong(startTime);
        endTimestamp = Long.parseLong(endTime);

        placeholderImageView = findViewById(R.id.image);
        coverImageView = findViewById(R.id.imageView);
        titleEditText = findViewById(R.id.tittle_text);
        titleEditText.setText(title);
        categorySpinner = findViewById(R.id.trip_category_spinner);
        startLocationButton = findViewById(R.id.start_location_fetch_button);
        startLocationButton.setText(startLocation);
        endLocationButton = findViewById(R.id.location_end_fetch_button);
        endLocationButton.setText(endLocation);
        startDateButton = findViewById(R.id.start_date_time_button);
        endDateButton = findViewById(R.id.date_time_end_button);
        friendListTv = findViewById(R.id.friendListTv);
        createTripButton = findViewById(R.id.create_trip_button);
        categoryBeans = new ArrayList<>();
        categoryNames = new ArrayList<>();
        // Replacing the static list here, rather than clearing it, leaves any adapter still
        // holding the old list pointing at that old instance.
        friendBeanAddedList = new ArrayList<>();
        searchedFriends = new ArrayList<>();
        placeholderImageView.setVisibility(View.GONE);
        coverImageView.setVisibility(View.VISIBLE);
        // Shows the existing cover from the server path named in the coverImg extra.
        // coverImagePath stays empty, so unless a new image is picked newTrip uploads no file.
        Glide.with(this).load("https://www.journey-planner.example/" + coverImg).into(coverImageView);

        // The prompt occupies position 0; selecting it matches no category, so tripCategoryId
        // keeps its previous value.
        categoryNames.add("Select Trip Category");

        MyUtils.checkConnection(CopyTripActivity.this);
        // The category fetch is queued asynchronously; its response and error are handled by
        // CopyTripCategoryListener and CopyTripCategoryErrorListener, which receive this activity.
        Request<String> stringRequest = new JsonAcceptStringGetRequest(
                new CopyTripCategoryListener(CopyTripActivity.this),
                new CopyTripCategoryErrorListener(CopyTripActivity.this)
        );
        // Sets a 30-second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

                // Maps the chosen label back to an id by scanning every category by name. If names
                // are duplicated, the last match wins.
                String selectedState = categoryNames.get(position);
                for (int i = 0; i < categoryBeans.size(); i++) {
                    if (categoryBeans.get(i).getName().equals(selectedState)) {
                        tripCategoryId = categoryBeans.get(i).getId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        startLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // LAT_LNG and ADDRESS must be requested, because onActivityResult reads both
                    // from the returned Place.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    // Autocomplete results are biased towards this region
                    LatLng east = new LatLng(23.639360,68.147120);
                    LatLng west = new LatLng(28.204530,97.344660);
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            east,west);

                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(CopyTripActivity.this);
                    // The result comes back to onActivityResult under the start request code,
                    // which fills startLat and startLng.
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                }
            }
        });

        endLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    LatLng east = new LatLng(23.639360,68.147120);
                    LatLng west = new LatLng(28.204530,97.344660);
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            east,west);

                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(CopyTripActivity.this);
                    // Routed to the end branch of onActivityResult, which fills endLat and endLng.
                    startActivityForResult(intent, AUTOCOMPLETE_END_REQUEST_CODE);
                } catch (Exception e) {
                }
            }
        });

        startDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Must be set before the picker is shown, because onDateSet reads these flags to
                // decide which timestamp to fill.
                pickingStartDate = true;
                pickingEndDate = false;

                Calendar now = Calendar.getInstance();

                // The first tap creates the picker; later taps reinitialize the same instance with
                // today's date and a fresh listener that forwards to onDateSet.
                if (startDatePickerDialog == null) {
                    startDatePickerDialog = DatePickerDialog.newInstance(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            CopyTripActivity.this.onDateSet(view, year, monthOfYear, dayOfMonth);
                        }
                    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                } else {
                    startDatePickerDialog.initialize(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            CopyTripActivity.this.onDateSet(view, year, monthOfYear, dayOfMonth);
                        }
                    }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                }

                startDatePickerDialog.setThemeDark(false);

                startDatePickerDialog.vibrate(true);


                Calendar c = Calendar.getInstance();
                // Only the start picker gets a minimum date, so days before today cannot be chosen
                // as a start.
                startDatePickerDialog.setMinDate(c);

                // Both pickers use this tag, which onResume looks up to reattach the listener
                // after the activity is recreated.
                startDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");

                // Collects every busy start date and every busy end date, and all of them are
                // disabled in the start picker.
                final ArrayList<Calendar> weekends = new ArrayList<Calendar>();
                if(busyStartDates.size() > 0) {

                    for (int j = 0; j < busyStartDates.size(); j++) {

                        Date date1 = null;
                        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            // convertDateTimeDiff must return a dd-MM-yyyy string for this parse
                            // to succeed.
                            date1 = input.parse(MyUtils.convertDateTimeDiff(busyStartDates.get(j)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date1);
                        tempCalendar = calendar;
                        weekends.add(tempCalendar);
                    }
                }

                if(busyEndDates.size() > 0) {

                    for (int j = 0; j < busyEndDates.size(); j++) {

                        Date date1 = null;
                        SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            date1 = input.parse(MyUtils.convertDateTimeDiff(busyEndDates.get(j)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date1);
                        weekends.add(calendar);
                    }
                }

                // setDisabledDays is called only when there is at least one busy date.
                if(weekends.size() > 0) {
                    Calendar[] dates = weekends.toArray(new Calendar[weekends.size()]);
                    startDatePickerDialog.setDisabledDays(dates);
                }


            }
        });

        endDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The end date can only be picked once the start button no longer shows its
                // literal prompt text, which onDateSet replaces after a start time is chosen.
                if(startDateButton.getText().toString().trim().equals("Select Start Date")){

                    Toast.makeText(CopyTripActivity.this, "Please select start date and time first", Toast.LENGTH_SHORT).show();

                }else {

                    pickingStartDate = false;
                    pickingEndDate = true;

                    Calendar now = Calendar.getInstance();

                    if (endDatePickerDialog == null) {
                        endDatePickerDialog = DatePickerDialog.newInstance(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                CopyTripActivity.this.onDateSet(view, year, monthOfYear, dayOfMonth);
                            }
                        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    } else {
                        endDatePickerDialog.initialize(new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                CopyTripActivity.this.onDateSet(view, year, monthOfYear, dayOfMonth);
                            }
                        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                    }

                    endDatePickerDialog.setThemeDark(false);

                    endDatePickerDialog.vibrate(true);

                    // Unlike the start picker, this one has no minimum date, so only busy days are
                    // blocked.
                    endDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");

                    // Rebuilds the same set of disabled days as the start picker, from both
                    // busy-date lists, on every tap.
                    final ArrayList<Calendar> weekends = new ArrayList<Calendar>();
                    if (busyStartDates.size() > 0) {

                        for (int j = 0; j < busyStartDates.size(); j++) {

                            Date date1 = null;
                            SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                date1 = input.parse(MyUtils.convertDateTimeDiff(busyStartDates.get(j)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date1);
                            weekends.add(calendar);
                        }
                    }

                    if (busyEndDates.size() > 0) {

                        for (int j = 0; j < busyEndDates.size(); j++) {

                            Date date1 = null;
                            SimpleDateFormat input = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                date1 = input.parse(MyUtils.convertDateTimeDiff(busyEndDates.get(j)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date1);
                            weekends.add(calendar);
                        }
                    }

                    if (weekends.size() > 0) {
                        Calendar[] dates = weekends.toArray(new Calendar[weekends.size()]);
                        endDatePickerDialog.setDisabledDays(dates);
                    }
                }
            }
        });

        findViewById(R.id.add_friends_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the search dialog, whose adapter works on searchedFriends.
                showSearchFriendDialog();
            }
        });

        findViewById(R.id.edit_friends_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog that lists friendBeanAddedList.
                showSearchFriendListDialog();
            }
        });



        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These checks can fail only if a time flag has been set to false, since both
                // start true.
                if (!startTimeSet) {

                    Toast.makeText(CopyTripActivity.this, "Select Start Time", Toast.LENGTH_SHORT).show();

                } else if (!endTimeSet) {

                    Toast.makeText(CopyTripActivity.this, "Select End Time", Toast.LENGTH_SHORT).show();

                } else {
                    // Reads the title at submit time, so any edits made in the field are sent.
                    String titleStr = InputHelper.getTrimmedText(titleEditText);

                    // The start label is sent as shown, while the end label is trimmed; both
                    // timestamps go as strings of their long values.
                    newTrip(titleStr, tripCategoryId, startLocationButton.getText().toString(),
                            endLocationButton.getText().toString().trim(),startTimestamp+"",
                            endTimestamp+"");
                }
            }
        });
    }


    /**
     * Builds and sends the copy request as a multipart POST, attaching the friends and optional
     * cover. It reports the outcome through toasts, and on success it schedules the alerts and
     * leaves the screen.
     */
    public void newTrip(String tittleStr, String categoryId, String startLocationStr, String endLocationStr, String startTimeStr, String endTimeStr) {

        MyUtils.checkConnection(CopyTripActivity.this);
        MyUtils.showProgressDialog(CopyTripActivity.this,false);

        try {

            // A random UUID identifies this upload to the upload service.
            String uploadId = UUID.randomUUID().toString();

            // Sends the stored API token as a Bearer header and asks for a JSON response; the
            // library retries a failed upload up to 5 times.
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.journey-planner.example/api/user/copy-trip")
                    .setUploadID(uploadId)
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer "+ MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("title", tittleStr)
                    .addParameter("trip_category_id", categoryId)
                    .addParameter("start_location", startLocationStr)
                    .addParameter("end_location", endLocationStr)
                    .addParameter("start_time", startTimeStr)
                    .addParameter("end_time", endTimeStr)
                    .addParameter("trip_id", tripId)
                    .addParameter("start_lat", startLat)
                    .addParameter("start_lng", startLng)
                    .addParameter("end_lat", endLat).addParameter("end_lng", endLng);

            // Each friend id is sent as friends[i] in list order, so three friends become
            // friends[0] to friends[2].
            if(friendBeanAddedList.size() != 0){
                for (int i = 0; i < friendBeanAddedList.size();i++){
                    multipartUploadRequest.addParameter("friends["+i+"]", friendBeanAddedList.get(i).getId());
                }
            }


            // A cover file part is added only after an image has been picked, because the path
            // starts empty.
            if(!coverImagePath.equals("")) {

                multipartUploadRequest.addFileToUpload(coverImagePath, "cover_image", coverImageName);

            }

            // Passing this activity as both the context and the lifecycle owner ties the
            // observer's callbacks to this screen's lifecycle.
            multipartUploadRequest.subscribe(this,this,new RequestObserverDelegate() {
                        @Override
                        public void onProgress(Context context, UploadInfo uploadInfo) {
                        }

                        @Override
                        public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {

                            // Dismisses the progress dialog before parsing, so it closes even when
                            // the body is not valid JSON.
                            MyUtils.dismisProgressDialog();
                            try {
                                JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                                // getBoolean throws JSONException if "return" is missing, which is
                                // only logged. A false value leaves the user on the screen with no
                                // toast.
                                if(jsonObject.getBoolean("return")){
                                    // Stores two alerts, one at the start timestamp and one at the
                                    // end timestamp; the strings are passed unchanged as the alert
                                    // times.
                                    setJob (startTimeStr, tittleStr, "You have new upcoming trip for " + tittleStr);
                                    setJob (endTimeStr, tittleStr, "Your trip from " + startLocationStr + " to " + endLocationStr + " going to end now.");
                                    Toast.makeText(CopyTripActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                    // Leaves the screen only after a confirmed success.
                                    onBackPressed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {

                            MyUtils.dismisProgressDialog();

                            // Only an UploadError carries a server response to read; any other
                            // failure just closes the progress dialog.
                            if ((exception != null) && (exception instanceof UploadError)) {

                                UploadError error = (UploadError) exception;

                                try {
                                    String responseStr = error.getServerResponse().getBodyString();
                                    JSONObject response = new JSONObject(responseStr);
                                    // errors_keys may be an array or a single string; either way,
                                    // the first message stored under that key in "errors" is
                                    // shown.
                                    if (response.has("errors_keys")) {
                                        if (((response.get("errors_keys")) instanceof JSONArray)) {

                                            JSONArray jsonArrayErrorKeys = response.getJSONArray("errors_keys");
                                            // For example,
                                            // {"errors_keys":["title"],"errors":{"title":["msg"]}}
                                            // shows "msg" and ignores any further keys.
                                            String errorFirstKey = (jsonArrayErrorKeys.get(0)).toString();
                                            JSONObject jsnobject = response.getJSONObject("errors");
                                            JSONArray jsonArrayErrorValues = jsnobject.getJSONArray(errorFirstKey);

                                            String errorFirstValue = jsonArrayErrorValues.get(0).toString();
                                            Toast.makeText(context, errorFirstValue, Toast.LENGTH_SHORT).show();

                                        } else {
                                            String errorFirstKey = response.getString("errors_keys");
                                            JSONObject jsnobject = response.getJSONObject("errors");
                                            JSONArray jsonArrayErrorValues = jsnobject.getJSONArray(errorFirstKey);
                                            String errorFirstValue = jsonArrayErrorValues.get(0).toString();
                                            Toast.makeText(context, errorFirstValue, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A body that is not JSON, or that lacks the expected entries,
                                    // is reported through BooleanCastFunc.showErrorToast instead.
                                    BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
                                }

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
        catch (Exception exc) {
            exc.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(CopyTripActivity.this, "Unable to create trip, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the image chooser started from the cover card in onCreate.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Stores the file path that newTrip later uploads, while the preview is loaded
            // straight from the URI.
            coverImagePath = NewFileUtils.getPath(CopyTripActivity.this, uri);
            new ImageCompression(CopyTripActivity.this);
            Glide.with(CopyTripActivity.this).load(uri).into(coverImageView);
            placeholderImageView.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);
            File file = new File(uri.toString());
            coverImageName = null;

            // For content URIs the display name comes from the provider's DISPLAY_NAME column; the
            // cursor is closed in finally even if the query fails.
            if (uri.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        coverImageName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (uri.toString().startsWith("file://")) {
                // For file URIs the name is the last path segment of the URI string.
                coverImageName = file.getName();
            }
        }
        else if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                startLocationButton.setText(place.getAddress());
                // Coordinates are stored as decimal strings, because newTrip sends them as text
                // parameters.
                startLat = String.valueOf(place.getLatLng().latitude);
                startLng = String.valueOf(place.getLatLng().longitude);
            }
        }
        else if (requestCode == AUTOCOMPLETE_END_REQUEST_CODE && resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            endLocationButton.setText(place.getAddress());
            endLat = String.valueOf(place.getLatLng().latitude);
            endLng = String.valueOf(place.getLatLng().longitude);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_trip);
        if (!Places.isInitialized()) {
            // The Places SDK is initialized once per process with the key from resources; later
            // launches of this screen skip it.
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }
        ImageView back_btn = findViewById(R.id.back_button);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Created before initView so that the date button handlers find both lists non-null even
        // before any response arrives.
        busyStartDates = new ArrayList<>();
        busyEndDates = new ArrayList<>();
        // Fetches the current user's trips using the stored id with an "o" path segment and 1; the
        // response goes to CopyTripResponseListener and failures are ignored.
        Request<String> stringRequest = new AuthHeaderGetRequest(
                "https://www.journey-planner.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/o/" + 1,
                new CopyTripResponseListener(CopyTripActivity.this),
                new NoOpErrorListener2()
        );
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
        // Shows a non-cancelable progress dialog once the first fetch is queued.
        MyUtils.showProgressDialog(CopyTripActivity.this, false);
        // A second fetch for the same user uses the "u" segment; its response goes to
        // CopyTripDatesListener and errors are ignored.
        Request<String> datesRequest = new AuthStringGetRequest(
                "https://www.journey-planner.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/u/" + 1,
                new CopyTripDatesListener(CopyTripActivity.this),
                new NoOpErrorListener3()
        );
        datesRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(datesRequest);
        // Called after both requests are queued and the busy lists exist, because its click
        // handlers depend on those lists.
        initView();
        findViewById(R.id.imageCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for READ_EXTERNAL_STORAGE before opening the image chooser; a denial does
                // nothing.
                Dexter.withActivity(CopyTripActivity.this)
                        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                // The chooser opens only when a network is available; otherwise a
                                // toast asks the user to connect.
                                if (MyUtils.isNetworkAvailable()) {
                                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                                    intent.setType("image/*");

                                    // Request code 1 routes the chosen image to the cover branch
                                    // of onActivityResult.
                                    startActivityForResult(Intent.createChooser(intent,
                                            "Select Image To Upload"), 1);
                                } else {
                                    Toast.makeText(CopyTripActivity.this, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                // Continues straight to the system permission prompt without
                                // showing a rationale.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (pickingStartDate) {
            selectedDay = dayOfMonth;
            // The picker's month is zero-based, so 1 is added to get the calendar month shown in
            // labels and parsed into timestamps.
            selectedMonth = monthOfYear + 1;
            selectedYear = year;
            Calendar mcurrentTime = Calendar.getInstance();
            final int hourss = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            final int minutess = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker;
            // The time picker opens at the current hour and minute in 12-hour mode; its callback
            // reads selectedDay, selectedMonth and selectedYear when the user confirms.
            mTimePicker = new TimePickerDialog(this, R.style.date_picker, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    StringBuilder dateBuilder = new StringBuilder();
                    // This builder only feeds the log line below; the stored string and timestamp
                    // are built separately in each branch.
                    dateBuilder.append(selectedDay).append("/").append(selectedMonth).append("/").append(selectedYear).append(" ").append(selectedHour).append(":").append(selectedMinute);
                    Log.i("hfbdhjhbdf","onTimeSet: "+MyUtils.convertDateTimeToTimeStamp(dateBuilder.append(" PM").toString()));
                    // Hours from 12 to 23 take the PM branch and 0 to 11 take AM. For example,
                    // 14:05 goes to PM, and its minute is appended as ":5" rather than ":05"
                    // because the int is concatenated as is.
                    if (selectedHour >= 12) {
                        startTimeSet = true;
                        MaterialButton dateButton = startDateButton;
                        dateButton.setText(selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " PM");
                        startDateTime = selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " PM";
                        // The timestamp is derived from the same d/M/yyyy h:m AM|PM string that
                        // the button shows.
                        startTimestamp = MyUtils.convertDateTimeToTimeStamp(startDateTime);
                    } else {

                        startTimeSet = true;
                        MaterialButton dateButton = startDateButton;
                        dateButton.setText(selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " AM");
                        startDateTime = selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " AM";
                        startTimestamp = MyUtils.convertDateTimeToTimeStamp(startDateTime);
                    }
                }
            }, hourss, minutess, false);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();

            // Both flags are cleared as soon as the time picker is shown, while the time callback
            // keeps working from the selected* fields.
            pickingStartDate = false;
            pickingEndDate = false;

        } else if (pickingEndDate) {
            selectedDay = dayOfMonth;
            selectedMonth = monthOfYear + 1;
            selectedYear = year;
            Calendar mcurrentTime = Calendar.getInstance();
            final int hourss = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            final int minutess = mcurrentTime.get(Calendar.MINUTE);
            TimePickerDialog mTimePicker;
            mTimePicker = new TimePickerDialog(this, R.style.date_picker, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                    // Same split as the start branch: hour 12 or later is labelled PM, and the
                    // result fills the end label, endDateTime and endTimestamp.
                    if (selectedHour >= 12) {
                        endTimeSet = true;
                        MaterialButton dateButton = endDateButton;
                        dateButton.setText(selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " PM");
                        endDateTime = selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " PM";
                        endTimestamp = MyUtils.convertDateTimeToTimeStamp(endDateTime);
                    } else {
                        endTimeSet = true;
                        MaterialButton dateButton = endDateButton;
                        dateButton.setText(selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " AM");
                        endDateTime = selectedDay + "/" + selectedMonth + "/" + selectedYear + " " + MyUtils.to12Hour(selectedHour) + ":" + selectedMinute + " AM";
                        endTimestamp = MyUtils.convertDateTimeToTimeStamp(endDateTime);
                    }
                }
            }, hourss, minutess, false);
            mTimePicker.setTitle("Select Time");
            mTimePicker.show();

            pickingStartDate = false;
            pickingEndDate = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static view only if it is this activity's own view, so a reference set by a
        // newer instance of the screen is kept.
        if (friendListTv != null && friendListTv == findViewById(R.id.friendListTv)) {
            friendListTv = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A date picker restored after recreation still points at the old activity, so the
        // listener is rebound to this one by tag.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(CopyTripActivity.this);
        // Failures while reporting the analytics screen view are only logged, so they cannot stop
        // onResume.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "CopyTripScreen", "CopyTripActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable dialog that searches friends as the user types, listing the results
     * through a FriendListAdapter in mode 1 that receives the dialog.
     */
    public void showSearchFriendDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CopyTripActivity.this);
        LayoutInflater layoutInflater = LayoutInflater.from(CopyTripActivity.this);
        View promptView = layoutInflater.inflate(R.layout.search_friend_dialog_layout, null, false);
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(true);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        TextInputEditText searchFriendEt = promptView.findViewById(R.id.searchFriendEt);
        RecyclerView recyclerView = promptView.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = promptView.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = promptView.findViewById(R.id.noFriendFound);

        // The adapter is built on the shared searchedFriends list, so clearing or filling that
        // list changes what the dialog shows.
        friendAdapter = new FriendListAdapter(searchedFriends, CopyTripActivity.this, 1, alertDialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(CopyTripActivity.this));
        recyclerView.setAdapter(friendAdapter);
        searchFriendEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every non-empty change clears the current results and sends a new search;
                // earlier requests are not cancelled.
                if (s.length() != 0) {
                    searchedFriends.clear();
                    String query = s.toString();
                    MyUtils.checkConnection(CopyTripActivity.this);
                    Request<String> searchRequest = new JsonAcceptStringGetRequest(
                            "https://www.journey-planner.example/api/user/get-friends/" + Uri.encode(query.trim()),
                            new SearchFriendResponseListener(CopyTripActivity.this, noFriendFound),
                            new CopyTripErrorListener(CopyTripActivity.this, noFriendFound)
                    );
                    searchRequest.setRetryPolicy(new DefaultRetryPolicy(
                            30000,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(searchRequest);
                }else{
                    // Clearing the text empties the results and refreshes the adapter immediately,
                    // without a request.
                    searchedFriends.clear();
                    friendAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Closing only dismisses the dialog; any friends already added stay in
        // friendBeanAddedList.
        closeTv.setOnClickListener(new SearchDialogCloseListener(alertDialog));
    }

    /**
     * Shows the friends chosen so far through a FriendListAdapter in mode 0, or the empty notice
     * when none have been chosen.
     */
    public void showSearchFriendListDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CopyTripActivity.this);
        LayoutInflater layoutInflater = LayoutInflater.from(CopyTripActivity.this);
        View promptView = layoutInflater.inflate(R.layout.search_friend_list_dialog_layout, null, false);
        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(true);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        RecyclerView recyclerView = promptView.findViewById(R.id.recyclerView);
        MaterialTextView closeTv = promptView.findViewById(R.id.closeTv);
        MaterialTextView noFriendFound = promptView.findViewById(R.id.noFriendFound);

        // With no friends, no adapter is attached and only the notice is shown.
        if (friendBeanAddedList.size() != 0) {
            noFriendFound.setVisibility(View.GONE);
            friendAdapter = new FriendListAdapter(friendBeanAddedList, CopyTripActivity.this, 0, alertDialog);
            recyclerView.setLayoutManager(new LinearLayoutManager(CopyTripActivity.this));
            recyclerView.setAdapter(friendAdapter);

        } else {
            noFriendFound.setVisibility(View.VISIBLE);
        }

        // Dismissing the dialog keeps any changes the adapter made to friendBeanAddedList.
        closeTv.setOnClickListener(new FriendListDialogCloseListener(alertDialog));
    }
}
