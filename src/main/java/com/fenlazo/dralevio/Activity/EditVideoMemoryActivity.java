/*
 * Edits an existing video memory. On start it queues two authenticated Volley requests, one for
 * the user's trips and one for the memory's current data, and hands each reply to a listener
 * object that is given this activity. The user picks a trip, writes text, picks a place through
 * Places Autocomplete and may replace the video. A new video is size-checked, copied to a temp
 * file and converted on a background task. The fields tripId, filePath and memoryId carry these
 * choices to updateMemory, which posts a multipart request and returns to HomeActivity on success.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.fenlazo.dralevio.Video.MediaController;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.callbacks.PreferenceReader;
import app.callbacks.EditVideoMemoryResponseListener;
import app.callbacks.EditVideoMemoryErrorListener;
import app.callbacks.AuthenticatedStringGetRequest;
import app.callbacks.VideoSourceDialogListener;
import app.callbacks.TripCategoryListener2;
import app.callbacks.EditVideoMemoryErrorListener2;
import app.callbacks.TextInputUtils;
import app.callbacks.JsonAuthGetRequestAlt;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditVideoMemoryActivity extends AppCompatActivity {
    /**
     * Spinner positions index this list, so it must stay in the same order as the items shown by
     * the spinner adapter.
     */
    public ArrayList tripNames;
    /**
     * Holds TripCategoryBean entries. The spinner listener matches each entry's name against the
     * selected name to find the trip id.
     */
    public ArrayList tripList;
    /**
     * Stays "" until a spinner selection matches a trip. The add button refuses to save while it
     * is empty.
     */
    public String tripId = "";
    public ArrayAdapter spinnerAdapter;
    /**
     * onActivityResult checks this value to tell the autocomplete result apart from the video
     * results under codes 300 and 400.
     */
    public int AUTOCOMPLETE_END_REQUEST_CODE = 3;
    /**
     * filePath "" means no new video was chosen, so updateMemory sends only the text fields. A
     * successful conversion overwrites it with the converted file's path.
     */
    public String fileName = "", filePath = "", displayName = "";

    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton locationButton, addButton;
    /**
     * Sent both in the memory-edit URL and as the memory_id upload parameter, so both refer to the
     * same memory.
     */
    public String memoryId;

    public void initView() {

        // The launching intent must carry extras that include memory_id. getExtras() is
        // dereferenced directly, so an intent with no extras throws here.
        memoryId = getIntent().getExtras().getString("memory_id");
        getIntent().getExtras().getString("type");


        // Places must be initialized before Autocomplete.IntentBuilder is used. The guard avoids
        // initializing it a second time when the activity is recreated.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);

        locationButton = findViewById(R.id.location_fetch_button);
        addButton = findViewById(R.id.add_memory_button);

        tripNames = new ArrayList();
        tripList = new ArrayList();


        MyUtils.checkConnection(this);
        StringBuilder urlBuilder = new StringBuilder("https://www.journeys.example/api/user/get-trip/");
        // The trip-list URL is built from the stored "id" preference through PreferenceReader.
        String url = PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", urlBuilder, "/m");

        Request request = new JsonAuthGetRequestAlt(url, new TripCategoryListener2(this), new EditVideoMemoryErrorListener2(this));
        // Sets a 30-second first timeout and one retry. With a backoff multiplier of 1, Volley
        // adds the current timeout again, so the retry waits 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(request);


        MyUtils.checkConnection(this);
        String url2 = "https://www.journeys.example/api/user/memory-edit/" + memoryId;

        // Runs alongside the trip request. The two replies can arrive in either order.
        Request countryvisitRequest = new AuthenticatedStringGetRequest(url2, new EditVideoMemoryResponseListener(this), new EditVideoMemoryErrorListener(this));
        countryvisitRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(countryvisitRequest);


        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The loop does not break, so if two trips share a name the last matching entry in
                // tripList sets tripId.
                String dropdownName = (String) tripNames.get(position);
                for (int i = 0; i < tripList.size(); i++) {

                    String tripName = ((TripCategoryBean) tripList.get(i)).getName();
                    if (tripName.equals(dropdownName)) {

                        tripId = ((TripCategoryBean) tripList.get(i)).getId();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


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

                    // A location bias from south-west (23.63936, 68.14712) to north-east
                    // (28.20453, 97.34466). It is a bias, not a restriction, so places outside the
                    // box can still appear.
                    RectangularBounds bounds1 = RectangularBounds.newInstance(new LatLng(23.63936, 68.14712), new LatLng(28.20453, 97.34466));

                    // Of these fields, only ADDRESS is read back in onActivityResult.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds1)
                            .build(EditVideoMemoryActivity.this);
                    startActivityForResult(intent, AUTOCOMPLETE_END_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        findViewById(R.id.changeVideoMtv).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dexter asks for READ_EXTERNAL_STORAGE. A denial does nothing. When a rationale
                // is due, the request simply continues, so the system prompt is shown again.
                Dexter.withActivity(EditVideoMemoryActivity.this)
                        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {

                                // The chooser opens only while a network is available.
                                if (MyUtils.isNetworkAvailable()) {
                                    selectVideoMemory();
                                } else {
                                    Toast.makeText(EditVideoMemoryActivity.this, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {}

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();


            }
        });


        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: trip, then text, then location. The location check
                // relies on the button still showing its "Add Location" label, which a chosen
                // place's address replaces.
                if (tripId.equals(""))
                    Toast.makeText(EditVideoMemoryActivity.this, "Select Trip", Toast.LENGTH_SHORT).show();
                else if (TextInputUtils.isTextEqual(aboutEditText, ""))
                    Toast.makeText(EditVideoMemoryActivity.this, "Enter about trip", Toast.LENGTH_SHORT).show();
                else if (locationButton.getText().toString().trim().equals("Add Location"))
                    Toast.makeText(EditVideoMemoryActivity.this, "Select location", Toast.LENGTH_SHORT).show();
                else {
                    // Passes the field, so the value is "" when no new video was picked, or the
                    // converted path when one was.
                    updateMemory(filePath);
                }
            }
        });


    }


    /**
     * The two choices are handled by VideoSourceDialogListener. onActivityResult takes the
     * returned video under request code 300 or 400.
     */
    private void selectVideoMemory() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditVideoMemoryActivity.this);
        builder.setTitle("Select Action");
        String[] types = {"Video From Gallery", "Video From Camera"};
        builder.setItems(types, new VideoSourceDialogListener(this));
        builder.show();
    }


    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AUTOCOMPLETE_END_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The place's address becomes the button text. The add button validates that text
                // and updateMemory sends it as the location parameter.
                locationButton.setText(place.getAddress());
            }
        } else if (requestCode == 300 || requestCode == 400) {
            Uri videoUri;
            // A result with no data is ignored, leaving filePath as it was.
            if (data != null) {
                videoUri = data.getData();


                // Reads the display name and size columns. The name is only logged.
                Cursor cursor = getContentResolver().query(videoUri, null, null, null, null, null);
                // size stays 0 when the cursor is empty or parsing fails, and 0 passes the 100 MB
                // check.
                float size = 0;
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        String name = (cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                        Log.i("EditVideoMemoryActivity", "Display Name: " + name);

                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        // When the size column is null, "Unknown" makes parseFloat throw. The
                        // catch then leaves size at 0, so a file of unknown size is accepted.
                        String sizeInMB = "Unknown";
                        if (!cursor.isNull(sizeIndex)) {
                            sizeInMB = cursor.getString(sizeIndex);
                        }
                        // Divides by 1,000,000 (decimal megabytes). For example, 157286400 bytes
                        // becomes 157.2864, which is rejected below.
                        size = Float.parseFloat(sizeInMB) / 1000000.0f; // Convert bytes to megabytes
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) cursor.close();
                }

                // Only sizes strictly above 100 are rejected, so exactly 100.0 MB is accepted.
                if (size > 100) {
                    Toast.makeText(this, "File size should be less then 100 mb", Toast.LENGTH_SHORT).show();
                } else {
                    filePath = NewFileUtils.getPath(this, videoUri);
                    File file = new File(videoUri.toString());
                    displayName = "" + System.currentTimeMillis();
                    if (videoUri.toString().startsWith("content://")) {
                        try (Cursor cursor2 = getContentResolver().query(videoUri, null, null, null, null)) {
                            if (cursor2 != null && cursor2.moveToFirst()) {
                                displayName = cursor2.getString(cursor2.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                            }
                        }
                    } else if (videoUri.toString().startsWith("file://")) {
                        displayName = file.getName();
                    }

                    filePath = NewFileUtils.getPath(this, videoUri);
                    File outputfile;
                    // Copies the picked video into a temp file named after displayName. The
                    // conversion then works on this copy.
                    outputfile = NewFileUtils.saveTempFile("" + displayName, this, videoUri);
                    // filePath already holds the resolved path at this point. The task replaces it
                    // only if conversion returns a non-empty path.
                    new VideoConvertTask(outputfile).execute();
                }
            }


        }
    }

    /**
     * An inner class, so onPostExecute can write the activity's filePath. The progress dialog
     * opens before doInBackground and closes after it, on the main thread.
     */
    public final class VideoConvertTask extends AsyncTask<Void, Void, String> {
        public File videoFile;

        public VideoConvertTask(File file) {
            videoFile = file;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            MyUtils.showProgressDialog(EditVideoMemoryActivity.this, false);
        }

        @Override
        public final String doInBackground(Void... voids) {
            // Conversion runs off the main thread. An empty result means no new path.
            return MediaController.getInstance().convertVideo(videoFile.getPath());
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
            MyUtils.dismisProgressDialog();
            // An empty result keeps the path resolved by NewFileUtils.getPath, so the unconverted
            // file is uploaded instead.
            if (!result.equals("")) {
                filePath = result;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views by id.
        setContentView(R.layout.activity_edit_video_memory);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics failures are caught so they cannot stop the screen from resuming.
        try {
            FirebaseAnalytics mFirebaseAnalytics;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "EditVideoMemoryScreen", EditVideoMemoryActivity.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The progress dialog shown here is dismissed in onSuccess or onError, or at once if building the
     * upload fails.
     */
    public void updateMemory(String filePath) {
        // The progress dialog opened here is closed by onSuccess, by onError, or by the catch
        // below.
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {

            // Each call gets a new random upload id, so repeated taps start separate uploads
            // rather than reusing one id.
            final String uploadId = UUID.randomUUID().toString();
            // The request retries up to 5 times. It sends the stored apiToken as a bearer token,
            // with file_type "v", the trip, the memory id, the trimmed text and the location text.
            MultipartUploadRequest req = new MultipartUploadRequest(this, "https://www.journeys.example/api/user/memory-update")
                    .setMaxRetries(5)
                    .setMethod("POST").setUploadID(uploadId)
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "v")
                    .addParameter("trip_id", tripId)
                    .addParameter("memory_id", memoryId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim())
                    .addParameter("location", locationButton.getText().toString().trim());

            // With no new video, the request carries only the text fields, with no file part.
            if (!filePath.equals("")) {
                req.addFileToUpload(filePath, "file", fileName);
            }
            // Subscribing with the activity as lifecycle owner ties the callbacks below to this
            // screen's lifecycle.
            req.subscribe(EditVideoMemoryActivity.this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    String timess = uploadInfo.getElapsedTime() + "";
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    String responsedata = serverResponse.getBodyString();
                    try {

                        // The server reply must have a boolean "return" field. true shows the
                        // message and opens HomeActivity on a cleared task. false only closes the
                        // dialog. A missing field throws JSONException, which is caught.
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        boolean status = jsonObject.getBoolean("return");
                        if (status) {
                            Toast.makeText(EditVideoMemoryActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(EditVideoMemoryActivity.this, HomeActivity.class);
                            // Clearing the task means back navigation from HomeActivity will not
                            // return to this edit screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                    MyUtils.dismisProgressDialog();
                    try {
                        // Only UploadError carries a server body. Other failures close the dialog
                        // and show nothing.
                        if (exception instanceof UploadError) {
                            UploadError uploadError = (UploadError) exception;
                            String body = uploadError.getServerResponse().getBodyString();
                            JSONObject object = new JSONObject(body);
                            // Expects, for example,
                            // {"errors_keys":["location"],"errors":{"location":["msg"]}}. The
                            // first key is looked up under "errors" and its first message, "msg",
                            // is shown. errors_keys may also be a single string.
                            if (object.has("errors_keys")) {
                                Object json = object.get("errors_keys");
                                if (json instanceof JSONArray) {
                                    String key = object.getJSONArray("errors_keys").get(0).toString();
                                    Toast.makeText(context, object.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    String key = object.getString("errors_keys");
                                    Toast.makeText(context, object.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Nothing runs here, since success and error already close the dialog.
                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {


                }

                @Override
                public void onCompletedWhileNotObserving() {
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            // Reached when building or subscribing the request throws, so the dialog is closed
            // here because no callback will close it.
            MyUtils.dismisProgressDialog();
            Toast.makeText(this, "Unable to update memory", Toast.LENGTH_SHORT).show();
        }
    }
}
