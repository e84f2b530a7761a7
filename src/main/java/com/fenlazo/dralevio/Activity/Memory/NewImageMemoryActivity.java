package com.fenlazo.dralevio.Activity.Memory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Adapter.ImageFilterAdapter;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.BooleanCastFunc;
import app.callbacks.TextInputUtils;
import dralevio.memory.trips.ImageTripsErrorListener;
import dralevio.memory.trips.ImageTripsRequest;
import dralevio.memory.trips.ImageTripsResponseListener;

import java.util.ArrayList;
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

/**
 * Last step of adding an image memory: the images picked and filtered before (the "images" extra)
 * are posted with the chosen trip and the about text as one multipart upload.
 */
public class NewImageMemoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public SmartMaterialSpinner trip_spinner2;
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public ArrayList<String> imagePaths;
    /**
     * Filled by ImageTripsResponseListener in step: spinner row i is tripCategories entry i.
     */
    public List<TripCategoryBean> tripCategories;
    public List<String> tripCategoryNames;
    public ArrayAdapter<String> tripNameAdapter;
    /**
     * Empty until a trip is chosen; "0" is the id of the "No Trip Found" row.
     */
    public String selectedTripId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_final_memory);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        initView();
    }

    public void initView() {
        imagePaths = getIntent().getStringArrayListExtra("images");
        recyclerView = findViewById(R.id.recyclerView);
        trip_spinner2 = findViewById(R.id.trip_spinner2);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(new ImageFilterAdapter(imagePaths, this));

        tripCategories = new ArrayList<>();
        tripCategoryNames = new ArrayList<>();
        MyUtils.checkConnection(this);
        ImageTripsRequest request = new ImageTripsRequest(new ImageTripsResponseListener(this), new ImageTripsErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

        trip_spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectedTripId = tripCategories.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        addMemoryButton.setOnClickListener(v -> {
            if (selectedTripId.equals("") || selectedTripId.equals("0")) {
                Toast.makeText(this, "Select Trip", Toast.LENGTH_SHORT).show();
            } else if (TextInputUtils.isTextEqual(aboutEditText, "")) {
                Toast.makeText(this, "Enter about trip", Toast.LENGTH_SHORT).show();
            } else {
                createMemory();
            }
        });
    }

    /**
     * One multipart POST with every image, compressed first; the dialog shown here is closed in
     * onSuccess or onError.
     */
    public void createMemory() {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {
            MultipartUploadRequest request = new MultipartUploadRequest(this, APIEndPoints.CREATE_MEMORY_V3)
                    .setMaxRetries(5).setUploadID(UUID.randomUUID().toString())
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "i")
                    .addParameter("trip_id", selectedTripId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim());
            for (int i = 0; i < imagePaths.size(); i++) {
                String compressed = new ImageCompression(this).compressImage(imagePaths.get(i));
                request.addFileToUpload(compressed, "file[" + compressed + "]", "image" + i);
            }
            request.subscribe(this, this, new MemoryUploadObserver(this));
        } catch (Exception e) {
            MyUtils.dismisProgressDialog();
            e.printStackTrace();
            Toast.makeText(this, "Could not add memory, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "NewImageMemoryScreen", "NewImageMemoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer of a memory upload, as the other memory screens read it: a true "return" shows the
     * message and opens Home as a fresh task; an error shows the first validation message.
     */
    public static final class MemoryUploadObserver implements RequestObserverDelegate {
        public final AppCompatActivity activity;

        public MemoryUploadObserver(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgress(Context context, UploadInfo uploadInfo) {
        }

        @Override
        public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
            MyUtils.dismisProgressDialog();
            try {
                JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                if (jsonObject.getBoolean("return")) {
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Context context, UploadInfo uploadInfo, Throwable throwable) {
            MyUtils.dismisProgressDialog();
            try {
                if (throwable instanceof UploadError) {
                    JSONObject jsonObject = new JSONObject(((UploadError) throwable).getServerResponse().getBodyString());
                    if (jsonObject.has("errors_keys")) {
                        String key = jsonObject.get("errors_keys") instanceof JSONArray
                                ? jsonObject.getJSONArray("errors_keys").get(0).toString()
                                : jsonObject.getString("errors_keys");
                        Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e) {
                BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
        }

        @Override
        public void onCompletedWhileNotObserving() {
        }
    }
}
