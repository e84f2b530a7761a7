/*
 * Shows one chat image, whose relative path arrives in the "image" extra, in a zoomable view
 * loaded by Glide from the app's base URL. The download button asks for WRITE_EXTERNAL_STORAGE
 * through Dexter. When that is granted and the network is up, ImageDownloadTask saves the same URL
 * under external storage while driving the progress bar. A successful save is passed to the media
 * scanner. A failed one hands the URL to any external viewer instead. A denied permission does
 * nothing.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.jsibbold.zoomage.ZoomageView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ChatImageOpenActivity extends AppCompatActivity {

    public ZoomageView zoomImageView;

    public ImageView backButton, downloadButton;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_image_open);


        Intent intent = getIntent();
        // Relative path, appended to the same base URL for both display and download.
        String ImagePath = intent.getStringExtra("image");

        zoomImageView = findViewById(R.id.myZoomageView);
        backButton = findViewById(R.id.back_button);
        downloadButton = findViewById(R.id.downloadIv);
        progressBar = findViewById(R.id.progressBar);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Glide.with(this).load("https://www.travelapp.example/" + ImagePath).placeholder(R.drawable.dummy_img).into(zoomImageView);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dexter.withActivity(ChatImageOpenActivity.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                if (MyUtils.isNetworkAvailable()) {
                                      StringBuilder   sb =   new StringBuilder("https://www.travelapp.example/");
                                  // The task object is single-use, so each tap creates a new one.
                                  new ImageDownloadTask(progressBar, ChatImageOpenActivity.this).execute(sb.append(ImagePath).toString());
                                } else {
                                    Toast.makeText(ChatImageOpenActivity.this, "Please on your internet or wifi",
                                            Toast.LENGTH_SHORT).show();
                                }


                            }

                            // Denial has no feedback; the tap simply does nothing.
                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continuing the request lets the system permission dialog appear.
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        });
    }

    /**
     * Downloads one URL into download/dralevio/images on external storage. outputFile is set on
     * the background thread and read in onPostExecute.
     */
    public final class  ImageDownloadTask extends AsyncTask<String, Integer, Boolean> {
        public ProgressBar progressBar;
        public String imageUrl;
        public Context context;
        /**
         * Running byte total used for the percentage shown on the progress bar.
         */
        public int downloadedBytes = 0;
        public File outputFile = null;

        /**
         * imageUrl is not known here; doInBackground fills it from its argument.
         */
        public ImageDownloadTask(ProgressBar progressBar, ChatImageOpenActivity context) {
            this.progressBar = progressBar;
            this.context = context;
        }

        /**
         * Runs on the UI thread before the download starts, showing an empty bar.
         */
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);
        }

        public Boolean doInBackground(String... urls) {
            // Kept so onPostExecute can open the same URL when the download fails.
            this.imageUrl = urls[0];
            HttpURLConnection urlConnection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(urls[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                // Sends the raw apiToken value as the Authorization header, with no prefix.
                urlConnection.setRequestProperty("Authorization", MyApplication.    sharedPreferences. getKey("apiToken"));

                // Is -1 when the server sends no length, which turns off percentage updates below.
                int contentLength = urlConnection.getContentLength();

                in = urlConnection.getInputStream();

                // Any other status falls through to return false, which triggers the external
                // viewer fallback.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    File file = new File(Environment.getExternalStorageDirectory() + File.separator + "download/dralevio/images/");
                    // The millisecond timestamp gives each download a fresh file name, so earlier
                    // images are not overwritten.
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/dralevio/images/" + System.currentTimeMillis() + ".png";

                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    outputFile = new File(path);

                    out = new FileOutputStream(outputFile);
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                        downloadedBytes += bytesRead;
                        // Publishes a percentage when the server sent a length.
                        if (contentLength > 0) {
                            // Example: 50000 of 200000 bytes gives 50000*100/200000 = 25. The long
                            // multiply avoids int overflow once more than about 21 MB has been
                            // read.
                            publishProgress((int) (downloadedBytes * 100L / contentLength));
                        }
                    }
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, so the connection and both streams are released even after
                // an exception.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Reached after an IOException or a non-200 status.
            return false;
        }


        /**
         * Runs on the UI thread. outputFile is set only if the file was created, so the null check
         * guards a failure that happened before that point.
         */
        public void onPostExecute(Boolean isSucess) {
            super.onPostExecute(isSucess);
            if (isSucess) {
                if (outputFile != null) {
                    scanFile(context, Uri.fromFile(outputFile));
                }
                // Forces a full bar before hiding it, since the percentage may never have reached
                // 100 or may not have been published at all.
                progressBar.setProgress(100);
                progressBar.setVisibility(View.GONE);
            } else {
                // download failed: let an external viewer open the image URL instead, if one exists
                progressBar.setVisibility(View.GONE);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(imageUrl));
                try {
                    // ActivityNotFoundException is caught so a device with no handler for the URL
                    // does not crash.
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Receives the percentages published from doInBackground on the UI thread.
         */
        public void onProgressUpdate(Integer... progress) {
            progressBar.setProgress(progress[0]);
            super.onProgressUpdate(progress);
        }
    }

    @Override
    public void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
    }

    /**
     * Broadcasts a media scan for the saved file so it appears in gallery apps.
     */
    public void scanFile(Context context, Uri imageUri) {

        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(imageUri);
        context.sendBroadcast(scanIntent);
        String path = NewFileUtils.getPath(context, imageUri);
    }
}
