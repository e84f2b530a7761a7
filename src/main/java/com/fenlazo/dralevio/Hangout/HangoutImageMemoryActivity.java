package com.fenlazo.dralevio.Hangout;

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
import com.fenlazo.dralevio.Activity.Memory.NewImageMemoryActivity;
import com.fenlazo.dralevio.Adapter.ImageFilterAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.TextInputUtils;
import app.hangout.comment.HangoutErrorListener;
import app.hangout.comment.HangoutListRequest;
import app.hangout.comment.HangoutResponseListener;

import java.util.ArrayList;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

/**
 * Last step of adding picture memories to a hangout: the pictures picked in HangoutPicturesFragment
 * (the "images" extra) are posted with the hangout (the "hangout_id" extra, or the one chosen in
 * the spinner) and the about text.
 */
public class HangoutImageMemoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public ArrayList<String> imagePaths;
    /**
     * Row 0 of the titles is the "Select Hangout" prompt, so spinner row i + 1 is hangouts entry i.
     */
    public ArrayList<String> hangoutTitles;
    public ArrayList hangouts;
    public ArrayAdapter<String> spinnerAdapter;
    public String hangoutId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangout_final_memory);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        imagePaths = getIntent().getStringArrayListExtra("images");
        hangoutId = getIntent().getStringExtra("hangout_id");
        recyclerView = findViewById(R.id.recyclerView);
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        recyclerView.setAdapter(new ImageFilterAdapter(imagePaths, this));

        hangoutTitles = new ArrayList<>();
        hangouts = new ArrayList();
        hangoutTitles.add("Select Hangout");
        MyUtils.checkConnection(this);
        HangoutListRequest request = new HangoutListRequest(new HangoutResponseListener(this), new HangoutErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) hangoutId = ((HangoutBean) hangouts.get(position - 1)).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addMemoryButton.setOnClickListener(v -> {
            if (hangoutId == null || hangoutId.equals("")) {
                Toast.makeText(this, "Select Hangout", Toast.LENGTH_SHORT).show();
            } else if (TextInputUtils.isTextEqual(aboutEditText, "")) {
                Toast.makeText(this, "Enter about hangout", Toast.LENGTH_SHORT).show();
            } else {
                createMemory();
            }
        });
    }

    public void createMemory() {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {
            MultipartUploadRequest request = new MultipartUploadRequest(this, APIEndPoints.CREATE_HANGOUT_MEMORY)
                    .setMaxRetries(5).setUploadID(UUID.randomUUID().toString())
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "i")
                    .addParameter("hangout_id", hangoutId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim());
            for (int i = 0; i < imagePaths.size(); i++) {
                String compressed = new ImageCompression(this).compressImage(imagePaths.get(i));
                request.addFileToUpload(compressed, "file[" + compressed + "]", "image" + i);
            }
            request.subscribe(this, this, new NewImageMemoryActivity.MemoryUploadObserver(this));
        } catch (Exception e) {
            MyUtils.dismisProgressDialog();
            e.printStackTrace();
            Toast.makeText(this, "Could not add memory, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
