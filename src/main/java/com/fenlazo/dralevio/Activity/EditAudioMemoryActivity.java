/*
 * Lets the user edit an existing audio memory. On creation it queues two authorized Volley
 * requests, one for the user's trips and one for this memory's current details, and passes this
 * activity to their listeners. The trip spinner maps a chosen name back to a trip id through
 * tripCategories, and the location button opens Places autocomplete. An audio pick arrives in
 * onActivityResult and sets uploadFilePath. The save button checks trip, text and location,
 * releases any player, then updateMemory posts a multipart form and goes to HomeActivity when the
 * server reports success.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.TripCategoryBean;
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

import app.callbacks.AudioPickerClickListener;
import app.callbacks.AuthBearerJsonFetchRequest;
import app.callbacks.AuthorizedStringRequest;
import app.callbacks.EditAudioErrorListener;
import app.callbacks.EditAudioMemoryErrorListener;
import app.callbacks.MemoryDetailsResponseListener;
import app.callbacks.PreferenceReader;
import app.callbacks.TextInputUtils;
import app.callbacks.TripLoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditAudioMemoryActivity extends AppCompatActivity {

    public static final int defaultInt = 0;
    /**
     * tripId starts empty and changes only when a spinner selection matches a category by name;
     * the save handler treats empty as "no trip chosen".
     */
    public String tripId = "", memoryId;
    public Spinner tripSpinner;
    /**
     * Raw lists created empty in initView: tripNames holds the spinner's strings, and
     * tripCategories holds TripCategoryBean entries that are matched against those strings by
     * name.
     */
    public ArrayList tripNames, tripCategories;
    public ArrayAdapter tripAdapter;
    public TextInputEditText aboutEditText;
    /**
     * Compared in onActivityResult to recognise the Places autocomplete result; audio picks are
     * recognised by request code 500 instead.
     */
    public int AUTOCOMPLETE_END_REQUEST_CODE = 3;
    public MaterialButton locationButton, addMemoryButton;
    public Boolean isEnabled = true;
    /**
     * An empty uploadFilePath means no new audio was picked, so updateMemory sends the form
     * without a file part; uploadFileName is a base name with no extension.
     */
    public String audioPath = "", uploadFilePath = "", uploadFileName = "";
    public MediaPlayer mediaPlayer;
    public CircularSeekBar audioProgress;

    public FloatingActionButton playAudio, stopAudio, muteAudio, loopAudio;
    public android.os.Handler handler;
    public TextView startTimeTextView, endTimeTextView;

    /**
     * Shows elapsed and remaining time and a 0 to 100 percentage, then reposts itself every 100 ms
     * while mediaPlayer is non-null. For example, at position 50000 of 200000 ms it shows 00:50,
     * then 02:30 remaining, and progress 25.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                long totalDuration = mediaPlayer.getDuration();
                long currentDuration = mediaPlayer.getCurrentPosition();
                startTimeTextView.setText("" + DateFormat.format("mm:ss", currentDuration).toString());
                endTimeTextView.setText("" + DateFormat.format("mm:ss", totalDuration - currentDuration).toString());
                // Updating progress bar
                int progress = (int) (currentDuration * 100L / totalDuration);
                audioProgress.setProgress(progress);
                // Running this thread after 100 milliseconds
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Expects the launching intent to carry extras with "memory_id". It binds the views, starts
     * the data requests, then wires every listener.
     */
    public void initView() {
        memoryId = getIntent().getExtras().getString("memory_id");
        String type = getIntent().getExtras().getString("type");
        // The guard stops the Places SDK from being initialized a second time when the screen is
        // opened again.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tripSpinner = (Spinner) findViewById(R.id.trip_spinner);
        aboutEditText = (TextInputEditText) findViewById(R.id.about_edit_text);
        locationButton = (MaterialButton) findViewById(R.id.location_fetch_button);
        addMemoryButton = (MaterialButton) findViewById(R.id.add_memory_button);
        audioProgress = (CircularSeekBar) findViewById(R.id.audioProgress);
        playAudio = (FloatingActionButton) findViewById(R.id.playAudio);
        stopAudio = (FloatingActionButton) findViewById(R.id.stopAudio);
        muteAudio = (FloatingActionButton) findViewById(R.id.muteAudio);
        loopAudio = (FloatingActionButton) findViewById(R.id.loopAudio);
        startTimeTextView = (TextView) findViewById(R.id.startTimeTextView);
        endTimeTextView = (TextView) findViewById(R.id.endTimeTextView);

        tripNames = new ArrayList();
        tripCategories = new ArrayList();

        MyUtils.checkConnection(this);
        Request request = new AuthBearerJsonFetchRequest(PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id", new StringBuilder("https://www.journeys.example/api/user/get-trip/"), "/m"), new TripLoadListener(this), new EditAudioErrorListener(this));
        // Volley's DefaultRetryPolicy here means a 30000 ms timeout, one retry, and a backoff
        // multiplier of 1.0, so the retry also waits 30 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

        MyUtils.checkConnection(this);
        // The memory is fetched by memoryId. Both requests share one queue and can complete in
        // either order.
        Request memoryRequest = new AuthorizedStringRequest("https://www.journeys.example/api/user/memory-edit/" + memoryId, new MemoryDetailsResponseListener(this), new EditAudioMemoryErrorListener(this));
        memoryRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(memoryRequest);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A linear scan finds the id for the selected name. If several categories share a
                // name the last one wins; if none match, tripId keeps its earlier value.
                String name = (String) tripNames.get(position);
                for (int i = 0; i < tripCategories.size(); i++) {
                    if (((TripCategoryBean) tripCategories.get(i)).getName().equals(name)) {
                        tripId = ((TripCategoryBean) tripCategories.get(i)).getId();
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
                    // The bounds only bias the autocomplete results toward an area; they do not
                    // restrict them. Only id, name, coordinates and address are requested.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466)
                    );
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields)
                            .setLocationBias(bounds)
                            .build(EditAudioMemoryActivity.this);
                    // The chosen place comes back in onActivityResult under
                    // AUTOCOMPLETE_END_REQUEST_CODE.
                    startActivityForResult(intent, AUTOCOMPLETE_END_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        findViewById(R.id.selectAudioMtv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage read permission is asked through Dexter before the picker opens. A
                // denial does nothing, and the picker dialog appears only when the network is
                // available.
                Dexter.withActivity(EditAudioMemoryActivity.this)
                        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                if (MyUtils.isNetworkAvailable()) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(EditAudioMemoryActivity.this);
                                    builder.setTitle("Select Action");
                                    String[] items = {"Select Audio"};
                                    // The dialog has a single "Select Audio" item, and
                                    // AudioPickerClickListener receives the tap with this
                                    // activity.
                                    builder.setItems(items, new AudioPickerClickListener(EditAudioMemoryActivity.this));
                                    builder.show();
                                } else {
                                    Toast.makeText(EditAudioMemoryActivity.this, "Please on your internet or wifi", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing the request lets the system permission dialog appear
                                // without a custom rationale screen.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });

        addMemoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: trip, then the about text, then location. Location counts
                // as unset while the button still reads "Add Location".
                if (tripId.equals("")) {
                    Toast.makeText(EditAudioMemoryActivity.this, "Select Trip", Toast.LENGTH_SHORT).show();
                } else if (TextInputUtils.isTextEqual(aboutEditText, "")) {
                    Toast.makeText(EditAudioMemoryActivity.this, "Enter about trip", Toast.LENGTH_SHORT).show();
                } else if (locationButton.getText().toString().trim().equals("Add Location")) {
                    Toast.makeText(EditAudioMemoryActivity.this, "Select location", Toast.LENGTH_SHORT).show();
                } else {
                    // The player is released and nulled before upload so progressUpdater stops at
                    // its null check. The handler reference is cleared as well.
                    handler = null;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    updateMemory(uploadFilePath);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_END_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The address becomes the button text. That text passes the "Add Location" check
                // and is later sent as the location parameter.
                locationButton.setText(place.getAddress());
            }
        } else if (requestCode == 500 && data != null) {
                // Both path fields come from the same resolved URI. The upload name is the stored
                // user id followed by the current milliseconds, so each pick gets a different
                // name.
                Uri uri = data.getData();
                uploadFilePath = NewFileUtils.getPath(this, uri);
                audioPath = NewFileUtils.getPath(this, uri);
                uploadFileName = MyApplication.sharedPreferences.getKey("id") + System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_audio_memory);
        // initView looks up views by id, so it must run after setContentView.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics logging sits in a try block so a failure there cannot break onResume.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "EditAudioMemoryScreen", "EditAudioMemoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable progress dialog and sends the edited fields as a multipart POST. A
     * file is attached only when filePath is non-empty, and the dialog is dismissed on success, on
     * error, or when building the request throws.
     */
    public void updateMemory(String filePath) {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {
            // A random UUID identifies the upload, and the request may retry up to 5 times.
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.journeys.example/api/user/memory-update");
            // Sends the bearer token from preferences plus the form fields file_type "a", trip_id,
            // memory_id, the trimmed about text, and the location button text.
            multipartUploadRequest.setUploadID(uploadId).setMaxRetries(5).setMethod("POST").addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken")).addHeader("Accept", "application/json").addParameter("file_type", "a").addParameter("trip_id", tripId).addParameter("memory_id", memoryId).addParameter("about_post", aboutEditText.getText().toString().trim()).addParameter("location", locationButton.getText().toString().trim());
            if (!filePath.equals("")) {
                // The extension is kept only when the last dot comes after the last slash. For
                // example, "/music/song.mp3" gives ".mp3", while "/my.dir/track" gives "".
                String extension = filePath.lastIndexOf('.') > filePath.lastIndexOf('/') ? filePath.substring(filePath.lastIndexOf('.')) : "";
                multipartUploadRequest.addFileToUpload(filePath, "file", uploadFileName + extension);
            }
            // The activity is both the context and the lifecycle owner, so these callbacks are
            // tied to this screen's lifecycle.
            multipartUploadRequest.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    uploadInfo.getElapsedTime();
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    // The dialog is dismissed first. A toast and navigation follow only when
                    // "return" is true; false keeps the user here, and malformed JSON is only
                    // logged.
                    MyUtils.dismisProgressDialog();
                    String response = serverResponse.getBodyString();

                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        if (jsonObject.getBoolean("return")) {
                            Toast.makeText(EditAudioMemoryActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(EditAudioMemoryActivity.this, HomeActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from
                            // HomeActivity cannot return to this edit screen.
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
                        // Only UploadError carries a server body. errors_keys may be an array,
                        // whose first key is used, or a single string, and the toast shows the
                        // first message under that key in "errors". For example,
                        // {"errors_keys":["location"],"errors":{"location":["Required"]}} shows
                        // "Required". Any other failure only dismisses the dialog.
                        if (exception instanceof UploadError) {
                            UploadError error = (UploadError) exception;
                            String myResponse = error.getServerResponse().getBodyString();
                            JSONObject jsonObject = new JSONObject(myResponse);
                            if (jsonObject.has("errors_keys")) {
                                if (jsonObject.get("errors_keys") instanceof JSONArray) {
                                    JSONArray errorsArray = jsonObject.getJSONArray("errors_keys");
                                    String errorString = errorsArray.get(0).toString();
                                    String msg = jsonObject.getJSONObject("errors").getJSONArray(errorString).get(0).toString();
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    String errorsString = jsonObject.getString("errors_keys");
                                    String msg2 = jsonObject.getJSONObject("errors").getJSONArray(errorsString).get(0).toString();
                                    Toast.makeText(context, msg2, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
                }

                @Override
                public void onCompletedWhileNotObserving() {
                }
            });
        } catch (Exception exception) {
            // Errors thrown while building or subscribing the request land here: the dialog is
            // dismissed and a generic toast is shown.
            exception.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(this, "Unable to update memory", Toast.LENGTH_SHORT).show();
        }
    }
}
