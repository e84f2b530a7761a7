/*
 * A bottom sheet of actions on one memory, named by memoryId, memoryType and memoryPosition: edit
 * opens the matching edit activity, delete confirms and then queues a delete request, and three
 * other actions queue requests for the memory's edit data whose responses go to listener objects
 * that hold this fragment. showAlertDialog builds a trip form whose location comes from Places
 * autocomplete (via onActivityResult) and whose date and time come from two pickers. The form, the
 * pickers and onActivityResult share the locationName, latitude, longitude, dateTimeText and
 * timeStamp fields. Create queues AddCustomizeTripRequest3, which is handed the fragment itself.
 * setJob stores a local alert, and searchPlace is a static helper that queries the Places Find
 * Place from text service. The memory's identity is written in onSaveInstanceState and read back
 * in onCreate.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;
import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Activity.EditVideoMemoryActivity;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.DialogUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.network2.TripOptionsDetailsListener;
import app.network2.TripOptionsErrorListener;
import app.network2.TripOptionsDetailsRequest;
import app.network2.TripPlaceSearchResponseListener;
import app.network2.TripOptionsErrorListener2;
import app.network2.TripCountyResponseListener;
import app.network2.TripOptionsErrorListener3;
import app.network2.TripOptionsGetRequest;
import app.network2.TripOptionsShareListener;
import app.network2.TripOptionsErrorListener4;
import app.network2.ApiJsonGetRequest;
import app.network2.TripOptionsDeleteListener;
import app.network2.TripOptionsErrorListener5;
import app.network2.ExperienceDeleteRequest;
import app.network2.TripOptionsCheckinResponseListener;
import app.network2.TripOptionsErrorListener6;
import app.network2.AddCustomizeTripRequest3;

public class TripOptionsFragment extends BottomSheetDialogFragment {
    /**
     * Set in onCreateView before initView runs, because initView looks up every action view from
     * it.
     */
    public View rootView;
    public String memoryId;
    /**
     * Only "i", "v" and "a" lead to an edit screen; any other value makes the edit action do
     * nothing.
     */
    public String memoryType;
    /**
     * Passed to TripOptionsDeleteListener together with the delete request.
     */
    public int memoryPosition;
    public DatePickerDialog datePickerDialog;
    /**
     * These three hold today's date and seed the date picker each time the date button is tapped;
     * month is zero-based, as Calendar returns it.
     */
    public int year;
    public int month;
    public int dayOfMonth;
    public Calendar calendar;
    /**
     * An empty string means the item has not been chosen yet; create refuses to send while
     * dateTimeText or locationName is empty.
     */
    public String dateTimeText = "";
    public String locationName = "";
    public String latitude = "";
    public String longitude = "";
    /**
     * Milliseconds, either given to showAlertDialog or parsed from dateTimeText after a pick.
     */
    public long timeStamp;
    /**
     * onActivityResult acts only on results that carry this code.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    /**
     * These buttons belong to the most recent showAlertDialog; onActivityResult writes to
     * locationButton, so it has to run after the form has been built.
     */
    public MaterialButton locationButton;
    public MaterialButton dateTimeButton;
    public MaterialButton createTripButton;
    public String note;
    public static final int DEFAULT_VALUE=0;

    /**
     * Leaves memoryId, memoryType and memoryPosition at their defaults; the three-argument
     * constructor sets them, and onCreate restores them when the system recreates the sheet.
     */
    public TripOptionsFragment(){

    }

    /**
     * Values stored here survive recreation only through the bundle written in
     * onSaveInstanceState.
     */
    public TripOptionsFragment(String id, int position,String type){
        this.memoryId = id;
        this.memoryPosition = position;
        this.memoryType = type;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the constructor's values stay; on recreation
        // getInt yields 0 if the key is absent.
        if (savedInstanceState != null) {
            memoryId = savedInstanceState.getString("memory_id");
            memoryType = savedInstanceState.getString("memory_type");
            memoryPosition = savedInstanceState.getInt("memory_position");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads.
        outState.putString("memory_id", memoryId);
        outState.putString("memory_type", memoryType);
        outState.putInt("memory_position", memoryPosition);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment framework.
        rootView = inflater.inflate(R.layout.layout_new,container,false);
        initView();
        return rootView;
    }

    /**
     * Shows a full-screen confirmation dialog; "yes" queues the delete for id and passes position
     * on to the listener, while "no" cancels the dialog.
     */
    public void confirmDialog(String id,int position) {

        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.memory_deletedialog);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(v -> {
            // The progress dialog appears before the request is queued; the listeners get the
            // fragment and can act on it when the response arrives.
            MyUtils.showProgressDialog(getActivity(),false);


            ExperienceDeleteRequest request =
                    new ExperienceDeleteRequest(new TripOptionsDeleteListener(TripOptionsFragment.this,position), new TripOptionsErrorListener5(TripOptionsFragment.this), id);
            // Volley policy with a 30000 ms timeout, one retry and a backoff multiplier of 1.0, so
            // the retry's timeout grows to 30000 + 30000 × 1.0 = 60000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0F));
            MyApplication.mRequestQue.add(request);

            // The dialog closes as soon as the request is queued, without waiting for the reply.
            dialog.dismiss();
        });
        no.setOnClickListener(new DismissClickListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // Applied after show(), so the shown dialog fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void initView(){
        // Places is initialized once per process; the check avoids initializing it again when the
        // sheet reopens.
        if(!Places.isInitialized()) {
            Places.initialize(getActivity(), getString(R.string.key_new));
        }

        rootView.findViewById(R.id.edit_card_view).setOnClickListener(v -> {
            // Each known type opens its own edit activity with the same memory_id and type extras.
            if(memoryType.equals("i")){
                Intent intent = new Intent(getActivity(), EditImageMemoryActivity.class);
                intent.putExtra("memory_id",memoryId);
                intent.putExtra("type", memoryType);
                startActivity(intent);
            }
            else if(memoryType.equals("v")){
                Intent intent = new Intent(getActivity(), EditVideoMemoryActivity.class);
                intent.putExtra("memory_id",memoryId);
                intent.putExtra("type", memoryType);
                startActivity(intent);
            }
            else if(memoryType.equals("a")){
                Intent intent = new Intent(getActivity(), EditAudioMemoryActivity.class);
                intent.putExtra("memory_id",memoryId);
                intent.putExtra("type", memoryType);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(v -> {
            confirmDialog(memoryId,memoryPosition);
        });

        // The three network actions below share one endpoint built from memoryId and differ only
        // in their request class and listeners.
        rootView.findViewById(R.id.addtoalert_card_view).setOnClickListener(v -> {

            String id = memoryId;
            MyUtils.checkConnection(getActivity());

            Request<String> request =
                    new TripOptionsDetailsRequest("https://www.journeys.example/api/user/memory-edit/" + id,
                            new TripOptionsDetailsListener(TripOptionsFragment.this), new TripOptionsErrorListener(TripOptionsFragment.this));
            // Same retry policy as the delete request.
            request.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0F));

            MyApplication.mRequestQue.add(request);


        });
        rootView.findViewById(R.id.markPlace).setOnClickListener(v -> {
            String id = memoryId;
            MyUtils.checkConnection(getActivity());

            Request<String> request =
                    new TripOptionsGetRequest("https://www.journeys.example/api/user/memory-edit/" + id,
                            new TripCountyResponseListener(TripOptionsFragment.this), new TripOptionsErrorListener3(TripOptionsFragment.this));
            request.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0F));

            MyApplication.mRequestQue.add(request);
        });

        rootView.findViewById(R.id.share).setOnClickListener(v -> {
            String id = memoryId;
            MyUtils.checkConnection(getActivity());

            Request<String> request = new ApiJsonGetRequest("https://www.journeys.example/api/user/memory-edit/" + id,
                    new TripOptionsShareListener(TripOptionsFragment.this), new TripOptionsErrorListener4(TripOptionsFragment.this));
            request.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0F));

            MyApplication.mRequestQue.add(request);

        });

    }

    /**
     * Saves a local alert of type "customize". time is stored as the alert time exactly as given.
     */
    public void setJob(String time, String title,String details){
        // A new helper is built on the hosting activity for each call.
        DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
        AlertBean job = new AlertBean();
        job.setTitle(title);
        job.setDetails(details);
        job.setType("customize");
        job.setTime(time);
        databaseHelper.insertAlert(job);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code pass through with only the super call.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            // On success, the name and address are joined with "~", so "Park" and "1 Main St" give
            // "Park~1 Main St", and the coordinates become strings, such as 12.5 becoming "12.5".
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationButton.setText(place.getAddress());
                locationName = place.getName()+"~"+place.getAddress();
                latitude = place.getLatLng().latitude+"";
                longitude = place.getLatLng().longitude+"";
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("BottomSheetFragment", status.getStatusMessage());
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public void showAlertDialog(Context context,String locationSearch,String locationNAME,String lat,String lng,long timeInMilli) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Views are looked up in the view DialogUtils returns, after the dialog has been created
        // and shown.
        View dialogView = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip, null, false, alertDialogBuilder, true);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        locationButton = dialogView.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(locationNAME);
        locationName=locationNAME;
        latitude=lat;
        longitude=lng;
        timeStamp = timeInMilli;
        // The same conversion fills both the text field and the button, so the two start out
        // equal.
        dateTimeText = MyUtils.convertChatDateTime(timeStamp+"");
        dateTimeButton = dialogView.findViewById(R.id.start_date_time_button);
        dateTimeButton.setText(MyUtils.convertChatDateTime(timeStamp+""));
        createTripButton = dialogView.findViewById(R.id.create_trip_button);
        ImageView backBtn = dialogView.findViewById(R.id.back_button);
        // Back clears the text, location and coordinates so that stale choices are not reused;
        // timeStamp is left as it was.
        backBtn.setOnClickListener(v -> {
            dateTimeText = "";
            locationName = "";
            latitude = "";
            longitude = "";
            alertDialog.cancel();
        });
        // Opens full-screen autocomplete asking for ID, NAME, LAT_LNG and ADDRESS, which covers
        // the name, address and coordinates onActivityResult reads.
        locationButton.setOnClickListener(v -> {
            // Set the fields to specify which types of place data to return.
            try {
                LatLng southwest = new LatLng(23.63936,68.14712); // SW lat, lng
                LatLng northeast = new LatLng(28.20453,97.34466); // NE lat, lng
                // A location bias makes results inside these bounds preferred, not the only ones
                // returned.
                RectangularBounds bounds = RectangularBounds.newInstance(southwest,northeast);
                List<com.google.android.libraries.places.api.model.Place.Field> fields = Arrays.asList(com.google.android.libraries.places.api.model.Place.Field.ID, com.google.android.libraries.places.api.model.Place.Field.NAME, com.google.android.libraries.places.api.model.Place.Field.LAT_LNG, com.google.android.libraries.places.api.model.Place.Field.ADDRESS);

                // Start the autocomplete intent.
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .setLocationBias(bounds)
                        .build(getActivity());
                // Started from the fragment, so its result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Picking a date opens a time picker that starts at the current hour and minute;
        // cancelling either picker leaves the earlier date, time and timeStamp in place.
        dateTimeButton.setOnClickListener(v -> {
            calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DATE);
            // The listener's year, month and dayOfMonth parameters shadow the fields of the same
            // names, so the text uses the picked date while the fields only seed the picker.
            datePickerDialog = new DatePickerDialog(getActivity(), R.style.date_picker, (datePicker, year, month, dayOfMonth) -> {
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                // The hour is written in 12-hour form and minutes are not zero-padded. Day 5, month
                // index 2, hour 14, minute 7 gives "5/3/<year> 2:7 PM". This string is what
                // convertDateTimeToTimeStamp parses.
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.date_picker, (timePicker, hourOfDay, minute1) -> {
                    // The suffix is PM for hours 12 to 23; 0 to 11 get AM.
                    int displayHour = MyUtils.to12Hour(hourOfDay);
                    // The two branches differ only in the suffix, and both recompute timeStamp
                    // from the new text, so the text and timeStamp agree after each pick.
                    if (hourOfDay >= 12) {
                        dateTimeButton.setText(dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute1 + " PM");
                        dateTimeText = dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute1 + " PM";
                        timeStamp = MyUtils.convertDateTimeToTimeStamp(dateTimeText);
                    } else {
                        dateTimeButton.setText(dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute1 + " AM");
                        dateTimeText = dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minute1 + " AM";
                        timeStamp = MyUtils.convertDateTimeToTimeStamp(dateTimeText);
                    }

                }, hour, minute, false);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }, year, month, dayOfMonth);
            datePickerDialog.show();
        });
        createTripButton.setOnClickListener(v -> {
            // Only dateTimeText and locationName are checked; latitude and longitude are not.
            if (!dateTimeText.equals("") && !locationName.equals("")) {
                MyUtils.checkConnection(getActivity());

                Request<String> request =
                        new AddCustomizeTripRequest3(TripOptionsFragment.this, new TripOptionsCheckinResponseListener(TripOptionsFragment.this), new TripOptionsErrorListener6(TripOptionsFragment.this));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                MyApplication.mRequestQue.add(request);
                // The form closes once the request is queued; the reply goes to
                // TripOptionsCheckinResponseListener or TripOptionsErrorListener6.
                alertDialog.cancel();
            } else {
                // The form stays open so the user can finish choosing.
                Toast.makeText(getActivity(), "Please select proper date and location", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Static, so it needs the fragment for its activity and string resources; toString is the
     * query text, and response and mykey are passed on unchanged to
     * TripPlaceSearchResponseListener.
     */
    public static void searchPlace(TripOptionsFragment fragment,String toString,String response,String mykey) {
        MyUtils.checkConnection(fragment.getActivity());
        // The query text is URL-encoded before it is joined into the URL.
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(toString) + "&inputtype=textquery&key=" + fragment.getString(R.string.key_new);
        StringRequest stringRequest = new StringRequest(

                Request.Method.GET, url, new TripPlaceSearchResponseListener(fragment,toString,response,mykey), new TripOptionsErrorListener2(fragment));
        int MY_SOCKET_TIMEOUT_MS = 30000;
        // Volley's default retry count and backoff multiplier are 1 and 1.0, so this matches the
        // explicit policy used elsewhere.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(stringRequest);
    }
}
