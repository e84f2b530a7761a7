/*
 * Runs a two-step screen for creating a trip: the user enters a title, picks a place through
 * Places autocomplete, and picks and crops a cover image, then confirms a preview before the trip
 * is queued as a network request. Image picking goes from a permission check to the picker, then
 * to a square UCrop, and the crop result comes back through onActivityResult. A place chosen there
 * fills the location field and starts a reverse-geocode lookup. Step state lives in shared fields
 * (imageUri, coverImagePath, address) and in the Next button's label, which switches the button
 * from validating to submitting.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.yalantis.ucrop.UCrop;

import app.callbacks.CreateFavTripRequest;
import app.callbacks.FirstTripNavigationListener;
import app.callbacks.HelloWorldErrorListener3;
import app.callbacks.DataCountRequest2;
import app.callbacks.HelloWorldResponseListener3;
import app.callbacks.HelloWorldErrorListener4;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HelloWorldActivity2 extends AppCompatActivity {

    public EditText titleInput;
    public TextView locationInput;
    public ImageView coverView, coverPreview, previewImage;
    public CardView inputCard, previewCard;
    public CircularImageView profileImage;
    public TextView nameText, titleText, locationText;
    public MaterialButton nextButton;

    public ImagePicker imagePicker;
    public Bitmap bitmap;
    public Uri imageUri;

    /**
     * Request code passed to the autocomplete launch and matched in onActivityResult to tell place
     * results from picker and crop results.
     */
    public int AUTOCOMPLETE_HOLIDAY_REQUEST_CODE = 4;
    /**
     * Built by getAddress from the street number and route of the first geocode result; only a
     * street_number component resets it.
     */
    public String address = "";
    /**
     * Stays empty until a crop succeeds, so the Next button's emptiness check is how this screen
     * knows a cover image was chosen.
     */
    public String coverImagePath = "";

    /**
     * Checks connectivity, then queues a DataCountRequest2 whose success and error listeners are
     * bound to the given activity. The retry policy gives a 30 s first timeout and one retry; with
     * multiplier 1.0 Volley adds 30000 × 1.0, so the retry waits 60 s.
     */
    public static void sendDataCountRequest(HelloWorldActivity2 activity) {
        MyUtils.checkConnection(activity);
        Request<String> request = new DataCountRequest2(new FirstTripNavigationListener(activity), new HelloWorldErrorListener3(activity));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello_world2);

        ((TextView) findViewById(R.id.skip)).setOnClickListener(v -> {
            Intent intent = new Intent(HelloWorldActivity2.this, HomeActivity.class);
            HelloWorldActivity2.this.startActivity(intent);
            HelloWorldActivity2.this.finish();
        });

        // initView runs before imagePicker is created, but the cover click that uses the picker
        // can only fire after onCreate returns, so the field is set by then.
        initView();
        // Each picked image is cropped to a 1:1 aspect ratio into a temporary URI. UCrop's result
        // arrives in onActivityResult under UCrop.REQUEST_CROP.
        imagePicker = new ImagePicker(this, null, imageUri -> {
            UCrop.of(imageUri, MyUtils.getTempUri())
                    .withAspectRatio(1, 1)
                    .start(HelloWorldActivity2.this);
        });
    }

    public void initView() {
        // Places must be initialized before any autocomplete intent is built; the check keeps a
        // repeat call from re-initializing.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        titleInput = (EditText) findViewById(R.id.titleEt);
        locationInput = (TextView) findViewById(R.id.countryEt);
        coverView = (ImageView) findViewById(R.id.coverIv);
        coverPreview = (ImageView) findViewById(R.id.imageView);
        previewImage = (ImageView) findViewById(R.id.imageView1);
        inputCard = (CardView) findViewById(R.id.cardView);
        previewCard = (CardView) findViewById(R.id.cardView1);
        profileImage = (CircularImageView) findViewById(R.id.user_profile_pic);
        nameText = (TextView) findViewById(R.id.nameTv);
        titleText = (TextView) findViewById(R.id.titleTv);
        locationText = (TextView) findViewById(R.id.locationTv);
        nextButton = (MaterialButton) findViewById(R.id.nextButton);

        // Shows the stored user name and profile picture on the preview card; Glide shows the
        // placeholder drawable while the image loads.
        nameText.setText(MyApplication.sharedPreferences.getKey("name"));
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        Glide.with(this).load("https://www.travelapp.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).centerCrop().into(profileImage);

        coverView.setOnClickListener(v -> {
            // The picker opens only when storage and camera permissions are all granted; a partial
            // grant does nothing and shows no message.
            Dexter.withContext(this)
                    .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                imagePicker.choosePicture(true);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                            // Continues the request without showing any rationale, so the system
                            // dialog appears again.
                            permissionToken.continuePermissionRequest();
                        }
                    }).withErrorListener(new PermissionRequestErrorListener() {
                @Override
                public void onError(DexterError dexterError) {
                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                }
            }).onSameThread().check();
        });

        locationInput.setOnClickListener(v -> {
            try {
                // Autocomplete results are biased toward, not limited to, the box spanned by these
                // two corner coordinates.
                RectangularBounds bounds = RectangularBounds.newInstance(
                        new LatLng(23.63936, 68.14712),
                        new LatLng(28.20453, 97.34466));

                // LAT_LNG must be among the requested fields, because onActivityResult reads
                // place.getLatLng() to start the geocode lookup.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                        .setLocationBias(bounds)
                        .build(HelloWorldActivity2.this);
                // Any failure while building the intent is printed and the tap is ignored.
                startActivityForResult(intent, AUTOCOMPLETE_HOLIDAY_REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        findViewById(R.id.nextButton).setOnClickListener(view -> {
            // The button label holds the step: after a valid first press it reads "Done", and the
            // next press submits instead of validating. Changing that text elsewhere changes which
            // branch runs.
            if (nextButton.getText().toString().trim().equals("Done")) {
                String title = titleInput.getText().toString().trim();
                String location = locationInput.getText().toString().trim();
                MyUtils.checkConnection(HelloWorldActivity2.this);
                MyUtils.showProgressDialog(HelloWorldActivity2.this, false);
                // Sends the trimmed title and location as they are at submit time, with the
                // activity-bound success and error listeners. It uses the same 30 s, one-retry
                // policy as the count request.
                Request<String> request = new CreateFavTripRequest(HelloWorldActivity2.this, new HelloWorldResponseListener3(HelloWorldActivity2.this), new HelloWorldErrorListener4(HelloWorldActivity2.this), title, location);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);
            } else {
                // Checks run in a fixed order (title, then location, then cover image), and only
                // the first missing item is reported.
                if (titleInput.getText().toString().trim().equals("")) {
                    Toast.makeText(HelloWorldActivity2.this, "Enter Trip Title", Toast.LENGTH_SHORT).show();
                } else if (locationInput.getText().toString().trim().equals("")) {
                    Toast.makeText(HelloWorldActivity2.this, "Enter Holiday Location", Toast.LENGTH_SHORT).show();
                } else if (coverImagePath.equals("")) {
                    Toast.makeText(HelloWorldActivity2.this, "Select Trip Cover Image", Toast.LENGTH_SHORT).show();
                } else {
                    nextButton.setText("Done");
                    titleText.setText(titleInput.getText().toString().trim());
                    locationText.setText(locationInput.getText().toString().trim());
                    // Switches from the input card to the preview card and loads the cropped image
                    // into the preview.
                    inputCard.setVisibility(View.GONE);
                    previewCard.setVisibility(View.VISIBLE);
                    Glide.with(HelloWorldActivity2.this).load(imageUri).into(previewImage);
                }
            }

        });
    }

    @Override
    @SuppressLint("Range")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker sees every result before the crop and autocomplete checks, so it can handle
        // its own camera or gallery requests.
        imagePicker.handleActivityResult(resultCode, requestCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // UCrop's output URI becomes the cover image used later by the preview card.
            imageUri = UCrop.getOutput(data);
            coverView.setVisibility(View.GONE);
            coverPreview.setVisibility(View.VISIBLE);

            Glide.with(this).load(imageUri).into(coverPreview);
            // Any non-empty value marks the cover as chosen for the Next button's check.
            coverImagePath = "sdfad";

            try {
                // Decodes the cropped image into memory; on IOException the error is printed and
                // bitmap keeps its earlier value.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (requestCode == AUTOCOMPLETE_HOLIDAY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();

                // Coordinates are passed as decimal strings so they can be joined straight into
                // the geocode URL.
                getAddress(latLng.latitude + "", latLng.longitude + "");
                locationInput.setText(place.getAddress());

                double placeLat = place.getLatLng().latitude;
            }
        }
    }

    public void getAddress(String placeLat, String placeLong) {
        MyUtils.checkConnection(HelloWorldActivity2.this);
        MyUtils.showProgressDialog(HelloWorldActivity2.this, false);
        // Builds a reverse-geocode GET URL from the coordinates, and the progress dialog shown
        // above is dismissed on both the success and error paths.
        String latLongUrl = "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + placeLat + "," + placeLong + "&sensor=true&key=" + getString(R.string.key_new);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, latLongUrl, response -> {
            MyUtils.dismisProgressDialog();
            try {
                JSONObject jsonObj = new JSONObject(response);
                String status = jsonObj.getString("status");

                if (status.equalsIgnoreCase("OK")) {
                    JSONArray Results = jsonObj.getJSONArray("results");
                    // Only the first result is read. Each component is classified by its first
                    // type, so a street_number of "12" followed by a route "Main Road" gives
                    // address "12 Main Road".
                    JSONObject zero = Results.getJSONObject(0);
                    JSONArray address_components = zero.getJSONArray("address_components");

                    for (int i = 0; i < address_components.length(); i++) {
                        JSONObject zero2 = address_components.getJSONObject(i);
                        String long_name = zero2.getString("long_name");
                        JSONArray mtypes = zero2.getJSONArray("types");
                        String Type = mtypes.getString(0);

                        if (!TextUtils.isEmpty(long_name) || !long_name.equals(null) || long_name.length() > 0 || long_name != "") {
                            if (Type.equalsIgnoreCase("street_number")) {
                                address = long_name + " ";
                            } else if (Type.equalsIgnoreCase("route")) {
                                address = address + long_name;
                            } else if (Type.equalsIgnoreCase("sublocality")) ;
                            else if (Type.equalsIgnoreCase("locality")) ;
                            else if (Type.equalsIgnoreCase("administrative_area_level_2")) ;
                            else if (Type.equalsIgnoreCase("administrative_area_level_1")) ;
                            else if (Type.equalsIgnoreCase("country")) ;
                            else if (Type.equalsIgnoreCase("postal_code")) ;
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a non-OK status leaves address unchanged; the exception is
                // only printed.
                e.printStackTrace();
            }
        }, error -> {
            MyUtils.dismisProgressDialog();
            MyUtils.showVolleyError(error, "HelloWorldActivity2", HelloWorldActivity2.this);
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Returns the file-system DATA column for a content URI from the first row of the cursor.
     * getColumnIndexOrThrow throws if the provider has no such column, and the cursor is managed
     * by the activity.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume. Failures are caught so analytics problems never
        // interrupt resuming the screen.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(HelloWorldActivity2.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "CreateFavTripScreen", "HelloWorldActivity2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
