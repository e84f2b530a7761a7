/*
 * Lets the user write a post of type Ping or Question, or a Check In tied to a chosen place, and
 * sends it to the server. Setup in onCreate shows the stored name and profile picture, opens a
 * progress dialog, and runs initCurrentLocation, which builds a location callback and checks
 * fine-location permission through Dexter. When a fix arrives, the callback stores it, stops
 * updates and passes the coordinates to getAddress, which reverse-geocodes them and puts the
 * country name in locationTv. The type popup changes hints and decides whether tapping the
 * location opens Places autocomplete, whose result fills latitude and longitude. The next button
 * checks input for the chosen type and calls submitPing, which queues the post on the shared
 * Volley queue.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.EasyDialog;
import com.fenlazo.dralevio.Utils.Menupopup;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PostDesMultiAutoCompleteTexView;
import com.karumi.dexter.Dexter;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.EmptyCompleteListener;
import app.callbacks.HelloWorldErrorListener2;
import app.callbacks.HelloWorldPostRequest;
import app.callbacks.HelloWorldResponseListener2;
import app.callbacks.LocationPermissionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelloWorldActivity extends AppCompatActivity {

    public TextView skipTv;

    public CircularImageView profileImage;

    public TextView nameTv;
    public TextView locationTv;

    public EditText messageEdit;

    public TextView pingTypeTv;

    public ImageView typeSelectionImage;

    /**
     * Filled in onCreate with the choices offered by the type popup.
     */
    public ArrayList<String> pingTypeOptions = new ArrayList<>();

    /**
     * Chooses the validation branch in the next button and the hint set shown after a popup pick.
     */
    public String selectedPingType = "Ping";
    /**
     * Country name from the last reverse-geocode result, written back into locationTv when the
     * user returns to Ping or Question.
     */
    public String country = "";

    /**
     * Tags the autocomplete launch so onActivityResult handles only that result.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE=2;

    /**
     * Set only from a place picked in autocomplete; the device fix is stored in shared preferences
     * under current_lat and current_lng instead.
     */
    public String latitude = "", longitude = "";

    public LinearLayout stepLayout;

    public FirebaseAnalytics analytics;

    public static final int ZERO_VALUE = 0;

    /**
     * Last fix passed to locationCallback; stays null until a result arrives.
     */
    public Location currentLocation;

    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;
    public LocationSettingsRequest settingsRequest;
    public LocationCallback locationCallback;
    public SettingsClient settingsClient;


    /**
     * Launch mode taken from the "type" extra; "2" hides the step layout.
     */
    public String type = "1";


    public PostDesMultiAutoCompleteTexView shareTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_hello_world);

        skipTv = (TextView)findViewById(R.id.skip);

        shareTextView = findViewById(R.id.etShareText);

        // getStringExtra can still return null here if the extra is not a string, which is why the
        // later check tests for null.
        if(getIntent().hasExtra("type")){
            type = getIntent().getStringExtra("type");
        }

        // The Places SDK is set up once per process and reused by later launches.
        if(!Places.isInitialized()){
            Places.initialize(getApplicationContext(),getString(R.string.key_new));
        }

        // Skip replaces this screen with HelloWorldActivity2; finish() keeps this screen off the
        // back stack.
        skipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HelloWorldActivity.this, HelloWorldActivity2.class);
                startActivity(intent);
                finish();
            }
        });

        profileImage = (CircularImageView)findViewById(R.id.user_profile_pic);
        // The stored "profile_img" value is appended to a fixed base address; Glide shows the
        // placeholder until the image loads.
        String user_pro_pic = "https://www.travelapp.example/" + MyApplication.sharedPreferences.getKey("profile_img");

        Glide.with(this).load(user_pro_pic).placeholder(R.drawable.ic_no_profile).centerCrop().into(profileImage);

        nameTv = (TextView)findViewById(R.id.nameTv);
        pingTypeTv = (TextView)findViewById(R.id.PingTypesTv);
        typeSelectionImage = (ImageView)findViewById(R.id.imgTypeSelection);
        locationTv = (TextView)findViewById(R.id.locationTv);

        stepLayout = (LinearLayout)findViewById(R.id.step);

        messageEdit = (EditText)findViewById(R.id.messageEt);

        nameTv.setText(MyApplication.sharedPreferences.getKey("name"));

        // In this class the dialog is dismissed in getAddress's response and error handlers, so it
        // stays up until the reverse-geocode call ends.
        MyUtils.showProgressDialog(HelloWorldActivity.this,false);

        // Clearing before adding keeps the list at exactly the two entries below.
        if (pingTypeOptions != null && pingTypeOptions.size() > 0) {
            pingTypeOptions.clear();
        }

        pingTypeOptions.add("Ping");
        pingTypeOptions.add("Question");

        selectedPingType = "Ping";
        pingTypeTv.setText("Ping");

        // Ping is the starting type, and it uses the detected country, so place picking starts
        // off.
        locationTv.setClickable(false);

        // Runs before the click listeners are set, so the permission check starts as soon as the
        // screen is created.
        initCurrentLocation();

        findViewById(R.id.next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Check In needs both a picked place and text in messageEdit. Because the popup
                // clears locationTv for Check In, an empty text or the literal "Select Location"
                // means no place was picked and the user is asked for one.
                if(selectedPingType.equalsIgnoreCase("Check In")){
                    if(!TextUtils.isEmpty(locationTv.getText().toString().trim())){
                        if(locationTv.getText().toString().trim().equalsIgnoreCase("Select Location")){
                            Toast.makeText(HelloWorldActivity.this, "Please Select Location", Toast.LENGTH_SHORT).show();
                        }else if(messageEdit.getText().toString().trim().equals("")){
                            Toast.makeText(HelloWorldActivity.this, "Enter your message", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            submitPing(HelloWorldActivity.this);
                        }
                    }else{
                        Toast.makeText(HelloWorldActivity.this, "Please Select Location", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Ping and Question read the message from shareTextView, not messageEdit.
                    if(shareTextView.getText().toString().trim().equals("")){
                        Toast.makeText(HelloWorldActivity.this, "Enter your message", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        submitPing(HelloWorldActivity.this);
                    }
                }





            }
        });

        // Type "2" hides the step indicator; any other value or null leaves it shown.
        if (type != null) {
            if (type.equals("2")) {
                stepLayout.setVisibility(View.GONE);
            }
        }

        typeSelectionImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Menupopup menupopup = new Menupopup();

                // The popup is anchored to the type icon and lists pingTypeOptions; the returned
                // dialog is dismissed once an item is picked.
                EasyDialog dialog = menupopup.setMenuoption(HelloWorldActivity.this,pingTypeOptions,typeSelectionImage);
                menupopup.setListener(new Menupopup.OnItemSelectedListener() {

                    @Override
                    public void onMenuitemclick(int position, String menutext)
                    {

                        dialog.dismiss();

                        pingTypeTv.setText(menutext);
                        selectedPingType = menutext;

                        // Ping and Question turn picking off and restore the detected country
                        // text. Check In clears the text, shows a "Select Location" hint and makes
                        // the view tappable, so a place must be picked before submitting.
                        if(menutext.equalsIgnoreCase("Ping")){
                            messageEdit.setHint("Message");
                            shareTextView.setHint("Message");

                            locationTv.setClickable(false);
                            locationTv.setText(country);
                        }else if(menutext.equalsIgnoreCase("Question")){
                            messageEdit.setHint("Ask Question");
                            shareTextView.setHint("Ask Question");

                            locationTv.setClickable(false);
                            locationTv.setText(country);
                        }else if(menutext.equalsIgnoreCase("Check In")){
                            messageEdit.setHint("Message");
                            shareTextView.setHint("Message");

                            locationTv.setText("");
                            locationTv.setHint("Select Location");



                            locationTv.setClickable(true);
                        }
                    }

                });

            }

        });

        locationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // A location bias ranks places inside this rectangle first but does not
                    // exclude places outside it.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466)
                    );

                    // Define a list of Place field values
                    List<Place.Field> fieldList = Arrays.asList(
                            Place.Field.ID,
                            Place.Field.NAME,
                            Place.Field.LAT_LNG,
                            Place.Field.ADDRESS
                    );

                    // Build Intent using Autocomplete widget and intent builder
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN,fieldList)
                            .setLocationBias(bounds)
                            .build(HelloWorldActivity.this);

                    // Any failure building or starting the picker is printed, and the tap then
                    // does nothing.
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

        }

    /**
     * Static, so it takes the activity explicitly. The request and both of its listeners receive
     * that activity, and the request is queued on the app-wide Volley queue.
     */
    public static void submitPing(HelloWorldActivity activity){
        MyUtils.checkConnection(activity);

        HelloWorldPostRequest helloWorldPostRequest = new HelloWorldPostRequest(activity,new HelloWorldResponseListener2(activity),
                new HelloWorldErrorListener2(activity)
                );
        // 30000 ms first timeout, with Volley's default retry count and backoff multiplier.
        helloWorldPostRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(helloWorldPostRequest);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result from the autocomplete request is used; a cancel leaves the
        // previous text and coordinates unchanged.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationTv.setText(place.getName());
                String address = place.getName();
                // LAT_LNG is in the requested field list, so the picked place carries coordinates.
                // They are stored as strings; for example 12.5 and 41.9 become "12.5" and "41.9".
                LatLng latLng = place.getLatLng();
                latitude = latLng.latitude + "";
                longitude = latLng.longitude + "";
                String placeId = place.getId();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try
        {
            // Analytics is fetched again on each resume, and a screen view is logged each time the
            // screen comes to the front.
            analytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(analytics,"CreatePing","HelloWorldActivity");

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // locationClient is always set by initCurrentLocation during onCreate, so updates can be
        // removed here before the activity is torn down.
        locationClient.removeLocationUpdates(locationCallback);
        super.onDestroy();
    }

    /**
     * Builds a "CreatePing" event in which every value gets an "Android_" prefix. For example,
     * type "Question" becomes "Android_question". A type other than the three named leaves the
     * "Pingtype" key out.
     */
    public void FirebaseAnalyticsPingCreateEvent(FirebaseAnalytics analytics, String Pingtype, String PingLocation, String PingfriendName)
    {
        Bundle bundle = new Bundle();
        bundle.putString("UserName", "Android_" + MyApplication.sharedPreferences.getKey("name"));
        bundle.putString("UserMobile", "Android_" + MyApplication.sharedPreferences.getKey("mobile"));
        bundle.putString("UserEmail", "Android_" + MyApplication.sharedPreferences.getKey("email"));


        if (Pingtype.equalsIgnoreCase("Ping"))
            bundle.putString("Pingtype", "Android_ping");
        else if (Pingtype.equalsIgnoreCase("Question"))
            bundle.putString("Pingtype", "Android_question");
        else if (Pingtype.equalsIgnoreCase("Check In"))
            bundle.putString("Pingtype", "Android_checkin");


        bundle.putString("Pinglocation", "Android_" + PingLocation);
        bundle.putString("PingfriendName", "Android_" + PingfriendName);

        analytics.logEvent("CreatePing", bundle);
    }

    /**
     * Reverse-geocodes one coordinate pair with the Geocoding web service and keeps only the
     * country component. For example, a first result with components Lyon (first type "locality")
     * and France (first type "country") sets country to "France" and shows it in locationTv.
     */
    public void getAddress(String lat, String lng)
    {
        MyUtils.checkConnection(HelloWorldActivity.this);
        String MapKey = getString(R.string.key_new);
        String url = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + lat + "," + lng + "&sensor=true&key=" + getString(R.string.key_new);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                MyUtils.dismisProgressDialog();

                try {
                    JSONObject mainObject = new JSONObject(response);

                    // A status other than "OK" leaves locationTv and country as they were. An
                    // empty results array throws at getJSONObject(0), and the catch below absorbs
                    // it.
                    if (mainObject.getString("status").equalsIgnoreCase("OK")) {

                        JSONObject resultObjectJSONObject = mainObject.getJSONArray("results").getJSONObject(0);
                        JSONArray addressArray = resultObjectJSONObject.getJSONArray("address_components");

                        for (int i = 0; i < addressArray.length(); i++) {

                            JSONObject childObject = addressArray.getJSONObject(i);

                            String address_components_long_name = childObject.getString("long_name");
                            String address_component_type = childObject.getJSONArray("types").getString(0);

                            if (!TextUtils.isEmpty(address_components_long_name) || !address_components_long_name.equals(null) || address_components_long_name.length() > 0 || address_components_long_name != "") {

                                // Only a component whose first listed type is "country" is used; a
                                // later match overwrites an earlier one.
                                if (address_component_type.equalsIgnoreCase("country")) {
                                    country = address_components_long_name;
                                    locationTv.setText(address_components_long_name);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures close the dialog opened in onCreate and are reported through MyUtils.
                MyUtils.dismisProgressDialog();
                MyUtils.showVolleyError(error, "HelloWorldActivity", HelloWorldActivity.this);
            }
        });

        // Same 30000 ms first timeout and default retry settings as submitPing.
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        MyApplication.mRequestQue.add(strReq);
    }

    /**
     * Builds the location client, the callback that handles a fix, and a high-accuracy request
     * with a 10000 ms interval and a 5000 ms fastest interval. That request is also wrapped into
     * settingsRequest. The permission check result goes to LocationPermissionListener, which gets
     * this activity.
     */
    public void initCurrentLocation(){

        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // getLastLocation can be null, so the guard below skips both storing and geocoding
                // in that case.
                currentLocation = locationResult.getLastLocation();

                if (currentLocation != null) {
                    double latitude = currentLocation.getLatitude();
                    double longitude = currentLocation.getLongitude();
                    // Coordinates are saved as strings under current_lat and current_lng for use
                    // outside this screen.
                    MyApplication.sharedPreferences.setKey("current_lat", currentLocation.getLatitude()+"");
                    MyApplication.sharedPreferences.setKey("current_lng", currentLocation.getLongitude()+"");

                    // Removing updates after the first usable fix makes the callback one-shot, so
                    // getAddress normally runs once per screen.
                    locationClient.removeLocationUpdates(locationCallback)
                            .addOnCompleteListener(HelloWorldActivity.this,new EmptyCompleteListener());
                    getAddress(currentLocation.getLatitude()+"", currentLocation.getLongitude()+"");
                }


            }
        };

        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();

        //check for permission
        Dexter.withActivity(HelloWorldActivity.this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new LocationPermissionListener(HelloWorldActivity.this)).check();
    }
}
