/*
 * Lets the user create an experience from a title, a category, a location and a cover image, then
 * uploads it to the server as one multipart POST. onCreate finds the views, starts the category
 * request and attaches outside listener classes, passing each this activity. onActivityResult
 * fills coverImagePath, coverImageName, latitude and longitude from the two image results and the
 * Places autocomplete result. newExperience later sends those same fields, so an image and a place
 * need to be picked first. The screen closes itself only when the server answers with a true
 * return flag.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.callbacks.AddExperienceBackClickListener;
import app.callbacks.AddExperienceCategoryListener;
import app.callbacks.AddExperienceCategorySelectListener;
import app.callbacks.AddExperienceClickListener;
import app.callbacks.AddExperienceErrorListener;
import app.callbacks.BooleanCastFunc;
import app.callbacks.ExperienceCategoriesRequest;
import app.callbacks.ImagePickerDialogListener;
import app.callbacks.LocationClickListener;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddExperienceActivity extends AppCompatActivity {
    public ImageView placeholderImageView;
    public ImageView coverImageView;
    public TextInputEditText titleEditText;
    public Spinner categorySpinner;
    public String selectedCategory = "";
    public MaterialButton locationButton;
    public MaterialButton createButton;
    public ArrayList categoryList;
    public ArrayAdapter categoryAdapter;
    public ArrayList itemList;
    public RelativeLayout progressLayout;
    /**
     * Stays empty until an image result arrives; newExperience uploads whatever path is held here.
     */
    public String coverImagePath = "";
    public String coverImageName = "";
    /**
     * Request code for Places autocomplete; onActivityResult tells it apart from 100 (camera file)
     * and 200 (URI in the result data).
     */
    public int AUTOCOMPLETE_LOCATION_REQUEST_CODE = 2;
    /**
     * Coordinates as decimal strings from the picked place. They stay empty if no place was picked
     * and are sent to the server that way.
     */
    public String latitude = "";
    public String longitude = "";
    public static final int defaultIndex = 0;
    public File photoFile;
    /**
     * Fixed once per instance from the current time in milliseconds plus .png, so every camera
     * capture within one instance reuses this name.
     */
    public String photoFileName = System.currentTimeMillis()+".png";

    /**
     * Returns a path in the app-specific external Pictures directory under an
     * AddExperienceActivity folder, creating the folder if it is missing. The photo file itself is
     * not created here.
     */
    public File getPhotoFileUri(String fileName) {
        // Get the storage directory for photos
        // Use `getExternalFilesDir` on Context to access package-specific directories.
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AddExperienceActivity");
        if (!mediaStorageDir.exists()){
            mediaStorageDir.mkdirs();
        }

        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        return file;
    }

    /**
     * Checks the connection, then starts the upload unless location is empty, in which case it
     * only shows a toast. The result arrives later through the observer; this method returns once
     * the request is subscribed.
     */
    public void newExperience(String title, String category, String location){
        MyUtils.checkConnection(this);

        if (location.equals("")){
            Toast.makeText(this,"Please Select Your Location", Toast.LENGTH_SHORT).show();
        }else {
            // The progress dialog stays up until onSuccess, onError or the catch below dismisses
            // it.
            MyUtils.showProgressDialog(AddExperienceActivity.this,false);
            try {
                Context context = AddExperienceActivity.this;
                String uploadID = UUID.randomUUID().toString();
                MultipartUploadRequest request = new MultipartUploadRequest(this, "https://www.app-backend.example/api/user/experience-folder-create");
                // Allows up to five retries; the random UUID identifies this upload to the upload
                // service.
                request.setMaxRetries(5)
                        .setMethod("POST")
                        .setUploadID(uploadID)
                        ;
                // The token is read from shared preferences under apiToken and sent as a Bearer
                // header.
                request.addHeader("Authorization","Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                request.addHeader("Accept","application/json");
                request.addParameter("title",title);
                request.addParameter("category",category);
                request.addParameter("location", location);
                request.addParameter("lat",latitude);
                request.addParameter("lng",longitude);
                // Sends the file at coverImagePath as the cover_image part, with coverImageName as
                // its filename.
                request.addFileToUpload(coverImagePath, "cover_image", coverImageName);

                // Subscribing with this activity as lifecycle owner delivers callbacks only while
                // it is observing; onCompletedWhileNotObserving covers a finish outside that
                // window.
                request.subscribe(context, this, new RequestObserverDelegate() {
                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        Objects.toString(uploadInfo.getElapsedTime());
                    }
                    @Override
                    public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                        MyUtils.dismisProgressDialog();
                        serverResponse.getBodyString();
                        try {
                            JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                            // Only a true return flag shows the message and leaves the screen. A
                            // false flag keeps the form open with no message, and a body that is
                            // not JSON is only printed.
                            if (jsonObject.getBoolean("return")){
                                Toast.makeText(AddExperienceActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                progressLayout.setVisibility(View.GONE);
                                onBackPressed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull Throwable throwable) {
                        MyUtils.dismisProgressDialog();
                        try {
                            // Only an UploadError carries a server response to read. Any other
                            // throwable just dismisses the dialog.
                            if (throwable instanceof UploadError){
                                UploadError error = (UploadError) throwable;
                                String responseString = error.getServerResponse().getBodyString();
                                JSONObject jsonObject = new JSONObject(responseString);
                                // errors_keys may be an array or a single string. With
                                // {"errors_keys":["title"],"errors":{"title":["Title is
                                // required"]}} the first key is title and the toast shows "Title
                                // is required".
                                if (jsonObject.has("errors_keys")){
                                    if (jsonObject.get("errors_keys") instanceof JSONArray){
                                        String key = jsonObject.getJSONArray("errors_keys").get(0).toString();
                                        Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                                    }else {
                                        String key = jsonObject.getString("errors_keys");
                                        Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // An error body that cannot be read this way is handed to
                            // BooleanCastFunc.showErrorToast.
                            BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
                        }
                    }
                    @Override
                    public void onCompleted(Context context, UploadInfo uploadInfo) {
                    }

                    @Override
                    public void onCompletedWhileNotObserving() {
                    }
                });
            } catch (Exception exc) {
                // Reached if building or subscribing the request throws before any callback runs.
                exc.printStackTrace();
                MyUtils.dismisProgressDialog();
                Toast.makeText(this, "Could not create experience", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Handles results by request code. Code 200 reads a URI from data and code 100 uses photoFile;
     * both set coverImagePath and coverImageName and swap the placeholder for the preview. The
     * autocomplete code sets the location text and the coordinates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 200) && (resultCode == RESULT_OK) && (data != null)) {
            Uri imageUri = data.getData();
            // Resolves the URI to a filesystem path through NewFileUtils; newExperience uploads
            // this path.
            coverImagePath = NewFileUtils.getPath(this, imageUri);
            ImageCompression imageCompression = new ImageCompression(this);
            Glide.with(this).load(imageUri).into(coverImageView);
            placeholderImageView.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);
            File file = new File(imageUri.toString());
            coverImageName = null;
            if (imageUri.toString().startsWith("content://")) {
                Cursor cursor1 = null;
                try {
                    // For content URIs the name comes from the provider's DISPLAY_NAME column. The
                    // finally block closes the cursor even if reading throws.
                    cursor1 = this.getContentResolver().query(imageUri, null, null, null, null);
                    if (cursor1 != null && cursor1.moveToFirst()) {
                        coverImageName = cursor1.getString(cursor1.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor1 != null) {
                        cursor1.close();
                    }
                }
            } else if (imageUri.toString().startsWith("file://")) {
                coverImageName = file.getName();
            }
        }
        else if (requestCode == 100 && resultCode == RESULT_OK && photoFile != null){
            coverImagePath = photoFile.getAbsolutePath();
            coverImageName = photoFileName;
            ImageCompression imageCompression = new ImageCompression(this);
            Glide.with(this).load(coverImagePath).into(coverImageView);
            placeholderImageView.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);
        } else if (requestCode == AUTOCOMPLETE_LOCATION_REQUEST_CODE) {
            // A cancelled or failed autocomplete leaves the earlier location text and coordinates
            // unchanged.
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationButton.setText(place.getName()+", "+place.getAddress());
                LatLng latLng = place.getLatLng();
                // Coordinates become strings by concatenation, so 40.4168 becomes "40.4168".
                latitude = latLng.latitude+"";
                longitude = latLng.longitude+"";
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_experience);

        // Places must be initialized before the autocomplete is used. The guard skips
        // initialization when an earlier launch already did it.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        ImageView backButton = findViewById(R.id.back_button);
        progressLayout = findViewById(R.id.progressBar);
        placeholderImageView = findViewById(R.id.image);
        coverImageView = findViewById(R.id.imageView);
        titleEditText = findViewById(R.id.tittle_text);
        categorySpinner = findViewById(R.id.trip_category_spinner);
        locationButton = findViewById(R.id.start_location_fetch_button);
        createButton = findViewById(R.id.create_trip_button);

        itemList = new ArrayList();

        categoryList = new ArrayList();
        // Index 0 holds a prompt entry, so the spinner does not start on a real category.
        categoryList.add("Select Experience Category");

        MyUtils.checkConnection(this);

        // Category request with a 30-second timeout and Volley's default retry count and backoff;
        // both listeners receive this activity.
        ExperienceCategoriesRequest experienceCategoriesRequest = new ExperienceCategoriesRequest(new AddExperienceCategoryListener(this), new AddExperienceErrorListener(this));
        experienceCategoriesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(experienceCategoriesRequest);

        backButton.setOnClickListener(new AddExperienceBackClickListener(this));
        categorySpinner.setOnItemSelectedListener(new AddExperienceCategorySelectListener(this));
        locationButton.setOnClickListener(new LocationClickListener(this));
        createButton.setOnClickListener(new AddExperienceClickListener(this));


        // An image URI passed in the launching intent is only previewed. coverImagePath and
        // coverImageName stay empty, and the placeholder stays visible.
        Uri imageUri = getIntent().getData();
        if (imageUri != null){
            String imageString = imageUri.toString();
            Glide.with(getApplicationContext()).load(imageString).into(coverImageView);
            coverImageView.setVisibility(View.VISIBLE);
        }


        findViewById(R.id.cover_material).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker dialog appears only when all three permissions are granted; if any
                // one is denied, a toast appears instead.
                Dexter.withActivity(AddExperienceActivity.this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()){
                            AlertDialog.Builder builder = new AlertDialog.Builder(AddExperienceActivity.this);
                            builder.setTitle("Select Action");
                            // This item order sets the positions that ImagePickerDialogListener
                            // receives.
                            String[] types = {"Select image from gallery", "Capture image from camera"};
                            builder.setItems(types, new ImagePickerDialogListener(AddExperienceActivity.this));
                            builder.show();
                        }else {
                            Toast.makeText(AddExperienceActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

        // Analytics failures are caught so they cannot break resuming the screen.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics,
                    "AddExperienceScreen",
                    this.getClass().getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
