/*
 * Plays a trip's stories one after another. A StoriesProgressView runs one 5000 ms segment per
 * story, and each segment shows a StatusFragment for the story at currentIndex. initView only
 * reads the intent and queues a Volley request. setupStories starts playback, wires the reverse
 * and skip controls and shows the first story; it needs progressView to be bound and the trip's
 * story list to be non-empty. The progress view's onNext and onPrev callbacks move currentIndex
 * through the list held in the trip field, so that field must hold the same trip before the first
 * segment ends.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Fragment.StatusFragment;
import com.fenlazo.dralevio.Model.StoryModel;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.teresaholfeld.stories.StoriesProgressView;

import app.callbacks.ReverseOnClickListener;
import app.callbacks.SingleTripStoryErrorListener;
import app.callbacks.FriendTripStoryRequest;
import app.callbacks.SingleTripStoryResponseListener;
import app.callbacks.SkipClickListener;
import app.callbacks.StoryCountdownTimer;

import java.util.ArrayList;

public class SingleTripStoryActivity extends AppCompatActivity implements StoriesProgressView.StoriesListener {

    /**
     * Index into the trip's story list of the story on screen; onNext and onPrev move it by one,
     * and onPrev never lets it go below 0.
     */
    public int currentIndex = 0;
   public String tripId;
   /**
    * Static so it can be reached without this instance; onDestroy clears it when it still belongs
    * to this screen.
    */
   public static FloatingActionButton viewers;
   public StoriesProgressView progressView;
   /**
    * Time of the last ACTION_DOWN, used on ACTION_UP to measure how long the press lasted.
    */
   public long pauseTimeMillis = 0;
   public ArrayList storyList;
   public Trip trip;
    /**
     * Presses held longer than this many milliseconds count as a hold rather than a tap.
     */
    public long touchThresholdMillis = 500;

    /**
     on touch listener to pause and resume story on press and release respectively
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    pauseTimeMillis = System.currentTimeMillis();
                    progressView.pause();
                    // Returning false lets the view's own touch handling see the press too, so a
                    // short tap can still become a click.
                    return false;

                case MotionEvent.ACTION_UP:
                    long pauseDurationMillis = System.currentTimeMillis() - pauseTimeMillis;
                    progressView.resume();
                    // Returning true consumes the release, so the view's click listener does not
                    // run. For example, a press held for 800 ms gives 500 < 800, which is true, so
                    // there is no click. A 200 ms tap gives false, and the reverse click goes
                    // through.
                    return touchThresholdMillis < pauseDurationMillis; // Do not skip.

                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture only resumes playback and is never treated as a hold.
                    progressView.resume();
                    return false;
            }
            return false;
        }
    };

    /**
   setting up story
     @param activity activity showing the stories
     @param trip trip object
     */
  public static void setupStories(SingleTripStoryActivity activity, Trip trip) {

      activity.progressView.setStoriesCount(trip.getStoryModelList().size());
      activity.progressView.setStoryDuration(5000L);
      activity.progressView.setStoriesListener(activity);
      activity.progressView.startStories();
      activity.progressView.resume();
      // Matches the 5000 ms per segment set above; for example, 3 stories give 15000 ms for the
      // countdown timer.
      int totaltripTime = trip.getStoryModelList().size()*5000;
      StoryCountdownTimer countdownTimer = new StoryCountdownTimer(activity, totaltripTime);
      countdownTimer.start();
      // The first story is shown here directly rather than through onNext, which advances before
      // reading; an empty story list fails on this get(0).
      StoryModel storyModel = trip.getStoryModelList().get(0);
      activity.showFragment(new StatusFragment(storyModel));

      //on Reverse Click and Touch Listener
      activity.findViewById(R.id.reverse).setOnClickListener(new ReverseOnClickListener(activity));
      // The reverse view also gets the press-to-pause listener, whose return value on release
      // decides whether its click fires.
      activity.findViewById(R.id.reverse).setOnTouchListener(activity.touchListener);

      //on Skip Click Listener
      activity.findViewById(R.id.skip).setOnClickListener(new SkipClickListener(activity));

    }

    /**
     * Adds rather than replaces, so each story's fragment is stacked on top of the earlier ones in
     * fragment_container; the result is always true.
     */
    public final boolean showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
        return true;
    }

    public void initView(){
        // Set before the request below is built from this activity.
        tripId = getIntent().getStringExtra("trip_id");
        progressView = findViewById(R.id.storiesProgressView);
        viewers = findViewById(R.id.viewers);


      //BACKGROUND CALL TO FETCH STORY INFO FROM SERVER
            MyUtils.checkConnection(this);
            MyUtils.showProgressDialog(this,true);
            FriendTripStoryRequest storyRequest = new FriendTripStoryRequest(this, new SingleTripStoryResponseListener(this), new SingleTripStoryErrorListener(this));
            // 30000 ms first timeout and one retry; with a backoff multiplier of 1, the retry
            // waits 30000 + 30000 = 60000 ms.
            storyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
            MyApplication.mRequestQue.add(storyRequest);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_trip_story);


        initView();


    }

   @Override
    public void onDestroy() {
      progressView.destroy();
      // Clears the static field only if it still points at this instance's button, so a newer
      // instance that already replaced it keeps its own reference.
      if (viewers == findViewById(R.id.viewers)) {
          viewers = null;
      }
        super.onDestroy();
    }

    @Override
    public void onNext() {
        currentIndex+=1;
        // The index is advanced before the read, so the new index must exist in the list.
        StoryModel storyModel = trip.getStoryModelList().get(currentIndex);
        showFragment(new StatusFragment(storyModel));
    }

    @Override
    public void onPrev() {
        // At the first story, a previous step does nothing.
        if ((currentIndex - 1) < 0) return;
        currentIndex -= 1;
        StoryModel storyModel = trip.getStoryModelList().get(currentIndex);
        showFragment(new StatusFragment(storyModel));
    }

    @Override
    public void onComplete() {
        // Finishing the last segment leaves the screen through the normal back handling.
        onBackPressed();
    }
}
