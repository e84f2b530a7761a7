package com.fenlazo.dralevio.Activity.Memory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.fenlazo.dralevio.Video.MediaController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.callbacks.TextInputUtils;
import dralevio.memory.trips.VideoTripsErrorListener;
import dralevio.memory.trips.VideoTripsRequest;
import dralevio.memory.trips.VideoTripsResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

/**
 * Last step of adding a video memory: the first picked video (the "images" extra) is copied,
 * converted on a background thread and uploaded with the chosen trip and the about text.
 */
public class NewVideoMemoryActivity extends AppCompatActivity {

    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public ArrayList<String> videoPaths;
    /**
     * Filled by VideoTripsResponseListener in step: spinner row i is tripCategories entry i.
     */
    public List<TripCategoryBean> tripCategories;
    public List<String> tripNames;
    public ArrayAdapter<String> tripAdapter;
    public String selectedTripId = "";
    /**
     * Set when permissions are granted; names both the temp copy and the uploaded file.
     */
    public String uniqueFileName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_final_memory);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        initView();
    }

    public void initView() {
        videoPaths = getIntent().getStringArrayListExtra("images");
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);
        tripCategories = new ArrayList<>();
        tripNames = new ArrayList<>();
        MyUtils.checkConnection(this);
        VideoTripsRequest request = new VideoTripsRequest(APIEndPoints.GET_All_TRIP_v3, new VideoTripsResponseListener(this), new VideoTripsErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
                Dexter.withActivity(this)
                        .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (report.areAllPermissionsGranted()) {
                                    uniqueFileName = System.currentTimeMillis() + MyApplication.sharedPreferences.getKey("id");
                                    Uri uri = Uri.fromFile(new File(videoPaths.get(0)));
                                    File file = NewFileUtils.saveTempFile(uniqueFileName, NewVideoMemoryActivity.this, uri);
                                    new VideoConvertTask(file).execute();
                                } else {
                                    Toast.makeText(NewVideoMemoryActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });
    }

    /**
     * Uploads the converted video; the dialog opened by the convert task is closed by the observer.
     */
    public void createMemory(String videoPath) {
        MyUtils.checkConnection(this);
        try {
            MultipartUploadRequest request = new MultipartUploadRequest(this, APIEndPoints.CREATE_MEMORY_V3)
                    .setUploadID(UUID.randomUUID().toString())
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "v")
                    .addParameter("trip_id", selectedTripId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim());
            request.addFileToUpload(videoPath, "file", uniqueFileName);
            request.subscribe(this, this, new NewImageMemoryActivity.MemoryUploadObserver(this));
        } catch (Exception e) {
            MyUtils.dismisProgressDialog();
            e.printStackTrace();
            Toast.makeText(this, "Could not add memory, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class VideoConvertTask extends AsyncTask<Void, Integer, String> {
        public File videoFile;

        public VideoConvertTask(File videoFile) {
            this.videoFile = videoFile;
            MyUtils.showProgressDialog(NewVideoMemoryActivity.this, false);
        }

        @Override
        public String doInBackground(Void... voids) {
            return MediaController.getInstance().convertVideo(videoFile.getPath());
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            if (!path.equals("")) {
                createMemory(path);
            } else {
                MyUtils.dismisProgressDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "NewVideoMemoryScreen", "NewVideoMemoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
