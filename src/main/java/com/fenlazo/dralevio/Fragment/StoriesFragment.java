/*
 * Shows one story, an image or a video held in memory, and lets its owner open a bottom sheet
 * listing who viewed it. onCreate restores memory from saved state and registers StoryViewReceiver
 * for the in-app "story" broadcast. initView loads the media, records a view when the current user
 * is not the owner, and toggles the activity's static viewers control. Each broadcast replaces
 * visitors and visitorAdapter and queues a story-views request tagged with the new list; onDestroy
 * releases the player and unregisters the receiver.
 */
package com.fenlazo.dralevio.Fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Adapter.StoryVisitorAdapter;
import com.fenlazo.dralevio.Bean.MemoriesBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Video.Utility;

import java.util.ArrayList;

import app.dralevio.callbacks.EmptyResponseListener;
import app.dralevio.callbacks.StoriesErrorListener;
import app.dralevio.callbacks.StoriesErrorListener2;
import app.dralevio.callbacks.StoriesRequest;
import app.dralevio.callbacks.StoryVisitorsResponseListener2;
import app.dralevio.callbacks.VisitStoryRequest2;

public class StoriesFragment extends Fragment {

    /**
     * The story shown; initView and the receiver read its file type, file path, id and user_id
     * directly, so it must be set before onCreateView, by the one-argument constructor or from
     * saved state.
     */
    public MemoriesBean memory;
    /**
     * One instance for the fragment's lifetime, so onCreate registers and onDestroy unregisters the
     * same object.
     */
    public StoryViewReceiver storyReceiver=new StoryViewReceiver();
    public StoryVisitorAdapter visitorAdapter;
    /**
     * Raw list of viewers for the sheet opened last; the list object itself also serves as the
     * Volley tag of that sheet's request.
     */
    public ArrayList visitors;
    /**
     * Created only for video stories and stays null for images, which is why onDestroy checks it.
     */
    public ExoPlayer player;
    public DataSource.Factory dataSourceFactory;


