package com.fenlazo.dralevio.Hangout;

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
import com.fenlazo.dralevio.Activity.Memory.NewImageMemoryActivity;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.APIEndPoints;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.fenlazo.dralevio.Video.MediaController;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.callbacks.TextInputUtils;
import app.hangout.comment.HangoutListListener2;
import app.hangout.comment.HangoutListRequest2;
import app.hangout.comment.VideoMemoryErrorListener;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

/**
 * Last step of adding a video memory to a hangout: the first video picked in
 * SelectHangoutVideoFragment (the "images" extra) is copied, converted and posted with the hangout
 * (the "hangout_id" extra, or the one chosen in the spinner) and the about text.
 */
public class HangoutVideoMemoryActivity extends AppCompatActivity {

    public Spinner hangoutSpinner;
    public TextInputEditText aboutEditText;
    public MaterialButton addMemoryButton;
    public ArrayList<String> videoPaths;
    /**
     * Row 0 of the titles is the "Select Hangout" prompt, so spinner row i + 1 is hangoutList entry i.
     */
    public ArrayList<String> hangoutTitles;
    public ArrayList hangoutList;
    public ArrayAdapter<String> spinnerAdapter;
    public String hangoutId;
    public String uniqueFileName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hangout_final_memory);
        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());
        videoPaths = getIntent().getStringArrayListExtra("images");
        hangoutId = getIntent().getStringExtra("hangout_id");
        hangoutSpinner = findViewById(R.id.trip_spinner);
        aboutEditText = findViewById(R.id.about_edit_text);
        addMemoryButton = findViewById(R.id.add_memory_button);

        hangoutTitles = new ArrayList<>();
        hangoutList = new ArrayList();
        hangoutTitles.add("Select Hangout");
        MyUtils.checkConnection(this);
        HangoutListRequest2 request = new HangoutListRequest2(new HangoutListListener2(this), new VideoMemoryErrorListener(this));
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

        hangoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) hangoutId = ((HangoutBean) hangoutList.get(position - 1)).getId();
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
                uniqueFileName = System.currentTimeMillis() + MyApplication.sharedPreferences.getKey("id");
                File file = NewFileUtils.saveTempFile(uniqueFileName, this, Uri.fromFile(new File(videoPaths.get(0))));
                new VideoConvertTask(file).execute();
            }
        });
    }

    public void createMemory(String videoPath) {
        MyUtils.checkConnection(this);
        try {
            MultipartUploadRequest request = new MultipartUploadRequest(this, APIEndPoints.CREATE_HANGOUT_MEMORY)
                    .setUploadID(UUID.randomUUID().toString())
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("file_type", "v")
                    .addParameter("hangout_id", hangoutId)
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
            MyUtils.showProgressDialog(HangoutVideoMemoryActivity.this, false);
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
}
