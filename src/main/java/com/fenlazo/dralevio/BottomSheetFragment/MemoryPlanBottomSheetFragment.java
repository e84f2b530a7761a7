/*
 * Shows a bottom sheet for one place, whose coordinates and name come from the constructor or
 * saved state, with a map button and a scheduling button that reverse-geocodes the coordinates
 * before opening a new-hangout screen. showAlertDialog opens a separate form that fills the shared
 * fields locationName, latitude, longitude and dateTime from the Places autocomplete result and
 * from onDateSet's time picker. Its create button reads those fields and queues a trip request on
 * the app-wide Volley queue. confirmDialog queues a trip deletion, and setJob stores an alert and
 * schedules periodic background work.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.common.util.concurrent.ListenableFuture;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Activity.NewHangoutActivity;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import pickers.FragmentDateSetListener;

import app.callbacks.DialogUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network2.MemoryPlanAddSuccessListener;
import app.network2.MemoryPlanErrorListener;
import app.network2.CustomizeTripPlanAddRequest;
import app.network2.MyTripsRefreshListener;
import app.network2.MemoryPlanErrorListener2;
import app.network2.TripDeleteRequest5;

public class MemoryPlanBottomSheetFragment extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener{
    public View rootView;
    /**
     * onActivityResult only handles results that carry this code, which the start-location button
     * passes to startActivityForResult.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    public DatabaseHelper db;
    public MaterialButton startLocationButton,startDateTimeButton,createTripButton;
    /**
     * dateTime and locationName start as "" because the create button treats an empty string as
     * "not chosen yet"; the back button resets them to "" for the same reason.
     */
    public String dateTime="",locationName="",latitude="",longitude="",startLatitude,startLongitude,placeName;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set together with dateTime in onDateSet, from the same formatted string.
     */
    public long timeStamp;

    // Used by the system when it re-creates the fragment; fields are restored in onCreate
    public MemoryPlanBottomSheetFragment() {
    }

    /**
     * Only the start coordinates and the place name are kept, in the three fields that initView's
     * click handlers read.
     */
    public MemoryPlanBottomSheetFragment(String time,String startLat,String startLng, String endLat, String endLng,
                                   String placeName, String startLatitude, String startLongitude, String endLatitude, String endLongitude, String endPlaceName) {
        this.startLatitude=startLatitude;
        this.startLongitude=startLongitude;
        this.placeName = placeName;
    }

    // True when any work item in the list is running or enqueued.
    public final boolean hasActiveWork(List<WorkInfo> infos) {
        boolean hasActiveWork = false;

        // A null or empty list counts as no active work.
        if (infos == null || infos.size() == 0) {
            hasActiveWork = false;
        } else {
            for (WorkInfo workInfo : infos) {
                // The results are ORed together, so one RUNNING or ENQUEUED item is enough to make
                // the result true; BLOCKED, SUCCEEDED, FAILED and CANCELLED items leave it
                // unchanged.
                hasActiveWork |= workInfo.getState() == WorkInfo.State.RUNNING |
                        workInfo.getState() == WorkInfo.State.ENQUEUED;
            }
        }

        return hasActiveWork;
    }


    public void confirmDialog(String tripId) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.customdialog);
        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);

        // The deletion is only queued: the home screen starts and the host activity finishes at
        // once, without waiting for the response that MyTripsRefreshListener or
        // MemoryPlanErrorListener2 will receive.
        yes.setOnClickListener(v -> {
            MyUtils.showProgressDialog(getActivity(), false);

            Request<String> request5 = new TripDeleteRequest5(new MyTripsRefreshListener(MemoryPlanBottomSheetFragment.this),
                    new MemoryPlanErrorListener2(MemoryPlanBottomSheetFragment.this), tripId);
            // 30 s initial timeout, with Volley's default retry count and backoff multiplier.
            request5.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            MyApplication.mRequestQue.add(request5);
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        });

        // The "no" button only cancels the dialog, and nothing is sent.
        no.setOnClickListener(new DismissDialogClickListener(dialog));

        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // The window is stretched to full screen after show(), and the translucent background set
        // above fills the space around the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Reverse-geocodes lat and lng with the Geocoding web service and, on success, opens
     * NewHangoutActivity with the first result's place_id.
     */
    public void getAddress(String lat, String lng,String placeName) {
        MyUtils.showProgressDialog(getActivity(), false);
        String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true" + "&key=" + getString(R.string.key_new);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The progress dialog shown above is dismissed on both the success path and the
                // error path.
                MyUtils.dismisProgressDialog();
                try {
                    JSONObject jobj = new JSONObject(response);
                    // Only status "OK" leads anywhere. Any other status, such as one with no
                    // results, closes the progress dialog and does nothing else.
                    if (jobj.getString("status").equalsIgnoreCase("OK")) {
                        JSONArray jsonArray = jobj.getJSONArray("results");
                        String place_id = jsonArray.getJSONObject(0).getString("place_id");
                        Intent i = new Intent(getActivity(), NewHangoutActivity.class);
                        // Only results[0] is used; its place_id goes to the new screen as
                        // "place_id2", and the original placeName and coordinates go in as
                        // "place_id1", "start_lat1" and "start_lng1".
                        i.putExtra("place_id2",jsonArray.getJSONObject(0).getString("place_id"));
                        i.putExtra("place_id1",placeName);
                        i.putExtra("start_lat1",lat);
                        i.putExtra("start_lng1",lng);
                        getActivity().startActivity(i);
                    }
                } catch (Exception e) {
                    // A malformed response is printed and the user stays on this sheet.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.dismisProgressDialog();
                MyUtils.showVolleyError(error, "TAG", getActivity());
            }
        });
        // 30 s timeout with one retry; a failure after that goes to showVolleyError.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array order must match onSaveInstanceState: [0] latitude, [1] longitude, [2] place
        // name.
        String[] fields = savedInstanceState != null ? savedInstanceState.getStringArray("place_fields") : null;
        if (fields != null) {
            startLatitude = fields[0]; startLongitude = fields[1]; placeName = fields[2];
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a fragment the system re-creates through the no-argument constructor gets
        // the place back in onCreate.
        outState.putStringArray("place_fields", new String[]{startLatitude, startLongitude, placeName});
    }

    /**
     * Must run after rootView is inflated, because it looks up every view through rootView;
     * onCreateView calls it straight after inflating.
     */
    public void initView() {
        MaterialCardView followTripCardView = rootView.findViewById(R.id.followTripCardView);
        db = new DatabaseHelper(getContext());
        // Places is initialized once per process; later calls skip this step.
        if (!Places.isInitialized()) {
            Places.initialize(getContext(), getString(R.string.key_new));
        }

        rootView.findViewById(R.id.schedule).setOnClickListener(v -> {
            getAddress(startLatitude, startLongitude,placeName);

        });


        rootView.findViewById(R.id.map_card_view).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LocationMapActivity.class);
            // The "" + prefix turns a null field into the text "null" instead of passing a null
            // extra.
            intent.putExtra("name", ""+placeName);
            intent.putExtra("lat", ""+ startLatitude);
            intent.putExtra("lng", ""+ startLongitude);
            startActivity(intent);

        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                startLocationButton.setText(place.getAddress());
                locationName = place.getName() + "~" + place.getAddress();

                latitude = place.getLatLng().latitude + "";
                longitude = place.getLatLng().longitude + "";
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("BottomSheetFragment", status.getStatusMessage());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the sheet
        // itself.
        rootView = inflater.inflate(R.layout.country_bottom_sheet_dialog_type_view, container, false);
        initView();
        return rootView;
    }

    /**
     * The form starts with the given location already filled in, so a trip can be created after
     * choosing only a date and time.
     */
    public void showAlertDialog(Context context, String time, String startLocationName, String startLatitude, String startLongitude) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        View dialogView = DialogUtils.inflateDialogView(context,
                R.layout.fragment_add_customize_trip, null, false, alertDialogBuilder, true);

        // The dialog is shown before its views are looked up, and those views are then stored in
        // fragment fields that onActivityResult and onDateSet update later.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        startLocationButton = (MaterialButton) dialogView.findViewById(R.id.start_location_fetch_button);
        startLocationButton.setText(startLocationName);
        locationName = startLocationName;
        latitude = startLatitude;
        longitude = startLongitude;
        startDateTimeButton = (MaterialButton) dialogView.findViewById(R.id.start_date_time_button);
        createTripButton = (MaterialButton) dialogView.findViewById(R.id.create_trip_button);

        ImageView switchButtonClickImageView = (ImageView) dialogView.findViewById(R.id.back_button);

        // Back clears all four shared fields, so a later form that is not refilled fails the
        // create button's empty check.
        switchButtonClickImageView.setOnClickListener(v -> {
            this.dateTime = "";
            this.locationName = "";
            this.latitude = "";
            this.longitude = "";
            alertDialog.cancel();
        });

        startLocationButton.setOnClickListener(v -> {
            try {
                // Results are biased toward the rectangle between these southwest and northeast
                // corners, but not limited to it.
                RectangularBounds bounds = RectangularBounds.newInstance(
                        new LatLng(23.63936, 68.14712),
                        new LatLng(28.20453, 97.34466)
                );
                // LAT_LNG and ADDRESS must be requested here, because onActivityResult reads
                // getLatLng() and getAddress() from the returned Place.
                List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(
                        AutocompleteActivityMode.FULLSCREEN, placeFields).setLocationBias(bounds).build(getContext());
                startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        startDateTimeButton.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();

            // The date picker opens on today's date.
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    new FragmentDateSetListener(this),
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
            );

            dpd.setThemeDark(false);
            dpd.vibrate(true);
            dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
        });

        createTripButton.setOnClickListener(v -> {
            // Either value still at "" blocks the request and shows a toast instead.
            if (dateTime.equals("") || locationName.equals("")) {
                Toast.makeText(getContext(), "Please select proper date and location", Toast.LENGTH_SHORT).show();
            } else {
                MyUtils.checkConnection(getContext());

                // The request receives this fragment along with its success and error listeners,
                // and the form closes as soon as the request is queued, without waiting for the
                // response.
                Request<String> request = new CustomizeTripPlanAddRequest(MemoryPlanBottomSheetFragment.this,
                        new MemoryPlanAddSuccessListener(MemoryPlanBottomSheetFragment.this),
                        new MemoryPlanErrorListener(MemoryPlanBottomSheetFragment.this));
                request.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                MyApplication.mRequestQue.add(request);
                alertDialog.cancel();
            }
        });
    }

    /**
     * Stores an alert of type "place", with the start location as title and locationName as
     * details, then schedules MyWorker.
     */
    public void setJob(String time, String startLocationName, String locationName) {
        AlertBean bean = new AlertBean();
        bean.setTitle(startLocationName);
        bean.setDetails(locationName);
        bean.setType("place");
        bean.setTime(time);
        db.insertAlert(bean);

        // get() blocks the calling thread until WorkManager returns the work items tagged
        // "BottomSheetFragment".
        final ListenableFuture<List<WorkInfo>> workStatusesFuture = WorkManager.getInstance().
                getWorkInfosByTag("BottomSheetFragment");
        try {
            List<WorkInfo> workInfoList = workStatusesFuture.get();

            if (hasActiveWork(workInfoList)) {
                // Work carrying the tag is cancelled first in this branch. Both branches then
                // enqueue the same request under the unique name "Alarm" with REPLACE, so at most
                // one "Alarm" chain runs.
                WorkManager.getInstance().cancelAllWorkByTag("BottomSheetFragment");

                // 15 minutes is WorkManager's minimum interval for periodic work.
                PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("BottomSheetFragment")
                        .build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm",
                        ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);
            } else {
                PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("BottomSheetFragment")
                        .build();
                WorkManager.getInstance().enqueueUniquePeriodicWork("Alarm",
                        ExistingPeriodicWorkPolicy.REPLACE, periodicWorkRequest);

            }
        } catch (ExecutionException | InterruptedException e) {
            // If the lookup fails, the alert is already stored but no work is enqueued.
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        int cHour = c.get(Calendar.HOUR_OF_DAY);
        int cMinute = c.get(Calendar.MINUTE);

        // The time picker starts at the current hour and minute, and false turns off 24-hour mode.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                (view1, hourOfDay, minute, second) -> {
                    // hourOfDay runs 0–23 and is written in 12-hour form. monthOfYear is 0-based,
                    // hence +1. Minutes are not zero-padded, so 15:07 is written as "3:7 PM".
                    int displayHour = MyUtils.to12Hour(hourOfDay);
                    if (hourOfDay >= 12) {
                        startDateTimeButton.setText(
                                dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " +
                                        displayHour + ":" + minute + " PM");

                        this.dateTime =
                                dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " +
                                        displayHour + ":" + minute + " PM";
                        // The create button checks only that dateTime is not empty, so
                        // convertDateTimeToTimeStamp must accept exactly this "d/M/yyyy h:m AM|PM"
                        // form.
                        this.timeStamp = MyUtils.convertDateTimeToTimeStamp(dateTime);
                    } else {
                        startDateTimeButton.setText(
                                dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " +
                                        displayHour + ":" + minute + " AM");

                        this.dateTime =
                                dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " +
                                        displayHour + ":" + minute + " AM";
                        this.timeStamp = MyUtils.convertDateTimeToTimeStamp(dateTime);
                    }
                },
                cHour,
                cMinute,
                false
        );
        tpd.setTitle("Select Time");
        // It is shown on the activity's framework fragment manager, under the same tag the date
        // picker used.
        tpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

}
