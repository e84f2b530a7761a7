/*
 * Edits an existing image memory: it loads the user's trips and the stored memory details over
 * Volley, lets the user pick a place through Places autocomplete and add images from the gallery
 * or camera, then sends everything as one multipart POST. initView queues both fetches and wires
 * every button, and the response listeners receive this activity. onActivityResult adds picked
 * images to two parallel lists that feed the preview adapter and the upload. updateMemory runs
 * only after the trip, about-text and location checks pass, and returns the user to HomeActivity
 * when the server reports success.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ImageAdapter;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.AuthenticatedGetRequest2;
import app.callbacks.BooleanCastFunc;
import app.callbacks.EditImageErrorListener;
import app.callbacks.EditImageTripsSuccessListener;
import app.callbacks.EditMemoryErrorListener;
import app.callbacks.ImageSourceDialogListener;
import app.callbacks.JsonAuthGetRequest;
import app.callbacks.MemoryDetailsListener;
import app.callbacks.TextInputUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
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

/**
 * Fields are public, so the listener classes that receive this activity can read and fill them,
 * for example the trip lists and selectedTripId.
 */
public class EditImageMemoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public TextView titleText;
    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton locationButton;
    public MaterialButton addMemoryButton;
    public ArrayList tripList;
    public ArrayAdapter tripAdapter;
    public ArrayList tripIdList;
    /**
     * Stays empty until a trip is chosen; the add button refuses to submit while it is empty.
     */
    public String selectedTripId = "";
    /**
     * Request code for the autocomplete screen, matched again in onActivityResult to tell the
     * place result apart from the gallery and camera results.
     */
    public int AUTOCOMPLETE_END_REQUEST_CODE = 3;
    /**
     * Backs the preview adapter. onActivityResult always adds the same path here and to
     * imagePaths.
     */
    public ArrayList selectedImages;
    /**
     * Paths that updateMemory compresses and attaches, one multipart file part per entry.
     */
    public ArrayList imagePaths;
    public ImageAdapter imageAdapter;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Target of a camera capture. onActivityResult reads its absolute path on the camera result.
     * onSaveInstanceState keeps it across activity recreation so the path survives while the
     * camera app is in front.
     */
    public File photoFile;
    public String memoryId;

    /**
     * Builds a File inside the app-specific external Pictures folder, under a subfolder named
     * EditImageMemoryActivity, creating that folder if needed; the file itself is not created. For
     * "1700.png" the result is <Pictures>/EditImageMemoryActivity/1700.png.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(EditImageMemoryActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "EditImageMemoryActivity");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        File cFile = new File(new StringBuilder().append(mediaStorageDir.getPath()).append(File.separator).append(fileName).toString());
        return cFile;
    }

    /**
     * Computed once when the activity instance is constructed, from the current time in
     * milliseconds, e.g. 1712345678901.png.
     */
    public String photoFileName = System.currentTimeMillis() + ".png";

    /**
     * Requires the launching intent to carry extras with "memory_id"; getExtras() returning null
     * would throw here. Places is initialised at most once per process, because of the
     * isInitialized check.
     */
    public void initView() {
        memoryId = getIntent().getExtras().getString("memory_id");
        getIntent().getExtras().getString("type");
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }
        recyclerView = findViewById(R.id.recyclerView);
        titleText = findViewById(R.id.titleTv);
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        locationButton = findViewById(R.id.location_fetch_button);
        addMemoryButton = findViewById(R.id.add_memory_button);
        tripIdList = new ArrayList();
        tripList = new ArrayList();
        selectedImages = new ArrayList();
        imagePaths = new ArrayList();
        MyUtils.checkConnection(EditImageMemoryActivity.this);
        // Trip list endpoint for the user id stored in shared preferences; the reply goes to
        // EditImageTripsSuccessListener, and failures go to EditImageErrorListener.
        String url = "https://www.travelapp.example/api/user/get-trip/" + MyApplication.sharedPreferences.getKey("id") + "/m";
        EditImageTripsSuccessListener listener = new EditImageTripsSuccessListener(this);
        EditImageErrorListener errorListener = new EditImageErrorListener(EditImageMemoryActivity.this);
        AuthenticatedGetRequest2 jsonObjectRequest = new AuthenticatedGetRequest2(url, listener, errorListener);
        // 30 000 ms timeout, one retry, backoff multiplier 1.0, so a slow server gets up to two
        // attempts of 30 seconds each.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        MyApplication.mRequestQue.add(jsonObjectRequest);
        titleText.setText("Selected Images");
        imageAdapter = new ImageAdapter(selectedImages, this);
        // Horizontal layout with reverseLayout true, so the first image sits at the right end and
        // later ones extend to the left.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(imageAdapter);

        MyUtils.checkConnection(EditImageMemoryActivity.this);
        // Fetches the stored memory being edited; MemoryDetailsListener handles the reply and
        // EditMemoryErrorListener handles failures. It uses the same 30-second, one-retry policy
        // as the trip request.
        String  memoryUrl = "https://www.travelapp.example/api/user/memory-edit/" + memoryId;
        MemoryDetailsListener successListener = new MemoryDetailsListener(EditImageMemoryActivity.this);
        EditMemoryErrorListener memoryErrorListener = new EditMemoryErrorListener(EditImageMemoryActivity.this);
        JsonAuthGetRequest memoryJsonObjectRequest = new JsonAuthGetRequest(memoryUrl, successListener, memoryErrorListener);
        memoryJsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        MyApplication.mRequestQue.add(memoryJsonObjectRequest);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The rectangle, given by its south-west and north-east corners, only biases
                    // suggestions toward that area; places outside it can still be returned.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));
                    // ID, name, coordinates and address are requested, but onActivityResult only
                    // reads the address.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .setLocationBias(bounds)
                            .build(EditImageMemoryActivity.this);
                    // The chosen place comes back through onActivityResult under
                    // AUTOCOMPLETE_END_REQUEST_CODE.
                    startActivityForResult(intent, AUTOCOMPLETE_END_REQUEST_CODE);

                } catch (Exception e) {
                    // Failure to build or launch the autocomplete screen is only logged, and the
                    // location label stays unchanged.
                    e.printStackTrace();
                }

            }
        });
        //gallery image
        findViewById(R.id.selectImageLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The source dialog appears only after read storage permission is granted and the
                // network is available. A denial does nothing, and when Android asks for a
                // rationale the request simply continues.
                Dexter.withActivity(EditImageMemoryActivity.this)
                        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

                                if (MyUtils.isNetworkAvailable()) {
                                    final EditImageMemoryActivity activity = EditImageMemoryActivity.this;
                                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                                    alert.setTitle("Select Action");
                                    // ImageSourceDialogListener handles the choice; index 0 is
                                    // gallery and index 1 is camera, in the order of this array.
                                    alert.setItems(new CharSequence[]{"Select image from gallery", "Capture image from camera"}, new ImageSourceDialogListener(activity));
                                    alert.show();
                                } else {
                                    Toast.makeText(EditImageMemoryActivity.this, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
            }

        });

        addMemoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with a toast: trip chosen,
                // about text not empty, then location label changed from its default "Add
                // Location". Only when all three pass is the update sent.
                if (selectedTripId.equals("")) {
                    Toast.makeText(EditImageMemoryActivity.this, "Select Trip", Toast.LENGTH_SHORT).show();
                } else if (TextInputUtils.isTextEqual(aboutEditText, "")) {
                    Toast.makeText(EditImageMemoryActivity.this, "Enter about trip", Toast.LENGTH_SHORT).show();
                } else if (locationButton.getText().toString().trim().equals("Add Location")) {
                    Toast.makeText(EditImageMemoryActivity.this, "Select location", Toast.LENGTH_SHORT).show();
                } else
                    updateMemory();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_END_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The address becomes the button label. That label is what the add-button check
                // compares against "Add Location" and what updateMemory sends as "location".
                locationButton.setText(place.getAddress());
            }
        }

        //gallery
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // NewFileUtils turns the returned content URI into a file path. The path goes into
            // both lists so the preview and the upload stay in step.
            String cImagePath = NewFileUtils.getPath(this, data.getData());
            imagePaths.add(cImagePath);
            selectedImages.add(cImagePath);
            imageAdapter.notifyDataSetChanged();

        }
        //camera
        else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The camera returns no data here, so the path comes from photoFile, which must
            // already be set or restored from saved state.
            String cImagePath = photoFile.getAbsolutePath();
            imagePaths.add(cImagePath);
            selectedImages.add(cImagePath);
            imageAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoFile is restored before initView runs, so a camera result delivered after
        // recreation still finds its file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
        setContentView(R.layout.activity_edit_image_memory);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "EditImageMemoryScreen", "EditImageMemoryActivity");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edit as a multipart POST authorised with the stored bearer token. file_type "i",
     * trip, memory id, trimmed about text and location label are form fields, and each picked
     * image is compressed and attached.
     */
    public void updateMemory() {
        MyUtils.checkConnection(EditImageMemoryActivity.this);
        try {
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest usreq2 = new MultipartUploadRequest(this, "https://www.travelapp.example/api/user/memory-update");
            // The upload library retries up to five times, and the random upload id lets it track
            // this request separately from others.
            usreq2.setMaxRetries(5).setMethod("POST").setUploadID(uploadId).addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken")).addHeader("Accept", "application/json")
                    .addParameter("file_type", "i")
                    .addParameter("trip_id", selectedTripId)
                    .addParameter("memory_id", memoryId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim())
                    .addParameter("location", locationButton.getText().toString().trim());


            // With no newly picked images, only the text fields are sent.
            if (imagePaths.size() > 0) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    String path = (String) imagePaths.get(i);
                    ImageCompression compressedImageMaster = new ImageCompression(this);
                    // The form field name wraps the index in "file[...]", and the upload
                    // file name is "image" plus the index, e.g. image0, image1.
                    usreq2.addFileToUpload(compressedImageMaster.compressImage(path), "file[" + i + "]", "image" + i);

                }
            }
            // Subscribing with the activity as lifecycle owner delivers callbacks only while this
            // activity is alive.
            usreq2.subscribe(EditImageMemoryActivity.this, EditImageMemoryActivity.this, new RequestObserverDelegate() {

                public void onProgress(Context context, UploadInfo uploadInfo) {
                    Objects.toString(uploadInfo.getElapsedTime());
                }

                // Dismisses the progress dialog, then parses the body. When "return" is true it
                // shows the server message, opens HomeActivity in a fresh task and finishes. A
                // false value leaves the user on this screen, and a missing key or bad JSON is
                // only logged.
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {

                    MyUtils.dismisProgressDialog();
                    serverResponse.getBodyString();

                    try {
                        JSONObject reader = new JSONObject(serverResponse.getBodyString());
                        if (reader.getBoolean("return")) {
                            Toast.makeText(EditImageMemoryActivity.this, reader.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(EditImageMemoryActivity.this, HomeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Only an UploadError carries a server response to read. "errors_keys" may be an
                // array or a single string. The first key is looked up in "errors" and that list's
                // first message is shown, e.g.
                // {"errors_keys":["location"],"errors":{"location":["Required"]}} shows
                // "Required". Other exceptions show nothing beyond closing the dialog.
                public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                    MyUtils.dismisProgressDialog();
                    try {
                        if (exception instanceof UploadError) {
                            String errorBody = ((UploadError) exception).getServerResponse().getBodyString();
                            JSONObject jsonObject = new JSONObject(errorBody);
                            if (jsonObject.has("errors_keys")) {
                                if (jsonObject.get("errors_keys") instanceof JSONArray) {
                                    String errorKey = jsonObject.getJSONArray("errors_keys").get(0).toString();
                                    Toast.makeText(context,
                                            jsonObject.getJSONObject("errors").getJSONArray(errorKey).get(0).toString(),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    String errorKey = jsonObject.getString("errors_keys");
                                    Toast.makeText(context,
                                            jsonObject.getJSONObject("errors").getJSONArray(errorKey).get(0).toString(),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JSONException je) {
                        // Error bodies that are not JSON, or lack the expected keys, are passed to
                        // BooleanCastFunc.showErrorToast with the short toast length.
                        BooleanCastFunc.showErrorToast(je, je, "", context, Toast.LENGTH_SHORT);
                    }
                }

                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
                }


                public void onCompletedWhileNotObserving() {
                }
            });
        } catch (Exception e) {
            // Any exception while building the request, including one thrown by image compression,
            // ends here and shows "Unable to upload memory" instead of sending.
            e.printStackTrace();
            Toast.makeText(EditImageMemoryActivity.this, "Unable to upload memory", Toast.LENGTH_SHORT).show();
        }
    }
}
