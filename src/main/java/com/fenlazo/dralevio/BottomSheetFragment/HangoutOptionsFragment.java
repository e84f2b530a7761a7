/*
 * Bottom sheet of actions on one hangout memory: edit, delete, add to alerts, mark place and
 * share, plus a trip dialog with place and date pickers. The memory id, position and type come
 * from the constructor or, after recreation, from saved state, and initView wires each card to
 * them when the view is created. Network work goes through Volley requests queued on
 * MyApplication.mRequestQue, and their listener objects are handed this fragment. The trip dialog,
 * the pickers and onActivityResult share the location, coordinate and time fields, and the create
 * button checks these before it sends the trip request.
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

import app.network2.AddCustomizeTripRequest4;
import app.network2.AuthenticatedStringRequest;
import app.network2.HangoutCheckinResponseListener;
import app.network2.HangoutCountyListener;
import app.network2.HangoutDetailsRequest;
import app.network2.HangoutDetailsResponseListener;
import app.network2.HangoutGetRequest;
import app.network2.HangoutJsonGetRequest;
import app.network2.HangoutOptionsErrorListener;
import app.network2.HangoutOptionsErrorListener2;
import app.network2.HangoutOptionsErrorListener3;
import app.network2.HangoutOptionsErrorListener4;
import app.network2.HangoutOptionsErrorListener5;
import app.network2.HangoutOptionsErrorListener6;
import app.network2.HangoutOptionsResponseListener;
import app.network2.HangoutPlaceResponseListener;
import app.network2.HangoutRemoveResponseListener;

public class HangoutOptionsFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG=0;
    public  View rootView;
    public String memoryId;
    public int memoryPosition;
    public String memoryType;
    public MaterialButton locationButton,dateTimeButton,createTripButton;
    public String formattedDateTime="";
    public String locationText="",latitude="",longitude="";
    public DatePickerDialog datePickerDialog;
    public int selectedYear;
    public Calendar calendar;
    public long timeStamp;
    public int selectedDay;
    public String placeholder;
    public int selectedMonth;
    /**
     * Request code that onActivityResult matches to pick out the Places autocomplete result
     * started from the trip dialog's location button.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE=2;


    /**
     * Used when the fragment is first shown. The system recreates fragments through the
     * no-argument constructor, so these three values are also written in onSaveInstanceState and
     * read back in onCreate.
     */
    public HangoutOptionsFragment(String memoryId,int memoryPosition,String memoryType) {
        this.memoryId=memoryId;
        this.memoryPosition=memoryPosition;
        this.memoryType=memoryType;
    }

    /**
     * Static lookup that queues a Places find-place-from-text GET for the URL-encoded placeholder.
     * Only placeholder goes into the query; textToEncode and placeName are passed unchanged to
     * HangoutPlaceResponseListener, which receives the reply, while failures go to
     * HangoutOptionsErrorListener2.
     */
    public static void findPlaceFromText(final HangoutOptionsFragment fragment, final String placeholder, final String textToEncode, final String placeName) {
        MyUtils.checkConnection(fragment.getActivity());
        String url="https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input="+Uri.encode(placeholder)+"&inputtype=textquery&key="+fragment.getString(R.string.key_new);
        StringRequest stringRequest=new StringRequest(Request.Method.GET,url,
                new HangoutPlaceResponseListener(fragment,placeholder,textToEncode,placeName),new HangoutOptionsErrorListener2(fragment));
        // Every request in these fragments uses a 30000 ms timeout, one retry and a backoff
        // multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    public HangoutOptionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, when the constructor already set the fields, and non-null after
        // recreation, when the empty constructor left them unset. This runs before onCreateView,
        // so the listeners set up in initView see the restored values.
        if(savedInstanceState!=null) {
            memoryId=savedInstanceState.getString("memory_id");
            memoryPosition=savedInstanceState.getInt("memory_position");
            memoryType=savedInstanceState.getString("memory_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("memory_id",memoryId);
        outState.putInt("memory_position",memoryPosition);
        outState.putString("memory_type",memoryType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // HangoutOptionsFragment and MemoryBottomSheetFragment both inflate layout_new; this
        // fragment looks up the edit, delete, alert, place and share views in it.
        rootView = inflater.inflate(R.layout.layout_new, container, false);
        initView();

        return rootView;
    }

    /**
     * Full-screen yes/no dialog. Yes shows a progress dialog, queues the authenticated delete for
     * memoryId and closes the dialog. The outcome is left to HangoutRemoveResponseListener, which
     * gets memoryPosition, or to HangoutOptionsErrorListener5.
     */
    public void confirmDialog(final String memoryId, final int memoryPosition){
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.memory_deletedialog);

        ImageView yes = (ImageView) dialog.findViewById(R.id.yes);
        ImageView no = (ImageView) dialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(getActivity(),false);
                String url="https://www.memories.example/api/hangout/memory/"+memoryId+"/delete";
                Request<String> stringRequest=new AuthenticatedStringRequest(url,
                        new HangoutRemoveResponseListener(HangoutOptionsFragment.this,memoryPosition),new HangoutOptionsErrorListener5(HangoutOptionsFragment.this));
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                MyApplication.mRequestQue.add(stringRequest);
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { dialog.cancel();
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // Set after show(), so the match-parent width and height apply to the window of the dialog
        // now on screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void initView() {
        // Places has to be initialized before showAlertDialog builds the autocomplete intent, and
        // the check keeps it to one initialization.
        if(!Places.isInitialized()){
            Places.initialize(getActivity(),getString(R.string.key_new));
        }
        rootView.findViewById(R.id.edit_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type code picks the edit screen: "i" opens the image editor, "v" the video
                // editor and "a" the audio editor, each with the id and type as extras. Any other
                // value opens nothing.
                if(memoryType.equals("i")) {
                    Intent intent = new Intent(getActivity(), EditImageMemoryActivity.class);
                    intent.putExtra("memory_id", memoryId);
                    intent.putExtra("type", memoryType);
                    startActivity(intent);
                }
                else if(memoryType.equals("v")) {
                    Intent intent = new Intent(getActivity(), EditVideoMemoryActivity.class);
                    intent.putExtra("memory_id", memoryId);
                    intent.putExtra("type", memoryType);
                    startActivity(intent);
                }

                else if(memoryType.equals("a")) {
                    Intent intent = new Intent(getActivity(), EditAudioMemoryActivity.class);
                    intent.putExtra("memory_id", memoryId);
                    intent.putExtra("type", memoryType);
                    startActivity(intent);
                }
            }
        });
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(memoryId,memoryPosition);
            }
        });

        // The alert, place and share cards all GET the same memory-edit URL for this id. They
        // differ only in the request class and in the listener that handles the reply.
        rootView.findViewById(R.id.addtoalert_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.checkConnection(getActivity());
                String url = "https://www.memories.example/api/user/memory-edit/"+memoryId;
                Request<String> stringRequest=new HangoutGetRequest(url, new HangoutDetailsResponseListener(HangoutOptionsFragment.this),new HangoutOptionsErrorListener(HangoutOptionsFragment.this));
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                MyApplication.mRequestQue.add(stringRequest);
            }
        });

        rootView.findViewById(R.id.markPlace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.checkConnection(getActivity());
                String url = "https://www.memories.example/api/user/memory-edit/"+memoryId;
                Request<String> stringRequest=new HangoutJsonGetRequest(url,
                        new HangoutCountyListener(HangoutOptionsFragment.this),new HangoutOptionsErrorListener3(HangoutOptionsFragment.this));
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                MyApplication.mRequestQue.add(stringRequest);

            }
        });


        rootView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.checkConnection(getActivity());
                String url = "https://www.memories.example/api/user/memory-edit/"+memoryId;
                Request<String> stringRequest=new HangoutDetailsRequest(url,
                        new HangoutOptionsResponseListener(HangoutOptionsFragment.this),new HangoutOptionsErrorListener4(HangoutOptionsFragment.this));
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                MyApplication.mRequestQue.add(stringRequest);

            }
        });
    }

    /**
     * Stores a local alert of type "customize" with the given time, title and details through
     * DatabaseHelper.insertAlert, using a new helper on each call.
     */
    public void setJob(String time, String title, String details){
        DatabaseHelper databaseHelper=new DatabaseHelper(getActivity());
        AlertBean alertBean=new AlertBean();
        alertBean.setTitle(title);
        alertBean.setDetails(details);
        alertBean.setType("customize");
        alertBean.setTime(time);
        databaseHelper.insertAlert(alertBean);

    }

    /**
     * Opens the trip dialog preset with a place name, coordinates and a timestamp, and copies them
     * into the shared fields. The date picker, onActivityResult and the create button later read
     * or overwrite these fields.
     */
    public void showAlertDialog(Context context, String placeholder, String place, final String latitude, final String longitude, long time){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = DialogUtils.inflateDialogView(context, R.layout.fragment_add_customize_trip, null, false,builder,true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        locationButton=view.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(place);
        locationText=place;
        this.latitude=latitude;
        this.longitude=longitude;
        timeStamp=time;
        // The start time is the timestamp rendered by MyUtils.convertChatDateTime, so
        // formattedDateTime is already filled and the create check can pass without the date
        // picker ever being opened.
        formattedDateTime= MyUtils.convertChatDateTime(this.timeStamp+"");
        dateTimeButton=view.findViewById(R.id.start_date_time_button);
        dateTimeButton.setText(MyUtils.convertChatDateTime(this.timeStamp+""));
        createTripButton=view.findViewById(R.id.create_trip_button);

        ImageView backButton=view.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back clears the shared place and time fields before closing, so no values from
                // the cancelled trip stay behind in the fragment.
                formattedDateTime="";
                locationText="";
                HangoutOptionsFragment.this.latitude ="";
                HangoutOptionsFragment.this.longitude ="";
                alertDialog.cancel();

            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set the fields to specify which types of place data to
                    // return after the user has made a selection.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME,Place.Field.LAT_LNG,Place.Field.ADDRESS);
                    // The two corners form a rectangle that only biases the autocomplete
                    // suggestions toward that area and does not restrict them to it.
                    LatLng southernHemisphere = new LatLng(23.63936, 68.14712);
                    LatLng easternHemisphere = new LatLng(28.20453, 97.34466);
                    RectangularBounds bounds = RectangularBounds.newInstance(southernHemisphere,easternHemisphere);

                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds)
                            .build(getActivity());
                    // Started from the fragment rather than the activity, so the result comes back
                    // to this fragment's onActivityResult with request code 2.
                    startActivityForResult(intent,AUTOCOMPLETE_START_REQUEST_CODE);
                }catch (Exception e){
                    // If the intent cannot be built or started, the stack trace is printed and the
                    // location keeps its previous value.
                    e.printStackTrace();
                }

            }
        });

        dateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker opens on today's date. The chosen date then opens a time picker
                // on the current hour and minute, in 12-hour mode because the last argument is
                // false.
                calendar = Calendar.getInstance();
                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
                datePickerDialog=new DatePickerDialog(getActivity(),R.style.date_picker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {

                        Calendar c = Calendar.getInstance();
                        int hour = c.get(Calendar.HOUR_OF_DAY);
                        int minute = c.get(Calendar.MINUTE);

                        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),R.style.date_picker,new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, final int hour, final int minute) {
                                // hour is 0 to 23 even though the picker shows a 12-hour clock. It
                                // is converted to a 12-hour value with the suffix added, and minutes
                                // are not zero-padded. Day 5, month index 2, hour 14, minute 7
                                // gives "5/3/yyyy 2:7 PM", since month is zero-based.
                                int shownHour = hour % 12 == 0 ? 12 : hour % 12;
                                if(hour>=12) {
                                    dateTimeButton.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year).append(" ").append(shownHour).append(":").append(minute).append(" PM"));
                                    formattedDateTime=new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year).append(" ").append(shownHour).append(":").append(minute).append(" PM").toString();
                                    // timeStamp is obtained by parsing the same text back through
                                    // MyUtils.convertDateTimeToTimeStamp, so the button text,
                                    // formattedDateTime and timeStamp describe one moment.
                                    timeStamp=MyUtils.convertDateTimeToTimeStamp(formattedDateTime);
                                }
                                else {
                                    dateTimeButton.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year).append(" ").append(shownHour).append(":").append(minute).append(" AM"));
                                    formattedDateTime=new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year).append(" ").append(shownHour).append(":").append(minute).append(" AM").toString();
                                    timeStamp=MyUtils.convertDateTimeToTimeStamp(formattedDateTime);
                                }
                            }
                        }, hour, minute, false);
                        timePickerDialog.setTitle("Select Time");
                        timePickerDialog.show();

                    }
                }, selectedYear, selectedMonth, selectedDay);
                datePickerDialog.show();
            }
        });

        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields start filled from showAlertDialog's arguments. The check fails when
                // the place passed in was empty or the converted time came back empty, and the
                // user then sees a toast.
                if(!formattedDateTime.equals("") && !locationText.equals("")){

                    MyUtils.checkConnection(getActivity());
                    // The request is built from the fragment itself rather than from separate
                    // values. Replies go to HangoutCheckinResponseListener and failures to
                    // HangoutOptionsErrorListener6, and the dialog closes as soon as the request
                    // is queued, before any reply arrives.
                    AddCustomizeTripRequest4 stringRequest=new AddCustomizeTripRequest4(HangoutOptionsFragment .this,
                            new HangoutCheckinResponseListener(HangoutOptionsFragment.this),new HangoutOptionsErrorListener6(HangoutOptionsFragment.this));
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
                    MyApplication.mRequestQue.add(stringRequest);
                    alertDialog.cancel();

                }
                else {
                    Toast.makeText(getActivity(),"Please select proper date and location",Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the autocomplete result is handled. A cancelled pick matches neither branch and
        // keeps the previous place and coordinates.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationButton.setText(place.getAddress());
                // Name and address are joined with "~", so a place named Cafe at 1 Main St becomes
                // "Cafe~1 Main St", while the button shows only the address. The coordinates are
                // kept as decimal strings.
                locationText=place.getName()+"~"+place.getAddress();
                latitude =place.getLatLng().latitude+"";
                longitude =place.getLatLng().longitude+"";
            }else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                // Errors are only logged, and the location fields keep their earlier values.
                Log.i("BottomSheetFragment", status.getStatusMessage());
            }
        }
    }

}
