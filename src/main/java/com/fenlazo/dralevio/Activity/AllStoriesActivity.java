/*
 * Plays a list of MemoriesBean stories for the user whose id comes in the launching intent's
 * "user_id" extra. onCreate inflates the layout, and initView stores the progress view and viewers
 * button in static fields, shows a progress dialog and queues a Volley request whose response and
 * error listeners are given this activity. startStories, a static entry point that takes the
 * activity, gives the progress view one five-second segment per story, starts a timer over the
 * whole span, shows the first story and wires the reverse, skip and viewers controls. The onNext
 * and onPrev callbacks move currentIndex and swap a StoriesFragment into fragment_container.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Bean.MemoriesBean;
import com.fenlazo.dralevio.Fragment.StoriesFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.teresaholfeld.stories.StoriesProgressView;

import app.callbacks.AllStoriesPauseLongClickListener;
import app.callbacks.AllStoriesErrorListener;
import app.callbacks.AllStoriesSkipClickListener;
import app.callbacks.FriendTripsRequest;
import app.callbacks.PauseStoriesRunnable;
import app.callbacks.PreviousStoryClickListener;
import app.callbacks.StoriesLongClickListener;
import app.callbacks.StoriesResponseListener;
import app.callbacks.StoryPauseClickListener;
import app.callbacks.StoryProgressTimer;

import java.util.ArrayList;

public class AllStoriesActivity extends AppCompatActivity implements StoriesProgressView.StoriesListener {

   /**
    * Static so that startStories and the listener classes can reach it without an instance;
    * initView sets it and onDestroy clears it.
    */
   public static StoriesProgressView storiesProgressView;
    /**
     * Raw list that holds MemoriesBean items and is cast on each read; initView creates it empty
     * and does not fill it.
     */
    public ArrayList stories;
    /**
     * Index in stories of the story on screen; it starts at 0 to match the first fragment that
     * startStories shows.
     */
    public int currentIndex = 0;
    public static FloatingActionButton viewers;
    public AppCompatSeekBar progressBar;
    /** Seconds of the stories shown so far; StoryProgressTimer moves progressBar with it. */
    public int progressCount = 0;
    public String userId = "";

    @Override
    public void onNext() {
        // The index moves first, so the fragment built below shows the new story.
        ++currentIndex ;
        showFragment(new StoriesFragment((MemoriesBean)stories.get(currentIndex)));
    }

    @Override
    public void onPrev() {
        // At index 0, going back does nothing, so the index stays at zero or above and the current
        // fragment remains.
        if ((currentIndex - 1) < 0) {
            return;
        }
        --currentIndex ;
        showFragment(new StoriesFragment((MemoriesBean)stories.get(currentIndex)));
    }

    @Override
    public void onComplete() {

    }
 public int lastPosition = 0;
    public static void startStories(final AllStoriesActivity friendTripStroyActivity) {
        // The static views are cleared when the activity is destroyed; nothing to start then.
        if (storiesProgressView == null || viewers == null) {
            return;
        }
        int storiesCount = friendTripStroyActivity.stories.size();
        storiesProgressView.setStoriesCount(storiesCount);
        storiesProgressView.setStoryDuration(5000l);
        // The activity is the listener, so its onNext, onPrev and onComplete receive the progress
        // view's events.
        storiesProgressView.setStoriesListener(friendTripStroyActivity);
        storiesProgressView.startStories();
        Handler handler = new Handler();
        handler.post(new PauseStoriesRunnable());

        // each story lasts 5 seconds
        int totalDuration = 5000 * friendTripStroyActivity.stories.size();

        // For 3 stories, totalDuration is 15000 ms, the same span the progress view needs for its
        // 3 segments of 5000 ms.
        StoryProgressTimer storyProgressTimer = new StoryProgressTimer(friendTripStroyActivity, totalDuration);
        storyProgressTimer.start();
        // get(0) needs at least one story, so this method must run only after stories has been
        // filled.
        MemoriesBean memoriesBean=(MemoriesBean) friendTripStroyActivity.stories.get(0);
        friendTripStroyActivity.showFragment(new StoriesFragment(memoriesBean));
        friendTripStroyActivity.findViewById(R.id.reverse).setOnClickListener(new PreviousStoryClickListener());
        friendTripStroyActivity.findViewById(R.id.skip).setOnClickListener(new AllStoriesSkipClickListener());
        friendTripStroyActivity.findViewById(R.id.reverse).setOnLongClickListener(new AllStoriesPauseLongClickListener());
        friendTripStroyActivity.findViewById(R.id.skip).setOnLongClickListener(new StoriesLongClickListener());
        viewers.setOnClickListener(new StoryPauseClickListener(friendTripStroyActivity));
    }
public final boolean showFragment(Fragment fragment) {
      // replace removes whatever fragment is in fragment_container, so only one story is shown at
      // a time; commit schedules the change rather than running it at once.
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }
    public void initView() {
        // Needs intent extras holding a user_id string, which is added to the end of the request
        // URL.
        userId = getIntent().getExtras().getString("user_id");
        progressBar = (AppCompatSeekBar) findViewById(R.id.mAppCompatSeekBar);
        progressBar.setVisibility(View.GONE);
        storiesProgressView = (StoriesProgressView) findViewById(R.id.storiesProgressView);
        viewers = (FloatingActionButton) findViewById(R.id.viewers);
        stories = new ArrayList();
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this,true);    //showProgress
        String url =  "https://www.travelapp.example/api/user/get-user-all-story/" + userId;
        Request<String> comparCitiees = new FriendTripsRequest(url, new StoriesResponseListener(AllStoriesActivity.this), new AllStoriesErrorListener(AllStoriesActivity.this));
        // Each attempt waits up to 30 seconds, with Volley's default retry count and backoff
        // multiplier.
        comparCitiees.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(comparCitiees);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_trip_stroy);
        initView();
    }

    @Override
    public void onDestroy() {
        storiesProgressView.destroy();
        // The static field is cleared only if it still points at this activity's view, so a newer
        // instance that has already replaced it keeps its own reference.
        if (storiesProgressView == findViewById(R.id.storiesProgressView)) {
            storiesProgressView = null;
        }
        if (viewers == findViewById(R.id.viewers)) {
            viewers = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics errors are caught and printed, so they cannot stop the screen from resuming.
        try {
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(AllStoriesActivity.this), "AllStoriesScreen", "AllStoriesActivity");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
