/*
 * Shows the details of one place from the Places web service and lets the user schedule a trip
 * alert for it. onCreate wires the back button and calls initView. initView reads the intent
 * extras, then either fetches details at once by place id or first sends a text search, whose
 * response goes to PlaceSearchResponseListener. loadPlaceDetails fills the address, name, open
 * status, weekday hours, rating, photo slider and review list from the details JSON. The alert
 * icon opens showAlertDialog, whose buttons drive the location autocomplete (answered in
 * onActivityResult), the date and then time pickers that set selectedDateTime and timestamp, and
 * the trip request. setJob stores an AlertBean and enqueues a unique periodic worker.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.GooglePlaceTimingAdapter;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Bean.GoogleReviewBean;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import app.callbacks.AddCustomizeTripRequest2;
import app.callbacks.CheckinResponseListener;
import app.callbacks.DialogUtils;
import app.callbacks.HappeningDetailErrorListener;
import app.callbacks.HappeningDetailErrorListener2;
import app.callbacks.PlaceSearchResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HappeningDetailActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    public TextView addressTv,nameTv;
    public ImageView createAlertTv;
    /**
     * Both selections start empty, and the dialog's create button only sends a request when
     * neither is empty. The dialog's back button resets both to empty again.
     */
    public String placeName, selectedDateTime = "", selectedLocation = "";
    /**
     * Coordinates are kept as strings. They are overwritten from the intent in initView, by
     * showAlertDialog's arguments, and by an autocomplete result, and the dialog back button
     * clears them.
     */
    public String latitude,longitude;
    /**
     * Stays empty unless the intent carries "place_id". An empty value makes initView run the text
     * search instead of loading details directly.
     */
    public String placeId = "";

    public TextView statusTv,openStatusTv;

    public TextView titleTv;

    /**
     * Set in the time picker callback by converting the formatted selectedDateTime string, so it
     * only changes once both a date and a time have been chosen.
     */
    public long timestamp;

    public AppCompatRatingBar ratingBar;
    public SliderView sliderView;
    /**
     * Holds photo request URL strings built in loadPlaceDetails. Like reviews and timingList it is
     * only appended to, never cleared, so each details response adds to what is already there.
     */
    public ArrayList photoUrls;
    public DatabaseHelper dbHelper;
    public ArrayList reviews;
    public RecyclerView timingRecyclerView;
    public GooglePlaceTimingAdapter timingAdapter;
    public ArrayList timingList;

    public LinearLayout noDataLayout;
    public NestedScrollView scrollView;
    public RelativeLayout posterLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happening_detail);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });
        initView();
    }

    /**
     * Places must be initialized before the autocomplete intent in showAlertDialog can be built,
     * so this is done once, guarded by isInitialized.
     */
    public void initView() {
        if (!Places.isInitialized()) {
            Places.initialize(HappeningDetailActivity.this, getString(R.string.key_new));
        }
        dbHelper = new DatabaseHelper(this);
        // getExtras() is dereferenced directly, so starting this activity without extras throws a
        // NullPointerException here.
        placeName = getIntent().getExtras().getString("place");
        getIntent().getExtras().getString("place_title");
        latitude = getIntent().getExtras().getString("lattitude");
        longitude = getIntent().getExtras().getString("longitude");
        if(getIntent().getExtras().getString("place_id") != null) {
            placeId = getIntent().getExtras().getString("place_id");
        }


        posterLayout = findViewById(R.id.poster_layout);
        noDataLayout = findViewById(R.id.no_data);
        scrollView = findViewById(R.id.nested_home_scroll_view);


        addressTv = findViewById(R.id.addressTv);
        nameTv = findViewById(R.id.aboutPlaceTv);
        statusTv = findViewById(R.id.statusTv);
        openStatusTv = findViewById(R.id.openStatusTv);
        TextView titleTextview = findViewById(R.id.placeNameTv);
        titleTextview.setText(placeName);

        ratingBar = findViewById(R.id.ratingBar);


        createAlertTv = findViewById(R.id.createAlertTv);
        timingRecyclerView = findViewById(R.id.timingRecyclerView);
        RecyclerView reviewRecyclerView = findViewById(R.id.reviewRecyclerView);

        titleTv = findViewById(R.id.titleTv);
        sliderView = findViewById(R.id.sliderView);

        timingList = new ArrayList();
        photoUrls = new ArrayList();
        reviews = new ArrayList();



        // Chooses the path. A known place id goes straight to the details request, and otherwise
        // the place name is searched as text first.
        if(!placeId.equals(""))
        {
            loadPlaceDetails(placeId);
        }
        else {
            int socketTimeout = 30000;
            MyUtils.checkConnection(this);
            // Uri.encode escapes the free-text name so spaces or '&' in it cannot break the query
            // string.
            String url ="https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input="+Uri.encode(placeName)+"&inputtype=textquery&key="+getString(R.string.key_new);
            StringRequest mStringRequest = new StringRequest(Request.Method.GET, url, new PlaceSearchResponseListener(this), new HappeningDetailErrorListener2(this));
            // 30000 ms socket timeout, with Volley's default retry count and backoff multiplier.
            mStringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(mStringRequest);
        }




        createAlertTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Latitude and longitude are re-read from the intent extras rather than from the
                // fields, so each dialog opens with the original coordinates even after an earlier
                // autocomplete changed the fields.
                showAlertDialog(HappeningDetailActivity.this, "", placeName,getIntent().getExtras().getString("lattitude"),getIntent().getExtras().getString("longitude"));
            }
        });
    }
    /**
     * Fetches the details JSON for the given place id and fills the screen from its "result"
     * object in one pass. Any JSONException stops the pass where it occurs, leaving the later
     * widgets unset.
     */
    public final void loadPlaceDetails(final String placeId) {

        int socketTimeout = 30000;
        MyUtils.checkConnection(this);
        String url ="https://maps.googleapis.com/maps/api/place/details/json?place_id="+placeId+"&key="+getString(R.string.key_new);
        StringRequest mStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String placeId) {
                try {
                    JSONObject mainOb = new JSONObject(placeId);
                    String status = mainOb.getString("status");
                    // Only status "OK" fills the screen. Any other status shows the no-data layout
                    // and hides the scroll and poster views.
                    if (status.equals("OK")) {
                        JSONObject resultOb = mainOb.getJSONObject("result");
                       // When there is no address, "--" is shown but the view's visibility is left
                       // as the layout set it.
                       if(resultOb.has("formatted_address"))
                       {
                           String address = resultOb.getString("formatted_address");
                           addressTv.setText(address);
                           addressTv.setVisibility(View.VISIBLE);
                       }
                       else {
                           addressTv.setText("--");
                       }
                       // "name" is read with getString, so a result without it throws and skips
                       // everything below.
                       String name = resultOb.getString("name");
                       nameTv.setText("Name - "+name);
                       titleTv.setText(name);
                       // A result without "opening_hours" is shown as "Open Now". With the object
                       // present, a missing "open_now" or "weekday_text" throws.
                       if(resultOb.has("opening_hours"))
                       {
                           JSONObject openHours = resultOb.getJSONObject("opening_hours");
                           if ( openHours.getBoolean("open_now")){
                               statusTv.setText("Open Now");
                               openStatusTv.setText("Open Now");
                               //open
                           }else {
                               //closed
                               statusTv.setText("Closed Now");
                               openStatusTv.setText("Closed Now");

                           }
                                   JSONArray periodsArray = openHours.getJSONArray("weekday_text");
                                   // Each weekday line is appended to timingList. The adapter is
                                   // only attached when at least one line exists.
                                   if (periodsArray.length() != 0){
                                       for (int a = 0; a < periodsArray.length(); a++) {
                                           String addrs = periodsArray.getString(a);
                                          timingList.add( periodsArray.getString(a));
                                       }
                                       timingRecyclerView.setLayoutManager(new LinearLayoutManager(HappeningDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                                       timingAdapter = new GooglePlaceTimingAdapter(HappeningDetailActivity.this, timingList);
                                       timingRecyclerView.setAdapter(timingAdapter);
                                   }
                       }
                       else {
                           statusTv.setText("Open Now");
                           openStatusTv.setText("Open Now");
                       }
                       // The rating is read as text and parsed, for example "4.3" becomes 4.3f. A
                       // missing rating shows as 5.
                       if(resultOb.has("rating")) {
                           String rating = resultOb.getString("rating");
                           ratingBar.setRating(Float.parseFloat(rating));
                       }
                       else {
                           ratingBar.setRating(Float.parseFloat("5"));

                       }

                      if(resultOb.has("website"))
                      {
                          String webUrl = resultOb.getString("website");
                      }


                      if(resultOb.has("url"))
                      {
                          String googleUrl = resultOb.getString("url");
                      }

                      if(resultOb.has("photos"))
                      {
                          JSONArray photosArray = resultOb.getJSONArray("photos");
                          if (photosArray.length() != 0){
                              for (int a = 0; a < photosArray.length(); a++)
                              {
                                  JSONObject describe = photosArray.getJSONObject(a);
                                  // Each photo_reference becomes a photo request URL limited to
                                  // width 400 and carrying the API key.
                                  String imgUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference="+describe.getString("photo_reference")+"&key="+getString(R.string.key_new);
                                  photoUrls.add(imgUrl);
                                  String photo_reference = describe.getString("photo_reference");
                                  String key = getString(R.string.key_new);
                              }
                              // The slider is only configured when at least one photo exists, so a
                              // place without photos leaves the slider empty.
                              SliderAdapterExample adapter = new SliderAdapterExample( HappeningDetailActivity.this,photoUrls);
                              sliderView.setSliderAdapter(adapter);
                              sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                              sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                              sliderView.setAutoCycleDirection(2);
                              sliderView.setIndicatorSelectedColor(Color.WHITE);
                              sliderView.setIndicatorUnselectedColor(Color.GRAY);
                          }

                      }

                      if(resultOb.has("reviews"))
                      {
                          JSONArray reviewsArray = resultOb.getJSONArray("reviews");
                          if (reviewsArray.length() != 0){
                              for (int a = 0; a < reviewsArray.length(); a++)
                              {
                                  JSONObject describe = reviewsArray.getJSONObject(a);

                                  // Every review field is read with getString, so a review missing
                                  // any of these keys throws and ends parsing. Collected beans go
                                  // into the reviews list.
                                  GoogleReviewBean googleReviewBean = new GoogleReviewBean();
                                  googleReviewBean.setAuthor_name(describe.getString("author_name"));
                                  googleReviewBean.setAuthor_url(describe.getString("author_url"));
                                  googleReviewBean.setLanguage(describe.getString("language"));
                                  googleReviewBean.setProfile_photo_url(describe.getString("profile_photo_url"));
                                  googleReviewBean.setRating(describe.getString("rating"));
                                  googleReviewBean.setRelative_time_description(describe.getString("relative_time_description"));
                                  googleReviewBean.setText(describe.getString("text"));
                                  googleReviewBean.setTime(describe.getString("time"));
                                  reviews.add(googleReviewBean);

                              }

                          }

                      }






                    }

                    else {
                        Toast.makeText(HappeningDetailActivity.this, "No data found.", Toast.LENGTH_SHORT).show();
                        noDataLayout.setVisibility(View.VISIBLE);
                        scrollView.setVisibility(View.GONE);
                        posterLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network and HTTP failures are passed to MyUtils.showVolleyError with this
                // activity's name as tag.
                MyUtils.showVolleyError(volleyError, "HappeningDetailActivity", HappeningDetailActivity.this);
            }
        });
        mStringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(mStringRequest);
    }

    /**
     * Request code that onActivityResult matches to recognize the autocomplete result.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    /**
     * Assigned in showAlertDialog, so they are null until the dialog has been shown once.
     * onDateSet and onActivityResult write to them.
     */
    public MaterialButton startLocationButton, startDateTimeButton, createTripButton;

    @Override
    public void onDateSet(DatePickerDialog view, final int year, final int month, final int day) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        // The hour is written in 12-hour form and minutes are not zero-padded. The
                        // suffix is PM from hourOfDay 12 on. For example, day 5, month index 2 at
                        // 14:07 gives "5/3/<year> 2:7 PM".
                        int displayHour = MyUtils.to12Hour(hourOfDay);
                        if (hourOfDay >= 12) {
                            startDateTimeButton.setText(day + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute + " PM");
                            selectedDateTime = day + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute + " PM";
                            // The timestamp is derived from the same formatted string shown on the
                            // button, so its parsing in MyUtils must match this day/month/year h:m
                            // AM|PM layout.
                            timestamp = MyUtils.convertDateTimeToTimeStamp(selectedDateTime);
                        } else {
                            startDateTimeButton.setText(day + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute + " AM");
                            selectedDateTime = day + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute + " AM";
                            timestamp = MyUtils.convertDateTimeToTimeStamp(selectedDateTime);
                        }
                    }
                },
                hour,
                minute,
                false
        );
        tpd.setTitle("Select Time");
        tpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onResume() {
        // Logs a screen view on every resume. Any analytics exception is printed and ignored so it
        // cannot stop the screen.
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "GooglePlaceScreen", "HappeningDetailActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful autocomplete result with data is used. A cancelled search leaves the
        // previous location and coordinates in place.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            selectedLocation = place.getName();
            startLocationButton.setText(place.getName());
            // When the place has no LatLng, the previous coordinates are kept while the name
            // changes.
            if (place.getLatLng() != null) {
                latitude = String.valueOf(place.getLatLng().latitude);
                longitude = String.valueOf(place.getLatLng().longitude);
            }
        }
    }

    /**
     * Saves an alert row of type "place" with the given title, details and time, then makes sure
     * the periodic MyWorker job is scheduled.
     */
    public void setJob(String newTimeDate, String titleText, String locationText) {
        AlertBean alertBean = new AlertBean();
        alertBean.setTitle(titleText);
        alertBean.setDetails(locationText);
        alertBean.setType("place");
        alertBean.setTime(newTimeDate);
        dbHelper.insertAlert(alertBean);
        try {
            // get() blocks the calling thread until WorkManager returns the work list for the tag.
            List<WorkInfo> workInfoList = WorkManager.getInstance().getWorkInfosByTag("HappeningDetailActivity").get();
            // Both branches enqueue the same 15-minute periodic request under the unique name
            // "Alarm" with REPLACE. When tagged work is active, it is cancelled first.
            if (hasActiveWork(workInfoList)) {
                WorkManager.getInstance().cancelAllWorkByTag("HappeningDetailActivity");
                PeriodicWorkRequest request =
                        new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES).addTag("HappeningDetailActivity").build();

                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, request);

            }
            else {
                PeriodicWorkRequest request =
                        new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES).addTag("HappeningDetailActivity").build();

                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm", ExistingPeriodicWorkPolicy.REPLACE, request);
            }


        } catch (ExecutionException e) {
            // Error getting the work statuses
            e.printStackTrace();
        } catch (InterruptedException e) {
            // Error getting the work statuses
            e.printStackTrace();
        }
    }

    // Reports whether any listed work is running or enqueued.
    public final boolean hasActiveWork(List<WorkInfo> workInfoList)
    {
        // A null or empty list counts as no active work.
        if (workInfoList == null || workInfoList.size() == 0) {
            return false;
        }
        boolean hasActiveWork = false;
        for (WorkInfo workInfo : workInfoList) {
            // The non-short-circuit OR accumulates over the whole list without stopping early. For
            // example, states [SUCCEEDED, ENQUEUED] give false and then true.
            hasActiveWork |= (workInfo.getState() == WorkInfo.State.RUNNING) |
                    (workInfo.getState() == WorkInfo.State.ENQUEUED);
        }
        return hasActiveWork;
    }

    /**
     * Builds the trip dialog from its layout and prefills the location button with placeName. It
     * also stores the location and coordinates into the fields read by the create button and
     * onActivityResult.
     */
    public void showAlertDialog(final Context context, final String resource, String placeName,String latitude,String longitude) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        final View view = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip, null, false, builder1, true);
        final AlertDialog alertDialog = builder1.create();
        alertDialog.show();

        startLocationButton = view.findViewById(R.id.start_location_fetch_button);
        startLocationButton.setText(placeName);
        selectedLocation = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
        startDateTimeButton = view.findViewById(R.id.start_date_time_button);
        createTripButton = view.findViewById(R.id.create_trip_button);
        ImageView backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through back clears the selections, so stale values cannot pass the
                // create button's check next time.
                selectedDateTime = "";
                selectedLocation = "";
                HappeningDetailActivity.this.latitude = "";
                HappeningDetailActivity.this.longitude = "";
                alertDialog.cancel();
            }
        });

        startLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set the fields to specify which types of place data to return.
                try {
                    // A rectangle between these two corners biases autocomplete results toward it
                    // without excluding places outside.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.6393600, 68.1471200),
                            new LatLng(28.20453, 97.34466)
                    );
                    // onActivityResult reads only the name and LatLng of the requested fields.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                            .setLocationBias(bounds)
                            .build(HappeningDetailActivity.this);
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        startDateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar now = Calendar.getInstance();
                // The date picker starts on today, and its result is delivered to onDateSet, which
                // chains the time picker.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        HappeningDetailActivity.this::onDateSet,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );

                dpd.setThemeDark(false);
                dpd.vibrate(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedLocation is prefilled when the dialog opens, so in practice the
                // date-time choice is what this check waits for.
                if (!selectedDateTime.equals("") && !selectedLocation.equals("")) {
                    MyUtils.checkConnection(HappeningDetailActivity.this);
                    AddCustomizeTripRequest2 mAddCustomizeTripRequest = new AddCustomizeTripRequest2(HappeningDetailActivity.this, new CheckinResponseListener(HappeningDetailActivity.this), new HappeningDetailErrorListener(HappeningDetailActivity.this));
                    // 30 s timeout, one retry, and backoff multiplier 1.0, so the retry uses the
                    // same timeout.
                    mAddCustomizeTripRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    MyApplication.mRequestQue.add(mAddCustomizeTripRequest);
                    // The dialog closes as soon as the request is queued, before any response
                    // arrives. The outcome is left to CheckinResponseListener and
                    // HappeningDetailErrorListener.
                    alertDialog.cancel();
                } else
                    Toast.makeText(HappeningDetailActivity.this, "Please select proper date and location", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
