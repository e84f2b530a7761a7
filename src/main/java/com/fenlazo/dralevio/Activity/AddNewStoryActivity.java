/*
 * Lets the user attach a set of image paths from the launching intent to one of their trips and
 * post them as a story. initView shows the images in a horizontal strip and queues a Volley
 * request whose response goes to a TripCategoriesListener built around this activity. It also
 * wires the spinner so that picking a name sets tripId. The add button calls addStory, which sends
 * tripId and every image path in one background multipart upload. On a true "return" it clears the
 * task and opens HomeActivity.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Adapter.ImageFilterAdapter;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import android.support.v4.media.StringBuilderHelper;

import app.callbacks.AddNewStoryErrorListener;
import app.callbacks.AuthenticatedStringRequest4;
import app.callbacks.PreferenceReader;
import app.callbacks.TripCategoriesListener;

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

public class AddNewStoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public RelativeLayout progressBar;
    /**
     * Read from the "images" intent extra; the same list backs the adapter strip and supplies
     * every file part in addStory.
     */
    public ArrayList<String> images;
    public MaterialButton addMemoryButton;
    public ImageFilterAdapter imageFilterAdapter;

    public Spinner tripSpinner;
    /**
     * Raw lists that must describe the same trips: tripNames is indexed by spinner position, and
     * tripCategories is searched by name to turn that position into an id.
     */
    public ArrayList tripNames, tripCategories;
    public ArrayAdapter tripAdapter;
    /**
     * Empty until a spinner pick matches a category; addStory sends whatever value it holds as
     * trip_id.
     */
    public String tripId = "";

    /**
     * Sends every path in images as one multipart POST. The progress dialog shown here is closed
     * in onSuccess or onError, or when building the request fails.
     */
    public void addStory() {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {
            // A fresh random upload ID per call makes each tap a separate upload in the upload
            // service.
            String idd = UUID.randomUUID().toString();
            // Up to five retries at the upload-service level. The bearer token is read from
            // preferences when the request is built, so it reflects the latest stored value.
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.journeys.example/api/user/add-story")
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .setUploadID(idd)
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("trip_id", tripId)
                    .addParameter("type", "i");

            // Each path becomes its own part. For a path /sdcard/a.jpg the part name is
            // file[/sdcard/a.jpg] and the file name is image/sdcard/a.jpg, so parts stay distinct
            // as long as the paths differ.
            for (int i = 0; i < images.size(); i++) {
                multipartUploadRequest.addFileToUpload(images.get(i), "file["+images.get(i)+"]", "image"+images.get(i));
            }

            // Passing the activity as lifecycle owner ties delivery of these callbacks to this
            // screen's lifecycle.
            multipartUploadRequest.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                }
                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    try {
                        JSONObject object = new JSONObject(serverResponse.getBodyString());
                        // Only a true "return" leaves the screen. False shows nothing, and a
                        // missing key throws and is only logged, leaving the user here with the
                        // dialog already closed.
                        if (object.getBoolean("return")) {
                            String.valueOf(tripSpinner.getSelectedItem());
                            Toast.makeText(AddNewStoryActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(AddNewStoryActivity.this, HomeActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from
                            // HomeActivity cannot reopen this finished form.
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
                        // Only an UploadError carries a server response; any other failure just
                        // closes the dialog with no message.
                        if (throwable instanceof UploadError) {
                            UploadError error = (UploadError) throwable;
                            ServerResponse serverResponse = error.getServerResponse();
                            String bodyString = serverResponse.getBodyString();
                            JSONObject object = new JSONObject(bodyString);
                            // Shows the first message under the first error key. For example,
                            // {"errors_keys":["trip_id"],"errors":{"trip_id":["Required"]}} toasts
                            // Required; the else branch accepts errors_keys as a plain string
                            // naming the key.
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
            // No observer was subscribed when this is reached, so no callback exists to close the
            // dialog and it must be closed here.
            e.printStackTrace();
            MyUtils.dismisProgressDialog();
        }
    }

    public void initView() {
        images = getIntent().getStringArrayListExtra("images");
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        tripSpinner = findViewById(R.id.trip_spinner);
        addMemoryButton = findViewById(R.id.add_memory_button);

        imageFilterAdapter = new ImageFilterAdapter(images, this);
        // Horizontal with reverseLayout true, so items are laid out from the right edge and the
        // first image appears rightmost.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(imageFilterAdapter);

        // The spinner lists are created empty before the trips request is queued, so they exist
        // before its response can arrive.
        tripNames = new ArrayList();
        tripCategories = new ArrayList();
        MyUtils.checkConnection(this);
        progressBar.setVisibility(View.VISIBLE);

        StringBuilder builder = StringBuilderHelper.startWith("https://www.journeys.example/api/user/get-trip/");
        // The request address is built by PreferenceReader from the base in builder, the
        // preference key "id" and the suffix "/o".
        String finalURL = PreferenceReader.buildUrl(MyApplication.sharedPreferences, "id", builder, "/o");

        TripCategoriesListener dataCountListener = new TripCategoriesListener(AddNewStoryActivity.this);
        AddNewStoryErrorListener dataCountErrorListener = new AddNewStoryErrorListener(this);
        Request<String> dataCountRequest = new AuthenticatedStringRequest4(finalURL, dataCountListener, dataCountErrorListener);
        // 30000 ms first timeout, one retry and multiplier 1.0. Volley grows the timeout by itself
        // times the multiplier, so the retry waits 60000 ms.
        dataCountRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(dataCountRequest);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps position to name, then scans every category with no break. If two share a
                // name the last one's id wins, and a name with no match leaves tripId unchanged.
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
                addStory();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_story);

        // The layout's toolbar becomes the action bar, while going back is handled by the separate
        // back_button view.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // initView looks up views, so it must run after setContentView.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Logged on every resume, so returns to this screen count too; any analytics exception
            // is printed and ignored so the screen still opens.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "AddNewStoryScreen", "AddNewStoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
