/*
 * Shows a full-screen sequence of stories for one trip. onCreate sets up the window and layout,
 * then initView reads the trip_id extra and queues a Volley GET for that trip's stories, with
 * separate listeners for the response and the error. startStories is static and takes the
 * activity. It sizes the progress bar and the overall timer from the activity's stories list, so
 * it uses whatever that list holds when it is called. The list starts empty in initView. The
 * progress view and the viewers button are static fields, so the latest instance to call initView
 * owns them. onDestroy tears the progress view down.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.TripStoryReverseClickListener;
import app.callbacks.TripStorySkipClickListener;
import app.callbacks.StoryBroadcastClickListener;
import app.callbacks.TripStoryErrorListener;
import app.callbacks.TripStoryResponseListener;
import app.callbacks.PauseStoriesRunnable2;
import app.callbacks.TripStoryTimer;
import app.callbacks.JsonGetRequest2;

import java.util.ArrayList;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public class TripStoryActivity2 extends AppCompatActivity implements StoriesProgressView.StoriesListener{

    /**
     * Static, so each new instance replaces it, and any instance's onDestroy destroys whichever
     * view it holds at that moment.
     */
    public static StoriesProgressView storiesProgressView;
    /**
     * Raw list whose size alone drives the story count and the total timer length in startStories.
     */
    public ArrayList stories;
    public static FloatingActionButton viewers;
    public String tripId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_trip_stroy);
        initView();
    }

    public void initView(){
        storiesProgressView = findViewById(R.id.storiesProgressView);
        viewers = findViewById(R.id.viewers);
        // Requires a trip_id extra. An intent with no extras makes getExtras() return null before
        // getString is reached.
        tripId = getIntent().getExtras().getString("trip_id");
        stories = new ArrayList();
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, true);
        // The trip id is appended to the path as given.
        Request<String> request = new JsonGetRequest2("https://www.tripsterapp.com/api/user/story-acc-to-trip/"+tripId, new TripStoryResponseListener(this), new TripStoryErrorListener(this));
        // A 30 s initial timeout with one retry; the 1.0 backoff multiplier keeps the retry at 30
        // s as well.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    public static void startStories(TripStoryActivity2 activity){

        // With an empty list, the progress view is started with zero stories.
        int x = activity.stories.size();
        storiesProgressView.setStoriesCount(x); // <- set stories
        storiesProgressView.setStoryDuration(5000L); // <- set a story duration
        storiesProgressView.setStoriesListener(activity); // <- set listener
        storiesProgressView.startStories(); // <- start progress


        // bind reverse view
        activity.findViewById(R.id.reverse).setOnClickListener(new TripStoryReverseClickListener());

        // bind skip view
        activity.findViewById(R.id.skip).setOnClickListener(new TripStorySkipClickListener());

        // bind viewers button
        viewers.setOnClickListener(new StoryBroadcastClickListener(activity));

        //Handler to run it on Main Thread
        Handler handler = new Handler();
        // The no-argument Handler binds to the calling thread's Looper, so the runnable runs on
        // that thread after the current work finishes.
        handler.post(new PauseStoriesRunnable2());

        int z = 5000;
        // Total length is 5000 ms per story. For example, 4 stories give 20000 ms for
        // TripStoryTimer.
        int y = activity.stories.size()*z;
        TripStoryTimer timeapi = new TripStoryTimer(activity,y);
        timeapi.start();

    }

    @Override
    public void onNext() {

    }

    @Override
    public void onPrev() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onDestroy() {
        // Destroyed before super so the progress view stops while the activity is still alive.
        storiesProgressView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An analytics failure is only logged, so resume continues.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "TripStory2Screen", "TripStoryActivity2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
