/*
 * Lets the user post a picture or video, passed in through the launching intent, with a title and
 * a place name. onCreate sets up Places and a progress dialog, then initView previews the media (a
 * looping ExoPlayer for video, Glide for an image) and wires the buttons. The country button opens
 * a full-screen Places autocomplete, and onActivityResult copies the chosen place's name onto that
 * button. The create button turns the stored URI string into a path and calls newExperience, which
 * shows a full-screen upload dialog and sends a multipart POST. Its callbacks update that dialog,
 * show server errors as toasts, and on an accepted response log an analytics event and restart the
 * home screen.
 */
package com.fenlazo.dralevio.Activity.muse;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Video.Utility;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state: initView sets filePath and mediaType once from the intent, and the create button
 * reads them. If the intent has neither a "video" nor an "image" extra, mediaType stays null.
 */
public class MuseActivity extends AppCompatActivity {

    public ImageView mediaView, backButton;
    public MaterialButton countryButton;
    public MaterialButton createMuseButton;
    public TextInputEditText titleInput;
    /**
     * filePath holds the URI string from the intent until the create button replaces it with that
     * URI's path component.
     */
    public String filePath = "", fileName = "";
    public ProgressDialog progressDialog;
    public RelativeLayout progressLayout;
    public FirebaseAnalytics analytics;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    /**
     * Holds "v" for video or "i" for image. It is sent as file_type and logged as MuseType.
     */
    public String mediaType;
    /**
     * onActivityResult checks this code to recognise the Places autocomplete result started by the
     * country button.
     */
    public int AUTOCOMPLETE_HOLIDAY_REQUEST_CODE = 4;
    /**
     * showUploadDialog assigns the dialog and its three views. The upload callbacks write to them,
     * so newExperience shows the dialog before it subscribes the request.
     */
    public Dialog uploadDialog;
    public ProgressBar uploadProgressBar;
    public TextView statusText, successText;

    // FirebaseAnalytics logEvent
    public void FirebaseAnalyticsMuseCreateEvent(FirebaseAnalytics analytics, String title, String location, String country, String mediaType) {
        // Every value gets an "Android_" prefix, so the title "Sunset" is logged as
        // "Android_Sunset". The user fields come from the app's stored preferences, and location
        // is logged under MuseLocation.
        Bundle bundle = new Bundle();
        bundle.putString("UserName", "Android_" + MyApplication.sharedPreferences.getKey("name"));
        bundle.putString("UserMobile", "Android_" + MyApplication.sharedPreferences.getKey("mobile"));
        bundle.putString("UserEmail", "Android_" + MyApplication.sharedPreferences.getKey("email"));
        bundle.putString("MuseTitle", "Android_" + title);
        bundle.putString("MuseLocation", "Android_" + location);
        bundle.putString("MuseType", "Android_" + mediaType);
        analytics.logEvent("MuseHangout", bundle);
    }

    /**
     * Builds a full-screen dialog that can't be cancelled by the back key or an outside touch, so
     * only the upload code can close it: on error, on either server answer, or when the file is
     * missing.
     */
    public final void showUploadDialog() {
        uploadDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // A transparent window background lets the layout's own background show over the screen.
        uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        uploadDialog.setContentView(R.layout.uploadedfile_completed_layout);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setCancelable(false);
        successText = uploadDialog.findViewById(R.id.tvBooking_confirmed);
        statusText = uploadDialog.findViewById(R.id.tvBooking_Uploading);
        uploadProgressBar = uploadDialog.findViewById(R.id.simpleProgressBar);
        // Tints the indeterminate spinner with the accent colour; SRC_IN keeps the drawable's
        // shape and replaces its colour.
        uploadProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        // The window size is set after setContentView so the dialog fills the whole screen.
        uploadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        uploadDialog.show();
    }

    /**
     * Reads the media from the intent. The "video" extra is checked first, so it wins when both
     * extras are present.
     */
    public void initView() {
        List<String> countries = new ArrayList<>();
        List<String> countryCodes = new ArrayList<>();
        progressLayout = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.back_button);
        RelativeLayout relativeLayout = findViewById(R.id.cover_image_container);
        MaterialCardView materialCardView = findViewById(R.id.cover_material);
        ImageView imageView = findViewById(R.id.image);
        mediaView = findViewById(R.id.imageView);
        titleInput = findViewById(R.id.tittle_text);
        countryButton = findViewById(R.id.select_country);
        createMuseButton = findViewById(R.id.create_muse_button);
        playerView = findViewById(R.id.simpleExoPlayerView);
        countries.add("Select country");
        if (getIntent().hasExtra("video")) {
            filePath = getIntent().getStringExtra("video");
            mediaView.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);

