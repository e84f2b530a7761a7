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
import com.fenlazo.dralevio.Adapter.AudioNewAdapter;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.TextInputUtils;
import app.hangout.comment.HangoutAudioErrorListener;
import app.hangout.comment.HangoutAudioListRequest;
import app.hangout.comment.HangoutListListener;

import java.util.ArrayList;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

/**
 * Last step of adding audio memories to a hangout: the files picked in SelectHangoutAudioFragment
 * (the "images" extra) are posted with the hangout (the "hangout_id" extra, or the one chosen in
 * the spinner) and the about text.
 */
public class HangoutAudioMemoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Spinner tripSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public ArrayList<String> audioPaths;
    /**
     * Row 0 of the titles is the "Select Hangout" prompt, so spinner row i + 1 is hangoutBeans entry i.
     */
    public ArrayList<String> hangoutTitles;
    public ArrayList hangoutBeans;
    public ArrayAdapter<String> spinnerAdapter;
    public String hangoutId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangout_final_memory);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        audioPaths = getIntent().getStringArrayListExtra("images");
        hangoutId = getIntent().getStringExtra("hangout_id");
        recyclerView = findViewById(R.id.recyclerView);
        tripSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        recyclerView.setAdapter(new AudioNewAdapter(audioPaths, this));

        hangoutTitles = new ArrayList<>();
        hangoutBeans = new ArrayList();
        hangoutTitles.add("Select Hangout");
        MyUtils.checkConnection(this);
        HangoutAudioListRequest request = new HangoutAudioListRequest(new HangoutListListener(this), new HangoutAudioErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) hangoutId = ((HangoutBean) hangoutBeans.get(position - 1)).getId();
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
                    .setUploadID(UUID.randomUUID().toString())
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "a")
                    .addParameter("hangout_id", hangoutId)
                    .addParameter("about_post", aboutEditText.getText().toString().trim());
            for (int i = 0; i < audioPaths.size(); i++) {
                String path = audioPaths.get(i);
                String extension = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : "";
                request.addFileToUpload(path, "file[" + path + "]", "audio" + i + System.currentTimeMillis() + extension);
            }
            request.subscribe(this, this, new NewImageMemoryActivity.MemoryUploadObserver(this));
        } catch (Exception e) {
            MyUtils.dismisProgressDialog();
            Toast.makeText(this, "Memory could not be created", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
