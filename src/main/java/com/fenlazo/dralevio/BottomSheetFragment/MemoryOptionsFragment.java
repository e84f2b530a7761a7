/*
 * Bottom sheet of actions for one memory, identified by memoryId, its list position and a type
 * string. Edit opens an edit screen chosen by type, and delete first asks for confirmation in a
 * full-screen dialog. The add-to-alert, mark-place and share actions each request the same
 * memory-edit endpoint and pass the reply to a different app.network2 listener that receives this
 * fragment. showAlertDialog opens a customize-trip form whose location, date and time are kept in
 * fragment fields, filled from a Places autocomplete result and from date and time pickers, then
 * sent with MemoryOptionsCustomizeRequest. Two further helpers stand apart: lookupPlace runs a
 * Places text search and setJob stores a local alert row.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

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
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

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

import app.network2.MemoryOptionsDetailsListener;
import app.network2.MemoryOptionsErrorListener;
import app.network2.MemoryOptionsDetailsRequest;
import app.network2.MemoryPlaceSearchResponseListener;
import app.network2.MemoryOptionsErrorListener2;
import app.network2.MemoryDetailsListener2;
import app.network2.MemoryDetailsErrorListener2;
import app.network2.MemoryDetailsGetRequest;
import app.network2.MemoryOptionsShareListener;
import app.network2.MemoryOptionsErrorListener4;
import app.network2.MemoryOptionsJsonGetRequest;
import app.network2.TripTimelineDeleteListener;
import app.network2.MemoryOptionsErrorListener5;
import app.network2.MemoryDeleteRequest3;
import app.network2.MemoryOptionsCheckinResponseListener;
import app.network2.MemoryOptionsErrorListener6;
import app.network2.MemoryOptionsCustomizeRequest;

/**
 * memoryId, position and type must be set before the view is created, either by the three-argument
 * constructor or by state restored in onCreate.
 */
public class MemoryOptionsFragment extends BottomSheetDialogFragment {

    /**
     * Inflated layout; initView looks up every button through it, so it must be assigned first.
     */
    public View rootView;
    public String memoryId;
    public int position;
    /**
     * Memory kind tag; the edit button compares it with "i", "v" and "a".
     */
    public String type;

    /**
     * Customize-trip form state. showAlertDialog seeds these fields, the picker and autocomplete
     * callbacks overwrite them, the back button clears them, and the create button checks dateTime
     * and locationName before sending.
     */
    public String dateTime = "";
    public String locationName = "";
    public String latitude = "";
    public String longitude = "";
    public long timeStamp;
    /**
     * Today's date, read each time the date button is tapped and used as the date picker's
     * starting day.
     */
    public Calendar calendar;
    public int year;
    public int month;
    public int dayOfMonth;
    public DatePickerDialog datePickerDialog;
    public String extraInfo;
    public static final int UNSET = 0;
    public MaterialButton locationButton;
    public MaterialButton dateTimeButton;
    public MaterialButton createTripButton;
    /**
     * Request code for the Places autocomplete screen; onActivityResult acts only on results that
     * carry it.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;

    /**
     * The framework uses this constructor when it recreates the fragment; onCreate then restores
     * memoryId, type and position.
     */
    public MemoryOptionsFragment() {}

