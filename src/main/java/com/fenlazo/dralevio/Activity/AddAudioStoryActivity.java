/*
 * Lets the user play back a recorded audio clip, pick one of their trips, and upload the clip to
 * that trip as a story. initView reads the clip's path and name from the launching Intent, wires
 * the player buttons, and queues an authenticated Volley request for the user's trips. The
 * spinner's choice sets tripId, and the add button runs addStory only once tripId is set. addStory
 * sends a multipart upload and, when the server replies with a true "return", restarts
 * HomeActivity in a fresh task. Playback lives in mediaPlayer, with progressHandler running
 * progressUpdater every 100 ms while the player exists.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AddAudioStoryErrorListener;
import app.callbacks.AddAudioTripsResponseListener;
import app.callbacks.BearerStringRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.UUID;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAudioStoryActivity extends AppCompatActivity {

    /**
     * Path of the clip, used both as the MediaPlayer data source and as the file given to the
     * multipart upload.
     */
    public String audioLink = "";
    public String audioName = "";
    public Spinner tripSpinner;
    public MaterialButton addMemoryButton;
    public ArrayAdapter tripAdapter;
    /**
     * tripNames and tripList start empty in initView; the spinner listener reads names by position
     * from tripNames and looks up the matching TripCategoryBean in tripList.
     */
    public ArrayList tripNames;
    public ArrayList tripList;
    /**
     * Stays empty until a spinner selection matches a trip by name, and the add button refuses to
     * upload while it is empty.
     */
    public String tripId = "";
    public Handler progressHandler;
    public static final int DEFAULT_POSITION = 0;
    public MediaPlayer mediaPlayer;
    public CircularSeekBar audioProgress;
    public FloatingActionButton playButton;
    public FloatingActionButton stopButton;
    public FloatingActionButton muteButton;
    public FloatingActionButton loopButton;
    public TextView startTimeView;
    public TextView endTimeView;
    /**
     * Starts true while sound is audible; each muteIt press flips it, so false means the volume is
     * at zero.
     */
    public Boolean muted = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_audio_story);
        initView();
    }

    /**
     * Expects the launching Intent to carry audio_link and audio_name extras, since both are read
     * straight from its extras.
     */
    public void initView(){
        Bundle extras = getIntent().getExtras();
        audioLink = extras.getString("audio_link");
        audioName = extras.getString("audio_name");
        tripSpinner = findViewById(R.id.trip_spinner);
        addMemoryButton = findViewById(R.id.add_memory_button);

        audioProgress = findViewById(R.id.audioProgress);
        playButton = findViewById(R.id.playAudio);
        stopButton = findViewById(R.id.stopAudio);
        muteButton =findViewById(R.id.muteAudio);
        loopButton = findViewById(R.id.loopAudio);
        startTimeView = findViewById(R.id.startTimeTextView);
        endTimeView = findViewById(R.id.endTimeTextView);

        tripNames =new ArrayList();
        tripList = new ArrayList();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio();
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAudio();
            }
        });

        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muteIt();
            }
        });

        loopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loopIt();
            }
        });

        MyUtils.checkConnection(AddAudioStoryActivity.this);

        // The trips URL embeds the user id stored under the "id" key.
        String tripsUrl = MyApplication.sharedPreferences.getKey("id");
        tripsUrl = "https://www.travelstories.example/api/user/get-trip/" + tripsUrl+"/s";
        AddAudioTripsResponseListener addAudioTripsResponseListener = new AddAudioTripsResponseListener(AddAudioStoryActivity.this);
        AddAudioStoryErrorListener errorListener = new AddAudioStoryErrorListener(this);

        // Both listeners receive this activity, and the request goes onto the shared queue in
        // MyApplication.
        Request<String> stringRequest = new BearerStringRequest(tripsUrl, addAudioTripsResponseListener, errorListener);
        // Per Volley's retry rule, the first attempt waits 30000 ms, and the single retry waits
        // 30000 + 30000 × 1.0 = 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);

        tripSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes tripNames, then tripList is searched by name; the loop does
                // not break, so if two trips share a name the last one's id wins.
                String selectedSpinnerValue = (String) tripNames.get(i);
                for (int j = 0; j< tripList.size();j++){
                    if (((TripCategoryBean)tripList.get(j)).getName().equals(selectedSpinnerValue)){
                        tripId = ((TripCategoryBean)tripList.get(j)).getId();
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
                // An empty tripId means no selection has matched a trip yet.
                if (tripId.equals("")){
                    Toast.makeText(AddAudioStoryActivity.this,"Select Trip",Toast.LENGTH_SHORT).show();
                }else{
                    addStory();
                }
            }
        });
    }

    /**
     * Shows a progress dialog, then builds and subscribes a multipart POST; every exit path
     * (success, server error or build failure) dismisses that dialog.
     */
    public void addStory(){

        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);

        try {
            // Each call tags its upload with a new random ID.
            String id = UUID.randomUUID().toString();

            // Up to 5 retries; the bearer token comes from the stored apiToken key, and type "a"
            // is sent with the chosen trip id.
            MultipartUploadRequest addStory = new MultipartUploadRequest(this, "https://www.travelstories.example/api/user/add-story")
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .setUploadID(id)
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json")
                    .addParameter("trip_id",this.tripId)
                    .addParameter("type","a");

            // The file goes in part "file[0]", and its sent filename is audioName followed
            // directly by audioLink.
            addStory.addFileToUpload(this.audioLink,"file[0]",this.audioName+this.audioLink);

            // Passing the activity as both context and lifecycle owner ties these callbacks to
            // this screen's lifecycle.
            addStory.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(@NonNull Context context, @NonNull UploadInfo uploadInfo) {

                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    String serverResponseBody = serverResponse.getBodyString();
                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        // Only a true "return" moves on; a false value leaves the screen open with
                        // no message, and a missing field throws JSONException, which is only
                        // logged.
                        boolean respMsg = jsonObject.getBoolean("return");
                        if(respMsg){
                            String message = jsonObject.getString("message");
                            Toast.makeText(AddAudioStoryActivity.this,message,Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(AddAudioStoryActivity.this, HomeActivity.class);
                            // NEW_TASK with CLEAR_TASK drops this activity and everything beneath
                            // it, so Back from HomeActivity cannot return here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull Throwable exception) {
                    MyUtils.dismisProgressDialog();
                    // Only UploadError carries a server response; any other throwable just
                    // dismisses the dialog with no toast.
                    if (exception instanceof UploadError) {
                        UploadError error = (UploadError) exception;
                        String serverResponseBody = error.getServerResponse().getBodyString();

                        try {
                            JSONObject jsonObject = new JSONObject(serverResponseBody);
                            // For example,
                            // {"errors_keys":["trip_id"],"errors":{"trip_id":["required"]}} takes
                            // the first key, trip_id, and toasts "required".
                            if (jsonObject.has("errors_keys")) {
                                if (jsonObject.get("errors_keys") instanceof JSONArray) {
                                    JSONArray errors_keys_array = jsonObject.getJSONArray("errors_keys");
                                    String firstError_key = errors_keys_array.get(0).toString();
                                    JSONObject errors = jsonObject.getJSONObject("errors");
                                    JSONArray errors_array = errors.getJSONArray(firstError_key);
                                    String first_error = errors_array.get(0).toString();
                                    Toast.makeText(context, first_error, Toast.LENGTH_SHORT).show();
                                } else {
                                    // A plain-string errors_keys is used directly as the key, and
                                    // the first message under it is shown the same way.
                                    String firstError_key = jsonObject.getString("errors_keys");
                                    JSONObject errors = jsonObject.getJSONObject("errors");
                                    JSONArray errors_array = errors.getJSONArray(firstError_key);
                                    String first_error = errors_array.get(0).toString();
                                    Toast.makeText(context, first_error, Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {

                }

                @Override
                public void onCompletedWhileNotObserving() {

                }
            });

        }catch (Exception exc) {
            exc.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(this, "Could not add story, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first call creates, prepares and starts a looping player and starts the progress loop;
     * later calls only pause or resume it.
     */
    private void playAudio(){
        // if a player already exists, toggle between pause and resume
        if (mediaPlayer != null) {
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.ic_play);
                Toast.makeText(this, "Already playing", Toast.LENGTH_SHORT).show();
            }else{
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.ic_pause);
            }
            // Returning here means the update loop is posted only when a player is first created,
            // so toggling never stacks a second progressUpdater chain.
            return;
        }
        try {
            progressHandler = null;
            if(mediaPlayer != null){
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // prepare() blocks until the source is ready; looping starts on, and loopIt can turn
            // it off.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this.audioLink);
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            Toast toast = Toast.makeText(this, "start playing ", Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception exc) {
            exc.printStackTrace();
            // On failure the player is released, and the update loop posted below stops on its
            // first run because mediaPlayer is null.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        // A fresh Handler drives progressUpdater, which keeps reposting itself every 100 ms.
        progressHandler = new Handler();
        progressHandler.postDelayed(progressUpdater, 100);
    }

    // stop the audio and related cleanup
    private void stopAudio(){
        int file_id = DEFAULT_POSITION;
        // Clearing mediaPlayer is what ends the update loop: the next progressUpdater run sees
        // null and does not repost.
        progressHandler = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Toast toast = Toast.makeText(this, "stop playing ", Toast.LENGTH_SHORT);
        toast.show();
    }

    // call back method, listen to audio progress and update the seek bar
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null) {
                // update seek bar position
                long duration = mediaPlayer.getDuration();
                long currentPosition = mediaPlayer.getCurrentPosition();
                // Displaying elapsed time
                startTimeView.setText(""+ DateFormat.format("mm:ss", currentPosition).toString());

                // Displaying remaining time
                endTimeView.setText(""+ DateFormat.format("mm:ss", duration- currentPosition).toString());
                // For example, at 45000 ms into a 180000 ms clip this gives 45000*100/180000 = 25,
                // with "00:45" elapsed and "02:15" remaining.
                int progress = (int)(currentPosition*100/duration);
                audioProgress.setProgress(progress);
                // Running this thread after 100 milliseconds
                progressHandler.postDelayed(this, 100);
            }
        }};

    private void muteIt(){

        // Does nothing before playback starts, since the flag changes only while a player exists.
        if(mediaPlayer != null){

            if(muted == true){
                muteButton.setImageResource(R.drawable.ic_un_mute);
                mediaPlayer.setVolume(0, 0);
                muted =false;
            }else{
                muteButton.setImageResource(R.drawable.ic_mute);
                mediaPlayer.setVolume(1, 1);
                muted = true;
            }
        }
    }

    private void loopIt(){
        if(mediaPlayer != null){
            // Reads the player's own looping state rather than a field, so it matches playAudio
            // having turned looping on.
            if(mediaPlayer.isLooping()){
                mediaPlayer.setLooping(false);
                loopButton.setImageResource(R.drawable.ic_cancle_loop);
                Toast toast = Toast.makeText(this, "Looping stoped", Toast.LENGTH_SHORT);
                toast.show();
            }else{
                mediaPlayer.setLooping(true);
                Toast toast = Toast.makeText(this, "Looping", Toast.LENGTH_SHORT);
                toast.show();
                loopButton.setImageResource(R.drawable.ic_repeat);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks and releasing the player keeps progressUpdater from touching
        // a released player after the screen is gone.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressUpdater);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Analytics failures are caught and logged so they cannot break resuming the screen.
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "AddAudioStoryScreen","AddAudioStoryActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