            String userAgent = Util.getUserAgent(this, getApplicationInfo().packageName);
            DataSource.Factory mediaDataSourceFactory = Utility.getDataSourceFactory(this);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The progressive source plays the intent's URI string directly through the data
            // source factory from Utility.
            ProgressiveMediaSource progressiveMediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(filePath)));


            // The mode is OFF, so the flag handed to buildRenderersFactory evaluates to false.
            @DefaultRenderersFactory.ExtensionRendererMode int extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
            RenderersFactory renderersFactory = Utility.buildRenderersFactory(this, (extensionRendererMode == DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON));
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
            LoadControl loadControl = Utility.getLoadControl();

            player = new ExoPlayer.Builder(this)
                    .setRenderersFactory(renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl).build();

            playerView.setPlayer(player);
            // prepare loads the source, REPEAT_MODE_ALL loops the preview, and playWhenReady
            // starts it once it is buffered. getPlayer returns the same player that was just set
            // on the view.
            player.prepare(progressiveMediaSource);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            mediaType = "v";
            playerView.getPlayer().setPlayWhenReady(true);
        } else if (getIntent().hasExtra("image")) {
            filePath = getIntent().getStringExtra("image");
            // Glide is given the application context, so the load is tied to the application's
            // lifecycle rather than this activity's.
            Glide.with(getApplicationContext()).load(filePath).into(mediaView);
            mediaView.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            mediaType = "i";
        }
        countryButton.setOnClickListener(v -> {
            // Set the fields to specify which types of place data to return.
            // Start the autocomplete intent.
            try {
                // The two points are opposite corners of a rectangle. It is passed as a location
                // bias, so suggestions inside it are favoured but those outside are not excluded.
                LatLng latLngIndia = new LatLng(23.63936, 68.14712);
                LatLng latLngNotIndia = new LatLng(28.20453, 97.34466);

                RectangularBounds bounds = RectangularBounds.newInstance(latLngIndia, latLngNotIndia);
                // Four fields are requested, but onActivityResult only reads the name.
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(MuseActivity.this);
                // The result comes back through onActivityResult under this request code.
                startActivityForResult(intent, AUTOCOMPLETE_HOLIDAY_REQUEST_CODE);
            } catch (Exception e) {
                // If building the intent fails, the error is only logged and the button does
                // nothing.
                e.printStackTrace();
            }
        });
        backButton.setOnClickListener(v -> onBackPressed());
        createMuseButton.setOnClickListener(v -> {
            filePath = Uri.parse(filePath).getPath();
            newExperience(titleInput.getText().toString(), countryButton.getText().toString(), mediaType);
        });
    }

    /**
     * Sends the post. The title is trimmed, and country is read again from the button rather than
     * from the location argument.
     */
    public void newExperience(String title, String location, String experienceType) {
        MyUtils.checkConnection(this);
        try {
            // Closes any upload dialog left from an earlier tap before a new one is shown, so
            // repeated taps don't stack dialogs.
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            showUploadDialog();
            // A fresh random ID makes each tap a separate upload. The request retries up to four
            // times, keeps the file after success, sends its length up front, and carries the
            // stored API token as a bearer header. subscribe ties the observer to this activity.
            String uploadId = UUID.randomUUID().toString();
            //Creating a multi part request
            new MultipartUploadRequest(this, "https://www.travel-service.example/api/muse/create-v2").setMaxRetries(4)
                    .setUploadID(uploadId)
                    .setAutoDeleteFilesAfterSuccessfulUpload(false)
                    .setUsesFixedLengthStreamingMode(true)
                    .setMethod("POST").addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("title", title.trim())
                    .addParameter("country", countryButton.getText().toString().trim())
                    .addParameter("file_type", experienceType)
                    .addFileToUpload(filePath, "photo").subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, @NonNull UploadInfo uploadInfo) {
                    // Writes the percentage into successText and the bar, e.g. 42 shows "42%
                    // uploaded".
                    String time = String.valueOf(uploadInfo.getElapsedTime());

                    int progress = uploadInfo.getProgressPercent();
                    successText.setText(progress + "% uploaded");
                    statusText.setVisibility(View.VISIBLE);
                    uploadProgressBar.setProgress(progress);
                }

                @Override
                public void onError(Context context, @NonNull UploadInfo uploadInfo, @NonNull Throwable exception) {
                    // Hides the overlay and both dialogs first, so the screen is usable again even
                    // if the error body can't be parsed.
                    progressLayout.setVisibility(View.GONE);
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Only an UploadError carries a server response, so other failures, such
                        // as network errors, close the dialog without a toast.
                        if (exception instanceof UploadError) {
                            String server = ((UploadError) exception).getServerResponse().getBodyString();
                            JSONObject errorJsonObject = new JSONObject(server);
                            // Expects a body such as
                            // {"errors_keys":["title"],"errors":{"title":["Title is required"]}},
                            // which toasts "Title is required". errors_keys may also be a single
                            // string naming the key. In both cases only the first message of the
                            // first key is shown.
                            if (errorJsonObject.has("errors_keys")) {
                                if (errorJsonObject.get("errors_keys") instanceof JSONArray) {
                                    String errorKey = errorJsonObject.getJSONArray("errors_keys").get(0).toString();
                                    String errors = errorJsonObject.getJSONObject("errors").getJSONArray(errorKey).get(0).toString();
                                    Toast.makeText(context, errors, Toast.LENGTH_SHORT).show();
                                } else {
                                    String errorKey = errorJsonObject.getString("errors_keys");
                                    String errors = errorJsonObject.getJSONObject("errors").getJSONArray(errorKey).get(0).toString();
                                    Toast.makeText(context, errors, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A body that isn't JSON, or that lacks the expected keys, lands here and
                        // its parse message is shown instead.
                        e.printStackTrace();
                        Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    // The success text is set before the body is read, so it shows even when the
                    // server then rejects the post.
                    successText.setText("Upload Success..!!");
                    statusText.setVisibility(View.GONE);
                    JSONObject jsonObject;
                    serverResponse.getBodyString();

                    try {
                        jsonObject = new JSONObject(serverResponse.getBodyString());
                        // A missing "return" field throws and is only logged. Only a true value
                        // leaves the screen; false closes the upload dialog and shows the message.
                        boolean isRight = jsonObject.getBoolean("return");
                        if (!isRight) {
                            if (uploadDialog != null && uploadDialog.isShowing()) {
                                uploadDialog.dismiss();
                            }
                            progressLayout.setVisibility(View.GONE);
                            Toast.makeText(MuseActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // Both dialogs are closed only after the server accepts the post.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (uploadDialog != null && uploadDialog.isShowing()) {
                                uploadDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The country button's text is passed as both location and country.
                            FirebaseAnalyticsMuseCreateEvent(analytics, title, countryButton.getText().toString().trim(), countryButton.getText().toString().trim(), experienceType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike the false branch, getString throws when "message" is missing.
                        // That lands in the catch below, with the dialogs already closed and the
                        // activity still open.
                        Toast.makeText(MuseActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        progressLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(MuseActivity.this, HomeActivity.class);
                        // The clear-task flags make the new HomeActivity the only activity in the
                        // task. "trip_nav" is handed to it as its type extra.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("type", "trip_nav");
                        startActivity(intent);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
                    // Writes the same success text as onSuccess, even if the dialog holding that
                    // view has already been dismissed.
                    successText.setText("Upload Success..!!");
                }

                // Nothing is done when an upload ends while this activity isn't observing, so a
                // result that arrives after the screen is gone produces no UI.
                @Override
                public void onCompletedWhileNotObserving() {

                }
            });
        } catch (FileNotFoundException e) {
            // Only the file step can throw this, when the path doesn't exist. The dialog shown
            // just before is closed and no message is given.
            e.printStackTrace();
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed autocomplete is ignored, so the button keeps its previous text.
        if (requestCode == AUTOCOMPLETE_HOLIDAY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            // Any place name, not only a country, becomes the text that is later sent as
            // "country".
            countryButton.setText(place.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muse);
        // Places is set up once per process with the key from resources. This must happen before
        // the country button builds its autocomplete intent.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }
        // Set up as a horizontal bar from 0 to 100. The upload callbacks dismiss it if it is
        // showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        // initView runs after setContentView because it finds views in that layout.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When an image is shown, the player is never created, and the resulting exception is
        // caught and logged.
        try {
            player.stop();
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The analytics instance is fetched on every resume, so it is already set when an
            // upload succeeds and logs its event.
            analytics = FirebaseAnalytics.getInstance(MuseActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(analytics, "CreateMuse", "MuseActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a cancelable success dialog. Both the Done button and any dismissal, including the
     * back key, clear the task and open HomeActivity.
     */
    public void showSuccessDialog(String message) {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(MuseActivity.this);
        dialog.setView(LayoutInflater.from(MuseActivity.this).inflate(R.layout.success_dialog_layout, null, false));
        dialog.setCancelable(true);
        AlertDialog simpleDialog = dialog.create();
        simpleDialog.show();
        ((TextView) simpleDialog.findViewById(R.id.messageTv)).setText(message);
        simpleDialog.findViewById(R.id.doneButton).setOnClickListener(v -> {
            Intent intent = new Intent(MuseActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
        // This listener also catches a cancel, so closing the dialog any way navigates home just
        // as Done does.
        simpleDialog.setOnDismissListener(dialog1 -> {
            Intent intent = new Intent(MuseActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
