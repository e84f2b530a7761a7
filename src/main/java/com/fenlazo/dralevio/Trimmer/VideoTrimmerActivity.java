/*
 * Trims the video named by the "video" extra into a new MP4 file and passes the result to
 * MuseActivity. onCreate picks a DRALEVIO output folder, which is the external storage root on API
 * 28 and below or the public Pictures directory above that. It creates an empty file there with a
 * timestamped name and gives its path and the source URI to the K4LVideoTrimmer view. The trimmer
 * reports back through getResult, cancelAction, onError and onVideoPrepared. The toasts are posted
 * with runOnUiThread, so they show on the UI thread whatever thread calls back.
 */
package com.fenlazo.dralevio.Trimmer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlazo.dralevio.Activity.muse.MuseActivity;
import com.fenlazo.dralevio.R;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class VideoTrimmerActivity extends AppCompatActivity implements OnTrimVideoListener, OnK4LVideoListener {

    public K4LVideoTrimmer videoTrimmer;
    public String destinationPath = "";
    public String trimFolderPath = "";
    public String videoPath = "";

    public File trimFolder = null;
    public File trimmedVideoFile = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                // Holds the source video as a string that is later parsed as a URI. If reading the
                // extra throws, the field keeps its empty default.
                videoPath = intent.getStringExtra("video");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Build.VERSION_CODES.P is API level 28.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                trimFolderPath = Environment.getExternalStorageDirectory() + File.separator
                        + "DRALEVIO";
                trimFolder = new File(trimFolderPath);
                if (!trimFolder.exists()) {
                    // mkdir creates only the last folder and its result is ignored. If the folder
                    // is still missing, createNewFile below throws an IOException, which is only
                    // printed, and destinationPath is still set.
                    trimFolder.mkdir();
                }
                // The current time in milliseconds makes the name, giving VID_<millis>.mp4, so
                // each trim gets its own file.
                File trimmedVideoFile = new File(trimFolder.getAbsolutePath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4");
                // The local variable shadows the field, so it is copied to the field here.
                this.trimmedVideoFile = trimmedVideoFile;
                try {
                    trimmedVideoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                destinationPath = trimmedVideoFile.getAbsolutePath();
            } else {

                File file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "DRALEVIO");
                trimFolder = file;
                if (!file.exists()) {
                    trimFolder.mkdir();
                }
                String productsDirectory = trimFolder.getAbsolutePath()
                        + File.separator
                        + "VID_"
                        + System.currentTimeMillis() + ".mp4";
                File trimmedVideoFile = new File(productsDirectory);
                this.trimmedVideoFile = trimmedVideoFile;
                try {
                    trimmedVideoFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                destinationPath = trimmedVideoFile.getAbsolutePath();
            }
        } catch (Exception e) {

            // If any step fails, destinationPath keeps whatever value it had reached, possibly the
            // empty default, and the trimmer is still configured with it.
            e.printStackTrace();
        }
        videoTrimmer = ((K4LVideoTrimmer) findViewById(R.id.timeLine));
        if (videoTrimmer != null) {
            videoTrimmer.setMaxDuration(20);
            videoTrimmer.setOnTrimVideoListener(this);
            videoTrimmer.setOnK4LVideoListener(this);
            // The output path is set before the video URI, so it is in place before any trim can
            // run.
            videoTrimmer.setDestinationPath(destinationPath);
            videoTrimmer.setVideoURI((Uri.parse(videoPath)));
            videoTrimmer.setVideoInformationVisibility(true);
        }
    }

    @Override
    public void onTrimStarted() {

    }

    @Override
    public void getResult(final Uri url) {
        Objects.toString(url);
        // Uses the URI's path component, which is a plain file path for a file URI. It is sent on
        // under the same "video" key that this activity itself reads.
        exportMp4ToGallery(url.getPath());


    }

    public void exportMp4ToGallery(String filePath) {


        Intent intent = new Intent(VideoTrimmerActivity.this, MuseActivity.class);
        intent.putExtra("video", filePath);
        // This activity is not finished here, so it stays on the back stack under MuseActivity.
        startActivity(intent);

    }

    @Override
    public void cancelAction() {
        // Releases the trimmer's resources before the activity closes.
        videoTrimmer.destroy();
        finish();
    }

    @Override
    public void onError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoTrimmerActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onVideoPrepared() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoTrimmerActivity.this, "onVideoPrepared", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
