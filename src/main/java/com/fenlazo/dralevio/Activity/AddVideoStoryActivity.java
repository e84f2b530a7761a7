/*
 * Lets a user attach one video, whose path and name come from the launching intent, to a trip and
 * post it as a story. initView reads those extras and queues a Volley request whose response goes
 * to a TripCategoryListener. It also maps spinner picks to tripId. The add button refuses to
 * continue while tripId is empty; otherwise addStory uploads the video in a background multipart
 * POST. On a true "return" it clears the task and opens HomeActivity.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import android.support.v4.media.StringBuilderHelper;

import app.callbacks.AddVideoStoryErrorListener;
import app.callbacks.JsonGetRequest;
import app.callbacks.PreferenceReader;
import app.callbacks.TripCategoryListener;

import java.util.ArrayList;
import java.util.UUID;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddVideoStoryActivity extends AppCompatActivity {
    public MaterialButton addMemoryButton;
    public Spinner tripSpinner;
    /**
     * tripNames is indexed by spinner position and tripCategories is searched by name, so both
     * must describe the same trips in step.
     */
    public ArrayList tripNames, tripCategories;
    public ArrayAdapter tripAdapter;
    /**
     * tripId stays empty until a spinner pick matches a category; videoLink and videoName are
     * filled from the intent extras in initView.
     */
    public String tripId = "", videoLink = "", videoName = "";

    /**
     * Sends one multipart POST with type "v". The dialog is closed by onSuccess or onError, or when
     * building the request fails.
     */
    public void addStory() {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {
            // A random upload ID per call makes a second tap a separate upload.
            String idd = UUID.randomUUID().toString();
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.journeys.example/api/user/add-story")
                    .setUploadID(idd)
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("trip_id", tripId)
                    .addParameter("type", "v");

            // The video goes in the single part file[0]. Its file name is videoName followed
            // directly by videoLink, so clip.mp4 and /sdcard/v.mp4 give clip.mp4/sdcard/v.mp4.
            multipartUploadRequest.addFileToUpload(videoLink, "file[0]", videoName
                    + videoLink);

            // Passing the activity as lifecycle owner ties callback delivery to this screen's
            // lifecycle.
            multipartUploadRequest.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    try {
                        JSONObject object = new JSONObject(serverResponse.getBodyString());
                        // Only a true "return" leaves the screen. NEW_TASK with CLEAR_TASK empties
                        // the back stack, so Back from HomeActivity cannot reopen this form.
                        if (object.getBoolean("return")) {
                            Toast.makeText(AddVideoStoryActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(AddVideoStoryActivity.this, HomeActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable throwable) {
                    MyUtils.dismisProgressDialog();
                    try {
                        // Only an UploadError carries a server body; other failures close the
                        // dialog silently.
                        if (throwable instanceof UploadError) {
                            UploadError error = (UploadError) throwable;
                            ServerResponse serverResponse = error.getServerResponse();
                            String bodyString = serverResponse.getBodyString();
                            JSONObject object = new JSONObject(bodyString);
                            // errors_keys may be an array, whose first entry is used, or a single
                            // string. Either way, the first message stored under that key in
                            // errors is shown.
                            if (object.has("errors_keys")) {
                                if (object.get("errors_keys") instanceof JSONArray) {
                                    JSONArray array = object.getJSONArray("errors_keys");
                                    String s = array.get(0).toString();
                                    JSONObject errors = object.getJSONObject("errors");
                                    JSONArray array1 = errors.getJSONArray(s);
                                    Toast.makeText(context, array1.get(0).toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    String s = object.getString("errors_keys");
                                    JSONObject errors = object.getJSONObject("errors");
                                    JSONArray array1 = errors.getJSONArray(s);
                                    Toast.makeText(context, array1.get(0).toString(), Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {
            // No callback was subscribed, so the dialog is closed here and the user is told to
            // retry.
            MyUtils.dismisProgressDialog();
            e.printStackTrace();
            Toast.makeText(this, "Could not add story, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    public void initView() {
        // getExtras() is read directly, so the launching intent is expected to carry both
        // video_link and video_name.
        videoLink = getIntent().getExtras().getString("video_link");
        videoName = getIntent().getExtras().getString("video_name");

        tripSpinner = findViewById(R.id.trip_spinner);
        addMemoryButton = findViewById(R.id.add_memory_button);

        tripNames = new ArrayList();
        tripCategories = new ArrayList();
        MyUtils.checkConnection(this);

        StringBuilder builder = StringBuilderHelper.startWith("https://www.journeys.example/api/user/get-trip/");
        // The address is built by PreferenceReader from the base, the preference key "id" and the
        // suffix "/s".
        String finalURL = PreferenceReader.buildUrl(MyApplication.sharedPreferences, "id", builder, "/s");

        TripCategoryListener dataCountListener = new TripCategoryListener(AddVideoStoryActivity.this);
        AddVideoStoryErrorListener dataCountErrorListener = new AddVideoStoryErrorListener(this);
        Request<String> dataCountRequest = new JsonGetRequest(finalURL, dataCountListener, dataCountErrorListener);
        // 30000 ms first timeout, one retry and multiplier 1.0, so the retry waits 60000 ms.
        dataCountRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(dataCountRequest);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Scans every category with no break, so with duplicate names the last id wins; no
                // match keeps the previous tripId.
                String s = (String) tripNames.get(position);
                for (int i = 0; i < tripCategories.size(); i++) {
                    TripCategoryBean category = (TripCategoryBean) tripCategories.get(i);
                    if (category.getName().equals(s)) {
                        category = (TripCategoryBean) tripCategories.get(i);
                        tripId = category.getId();
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addMemoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tripId is non-empty only after a spinner pick matched a category, so this keeps
                // an upload from starting without a trip.
                if (tripId.equals("")) {
                    Toast.makeText(AddVideoStoryActivity.this, "Select Trip", Toast.LENGTH_SHORT).show();
                } else {
                    addStory();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video_story);
        // initView looks up views and reads extras, so it must run after setContentView.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logged on every resume; any exception is only printed so the screen still opens.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "AddVideoStoryScreen", "AddVideoStoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
