package com.fenlazo.dralevio.Activity.Memory;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Adapter.AudioNewAdapter;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.TextInputUtils;
import dralevio.memory.trips.AudioTripsErrorListener;
import dralevio.memory.trips.AudioTripsRequest;
import dralevio.memory.trips.AudioTripsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

/**
 * Last step of adding an audio memory: the picked audio files (the "images" extra) are uploaded
 * with the chosen trip and the about text.
 */
public class NewAudioMemoryActivity extends AppCompatActivity {

    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public RecyclerView recyclerView;
    public ArrayList<String> audioPaths;
    /**
     * Filled by AudioTripsResponseListener in step: spinner row i is tripList entry i.
     */
    public List<TripCategoryBean> tripList;
    public List<String> tripNames;
    public ArrayAdapter<String> tripAdapter;
    public String selectedTripId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_final_memory_audio);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        initView();
    }

    public void initView() {
        audioPaths = getIntent().getStringArrayListExtra("images");
        recyclerView = findViewById(R.id.recyclerView);
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        recyclerView.setAdapter(new AudioNewAdapter(audioPaths, this));
        tripList = new ArrayList<>();
        tripNames = new ArrayList<>();
        MyUtils.checkConnection(this);
        AudioTripsRequest request = new AudioTripsRequest(APIEndPoints.GET_All_TRIP_v3, new AudioTripsResponseListener(this), new AudioTripsErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedTripId = tripList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addMemoryButton.setOnClickListener(view -> {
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
     * One multipart POST with every audio file; the dialog shown here is closed by the observer.
     */
    public void createMemory() {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {
            MultipartUploadRequest request = new MultipartUploadRequest(this, APIEndPoints.CREATE_MEMORY_V3)
                    .setUploadID(UUID.randomUUID().toString())
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "a")
                    .addParameter("trip_id", selectedTripId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim());
            for (int i = 0; i < audioPaths.size(); i++) {
                String path = audioPaths.get(i);
                String extension = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : "";
                request.addFileToUpload(path, "file[" + path + "]", "audio" + i + System.currentTimeMillis() + extension);
            }
            request.subscribe(this, this, new NewImageMemoryActivity.MemoryUploadObserver(this));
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
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "NewAudioMemoryScreen", "NewAudioMemoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
