/*
 * Lets the user post one video as a new experience. It follows the same folder-spinner and form
 * checks as the image flow, but adds a storage-permission check and a conversion step before
 * upload. When the add button is tapped with a folder chosen and text entered, Dexter checks
 * storage permissions. Once they are granted, the first path is copied to a temp file named
 * uniqueFileName and handed to VideoConvertTask. The task opens the progress dialog, converts the
 * video off the main thread, and then calls createMemory with the converted path. createMemory
 * uploads it with the folder id and text. The dialog is closed on every exit: task failure, upload
 * failure to start, onSuccess or onError.
 */
package com.fenlazo.dralevio.Activity.Experience;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.fenlazo.dralevio.Video.MediaController;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import text.EditTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import requests.VideoFolderErrorListener;
import requests.VideoFolderResponseListener;
import app.dralevio.callbacks.FolderSpinnerRequest;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewVideoExperienceActivity extends AppCompatActivity {

    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton addExperienceButton;
    /**
     * Taken from the "images" extra like the image screen; only element 0 is used.
     */
    public ArrayList<String> videoPaths;
    public ArrayList folderTitles;
    public ArrayList folderBeans;
    public ArrayAdapter spinnerAdapter;
    /**
     * Empty until the spinner listener matches a folder title; the add button checks it before
     * asking for permissions.
     */
    public String  selectedFolderId = "";
    /**
     * Set just before conversion and reused in createMemory as the file name of the uploaded part,
     * so it must be set before that upload runs.
     */
    public String uniqueFileName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_final_exp);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initView();
    }

    public void initView() {
        videoPaths = getIntent().getStringArrayListExtra("images");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addExperienceButton = findViewById(R.id.add_memory_button);
        folderTitles = new ArrayList();
        folderBeans = new ArrayList();
        folderTitles.add("Select Experience");
        MyUtils.checkConnection(this);
        Request<String> request = new FolderSpinnerRequest(new VideoFolderResponseListener(this), new VideoFolderErrorListener(this));
        // A 30 000 ms first timeout and one retry, which with multiplier 1.0 waits 60 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same title lookup as the image screen: the last bean with an equal title wins,
                // and a title with no match leaves the previous id in place.
                String s = (String) folderTitles.get(position);
                for (int i=0; i<folderBeans.size(); i++) {
                    if (((ExperienceFolderBean)folderBeans.get(i)).getTitle().equals(s)) {
                        selectedFolderId = Integer.toString(((ExperienceFolderBean)folderBeans.get(i)).getId());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        addExperienceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs before the permission prompt, so the user is asked for storage
                // access only when the form is complete.
                if (selectedFolderId.equals("")){
                    Toast.makeText(NewVideoExperienceActivity.this, "Select Trip", Toast.LENGTH_SHORT).show();
                }else if (EditTextUtils.textEquals(aboutEditText, "")){
                    Toast.makeText(NewVideoExperienceActivity.this, "Enter about trip", Toast.LENGTH_SHORT).show();
                }else  {
                    Dexter.withActivity(NewVideoExperienceActivity.this).
                      withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Conversion starts only when both permissions are granted; if either
                            // is denied, only a toast is shown.
                            if (report.areAllPermissionsGranted()){
                                // A long followed by a String concatenates as text: for millis
                                // 1000 and stored id "7", the name is "10007".
                                uniqueFileName = System.currentTimeMillis() + MyApplication.sharedPreferences.getKey("id");
                                Uri uri = Uri.fromFile(new File(videoPaths.get(0)));
                                File file = NewFileUtils.saveTempFile(uniqueFileName, NewVideoExperienceActivity.this, uri);
                                VideoConvertTask convertTask = new VideoConvertTask(file);
                                convertTask.execute();
                            }else {
                                Toast.makeText(NewVideoExperienceActivity.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues to the system permission dialog without showing any
                            // rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();
                }
            }
        });
    }

    /**
     * Runs on the main thread from onPostExecute. The progress dialog was opened by the task
     * constructor and is closed here in onSuccess or onError, or at once if the upload can't start.
     */
    public void createMemory(String videoPath){
        MyUtils.checkConnection(this);
        try {
            // The UUID names the upload job in the service, while uniqueFileName is the file name
            // the server receives; the two are independent.
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.journeys.example/api/user/create-experience")
                    .setUploadID(uploadId)
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type","v")
                    .addParameter("experience_folder_id", selectedFolderId)
                    .addParameter("about_post",aboutEditText.getText().toString().trim());
             // A single part named "file", unlike the indexed part names in the image flow.
             multipartUploadRequest.addFileToUpload(videoPath,"file" ,uniqueFileName);
            multipartUploadRequest.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {

                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        // Success requires "return" to be true. With a false flag, the user sees
                        // no message after the dialog closes.
                        if (jsonObject.getBoolean("return")){
                            Toast.makeText(NewVideoExperienceActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewVideoExperienceActivity.this, HomeActivity.class);
                            // Clearing the task stops back navigation from returning to this form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable throwable) {
                    MyUtils.dismisProgressDialog();
                    try {
                        // Only UploadError exposes a server body; other errors only close the
                        // dialog.
                        if (throwable instanceof UploadError){
                            String errorString = ((UploadError) throwable).getServerResponse().getBodyString();
                            JSONObject jsonObject = new JSONObject(errorString);
                            // Uses the first key from "errors_keys", whether it is an array or a
                            // single string, to look up an array in "errors" and toast its first
                            // message. A body that is not the expected JSON is only logged here.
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
                    }catch (JSONException e){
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
        }catch (Exception e){
            // Reached when building or subscribing fails, so no observer callback exists to close
            // the dialog opened by VideoConvertTask.
            e.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(NewVideoExperienceActivity.this, "Upload could not be started", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * A non-static inner class, so it can show dialogs on the outer activity and call its
     * createMemory. It holds that activity until it finishes, hence the suppressed lint warning.
     */
    @SuppressLint("StaticFieldLeak")
    public final class VideoConvertTask extends AsyncTask<Void, Integer, String> {

        public File videoFile;

        public VideoConvertTask(File videoFile){
            this.videoFile = videoFile;
            // The dialog opens when the task is built on the listener's thread, before execute,
            // and stays open until onPostExecute, createMemory's callbacks or its catch block
            // closes it.
            MyUtils.showProgressDialog(NewVideoExperienceActivity.this, false);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            MediaController instance = MediaController.getInstance();
            // Runs off the main thread. An empty result string is the failure signal checked in
            // onPostExecute.
            return instance.convertVideo(this.videoFile.getPath());
        }

        @Override
        public void onPostExecute(String path) {
            super.onPostExecute(path);
            // Runs on the main thread, so createMemory can touch views and start the upload here.
            if (!path.equals("")){
               createMemory(path);
            }else {
                // The conversion failed, so no upload callback will close the dialog; it is closed
                // here instead.
                MyUtils.dismisProgressDialog();
                Toast.makeText(NewVideoExperienceActivity.this, "Video could not be converted", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, and swallows analytics exceptions so they cannot
        // crash the screen.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "NewVideoExperienceScreen", "NewVideoExperienceActivity");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