    /**
     * Sets the three values every action in the sheet uses; the form fields keep their defaults.
     */
    public MemoryOptionsFragment(String memoryId, int position, String type)
    {
        this.memoryId=memoryId;
        this.position=position;
        this.type=type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation. After recreation it holds the keys written in
        // onSaveInstanceState, which restore what the no-argument constructor left unset.
        if (savedInstanceState != null) {
            memoryId = savedInstanceState.getString("memory_id");
            type = savedInstanceState.getString("memory_type");
            position = savedInstanceState.getInt("memory_position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in onCreate, or a recreated sheet loses the memory it
        // acts on.
        outState.putString("memory_id", memoryId);
        outState.putString("memory_type", type);
        outState.putInt("memory_position", position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        // attachToRoot is false because the fragment attaches the returned view itself; initView
        // runs after inflation so its lookups find the buttons.
        rootView = inflater.inflate(R.layout.layout_new,container,false);
        initView();
        return rootView ;
    }

    public void initView()
    {

        // Places must be initialised with the key from resources before the autocomplete intent is
        // built in the customize form; the guard skips initialisation when it has already
        // happened.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), getString(R.string.key_new));
        }
        rootView.findViewById(R.id.edit_card_view).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the edit screen by type and passes memoryId and type along; any
                        // other type value makes the tap do nothing.
                        if(type.equals("i")) {
                            Intent intent = new Intent(getActivity(), EditImageMemoryActivity.class);
                            intent.putExtra("memory_id", memoryId);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                        else if(type.equals("v")) {
                            Intent intent = new Intent(getActivity(), EditVideoMemoryActivity.class);
                            intent.putExtra("memory_id", memoryId);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                        else if(type.equals("a")) {
                            Intent intent = new Intent(getActivity(), EditAudioMemoryActivity.class);
                            intent.putExtra("memory_id", memoryId);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                }
        );
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion starts only from the confirmation dialog's yes button.
                        confirmDialog(memoryId, position);
                    }
                }
        );
        rootView.findViewById(R.id.addtoalert_card_view).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add-to-alert, mark-place and share buttons all request the same
                        // memory-edit address for memoryId. Only the request class and listener
                        // pair differ, so those listeners decide what is done with the reply.
                        MyUtils.checkConnection(getActivity());
                        Request<String> stringRequest = new MemoryOptionsDetailsRequest(
                                "https://www.travelapp.example/api/user/memory-edit/" + memoryId,
                                new MemoryOptionsDetailsListener(MemoryOptionsFragment.this),
                                new MemoryOptionsErrorListener(MemoryOptionsFragment.this)
                        );
                        // Uses a 30-second initial timeout with Volley's default retry count and
                        // backoff multiplier; every request in this class uses the same policy.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                30000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        // Added to the app-wide Volley queue; the listeners run later, when the
                        // reply or error arrives.
                        MyApplication.mRequestQue.add(stringRequest);
                    }
                }
        );
        rootView.findViewById(R.id.markPlace).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            MyUtils.checkConnection(getActivity());
                            String APIurl = "https://www.travelapp.example/api/user/memory-edit/" + memoryId;
                            // Same address as add-to-alert, but the reply goes to
                            // MemoryDetailsListener2 and errors go to MemoryDetailsErrorListener2.
                            Request<String> stringRequest = new MemoryDetailsGetRequest(APIurl, new MemoryDetailsListener2(MemoryOptionsFragment.this), new MemoryDetailsErrorListener2(MemoryOptionsFragment.this));
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    30000,                              // time in milliseconds
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MyApplication.mRequestQue.add(stringRequest);
                    }
                }
        );
        rootView.findViewById(R.id.share).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyUtils.checkConnection(getActivity());
                        // Fetches the memory again through MemoryOptionsJsonGetRequest;
                        // MemoryOptionsShareListener handles the result.
                        Request<String> stringRequest=new MemoryOptionsJsonGetRequest("https://www.travelapp.example/api/user/memory-edit/" +
                                memoryId,
                                new MemoryOptionsShareListener(MemoryOptionsFragment.this),
                                new MemoryOptionsErrorListener4(MemoryOptionsFragment.this));
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                30000,                              // time in milliseconds
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(stringRequest);
                    }
                }
        );
    }

    /**
     * Shows a full-screen yes/no dialog; yes sends the delete request and no cancels the dialog
     * through CancelDialogListener.
     */
    public void confirmDialog(String memoryId, int position)
    {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.memory_deletedialog);
        ImageView yes=(ImageView) dialog.findViewById(R.id.yes);
        ImageView no=(ImageView) dialog.findViewById(R.id.no);


        yes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A progress indicator is shown before queueing. The position is handed to
                        // TripTimelineDeleteListener along with this fragment, and memoryId goes
                        // to the request.
                        MyUtils.showProgressDialog(getActivity(), false);
                        MemoryDeleteRequest3 memoryDeleteRequest = new MemoryDeleteRequest3(
                                new TripTimelineDeleteListener(MemoryOptionsFragment.this, position),
                                new MemoryOptionsErrorListener5(MemoryOptionsFragment.this),
                                memoryId);
                        memoryDeleteRequest.setRetryPolicy(new DefaultRetryPolicy(
                                30000,                              // time in milliseconds
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        MyApplication.mRequestQue.add(memoryDeleteRequest);
                    }
                }
        );

        no.setOnClickListener(new CancelDialogListener(dialog));

        // Background and size are set on the dialog's window; the MATCH_PARENT layout is applied
        // after show() so the window fills the screen.
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Stores a local alert row through DatabaseHelper. The title is the location name, the details
     * are the memoryId, the type is "customize" and the time is the given date string; no network
     * call is made.
     */
    public void setJob(String date,String locationName,String memoryId){
        DatabaseHelper databaseHelper=new DatabaseHelper(getActivity());
        AlertBean alertBean=new AlertBean();
        alertBean.setTitle(locationName);
        alertBean.setDetails(memoryId);
        alertBean.setType("customize");
        alertBean.setTime(date);
        databaseHelper.insertAlert(alertBean);

    }

    /**
     * Builds and shows the customize-trip form, then seeds the shared fields from the arguments.
     * formattedLocation becomes both the button text and locationName, the locationName argument
     * goes into latitude, location into longitude, and dateInMillis into timeStamp.
     */
    public void showAlertDialog(Context context,String date,String formattedLocation,String locationName,String location,long dateInMillis) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip,null, false, dialogBuilder, true);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        locationButton = (MaterialButton) dialogView.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(formattedLocation);

        this.locationName=formattedLocation;
        this.latitude=locationName;
        this.longitude=location;
        this.timeStamp=dateInMillis;
        // dateTime and the date button get the same text, both formatted from timeStamp by
        // MyUtils.convertChatDateTime. A form opened without picking a date therefore still passes
        // the create check whenever that text is non-empty.
        dateTime= MyUtils.convertChatDateTime(timeStamp+"");
        dateTimeButton = (MaterialButton) dialogView.findViewById(R.id.start_date_time_button);
        dateTimeButton.setText(MyUtils.convertChatDateTime(timeStamp+""));

        createTripButton=(MaterialButton)dialogView.findViewById(R.id.create_trip_button);
        ImageView backButton=(ImageView)dialogView.findViewById(R.id.back_button);

        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the form state before cancelling, so values from this form are
                        // not left in the fields that onActivityResult and the create button read.
                        dateTime="";
                        MemoryOptionsFragment.this.locationName="";
                        latitude="";
                        longitude="";
                        alertDialog.cancel();

                    }
                }
        );

        locationButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Errors while building or starting the autocomplete screen are caught and
                        // only printed, so the tap then has no visible effect.
                        try{
                            // Autocomplete results are biased towards this rectangle
                            LatLng bottomLeft = new LatLng(23.639360,68.14712);
                            LatLng topRight = new LatLng(28.204530,97.34466);
                            RectangularBounds bounds = RectangularBounds.newInstance(bottomLeft, topRight);

                            // Only ID, name, coordinates and address are requested;
                            // onActivityResult reads the name, address and coordinates from the
                            // result.
                            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG,Place.Field.ADDRESS);
                            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                                    .setLocationBias(bounds)
                                    .build(getActivity());
                            // Started from the fragment, so the result is delivered to this
                            // fragment's onActivityResult with AUTOCOMPLETE_START_REQUEST_CODE.
                            startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                        }
                        catch (Exception e){
                            e.printStackTrace();

                        }
                    }
                }
        );

        dateTimeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        calendar=Calendar.getInstance();
                        year=calendar.get(Calendar.YEAR);
                        month=calendar.get(Calendar.MONTH);
                        dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);

                        // The date picker opens on today's date. Confirming a date chains a time
                        // picker that opens at the current hour and minute in 12-hour mode, set by
                        // the trailing false.
                        datePickerDialog=new DatePickerDialog(getActivity(), R.style.date_picker, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                                // The year, month and dayOfMonth parameters shadow the fields of
                                // the same names, so the text built in onTimeSet uses the picked
                                // date, not today's.
                                Calendar currentTime = Calendar.getInstance();
                                int hours = currentTime.get(Calendar.HOUR_OF_DAY);
                                int minutes = currentTime.get(Calendar.MINUTE);

                                TimePickerDialog timePickerDialog=new TimePickerDialog(getActivity(), R.style.date_picker, new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        // hourOfDay runs from 0 to 23 and is written in 12-hour
                                        // form. From 12 it is tagged PM, otherwise AM. Minutes are not
                                        // zero-padded, and month is 0-based, hence +1. Example:
                                        // day 5, month index 2, 14:07 gives "5/3/<year> 2:7 PM".
                                        int displayHour=MyUtils.to12Hour(hourOfDay);
                                        if(hourOfDay>=12){
                                            dateTimeButton.setText(dayOfMonth+"/"+(month+1)+"/"+year+" "+displayHour+":"+minute+" PM");
                                            dateTime=dayOfMonth+"/"+(month+1)+"/"+year+" "+displayHour+":"+minute+" PM";
                                            // timeStamp is parsed back from the exact string just
                                            // shown, which keeps the button text, dateTime and
                                            // timeStamp in agreement.
                                            timeStamp=MyUtils.convertDateTimeToTimeStamp(dateTime);
                                        }
                                        else {
                                            dateTimeButton.setText(dayOfMonth+"/"+(month+1)+"/"+year+" "+displayHour+":"+minute+" AM");
                                            dateTime=dayOfMonth+"/"+(month+1)+"/"+year+" "+displayHour+":"+minute+" AM";
                                            timeStamp=MyUtils.convertDateTimeToTimeStamp(dateTime);
                                        }

                                    }
                                },hours,minutes,false);
                                timePickerDialog.setTitle("Select Time");
                                timePickerDialog.show();
                            }
                        },year,month,dayOfMonth);
                        datePickerDialog.show();
                    }
                }
        );

        createTripButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Rejects the form when dateTime or locationName is empty, for example
                        // when formattedLocation was passed as an empty string and no place was
                        // picked.
                        if(dateTime.equals("") || locationName.equals("")){
                            Toast.makeText(getActivity(),"Please select proper date and location",Toast.LENGTH_SHORT).show();
                        }
                        else {
                            MyUtils.checkConnection(getActivity());
                            // The request is given the fragment itself together with its two
                            // listeners. The form is cancelled right after queueing, without
                            // waiting for the reply.
                            Request<String> stringRequest=new MemoryOptionsCustomizeRequest(MemoryOptionsFragment.this,
                                    new MemoryOptionsCheckinResponseListener(MemoryOptionsFragment.this),
                                    new MemoryOptionsErrorListener6(MemoryOptionsFragment.this));
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    30000,
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            MyApplication.mRequestQue.add(stringRequest);
                            alertDialog.cancel();
                        }
                    }
                }
        );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for the autocomplete request code are handled; a cancelled search falls
        // through both branches and leaves the form state unchanged.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The button shows only the address, while locationName stores the name and
                // address joined by "~": name N and address A give "N~A". This relies on
                // locationButton having been set by showAlertDialog, the only place the search is
                // started.
                locationButton.setText(place.getAddress());
                locationName=place.getName()+"~"+place.getAddress();
                // Coordinates are kept as decimal strings through string concatenation.
                latitude=place.getLatLng().latitude+"";
                longitude=place.getLatLng().longitude+"";

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                // An autocomplete error is logged with its status message and changes nothing
                // else.
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("BottomSheetFragment", status.getStatusMessage());
            }
        }
    }

    /**
     * Static text search against the Places Find Place endpoint. The date argument is the query
     * text, and Uri.encode escapes it. date, latitude and longitude are
     * passed on to the response listener.
     */
    public static void lookupPlace(MemoryOptionsFragment fragment, final String date, final String latitude, final String longitude) {
        // Static, so it can be called with any MemoryOptionsFragment; that fragment supplies the
        // activity for the connection check and the key from resources.
        MyUtils.checkConnection(fragment.getActivity());
        // inputtype=textquery makes the endpoint treat the input as free text; the key is appended
        // unencoded from the string resource.
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input="+Uri.encode(date)+"&inputtype=textquery&key=" + fragment.getString(R.string.key_new);

        // A plain Volley GET StringRequest, unlike the other calls, which use request classes from
        // app.network2. The reply goes to MemoryPlaceSearchResponseListener and errors go to
        // MemoryOptionsErrorListener2.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new MemoryPlaceSearchResponseListener(fragment,date,latitude,longitude),
                new MemoryOptionsErrorListener2(fragment));


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(stringRequest);
    }



}
