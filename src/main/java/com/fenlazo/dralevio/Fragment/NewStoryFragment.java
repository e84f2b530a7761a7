/*
 * Plays a list of stories with a StoriesProgressView and shows the current one as a StatusFragment
 * in the child container. The progress view calls back onNext, onPrev and onComplete, which move
 * storyIndex, show the matching story and record its id, or leave the screen after the last one.
 * StoryTouchListener reads and writes pressStartTime, holdThreshold and storiesView here to pause
 * playback while a control is held. The story list survives re-creation as a Gson JSON string in
 * the saved state.
 */
package com.fenlazo.dralevio.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Adapter.StoryVisitorAdapter;
import com.fenlazo.dralevio.Model.StoryModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.teresaholfeld.stories.StoriesProgressView;

import java.util.ArrayList;
import java.util.List;

import app.dralevio.callbacks.NewStoryReverseClickListener;
import app.dralevio.callbacks.NewStorySkipClickListener;
import app.dralevio.callbacks.StoryCountDownTimer;
import app.dralevio.callbacks.StoryVisitorClickListener;

/**
 * Plays the stories in order, 5 s each. It needs at least one story: initView reads stories.get(0).
 * The list constructor gives them; when the system re-creates the fragment through the no-arg
 * constructor, onCreate restores them from the saved state.
 */
public class NewStoryFragment extends Fragment implements StoriesProgressView.StoriesListener {

    /**
     * Index of the story on screen; it starts at 0 to match the story initView shows directly.
     */
    public int storyIndex = 0;
    public long pressStartTime = 0;
    public long holdThreshold = 500L;
    public ArrayList visitors;
    public List<StoryModel> stories;
    public static FloatingActionButton viewers;
    public StoryVisitorAdapter visitorAdapter;
    public StoriesProgressView storiesView;
    /**
     * Id of the story on screen as a string; only onNext and onPrev set it, so it keeps its
     * initial value while the first story shows.
     */
    public String storyId = "";
    public StoryTouchListener touchListener = new StoryTouchListener(this);


    /**
     * Uses add, not replace, so each story's StatusFragment is placed over the earlier ones in the
     * container; it returns true on every call.
     */
    public final boolean showFragment(Fragment fragment) {
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
        return true;
    }

    public void initView(View view) {
        storiesView = (StoriesProgressView) view.findViewById(R.id.storiesProgressView);
        viewers = view.findViewById(R.id.viewers);
        int storyCount = stories.size();
        storiesView.setStoriesCount(storyCount);
        storiesView.setStoryDuration(5000L);
        storiesView.setStoriesListener(this);
        storiesView.startStories();
        storiesView.resume();
        // Example: 3 stories give 3 * 5000 = 15000 ms for StoryCountDownTimer.
        int totalDuration = storyCount * 5000;
        new StoryCountDownTimer(this, totalDuration).start();
        // The first story is shown here because onNext only fires when the progress view moves on.
        showFragment(new StatusFragment(stories.get(0)));

        view.findViewById(R.id.reverse).setOnClickListener(new NewStoryReverseClickListener(this));
        // Both controls share touchListener, so holding either one pauses playback.
        view.findViewById(R.id.reverse).setOnTouchListener(touchListener);
        view.findViewById(R.id.skip).setOnClickListener(new NewStorySkipClickListener(this));
        view.findViewById(R.id.skip).setOnTouchListener(touchListener);
        viewers.setOnClickListener(new StoryVisitorClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The TypeToken keeps the element type StoryModel; without it Gson would build generic
            // maps.
            stories = new Gson().fromJson(savedInstanceState.getString("stories"), new TypeToken<List<StoryModel>>() {
            }.getType());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stories", new Gson().toJson(stories));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View storyView = inflater.inflate(R.layout.activity_trip_stroy, container, false);
        initView(storyView);
        return storyView;
    }

    @Override
    public void onDestroy() {
        storiesView.destroy();
        super.onDestroy();
    }

    @Override
    public void onNext() {
        // Pre-increments, so the first call shows index 1.
        StoryModel storyModel = stories.get(++storyIndex);
        showFragment(new StatusFragment(storyModel));
        storyId = "" + storyModel.getId();
    }

    @Override
    public void onPrev() {
        int mStoryIndex = storyIndex - 1;
        // At the first story storyIndex stays 0 and nothing is shown.
        if (mStoryIndex < 0) return;
        StoryModel storyModel = stories.get(--storyIndex);
        showFragment(new StatusFragment(storyModel));
        storyId = "" + storyModel.getId();
    }


    @Override
    public void onComplete() {
        // After the last story finishes, leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "NewStoryScreen", "NewStoryFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NewStoryFragment(List<StoryModel> stories) {
        this.stories = stories;
    }

    // Used by the system when it re-creates the fragment; stories are restored in onCreate
    public NewStoryFragment() {
    }
}
