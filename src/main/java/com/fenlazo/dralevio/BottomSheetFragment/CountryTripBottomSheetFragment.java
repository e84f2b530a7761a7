/*
 * Bottom sheet for one place that opens either a map screen for the place's coordinates or a
 * schedule dialog, where the user picks a location and a date and time and then sends a
 * customize-trip request. The schedule flow runs across callbacks that share fields.
 * showAlertDialog seeds selectedLocation, selectedLat and selectedLng; onActivityResult overwrites
 * them from the Places autocomplete; onDateSet and its time picker fill selectedDateTime and
 * selectedTimeStamp. The create button checks those fields before queuing the request on the
 * shared Volley queue. confirmDialog queues a trip delete, and setJob stores an alert row and
 * schedules a periodic WorkManager job.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import listeners.DateSetListener;

import app.callbacks.DialogUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.network2.CountryCheckinResponseListener;
import app.network2.CountryTripErrorListener;
import app.network2.AddCustomizeTripRequest;
import app.network2.CountryTripDeleteListener;
import app.network2.CountryTripErrorListener2;
import app.network2.TripDeleteRequest2;

public class CountryTripBottomSheetFragment extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener {



    public View rootView;
    public MaterialButton locationButton,dateTimeButton,createTripButton;
    /**
     * Request code that onActivityResult matches to recognize the result of the autocomplete
     * screen started from the location button.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;

    /**
     * The place the sheet was opened for. It survives re-creation through onSaveInstanceState and
     * seeds both the schedule dialog and the map screen.
     */
    public String lat,lng,locationName;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in the time picker callback by parsing selectedDateTime with
     * MyUtils.convertDateTimeToTimeStamp.
     */
    public long selectedTimeStamp;


    


    /**
     * Stays empty until a time is picked, and the create button refuses to send while it or
     * selectedLocation is empty. showAlertDialog does not reset it, so a time picked earlier
     * carries into a reopened dialog unless the back button cleared it.
     */
    public String selectedDateTime = "";
    public String selectedLocation = "";
    /**
     * Coordinates kept as text, seeded from the sheet's place and replaced by an autocomplete
     * pick.
     */
    public String selectedLat;
    public String selectedLng;

    public DatabaseHelper databaseHelper;
    // Used by the system when it re-creates the fragment; fields are restored in onCreate
    public CountryTripBottomSheetFragment() {
    }

    /**
     * Of the values given, only latitude, longitude and location name are stored.
     */
    public CountryTripBottomSheetFragment(String name, String x, String dateTime, String img, String likeStatus, String locationName, String latitude, String longitude, String type, String desc, String last_update) {
        this.lat = latitude;
        this.lng = longitude;
        this.locationName = locationName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.country_bottom_sheet_dialog_type_view, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the array written by onSaveInstanceState, so the index order (0 lat, 1 lng, 2
        // name) must match it. On a fresh start the bundle is null and the constructor's values
        // stay.
        String[] fields = savedInstanceState != null ? savedInstanceState.getStringArray("place_fields") : null;
        if (fields != null) {
            lat = fields[0]; lng = fields[1]; locationName = fields[2];
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the sheet's own place is saved; the selected* schedule values are not restored
        // after re-creation.
        outState.putStringArray("place_fields", new String[]{lat, lng, locationName});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picked in the schedule dialog's autocomplete. A cancelled pick keeps the
        // place the dialog was opened with.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationButton.setText(place.getAddress());
                // Name and address are joined with '~' into one string, e.g. name "Fort" and
                // address "Main Rd" give "Fort~Main Rd".
                selectedLocation = place.getName() + "~" + place.getAddress();
                // Appending "" turns the double into its text form.
                selectedLat = place.getLatLng().latitude + "";
                selectedLng = place.getLatLng().longitude + "";
            }
        }
    }

    public void confirmDialog(String custom_trip_id) {

        // Full-screen confirmation dialog from the customdialog layout, with yes and no image
        // buttons.
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.customdialog);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);

        yes.setOnClickListener(view -> {
            // On yes, the delete request is queued, and the app then moves to HomeActivity and
            // finishes the current activity right away, without waiting for the response that
            // CountryTripDeleteListener or CountryTripErrorListener2 receive.
            MyUtils.showProgressDialog(getActivity(), false);
            TripDeleteRequest2 mTripJsonRequest2 = new TripDeleteRequest2(new CountryTripDeleteListener(this), new CountryTripErrorListener2(this), custom_trip_id);
            // 30-second timeout, one retry, backoff multiplier 1.0.
            mTripJsonRequest2.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(mTripJsonRequest2);
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        });

        no.setOnClickListener(new CancelDialogListener(dialog));

        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }


    public void initView() {
        MaterialCardView followTripCard = rootView.findViewById(R.id.followTripCardView);
        // Helper that setJob later uses to store alert rows.
        databaseHelper = new DatabaseHelper(getContext());

        // Places must be initialized before showAlertDialog builds the autocomplete intent; the
        // check limits this to once per process.
        if(!Places.isInitialized()){

            Places.initialize(getContext(),getString(R.string.key_new));
        }


        rootView.findViewById(R.id.schedule).setOnClickListener((v -> {
            // Empty trip id; the schedule dialog starts with the sheet's own place selected.
            showAlertDialog(getContext(), "", locationName, lat, lng);
        }));

        rootView.findViewById(R.id.map_card_view).setOnClickListener((v -> {
            Intent intent = new Intent(getActivity(), LocationMapActivity.class);
            intent.putExtra("name", "");
            // StringBuilder turns a null lat or lng into the text "null" instead of putting a null
            // extra.
            intent.putExtra("lat", new StringBuilder().append(lat).append("").toString());
            intent.putExtra("lng", new StringBuilder().append(lng).append("").toString());
            startActivity(intent);
        }));


    }

    public void showAlertDialog(Context context, String trip_id, String trip_location, String lat, String lng) {

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        // Inflates the layout and attaches it to the builder
        View convertView = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip, null, false, alert, true);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();

        // The dialog starts with the given place already selected, so a trip can be created
        // without opening autocomplete.
        locationButton = convertView.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(trip_location);
        selectedLocation = trip_location;
        selectedLat = lat;
        selectedLng = lng;

        dateTimeButton = convertView.findViewById(R.id.start_date_time_button);
        createTripButton = convertView.findViewById(R.id.create_trip_button);

        final ImageView cancelButton = convertView.findViewById((R.id.back_button));

        // Back clears every selection, including the date and time, before closing.
        cancelButton.setOnClickListener((v) ->{
            selectedDateTime = "";
            selectedLocation = "";
            selectedLat = "";
            selectedLng = "";
            alertDialog.cancel();
        });


        locationButton.setOnClickListener((v->{
           try {
               // Autocomplete results are biased toward this fixed rectangle, given by its
               // southwest and northeast corners. The requested fields are the ones
               // onActivityResult reads.
               RectangularBounds bounds = RectangularBounds.newInstance(
                       new LatLng(23.63936, 68.14712),
                       new LatLng(28.20453, 97.34466)
               );
               List<Place.Field> fieldList = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG,Place.Field.ADDRESS);
               Intent intent = new Autocomplete.IntentBuilder(
                       AutocompleteActivityMode.FULLSCREEN,fieldList)
                       .setLocationBias(bounds).build(getContext());
               // The result returns to this fragment's onActivityResult. Any failure while
               // building the intent is only printed, so the click does nothing.
               startActivityForResult(intent,AUTOCOMPLETE_START_REQUEST_CODE);
           }catch (Exception e){
               e.printStackTrace();
           }
        }));



        dateTimeButton.setOnClickListener((v -> {
            // Date picker opens on today's date and reports the choice to a DateSetListener built
            // from this fragment.
            Calendar now = Calendar.getInstance();
            DatePickerDialog datePickerDialog1 = DatePickerDialog.newInstance(
                    new DateSetListener(this,
                            3),
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );


            datePickerDialog1.setThemeDark(false);
            datePickerDialog1.vibrate(true);
            datePickerDialog1.show(getActivity().getFragmentManager(), "Datepickerdialog");
        }));


        createTripButton.setOnClickListener((v -> {
            // Both checks compare against "", so creating a trip needs a picked time and a
            // location, taken either from the seed or from autocomplete.
            if (selectedDateTime.equals("") || selectedLocation.equals("")) {
                Toast.makeText(getContext(), "Please select proper date and location", Toast.LENGTH_SHORT).show();
            }else {
                MyUtils.checkConnection(getContext());
                // The request receives this fragment along with the two country listeners that
                // handle its response and error. The dialog closes right after queuing, before any
                // reply.
                AddCustomizeTripRequest mAddCustomizeTripAttractionJsonRequest = new AddCustomizeTripRequest(this, new CountryCheckinResponseListener(this), new CountryTripErrorListener(this));
                mAddCustomizeTripAttractionJsonRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(mAddCustomizeTripAttractionJsonRequest);
                alertDialog.cancel();
            }
        }));

    }



    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar now = Calendar.getInstance();


        // Time picker opens on the current hour and minute in 12-hour mode, since the last
        // argument is false.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                (view1,  hourOfDay, minute, second) -> {
                    // hourOfDay runs 0–23 and chooses the AM/PM suffix, while MyUtils.to12Hour
                    // supplies the hour shown. monthOfYear is zero-based, so 2 is written as 3.
                    // The minute has no padding, so 7 minutes is written ":7". The same text goes
                    // on the button and into selectedDateTime.
                    int displayHour = MyUtils.to12Hour(hourOfDay);
                    if (hourOfDay >= 12) {
                        this.dateTimeButton.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute + " PM");
                        selectedDateTime = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute + " PM";
                        // The timestamp is parsed back from the text just built, so this format
                        // must match what MyUtils.convertDateTimeToTimeStamp expects.
                        selectedTimeStamp = MyUtils.convertDateTimeToTimeStamp(selectedDateTime);

                    } else {
                        this.dateTimeButton.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute + " AM");
                        selectedDateTime = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year + " " + displayHour + ":" + minute + " AM";
                        selectedTimeStamp = MyUtils.convertDateTimeToTimeStamp(selectedDateTime);
                    }
                },
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false);

        timePickerDialog.setTitle("Select Time");

        // Uses the same tag as the date picker.
        timePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");

    }


    public void setJob(String atValue, String location, String h) {
        // The alert row is written before scheduling, so it stays stored even if the scheduling
        // below throws.
        AlertBean alertBean = new AlertBean();
        alertBean.setTitle(location);
        alertBean.setDetails(h);
        alertBean.setType("place");
        alertBean.setTime(atValue);

        databaseHelper.insertAlert(alertBean);


        WorkManager workManager = null;
        try {
            // getWorkInfosByTag(...).get() blocks the calling thread until WorkManager returns the
            // list. If it throws, the catch blocks only print the error and no job is enqueued.
            workManager = WorkManager.getInstance();

            if (hasActiveWork(workManager.getWorkInfosByTag("BottomSheetFragment").get())) {
                // Running or enqueued tagged work is cancelled first. In either branch the same
                // 15-minute MyWorker job is then enqueued under the unique name "Alarm" with
                // REPLACE, which swaps out any job already held under that name.
                workManager.cancelAllWorkByTag("BottomSheetFragment");

                // 15 minutes is WorkManager's minimum periodic interval.
                PeriodicWorkRequest periodicWorkRequest1_15min = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("BottomSheetFragment")
                        .build();

                WorkManager.getInstance().enqueueUniquePeriodicWork(
                        "Alarm",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        periodicWorkRequest1_15min
                );

            } else {
                PeriodicWorkRequest periodicWorkRequest1_15min = new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                        .addTag("BottomSheetFragment")
                        .build();

                WorkManager.getInstance().enqueueUniquePeriodicWork(
                        "Alarm",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        periodicWorkRequest1_15min
                );
            }


        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    // The result is true when any work item in the list is running or enqueued
    public final boolean hasActiveWork(List<WorkInfo> workInfos) {
        boolean isWorkFound = false;

        // A null or empty list counts as no work.
        if (workInfos == null || workInfos.size() == 0)
            return false;

        for (WorkInfo workStatus : workInfos) {
            // The non-short-circuit | evaluates both state checks, and |= keeps any earlier true,
            // so the loop visits every item. For example, states SUCCEEDED then ENQUEUED end with
            // true.
            isWorkFound |= workStatus.getState() == WorkInfo.State.RUNNING | workStatus.getState() == WorkInfo.State.ENQUEUED;
        }

        return isWorkFound;
    }


}
