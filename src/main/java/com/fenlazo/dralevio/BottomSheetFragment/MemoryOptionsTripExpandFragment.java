/*
 * Bottom sheet of actions for one memory, identified by memoryId, memoryType and its list
 * position. Edit opens an image, video or audio editor chosen by the type letter; delete asks for
 * confirmation, queues a Volley delete and passes the position to the OnItemClick listener. Three
 * other actions fetch the memory from the same server endpoint and hand the reply to their own
 * listener classes. showAlertDialog builds a trip form whose location, coordinates and date-time
 * live in fragment fields: onActivityResult fills them from Places autocomplete, chained date and
 * time pickers fill the rest, and CustomizeTripAddRequest sends them. Id, type and position
 * survive recreation through the saved-instance bundle.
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;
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
import com.fenlazo.dralevio.Utils.OnItemClick;

import app.callbacks.DialogUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.network2.PlaceSearchResponseListener;
import app.network2.MemoryOptionsTripExpandErrorListener;
import app.network2.MemoryDeleteRequest2;
import app.network2.MemoryDeleteListener2;
import app.network2.MemoryDeleteErrorListener2;
import app.network2.MemoryDetailsRequest;
import app.network2.MemoryDetailsListener;
import app.network2.MemoryDetailsErrorListener;
import app.network2.MemoryShareResponseListener;
import app.network2.MemoryTripExpandErrorListener;
import app.network2.AuthenticatedGetRequest;
import app.network2.CustomizeTripAddSuccessListener;
import app.network2.MemoryOptionsTripExpandErrorListener2;
import app.network2.CustomizeTripAddRequest;
import app.network2.MemoryDetailsExpandResponseListener;
import app.network2.MemoryOptionsTripExpandErrorListener4;
import app.network2.ApiGetRequest;

public class MemoryOptionsTripExpandFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * memoryType is a single letter: "i", "v" or "a" picks the edit screen, and any other value
     * makes the edit card do nothing.
     */
    public String memoryId, memoryType;
    /**
     * Position of the memory in the caller's list, sent back as a string through itemClickListener
     * after a delete is queued.
     */
    public int position;
    public DatePickerDialog datePickerDialog;
    public View rootView;
    /**
     * Seeded from the current date each time the date button is tapped, so the picker always opens
     * on today.
     */
    public int selectedYear, selectedMonth, selectedDay;
    public Calendar calendar;
    public MaterialButton dateTimeButton;
    /**
     * An empty string means "not chosen"; the create-trip button refuses to send unless both this
     * and locationText are non-empty.
     */
    public String dateTimeText = "";
    /**
     * Holds "name~address" after an autocomplete pick, or the prefilled text passed to
     * showAlertDialog.
     */
    public String locationText = "";
    public String pendingText;
    public MaterialButton locationButton;
    public MaterialButton createTripButton;
    /**
     * Set from the prefilled value, then replaced by the parse of dateTimeText whenever the user
     * picks a time.
     */
    public long timeStamp;
    /**
     * Coordinates are kept as strings built by concatenating a double with "", for example 12.5
     * becomes "12.5".
     */
    public String latitude = "";
    public String longitude = "";
    /**
     * Request code matched in onActivityResult; only results started with this code update the
     * trip form.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE=2;


    /**
     * Stays null when the framework recreates the fragment, so confirmDialog checks it before
     * calling.
     */
    public OnItemClick itemClickListener;

    /**
     * The framework calls this no-arg constructor when it recreates the fragment. onCreate then
     * restores the memory id, type and position; the listener stays null.
     */
    public MemoryOptionsTripExpandFragment() {

    }

    /**
     * Main constructor; these values are also written to the saved-instance bundle so they can be
     * restored later.
     */
    public MemoryOptionsTripExpandFragment(String memoryId, int position,String memoryType,OnItemClick onItemClick) {
        this.memoryId = memoryId;
        this.position = position;
        this.memoryType = memoryType;
        this.itemClickListener=onItemClick;
    }

    // Looks up a place by its text through the Places "find place" web API.
    public static void findPlace(MemoryOptionsTripExpandFragment fragment, String input, String firstValue, String secondValue) {
        MyUtils.checkConnection(fragment.getActivity());
        // Uri.encode keeps spaces and '&' in the user text from breaking the query string;
        // firstValue and secondValue only travel to the response listener.
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(input)
                + "&inputtype=textquery&key=" + fragment.getString(R.string.key_new);
        StringRequest findPlaceRequest = new StringRequest(Request.Method.GET, url,
                new PlaceSearchResponseListener(fragment, input, firstValue, secondValue), new MemoryOptionsTripExpandErrorListener(fragment));
        // Volley policy: 30 second timeout, one retry, backoff multiplier 1.0 so the retry waits
        // just as long.
        findPlaceRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // Sent on the app-wide queue; the result arrives later on PlaceSearchResponseListener, or
        // on the error listener if it fails.
        MyApplication.mRequestQue.add(findPlaceRequest);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when memoryType is still null, which happens after the no-arg constructor
        // runs, so values set through the main constructor are never overwritten.
        if (savedInstanceState != null && memoryType == null) {
            memoryId = savedInstanceState.getString("memory_id");
            memoryType = savedInstanceState.getString("memory_type");
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or restored fields come back null or
        // zero.
        outState.putString("memory_id", memoryId);
        outState.putString("memory_type", memoryType);
        outState.putInt("position", position);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.layout_new, container, false);
        // initView calls findViewById on rootView, so it must run after rootView is assigned.
        initView();
        return rootView;
    }

    public void initView() {
        // Initialises the Places SDK once per process with the string-resource key; the
        // autocomplete intent builder used later needs it.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), getString(R.string.key_new));
        }
        rootView.findViewById(R.id.edit_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constant-first equals so a null memoryType falls through every branch instead of
                // throwing.
                if ("i".equals(memoryType)) {
                    Intent editMemory = new Intent(getActivity(), EditImageMemoryActivity.class);
                    editMemory.putExtra("memory_id", memoryId);
                    editMemory.putExtra("type", memoryType);
                    startActivity(editMemory);

                }else if("v".equals(memoryType)){
                    Intent editMemory = new Intent(getActivity(), EditVideoMemoryActivity.class);
                    editMemory.putExtra("memory_id", memoryId);
                    editMemory.putExtra("type", memoryType);
                    startActivity(editMemory);
                }
                else if("a".equals(memoryType)){
                    Intent editMemory = new Intent(getActivity(), EditAudioMemoryActivity.class);
                    editMemory.putExtra("memory_id", memoryId);
                    editMemory.putExtra("type", memoryType);
                    startActivity(editMemory);
                }
            }
        });

        rootView.findViewById(R.id.delete_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the fields as they are at click time, which matter after a restore from the
                // bundle.
                confirmDialog(memoryId,position);
            }
        });

        rootView.findViewById(R.id.addtoalert_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.checkConnection(getActivity());
                // This action, markPlace and share all request the same memory record by memoryId;
                // they differ only in the request and listener classes that handle the reply.
                ApiGetRequest customizeTripDetailRequest = new ApiGetRequest("https://www.journeybook.example/api/user/memory-edit/" + memoryId,
                        new MemoryDetailsExpandResponseListener(MemoryOptionsTripExpandFragment.this), new MemoryOptionsTripExpandErrorListener4(MemoryOptionsTripExpandFragment.this));
                customizeTripDetailRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(customizeTripDetailRequest);
            }
        });

        rootView.findViewById(R.id.markPlace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.checkConnection(getActivity());
                MemoryDetailsRequest memoryDetailsRequest = new MemoryDetailsRequest("https://www.journeybook.example/api/user/memory-edit/" + memoryId,
                        new MemoryDetailsListener(MemoryOptionsTripExpandFragment.this), new MemoryDetailsErrorListener(MemoryOptionsTripExpandFragment.this));
                memoryDetailsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(memoryDetailsRequest);
            }
        });

        rootView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.checkConnection(getActivity());
                AuthenticatedGetRequest orderHistoryRequest = new AuthenticatedGetRequest("https://www.journeybook.example/api/user/memory-edit/" + memoryId,
                        new MemoryShareResponseListener(MemoryOptionsTripExpandFragment.this), new MemoryTripExpandErrorListener(MemoryOptionsTripExpandFragment.this));
                orderHistoryRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(orderHistoryRequest);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result matches neither branch below, so the earlier location, coordinates
        // and button text stay as they were.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // locationButton is the button from the most recent showAlertDialog call, so the
                // form that is currently open gets updated.
                locationButton.setText(place.getAddress());
                // Name and address are joined with '~', for example name "Park" and address "1
                // Road" give "Park~1 Road".
                locationText = place.getName() + "~" + place.getAddress();
                // LAT_LNG is one of the fields requested in the autocomplete intent, which is why
                // the place carries coordinates here.
                latitude=place.getLatLng().latitude+"";
                longitude=place.getLatLng().longitude+"";

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                // Errors are only logged; the form keeps its previous values.
                Log.i("BottomSheetFragment", status.getStatusMessage());
            }
        }
    }

    public void showAlertDialog(final Context context, String name,String pending,String latitude,String longitude,long timeStamp) {
        AlertDialog.Builder builder2;
        // builder and builder2 refer to the same builder, which is handed to the inflate helper
        // before create() is called.
        final AlertDialog.Builder builder = builder2 = new AlertDialog.Builder(context);
        final View dv = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip, null, false, builder2, true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Fields are reassigned on every call, so handlers and onActivityResult always act on the
        // latest dialog.
        locationButton = dv.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(pending);
        // Prefilling locationText with pending lets the trip be sent without opening autocomplete.
        locationText=pending;
        this.latitude=latitude;
        this.longitude=longitude;
        this.timeStamp=timeStamp;
        // Builds the shown date text from the prefilled timestamp, so the date check in the create
        // handler passes unless the user changes it.
        dateTimeText=MyUtils.convertChatDateTime(timeStamp+"");
        dateTimeButton = dv.findViewById(R.id.start_date_time_button);
        dateTimeButton.setText(MyUtils.convertChatDateTime(timeStamp+""));



        createTripButton = dv.findViewById(R.id.create_trip_button);

        ImageView back_button = dv.findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the chosen values so stale selections don't remain in the fragment after
                // the form is dismissed.
                dateTimeText = "";
                locationText = "";
                MemoryOptionsTripExpandFragment.this.latitude="";
                MemoryOptionsTripExpandFragment.this.longitude="";
                alertDialog.cancel();
            }
        });



        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                try{
                    // The two corner points give a location bias, not a restriction: results
                    // outside the rectangle can still appear.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));

                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,
                            Place.Field.ADDRESS);

                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(getActivity());
                    // Started from the fragment rather than the activity, so the result comes back
                    // to this fragment's onActivityResult with the same request code.
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        dateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendar = Calendar.getInstance();
                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

                // DatePicker months are zero-based, which is why month + 1 is written below, for
                // example month 0 shows as "1".
                datePickerDialog = new DatePickerDialog(getActivity(), R.style.date_picker, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                        Calendar calendar = Calendar.getInstance();
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        // The time picker opens on the current hour and minute; the last argument
                        // false asks for a 12-hour clock.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.date_picker, new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int pickedMinute) {
                                // hourOfDay is the picker's 0–23 hour; it is written as a 1–12 hour,
                                // with the suffix chosen by hourOfDay >= 12.
                                int hour12 = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
                                if (hourOfDay >= 12) {
                                    // The minute is written as-is, so a pick of 13:05 produces
                                    // "1:5 PM" after the date.
                                    dateTimeButton.setText(day+"/"+(month + 1)+"/"+ year + " " + hour12 + ":" + pickedMinute+ " PM");
                                    dateTimeText=day+"/"+(month + 1)+"/"+ year + " " + hour12 + ":" + pickedMinute+ " PM";
                                    // The timestamp is parsed back from the same text, so this
                                    // text layout must be one that convertDateTimeToTimeStamp can
                                    // read.
                                    MemoryOptionsTripExpandFragment.this.timeStamp=MyUtils.convertDateTimeToTimeStamp(dateTimeText);


                                }else{
                                    dateTimeButton.setText(day+"/"+(month + 1)+"/"+ year + " " + hour12 + ":" + pickedMinute+ " AM");
                                    dateTimeText=day+"/"+(month + 1)+"/"+ year + " " + hour12 + ":" + pickedMinute+ " AM";
                                    MemoryOptionsTripExpandFragment.this.timeStamp=MyUtils.convertDateTimeToTimeStamp(dateTimeText);
                                }

                            }
                        }, hour, minute, false);
                        // Shown only after a date is set, which chains date then time into one
                        // selection.
                        timePickerDialog.setTitle("Select Time");
                        timePickerDialog.show();
                    }
                }, selectedYear, selectedMonth, selectedDay);
                datePickerDialog.show();
            }
        });

        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the two text fields are checked; latitude and longitude are sent as they
                // are, including the empty strings left after the back button.
                if (!dateTimeText.equals("") && !locationText.equals("")) {
                    MyUtils.checkConnection(getActivity());
                    // The request receives the fragment itself, so it can read the trip fields
                    // when it is built.
                    CustomizeTripAddRequest customizeTripAddRequest = new CustomizeTripAddRequest(MemoryOptionsTripExpandFragment.this,
                            new CustomizeTripAddSuccessListener(MemoryOptionsTripExpandFragment.this), new MemoryOptionsTripExpandErrorListener2(MemoryOptionsTripExpandFragment.this));
                    customizeTripAddRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    MyApplication.mRequestQue.add(customizeTripAddRequest);
                    // The dialog closes as soon as the request is queued, before any reply
                    // arrives.
                    alertDialog.cancel();
                } else {
                    Toast.makeText(getActivity(), "Please select proper date and location", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Saves one local alert row: reminder becomes the title, the type argument becomes the
     * details, and the row type is always "customize".
     */
    public void setJob(String notify_time, String reminder, String type) {
        DatabaseHelper databaseHelper=new DatabaseHelper(getActivity());
        AlertBean alertBean=new AlertBean();
        alertBean.setTitle(reminder);
        alertBean.setDetails(type);
        alertBean.setType("customize");
        alertBean.setTime(notify_time);
        databaseHelper.insertAlert(alertBean);
    }

    public void confirmDialog(String memoryId, int pos) {
        // Uses getContext(), so it needs the fragment to be attached when the delete card is
        // tapped.
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.memory_deletedialog);
        ImageView yes_button = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no_button = (ImageView) dialog.findViewById(R.id.no);
        yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the confirmation first, then shows the progress dialog while the delete
                // runs.
                dialog.cancel();
                MyUtils.showProgressDialog(getActivity(), false);
                MemoryDeleteRequest2 memoryDeleteRequest = new MemoryDeleteRequest2(new MemoryDeleteListener2(MemoryOptionsTripExpandFragment.this), new MemoryDeleteErrorListener2(MemoryOptionsTripExpandFragment.this),memoryId);
                memoryDeleteRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(memoryDeleteRequest);
                // The listener is told right after queuing, without waiting for the server reply,
                // so the caller can drop the item from its list at once.
                if (itemClickListener != null) {
                    itemClickListener.onClick(pos+"");
                }
            }
        });

        // The no button only cancels the dialog; nothing is sent.
        no_button.setOnClickListener(new CancelDialogClickListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // setLayout runs after show() so the full-screen size is applied to the window once it is
        // displayed.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }
}
