/*
 * Lets the user post a set of images as a new experience. The image paths arrive in the launching
 * intent and are shown in a horizontal list. A Volley request is queued to load experience folders
 * for the spinner, and its listeners are given this activity. The spinner listener turns the
 * chosen title into selectedFolderId. The add button reads that id and checks it together with the
 * text field before createMemory sends all images, the folder id and the text in one multipart
 * upload. A successful response whose "return" flag is true clears the task and opens the home
 * screen.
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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Adapter.ImageFilterAdapter;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.BooleanCastFunc;
import text.EditTextUtils;

import java.util.ArrayList;
import java.util.UUID;

import requests.FolderErrorListener;
import app.dralevio.callbacks.FolderSpinnerRequest;
import requests.FolderResponseListener;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewImageExperienceActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public ImageFilterAdapter imageAdapter;
    /**
     * Read from the "images" extra; the same list object feeds the adapter and the upload loop in
     * createMemory.
     */
    public ArrayList<String> imagePaths;
    /**
     * Spinner titles, raw-typed; index 0 is the "Select Experience" placeholder added in initView,
     * so spinner positions index this list directly.
     */
    public ArrayList folderTitles;
    /**
     * Raw list that is cast to ExperienceFolderBean on read; it is matched against folderTitles by
     * title, not by position.
     */
    public ArrayList folderBeans;
    public ArrayAdapter spinnerAdapter;
    /**
     * Empty means no folder has been matched yet; the add button refuses to upload while it is
     * empty.
     */
    public String  selectedFolderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_final_memory_exp);
        // The toolbar back button takes the same path as the system back key.
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        initView();
    }

    public void initView() {
        imagePaths = getIntent().getStringArrayListExtra("images");
        recyclerView = findViewById(R.id.recyclerView);
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);
        imageAdapter = new ImageFilterAdapter(imagePaths, this);
        // The third argument, reverseLayout = true, puts item 0 at the end edge of the horizontal
        // list instead of the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(NewImageExperienceActivity.this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(imageAdapter);
        folderTitles = new ArrayList();
        folderBeans = new ArrayList();
        // The placeholder is added before the folder request is queued, so the spinner has an
        // entry at position 0 before any folders are listed.
        folderTitles.add("Select Experience");
        MyUtils.checkConnection(this);
        Request<String> request = new FolderSpinnerRequest(new FolderResponseListener(this), new FolderErrorListener(this));
        // A 30 000 ms timeout with one retry. With a multiplier of 1.0, Volley grows the timeout
        // by itself, so the retry waits 60 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // Goes on the queue shared through MyApplication, not a queue owned by this screen.
        MyApplication.mRequestQue.add(request);
        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Finds the bean whose title equals the chosen text. The loop does not break, so
                // with duplicate titles the last match wins. If nothing matches, as with the
                // placeholder, selectedFolderId keeps its previous value.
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
        addMemoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: the folder first, then non-empty text. Only when both
                // pass does the upload start.
                if (selectedFolderId.equals("")){
                    Toast.makeText(NewImageExperienceActivity.this, "Select experience", Toast.LENGTH_SHORT).show();
                }else if (EditTextUtils.textEquals(aboutEditText, "")){
                    Toast.makeText(NewImageExperienceActivity.this, "Enter about experience", Toast.LENGTH_SHORT).show();
                }else {
                    createMemory();
                }
            }
        });
    }

    /**
     * Builds and starts one multipart POST holding all images. The progress dialog shown here is
     * dismissed in onSuccess or onError, or at once if building or subscribing the upload fails.
     */
    public void createMemory(){
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(NewImageExperienceActivity.this,false);
        try {
            // A random UUID names this upload in the upload service, so repeated taps start
            // separate uploads rather than reusing one ID.
            String uniqueFileName = UUID.randomUUID().toString();
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.journeys.example/api/user/create-experience")
                    .setMaxRetries(5).setUploadID(uniqueFileName)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type","i")
                    .addParameter("experience_folder_id", selectedFolderId)
                    .addParameter("about_post",aboutEditText.getText().toString().trim());
            // Each image is compressed before it is attached. The second argument is the multipart
            // parameter name, built from the compressed path. The third is the file name sent: for
            // three images these are image0, image1 and image2.
            for (int i=0; i<imagePaths.size(); i++){
                ImageCompression imageCompression = new ImageCompression(this);
                multipartUploadRequest.addFileToUpload(imageCompression.compressImage(imagePaths.get(i)),"file["+ imageCompression.compressImage(imagePaths.get(i)) + "]" ,"image" + i);
            }
            // Passing the activity as both context and lifecycle owner ties the callbacks below to
            // this screen's lifecycle.
            multipartUploadRequest.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {

                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        // A 2xx response counts as success only when "return" is true. When it is
                        // false, nothing is shown beyond the dismissed dialog. A missing key
                        // throws JSONException, which is only logged.
                        if (jsonObject.getBoolean("return")){
                            Toast.makeText(NewImageExperienceActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(NewImageExperienceActivity.this, HomeActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so back
                            // from home cannot return to this form.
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
                        // Only UploadError carries a server response. Other failures just close
                        // the dialog without a message.
                        if (throwable instanceof UploadError){
                            String errorString = ((UploadError) throwable).getServerResponse().getBodyString();
                            JSONObject jsonObject = new JSONObject(errorString);
                            // "errors_keys" may be an array or a single string. For
                            // {"errors_keys":["about_post"],"errors":{"about_post":["Too
                            // short"]}}, the first key selects errors.about_post and its first
                            // entry, "Too short", is toasted.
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
                        // An error body that is not the expected JSON is reported through
                        // BooleanCastFunc instead.
                        BooleanCastFunc.showErrorToast(e,e,"",context,0);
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
            // Reached only when building or subscribing the request throws, so no observer
            // callback will close the dialog.
            e.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(NewImageExperienceActivity.this, "Could not upload experience", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume. Any exception is caught so that an analytics failure
        // cannot crash the screen.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(this), "NewImageExperienceScreen", "NewImageExperienceActivity");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
