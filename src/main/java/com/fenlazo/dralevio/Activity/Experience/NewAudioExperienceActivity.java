/*
 * Screen for posting an audio experience: it shows the audio paths passed in the "images" extra in
 * a horizontal list, loads experience folders into a spinner, and uploads the files with a short
 * description as a multipart POST. Picking a spinner entry sets experienceFolderId by matching the
 * chosen title against the loaded folders. The add button checks that a folder and a description
 * are given before createMemory starts the upload. On a successful response the app returns to the
 * home screen as a new task; on a server error the first validation message is shown as a toast.
 */
package com.fenlazo.dralevio.Activity.Experience;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Adapter.AudioNewAdapter;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.BooleanCastFunc;
import app.callbacks.TextInputUtils;

import java.util.ArrayList;
import java.util.UUID;

import requests.ExperienceFoldersErrorListener;
import app.dralevio.callbacks.FolderSpinnerRequest;
import requests.ExperienceFoldersResponseListener;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAudioExperienceActivity extends AppCompatActivity {
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public AudioNewAdapter adapter;
    public Spinner tripSpinner;
    /**
     * An empty string means no folder has been chosen yet, and the add button refuses to upload
     * while it stays empty.
     */
    public String experienceFolderId = "";
    /**
     * folderTitles holds the spinner labels, with a placeholder at index 0, and experienceFolders
     * holds ExperienceFolderBean items that onItemSelected searches by title.
     */
    public ArrayList folderTitles, experienceFolders;
    public ArrayAdapter folderAdapter;
    public RecyclerView recyclerView;
    /**
     * These are the file paths from the "images" extra, and every entry is uploaded as an audio
     * file.
     */
    public ArrayList<String> imagePaths;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_final_exp_audio);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        initView();
    }

    public void createMemory() {
        MyUtils.checkConnection(NewAudioExperienceActivity.this);
        // The progress dialog opened here is closed in onSuccess, in onError, or in the catch
        // block when building the request fails.
        MyUtils.showProgressDialog(NewAudioExperienceActivity.this, false);
        try {
            String uploadId = UUID.randomUUID().toString();
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(NewAudioExperienceActivity.this, "https://www.journeys.example/api/user/create-experience")
                    .setUploadID(uploadId)
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "a")
                    .addParameter("experience_folder_id", experienceFolderId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim());


            // Each part's field name includes that file's own path in brackets, and each file is
            // named "audio" plus the current time in milliseconds.
            for (int i = 0; i < imagePaths.size(); i++) {
                multipartUploadRequest.addFileToUpload(imagePaths.get(i), "file[" + imagePaths.get(i) + "]", "audio" + System.currentTimeMillis());
            }
            // Subscribing with this activity as both context and lifecycle owner ties the
            // callbacks below to the screen's lifecycle.
            multipartUploadRequest.subscribe(this, this, new RequestObserverDelegate() {


                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {

                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    try {
                        JSONObject jsonObjectResponse = new JSONObject(serverResponse.getBodyString());
                        if (jsonObjectResponse.getBoolean("return")) {
                            Toast.makeText(NewAudioExperienceActivity.this, jsonObjectResponse.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewAudioExperienceActivity.this, HomeActivity.class);
                            // Together these flags clear the existing task, so HomeActivity
                            // becomes the new root and back does not return to this form.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            NewAudioExperienceActivity.this.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                    MyUtils.dismisProgressDialog();
                    try {
                        if (exception instanceof UploadError) {
                            String serverResponse = ((UploadError) exception).getServerResponse().getBodyString();
                            JSONObject jsonObject = new JSONObject(serverResponse);
                            if (jsonObject.has("errors_keys")) {
                                if (jsonObject.get("errors_keys") instanceof JSONArray) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("errors_keys");
                                    String key = jsonArray.get(0).toString();
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The same lookup applies when errors_keys is a single string
                                    // instead of an array.
                                    String key = jsonObject.getString("errors_keys");
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A body that cannot be parsed, or lacks the expected keys, reaches here
                        // instead of showing a validation message.
                        BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {

                }

                @Override
                public void onCompletedWhileNotObserving() {

                }
            });
        } catch (Exception exc) {
            exc.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(NewAudioExperienceActivity.this, "Upload failed", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Must run after setContentView, since it looks up views from the add_final_exp_audio layout
     * and wires the spinner and button.
     */
    public void initView() {
        imagePaths = getIntent().getStringArrayListExtra("images");
        recyclerView = findViewById(R.id.recyclerView);
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);
        adapter = new AudioNewAdapter(imagePaths, this);
        // With reverseLayout set to true, the first path is laid out at the right-hand end of the
        // horizontal list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        recyclerView.setAdapter(adapter);
        folderTitles = new ArrayList<>();
        experienceFolders = new ArrayList<>();
        // The placeholder keeps index 0 of folderTitles for a prompt, so folder labels start at
        // index 1.
        folderTitles.add("Select Experience");
        MyUtils.checkConnection(NewAudioExperienceActivity.this);
        // Both listeners receive this activity, and the request is queued on the app-wide Volley
        // queue with a 30000 ms timeout and Volley's default retry count and backoff.
        Request<String> MyStringRequest = new FolderSpinnerRequest(new ExperienceFoldersResponseListener(NewAudioExperienceActivity.this), new ExperienceFoldersErrorListener(NewAudioExperienceActivity.this));
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(MyStringRequest);
        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When several folders share a title, the last match wins. Choosing the
                // placeholder matches no folder unless one carries that title, so
                // experienceFolderId keeps any earlier value.
                String wow = (String) folderTitles.get(position);
                for (int i = 0; i < experienceFolders.size(); i++) {
                    if (((ExperienceFolderBean) experienceFolders.get(i)).getTitle().equals(wow)) {
                        experienceFolderId = Integer.toString(((ExperienceFolderBean) experienceFolders.get(i)).getId());

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        addMemoryButton.setOnClickListener(view -> {
            // The folder is checked before the description, so only one prompt shows per tap, and
            // createMemory runs only when both are set.
            if (experienceFolderId.equals(""))
                Toast.makeText(NewAudioExperienceActivity.this, "Select Trip", Toast.LENGTH_SHORT).show();
            else if (TextInputUtils.isTextEqual(aboutEditText, "")) {
                Toast.makeText(NewAudioExperienceActivity.this, "Enter about trip", Toast.LENGTH_SHORT).show();
            } else {
                createMemory();
            }
        });
    }
}
