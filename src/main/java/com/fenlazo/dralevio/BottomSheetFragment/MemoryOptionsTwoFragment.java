/*
 * Bottom sheet of actions on one memory, plus a trip-creation dialog that works on the same
 * fragment. initView wires the sheet's views: edit starts an editor activity chosen by the
 * memory's type code, delete asks for confirmation before queuing a delete, and three more views
 * each request the memory's details with a different listener pair. showAlertDialog fills the
 * shared draft fields (placeName, latitude, longitude, timestamp, dateTimeText); the location
 * picker, through onActivityResult, and the date and time pickers overwrite them; and the create
 * button sends a request built from the fragment itself. findPlaceFromText queries the Places web
 * service, and setJob stores a local alert. Every request goes to the shared
 * MyApplication.mRequestQue with the same retry policy.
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

import app.callbacks.DialogUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.network2.AddCustomizeTripRequest2;
import app.network2.AuthenticatedGetRequest2;
import app.network2.CustomizeTripResponseListener;
import app.network2.JsonAcceptGetRequest;
import app.network2.MemoryDeleteErrorListener;
import app.network2.MemoryDeleteListener;
import app.network2.MemoryDeleteSecondRequest;
import app.network2.MemoryDetailsListener3;
import app.network2.MemoryDetailsResponseListener;
import app.network2.MemoryDetailsTwoResponseListener;
import app.network2.MemoryOptionsErrorListener7;
import app.network2.MemoryOptionsTwoErrorHandler;
import app.network2.MemoryOptionsTwoErrorListener;
import app.network2.MemoryOptionsTwoErrorListener2;
import app.network2.MemoryOptionsTwoErrorListener3;
import app.network2.PlaceSearchResponseListener2;

/**
 * Holds the selected memory and the in-progress trip draft as public mutable fields, and passes
 * the fragment itself to each listener and request, so those objects can reach these fields.
 */
public class MemoryOptionsTwoFragment extends BottomSheetDialogFragment {
    /**
     * Set by the three-argument constructor or restored from saved state. memoryType is matched
     * against "i", "v" and "a" to pick the editor.
     */
    public String memoryId, memoryType;
    /**
     * Saved and restored with the id, and passed to confirmDialog.
     */
    public int position;
    public View rootView;

    public static final int DEFAULT_INDEX = 0;
    // Google Places and Maps
    public String placeName = "", latitude = "", longitude = "";
    /**
     * onActivityResult matches this code to tell the Places autocomplete result apart from other
     * activity results.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    /**
     * Refreshed on each tap of the date button and used only as the date picker's starting
     * selection; the date actually picked arrives through the listener's own parameters.
     */
    public Calendar calendar;
    public int year, month, dayOfMonth;
    public DatePickerDialog datePickerDialog;
    /**
     * dateTimeText is empty until a date and time are chosen or pre-filled, and the create button
     * treats empty as not chosen.
     */
    public String dateTimeText = "", label;
    /**
     * Numeric time of the trip draft, either given to showAlertDialog or parsed from the picked
     * text.
     */
    public long timestamp;
    /**
     * Bound in showAlertDialog. onActivityResult writes to locationButton, so showAlertDialog must
     * have run before an autocomplete result arrives.
     */
    public MaterialButton locationButton, dateTimeButton, createTripButton;

    public MemoryOptionsTwoFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state, so on first creation the constructor's values
        // are kept rather than overwritten.
        if (savedInstanceState != null) {
            memoryId = savedInstanceState.getString("memory_id");
            memoryType = savedInstanceState.getString("memory_type");
            position = savedInstanceState.getInt("memory_position");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onCreate. Without this, a recreated sheet has a null
        // memoryType, and memoryType.equals in the edit handler would throw.
        outState.putString("memory_id", memoryId);
        outState.putString("memory_type", memoryType);
        outState.putInt("memory_position", position);
    }