    /**
     * Registered at runtime, so onReceive runs on the main thread and may build the dialog
     * directly; it reaches memory and the list fields through the enclosing fragment.
     */
    class StoryViewReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the story's owner gets the list of viewers
            if (memory.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))){
                View view = getLayoutInflater().inflate(R.layout.story_visitor_dialog_layout, null);
                BottomSheetDialog dialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialogTheme);
                dialog.setContentView(view);
                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
                bottomSheetBehavior.setSkipCollapsed(false);
                // design_bottom_sheet is the container Material puts the content into. With
                // skipCollapsed false and a 100-pixel peek height, a downward drag can stop at a
                // 100-pixel strip instead of closing at once; STATE_EXPANDED opens it fully first.
                bottomSheetBehavior.setPeekHeight(100);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                dialog.show();

                RecyclerView recyclerView= (RecyclerView) view.findViewById(R.id.recyclerView);
                RelativeLayout progress=(RelativeLayout) view.findViewById(R.id.progressBar);
                TextView nodata=(TextView)view.findViewById(R.id.noDataTv);

                // The list and adapter are replaced on each broadcast, so a repeated broadcast
                // starts from an empty list; the earlier request, tagged with the old list, is
                // cancelled so its late reply does not fill the new one.
                if (visitors!=null) MyApplication.mRequestQue.cancelAll(visitors);
                visitors=new ArrayList();
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
                visitorAdapter=new StoryVisitorAdapter(getActivity(),visitors);
                recyclerView.setAdapter(visitorAdapter);

                String storyId=memory.getId();
                MyUtils.checkConnection(getActivity());
                progress.setVisibility(View.VISIBLE);
                // Both listeners get this sheet's progress and no-data views plus this fragment,
                // whose public visitors and visitorAdapter fields are the ones just replaced.
                StoriesRequest storiesRequest=new StoriesRequest("https://www.journeys.example/api/user/story-views/"+storyId,new StoryVisitorsResponseListener2(progress,nodata,StoriesFragment.this),new StoriesErrorListener(progress,nodata,StoriesFragment.this));
                // 30-second first timeout and one retry; Volley adds timeout times the multiplier,
                // so the retry waits 60 seconds, about 90 seconds before the error listener runs.
                storiesRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                // Only this list object is used as the tag, so a cancelAll on the next broadcast
                // hits just this request.
                storiesRequest.setTag(visitors);
                MyApplication.mRequestQue.add(storiesRequest);
            }

        }
    }

    /**
     * The framework needs a public no-argument constructor to re-create fragments. Only the other
     * constructor sets memory; a re-created fragment gets it back from the saved state in onCreate.
     */
    public StoriesFragment(){

    }

    /**
     * Sets memory for a freshly built fragment; after re-creation only the copy written by
     * onSaveInstanceState brings it back.
     */
    public StoriesFragment(MemoriesBean memory) {
        this.memory = memory;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state exists only on re-creation, where the no-argument constructor left memory
        // null; the JSON written by onSaveInstanceState is parsed back into a MemoriesBean.
        if (savedInstanceState != null) {
            memory = new Gson().fromJson(savedInstanceState.getString("memory"), MemoriesBean.class);
        }
        try {
            // Registered on the activity's context under action "story"; RECEIVER_NOT_EXPORTED
            // limits delivery to broadcasts from this app. onDestroy unregisters through the same
            // activity.
            ContextCompat.registerReceiver(getActivity(), storyReceiver,new IntentFilter("story"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a Gson JSON string so onCreate can rebuild the bean with fromJson.
        outState.putString("memory", new Gson().toJson(memory));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.story_fragment_layout, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        ImageView img=(ImageView) view.findViewById(R.id.image);
        RelativeLayout progress=(RelativeLayout) view.findViewById(R.id.layout);
        StyledPlayerView videoView=view.findViewById(R.id.videoView);
        progress.setVisibility(View.GONE);
        // File type "i" loads an image and "v" a video; any other value loads nothing and leaves
        // both views as the layout set them.
        if (memory.getFile_type().equals("i")){
            Glide.with(getActivity()).load("https://www.journeys.example/"+memory.getFile()).placeholder(R.drawable.ic_picture).centerCrop().into(img);
            // A second load of the same file, decoded to a Bitmap with only the original
            // downloaded data cached on disk, goes to StoryImageTarget, which sets the bitmap on
            // img and posts a StoriesResumer.
            Glide.with(this)
                    .asBitmap()
                    .load("https://www.journeys.example/"+memory.getFile())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new StoryImageTarget(img,img));

            img.setVisibility(View.VISIBLE);
        }
        else if (memory.getFile_type().equals("v")){
            img.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);

            dataSourceFactory = Utility.getDataSourceFactory(getActivity());

            Utility.buildRenderersFactory(getActivity(), false);
            new DefaultTrackSelector(getActivity());
            Utility.getLoadControl();

            try {
                // A default ExoPlayer bound to the player view; once prepared it plays the file
                // from its URL, starting as soon as enough is buffered because playWhenReady is
                // true.
                player=new ExoPlayer.Builder(getActivity()).build();
                videoView.setPlayer(player);

                new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse("https://www.journeys.example/"+memory.getFile())));
                MediaItem mediaItem = MediaItem.fromUri(Uri.parse("https://www.journeys.example/"+memory.getFile()));
                player.setMediaItem(mediaItem);
                player.prepare();
                player.setPlayWhenReady(true);

            }
            catch (Exception e){
                e.toString();
            }
        }

        // Users other than the owner record a view and get the activity's viewers control hidden;
        // the owner gets it shown, matching the owner check in the receiver.
        if (!memory.getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))){
            String storyId=memory.getId();
            MyUtils.checkConnection(getActivity());
            VisitStoryRequest2 visitStoryRequest=new VisitStoryRequest2(new EmptyResponseListener(),new StoriesErrorListener2(this),storyId);
            visitStoryRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(visitStoryRequest);
            AllStoriesActivity.viewers.setVisibility(View.GONE);
        }
        else {
            AllStoriesActivity.viewers.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only video stories have a player; it is stopped, released and cleared so nothing later
        // reuses a released instance.
        if (player!=null){
            player.stop();
            player.release();
            player=null;
        }
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered,
        // for example when registration in onCreate failed. The catch keeps onDestroy from failing.
        try {
            getActivity().unregisterReceiver(storyReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics,"StoriesScreen","StoriesFragment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