    /**
     * The only constructor that sets the memory id, type and position. With the no-argument one,
     * onCreate restores them when the system recreates the sheet.
     */
    public MemoryOptionsTwoFragment(String memoryId, int position, String memoryType) {
        this.memoryId = memoryId;
        this.position = position;
        this.memoryType = memoryType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned before initView runs because initView finds every view through it.
        rootView = inflater.inflate(R.layout.layout_new, container, false);

        initView();

        return rootView;
    }

    /**
     * Shows a full-screen yes/no dialog. Yes shows a progress indicator and queues a delete of
     * memoryId, whose result goes to MemoryDeleteListener or MemoryDeleteErrorListener. No cancels
     * the dialog through CancelClickListener.
     */
    public void confirmDialog(String memoryId, int position) {

        final Dialog progressDialog = new Dialog(getContext());
        progressDialog.setContentView(R.layout.memory_deletedialog);
        ImageView yes = progressDialog.findViewById(R.id.yes);
        ImageView no = progressDialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress indicator appears before the request is queued, so it is visible
                // for the whole time the request is in flight.
                MyUtils.showProgressDialog(getActivity(), false);

                MemoryDeleteSecondRequest request = new MemoryDeleteSecondRequest(new MemoryDeleteListener(MemoryOptionsTwoFragment.this), new MemoryDeleteErrorListener(MemoryOptionsTwoFragment.this), memoryId);
                // A 30 s timeout, one retry and a backoff multiplier of 1.0. Volley adds timeout ×
                // multiplier on each retry, so the retry waits 60 s, about 90 s in all.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);

            }
        });
        no.setOnClickListener(new CancelClickListener(progressDialog));

        progressDialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        progressDialog.show();
        // The translucent background covers the whole screen.
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


    }


    /**
     * Wires five views. The last three all send the same backend memory-edit path with memoryId
     * appended, but each uses its own request class or listener pair, so the same data is handled
     * differently when it arrives.
     */
    public void initView() {

        // Places must be initialized before the autocomplete builder in showAlertDialog runs; the
        // check skips initialization when it has already been done.
        if (!Places.isInitialized()) {
            Places.initialize(getActivity(), getString(R.string.key_new));

        }

        rootView.findViewById(R.id.edit_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // memoryType is compared directly, so a null type throws here. Each known code
                // opens its own editor with the id and type as extras, and any other code does
                // nothing.
                if (memoryType.equals("i")) {
                    Intent intent = new Intent(getActivity(), EditImageMemoryActivity.class);
                    intent.putExtra("memory_id", memoryId);
                    intent.putExtra("type", memoryType);
                    startActivity(intent);

                } else if (memoryType.equals("v")) {
                    Intent intent = new Intent(getActivity(), EditVideoMemoryActivity.class);
                    intent.putExtra("memory_id", memoryId);

                    intent.putExtra("type", memoryType);
                    startActivity(intent);

                } else if (memoryType.equals("a")) {
                    Intent intent = new Intent(getActivity(), EditAudioMemoryActivity.class);
                    intent.putExtra("memory_id", memoryId);

                    intent.putExtra("type", memoryType);
                    startActivity(intent);

                }


            }
        });

        rootView.findViewById(R.id.delete_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog(memoryId, position);
            }
        });
        rootView.findViewById(R.id.addtoalert_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String memoryId1 = memoryId;
                MyUtils.checkConnection(getActivity());

                // The response goes to MemoryDetailsResponseListener and failures go to
                // MemoryOptionsTwoErrorListener3; both hold this fragment.
                JsonAcceptGetRequest request = new JsonAcceptGetRequest("https://www.backend.example/api/user/memory-edit/" + memoryId1, new MemoryDetailsResponseListener(MemoryOptionsTwoFragment.this), new MemoryOptionsTwoErrorListener3(MemoryOptionsTwoFragment.this));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);

            }
        });

        rootView.findViewById(R.id.markPlace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String memoryId1 = memoryId;
                MyUtils.checkConnection(getActivity());

                // Same path as the alert view, but sent as an AuthenticatedGetRequest2 and
                // answered by MemoryDetailsTwoResponseListener or MemoryOptionsErrorListener7.
                AuthenticatedGetRequest2 request = new AuthenticatedGetRequest2("https://www.backend.example/api/user/memory-edit/" + memoryId1, new MemoryDetailsTwoResponseListener(MemoryOptionsTwoFragment.this), new MemoryOptionsErrorListener7(MemoryOptionsTwoFragment.this));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);
            }
        });


        rootView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String memoryId1 = memoryId;
                MyUtils.checkConnection(getActivity());

                // Same path and request class as the place view; only the listeners differ,
                // MemoryDetailsListener3 and MemoryOptionsTwoErrorListener.
                AuthenticatedGetRequest2 request = new AuthenticatedGetRequest2("https://www.backend.example/api/user/memory-edit/" + memoryId1, new MemoryDetailsListener3(MemoryOptionsTwoFragment.this), new MemoryOptionsTwoErrorListener(MemoryOptionsTwoFragment.this));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);
            }
        });


    }

    /**
     * Sends searchTerm as the text query to the Places find-place endpoint, using the same key as the
     * Places SDK. searchTerm, locationName and categoryName all go to the response listener.
     */
    public static void findPlaceFromText(MemoryOptionsTwoFragment memoryOptionsTwoFragment, String searchTerm, String locationName, String categoryName) {
        // Because the method is static, the fragment must be passed in to supply the activity, the
        // key resource and the listener owner.
        MyUtils.checkConnection(memoryOptionsTwoFragment.getActivity());

        // Uri.encode percent-escapes the term so it survives in the query string; for example
        // "cafe near park" is sent as "cafe%20near%20park".
        String findPlaceFromTextURL = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(searchTerm) + "&inputtype=textquery&key=" + memoryOptionsTwoFragment.getString(R.string.key_new);

        // A plain StringRequest, so the listener receives the raw response body as text, unparsed.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, findPlaceFromTextURL, new PlaceSearchResponseListener2(memoryOptionsTwoFragment, searchTerm, locationName, categoryName), new MemoryOptionsTwoErrorHandler(memoryOptionsTwoFragment));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the autocomplete code is handled. A cancelled picker matches neither branch and
        // leaves the previous place in place.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationButton.setText(place.getAddress());
                // Name and address are joined with "~"; for example "Central Station" and "1 Main
                // St" give "Central Station~1 Main St". showAlertDialog stores the plain location
                // instead.
                placeName = place.getName() + "~" + place.getAddress();
                // The coordinates are turned into decimal strings by concatenation, the same
                // string form that showAlertDialog takes.
                latitude = place.getLatLng().latitude + "";
                longitude = place.getLatLng().longitude + "";
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                // The error is only logged, and the draft keeps its previous values.
                Log.i("BottomSheetFragment", status.getStatusMessage());
            }
        }
    }

    /**
     * Opens the trip dialog pre-filled with a location, two coordinate strings and a timestamp,
     * and copies them into the shared draft fields. The location, date/time and create buttons
     * then change or submit those fields, so they are set here before any button can be used.
     */
    public void showAlertDialog(final Context context, final String tripName, final String location, final String latLong1, final String latLong2, final long timestamp) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        View view = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip, null, false, dialogBuilder, true);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();


        locationButton = view.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(location);
        // Pre-filling means that creating a trip without touching the pickers submits these
        // values.
        placeName = location;
        latitude = latLong1;
        longitude = latLong2;
        this.timestamp = timestamp;
        // dateTimeText is filled from the given timestamp, so a pre-filled draft counts as having
        // a date.
        dateTimeText = MyUtils.convertChatDateTime("" + timestamp);
        dateTimeButton = view.findViewById(R.id.start_date_time_button);
        dateTimeButton.setText(MyUtils.convertChatDateTime("" + this.timestamp));

        createTripButton = view.findViewById(R.id.create_trip_button);


        view.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back clears the text fields of the draft, so a later create check does not reuse
                // them. timestamp is left unchanged.
                dateTimeText = "";
                placeName = "";
                latitude = "";
                longitude = "";
                alertDialog.cancel();
            }
        });
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Set the fields to specify which types of place data to return.

                    RectangularBounds bounds = RectangularBounds.newInstance(new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));

                    // Requests the id plus the name, address and coordinates that onActivityResult
                    // reads.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID,
                            Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);


                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds)
                            .build(MemoryOptionsTwoFragment.this.getActivity());


                    // The result comes back through this fragment's onActivityResult, matched by
                    // the request code.
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                    // Any failure while building or starting the picker is printed, and the draft
                    // stays as it was.
                    e.printStackTrace();
                }
            }
        });

        dateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date picker always opens on today's date, not on the draft's current date.
                calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(getActivity(), R.style.date_picker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, final int year, final int month, final int dayOfMonth) {

                        // Once a date is set, a time picker opens at the current hour and minute,
                        // in 12-hour mode because of the false argument.
                        Calendar mcurrentTime = Calendar.getInstance();
                        final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                        final int minute = mcurrentTime.get(Calendar.MINUTE);
                        TimePickerDialog mTimePicker;
                        mTimePicker = new TimePickerDialog(getActivity(), R.style.date_picker, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, final int hourOfDay, final int minuteOfHour) {

                                // The text is day/month/year then a 12-hour hour with unpadded
                                // minutes. Example: day 5, picker month 2, year 2024, 14:07 gives
                                // "5/3/2024 2:7 PM". Month gets +1 because Calendar and
                                // DatePicker months start at 0.
                                int displayHour = MyUtils.to12Hour(hourOfDay);
                                if (hourOfDay >= 12) {
                                    dateTimeButton.setText(dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minuteOfHour + " PM");
                                    dateTimeText = dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minuteOfHour + " PM";
                                    // The timestamp is parsed back from the same text, so the text
                                    // and the timestamp agree. The two branches differ only in the
                                    // AM/PM suffix.
                                    MemoryOptionsTwoFragment.this.timestamp = MyUtils.convertDateTimeToTimeStamp(dateTimeText);
                                } else {
                                    dateTimeButton.setText(dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minuteOfHour + " AM");
                                    dateTimeText = dayOfMonth + "/" + (month + 1) + "/" + year + " " + displayHour + ":" + minuteOfHour + " AM";
                                    MemoryOptionsTwoFragment.this.timestamp = MyUtils.convertDateTimeToTimeStamp(dateTimeText);
                                }
                            }
                        }, hour, minute, false);
                        mTimePicker.setTitle("Select Time");
                        mTimePicker.show();

                    }
                }, year, month, dayOfMonth);
                datePickerDialog.show();
            }
        });


        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both text fields must be non-empty. The coordinates and the timestamp are not
                // checked here.
                if (!dateTimeText.equals("") && !placeName.equals("")) {

                    MyUtils.checkConnection(getActivity());

                    // The request is given the fragment rather than separate values. The dialog is
                    // cancelled right after the request is queued, without waiting for the
                    // response.
                    AddCustomizeTripRequest2 request = new AddCustomizeTripRequest2(MemoryOptionsTwoFragment.this, new CustomizeTripResponseListener(MemoryOptionsTwoFragment.this), new MemoryOptionsTwoErrorListener2(MemoryOptionsTwoFragment.this));
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    MyApplication.mRequestQue.add(request);

                    alertDialog.cancel();
                } else {
                    Toast.makeText(getActivity(), "Please select proper date and location", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }



    /**
     * Stores a local alert of type "customize": message becomes the title, details the details,
     * and job_no is stored as the alert's time. Each call creates a new DatabaseHelper.
     */
    public void setJob(String job_no, String message, String details) {

        DatabaseHelper db = new DatabaseHelper(getActivity());


        AlertBean alert = new AlertBean();

        alert.setTitle(message);
        alert.setDetails(details);
        alert.setType("customize");
        alert.setTime(job_no);


        db.insertAlert(alert);


    }
}
