/*
 * Feeds a RecyclerView with experience posts. It picks one of three holder layouts from the first
 * attached media entry, then on each bind fills in the author, text, time, counts and like state.
 * Each holder type has its own copy of a paged likes loader: fetchLikes queues an authenticated
 * GET on the shared Volley queue, and its listener appends the parsed users to a list the caller
 * owns, then refreshes the caller's likes adapter. The audio holder also keeps a MediaPlayer and a
 * Handler-driven Runnable that, once posted, redraws the elapsed time, remaining time and percent
 * played every 100 ms. Click handling goes to listener objects built fresh on each bind from the
 * holder and, for most of them, the post model.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps no copy of the list: the item count, view type and every bind read experiences directly,
 * so whoever changes the list must also notify the adapter.
 */
public class MyExperienceAdapter2  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, to start Glide loads and to look up the like-icon drawables during
     * bind.
     */
    public Context context;
    public List<MyExperienceFeedModel> experiences;

    public MyExperienceAdapter2(Context ctx, List<MyExperienceFeedModel> data){
        context = ctx;
        experiences = data;
    }

    // 0: no media, 1: image, 2: audio, 3: video
    @Override
    public int getItemViewType(int position) {
        // A null memory doc list gives type 0. A non-null list must hold at least one entry,
        // because only the first entry's srcType is read; later entries never change the type.
        if (experiences.get(position).getMemoryDoc() == null){
            return 0;
        } else {
            // srcType "i" maps to 1 and "a" maps to 2; any other value falls through to 3. equals
            // is called on srcType, so srcType must be non-null for a non-null list.
            if (experiences.get(position).getMemoryDoc().get(0).getSrcType().equals("i")){
                return 1;
            } else if (experiences.get(position).getMemoryDoc().get(0).getSrcType().equals("a")){
                return 2;
            } else {
                return 3;
            }
        }
    }

    /**
     * Holds the views of an image post. sliderView is the only view the other holders lack, and
     * bind fills it with one page per memory doc entry.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captures the enclosing adapter instance, so code that holds only the holder can still
         * reach context and experiences.
         */
        public final MyExperienceAdapter2 adapter = MyExperienceAdapter2.this;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, postText, timeText, likesText, locationText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        /**
         * Starts at 1 for each new holder, and bind never resets it, so a recycled holder keeps
         * whatever value it last had.
         */
        public int repeatMode = 1;
        public SliderView sliderView;
        public ImageView likeIcon;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public BottomSheetDialog bottomSheet;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once, when the holder is created, and bind then uses the
            // views directly, so every id here must exist in my_exp_image_layout2.
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            sliderView = itemView.findViewById(R.id.sliderView);
            likeIcon = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            locationText = itemView.findViewById(R.id.locationTv);
        }

        /**
         * Loads one page of the users who liked a post. url becomes a path segment and page the
         * query, so url "42" with page 2 requests .../get-experience-likes/42?page=2. The progress
         * bar is shown before the request is queued and hidden by whichever listener runs.
         * userList and likesListAdapter belong to the caller and carry over between pages, so a
         * later call with page + 1 appends to the same list rather than replacing it.
         */
        public final void fetchLikes(Context ctx, String url, ProgressBar progressBar, List<UserBean> userList, TextView likesList, int page, UserLikesListAdapter likesListAdapter) {
            MyUtils.checkConnection(ctx);
            progressBar.setVisibility(View.VISIBLE);

            final LikesRequest request = new LikesRequest(Request.Method.GET,
                    "https://www.travelapp.example/api/user/get-experience-likes/" + url + "?page=" + page,
                    new MyExperienceAdapter2.ImageViewHolder.LikesListener(progressBar, likesList, userList, likesListAdapter),
                    new MyExperienceAdapter2.ImageViewHolder.LikesErrorListener(ctx, progressBar));

            // Sets a 30000 ms initial timeout with Volley's default retry count and backoff
            // multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy( 30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queues on the app-wide request queue. Volley delivers the listener callbacks on the
            // main thread, which is where they touch views.
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Turns one likes page into UserBean entries and updates the empty-state view. It holds
         * the caller's views and list, not the holder's, so it updates them even if the holder has
         * since been rebound to another post.
         */
        public final class LikesListener implements Response.Listener<String> {

            public final ProgressBar progressBar;
            public final TextView likesList;
            public final List<UserBean> userList;
            public final UserLikesListAdapter likesListAdapter;

            public LikesListener(ProgressBar progressBar, TextView likesList, List<UserBean> userList, UserLikesListAdapter likesListAdapter) {
                this.progressBar = progressBar;
                this.likesList = likesList;
                this.userList = userList;
                this.likesListAdapter = likesListAdapter;
            }

            @Override
            public void onResponse(String response) {
                // The progress bar is hidden before parsing, so it clears whether parsing
                // succeeds, throws, or the server reports false.
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean jsonResponseReturn;
                    // getBoolean throws when "return" is absent or not a boolean, which sends
                    // control to the catch. When it is false, only the progress bar changes.
                    jsonResponseReturn = jsonResponse.getBoolean("return");

                    if (jsonResponseReturn) {
                        // Page items sit under data.data; if either level is missing, the get
                        // throws into the catch.
                        JSONObject data = jsonResponse.getJSONObject("data");
                        JSONArray dataArray = data.getJSONArray("data");

                        // A page that adds users hides likesList. An empty page shows likesList only if
                        // earlier pages added nobody, so running past the last page never shows
                        // it.
                        if (dataArray.length() != 0){
                            likesList.setVisibility(View.GONE);
                            for (int i = 0; i < dataArray.length(); i ++){
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                // Entries whose "user" is missing or null are skipped. If a
                                // present user lacks id, name or profile_pic, getString throws and
                                // the rest of the page is abandoned. Users added before that stay
                                // in userList, and the catch notifies the adapter of them.
                                if (jsonObject.has("user") && !jsonObject.isNull("user")){
                                    JSONObject user = jsonObject.getJSONObject("user");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(user.getString("id"));
                                    userBean.setName(user.getString("name"));
                                    userBean.setProfile_pic(user.getString("profile_pic"));
                                    userList.add(userBean);
                                }
                            }
                            // The adapter is notified once per page, after all additions, not once
                            // per item.
                            likesListAdapter.notifyDataSetChanged();
                            // A page whose entries all lack a usable user adds nothing. If no
                            // earlier page added anyone either, the empty-state view comes back.
                            // Example: a first page of two entries with null users leaves size 0,
                            // so likesList becomes visible.
                            if (userList.size() == 0) {
                                likesList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (userList.size() != 0) {
                                likesList.setVisibility(View.GONE);
                            } else {
                                likesList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    likesListAdapter.notifyDataSetChanged();
                    // After a failure, the empty-state view follows how many users the list holds
                    // so far: 0 users shows it and 3 users hide it.
                    likesList.setVisibility(userList.size() != 0 ? View.GONE : View.VISIBLE);
                }
            }
        }

        /**
         * Reports network and server failures through MyUtils.showVolleyError with a fixed tag,
         * then hides the progress bar. userList and likesList are left as they were.
         */
        public final class LikesErrorListener implements Response.ErrorListener {

            public final Context ctx;
            public final ProgressBar progressBar;

            public LikesErrorListener(Context ctx, ProgressBar progressBar) {
                this.ctx = ctx;
                this.progressBar = progressBar;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error, "MyExperienceAdapter", ctx);
                progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * A plain string request that adds a bearer Authorization header.
         */
        public final class LikesRequest extends StringRequest {

            public LikesRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
                super(method, url, listener, errorListener);
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> header = new HashMap<>();
                // The token is read from the stored preferences each time Volley asks for the
                // headers, not when the request object is built, so a token saved in between is
                // the one that gets sent.
                header.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return header;
            }
        }
        /**
         * Queues one ExperienceLikeUnlikeSecondRequest with the same 30000 ms timeout policy as
         * fetchLikes. method and id go to the request, while the holder, id and page go to the
         * response listener. Unlike fetchLikes, it runs no connection check and does not touch a
         * progress bar.
         */
        public static void requestPage(ImageViewHolder holder, int page, int method, String id) {
            final ExperienceLikeUnlikeSecondRequest request = new ExperienceLikeUnlikeSecondRequest(
                    new ExperienceLikeResponseTwoListener(holder, id, page),
                    new MyExperienceTwoErrorListener(holder), method, id);

            request.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }
    }
    /**
     * Holds the views of a video post: the same post views as the image holder, minus the slider.
     * It looks up no media view, so bind fills in only the author, text, counts and listeners.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final MyExperienceAdapter2 adapter = MyExperienceAdapter2.this;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, postText, timeText, likesText, locationText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        /**
         * Starts at 1 for each new holder, and bind does not reset it.
         */
        public int repeatMode = 1;
        public ImageView likeIcon;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public BottomSheetDialog bottomSheet;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every id looked up here must exist in my_exp_video_layout.
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            locationText = itemView.findViewById(R.id.locationTv);
        }

        /**
         * Uses the same paging and URL scheme as the image holder's fetchLikes, but wires in this
         * holder's own listener and error classes.
         */
        public final void fetchLikes(Context ctx, String url, ProgressBar progressBar, List<UserBean> userList, TextView likesList, int page, UserLikesListAdapter likesListAdapter) {
            MyUtils.checkConnection(ctx);
            progressBar.setVisibility(View.VISIBLE);

            final LikesRequest request = new LikesRequest(Request.Method.GET,
                    "https://www.travelapp.example/api/user/get-experience-likes/" + url + "?page=" + page,
                    new MyExperienceAdapter2.VideoViewHolder.LikesListener(progressBar, likesList, userList, likesListAdapter),
                    new MyExperienceAdapter2.VideoViewHolder.LikesErrorListener(ctx, progressBar));

            request.setRetryPolicy(new DefaultRetryPolicy( 30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Parses a likes page exactly as the image holder's listener does, with one difference in
         * how it handles the empty-state view.
         */
        public final class LikesListener implements Response.Listener<String> {

            public final ProgressBar progressBar;
            public final TextView likesList;
            public final List<UserBean> userList;
            public final UserLikesListAdapter likesListAdapter;

            public LikesListener(ProgressBar progressBar, TextView likesList, List<UserBean> userList, UserLikesListAdapter likesListAdapter) {
                this.progressBar = progressBar;
                this.likesList = likesList;
                this.userList = userList;
                this.likesListAdapter = likesListAdapter;
            }

            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean jsonResponseReturn;
                    jsonResponseReturn = jsonResponse.getBoolean("return");

                    if (jsonResponseReturn) {
                        JSONObject data = jsonResponse.getJSONObject("data");
                        JSONArray dataArray = data.getJSONArray("data");

                        // Unlike the image holder's listener, a non-empty page leaves likesList
                        // hidden even when every entry lacked a user and userList is still empty.
                        if (dataArray.length() != 0){
                            likesList.setVisibility(View.GONE);
                            for (int i = 0; i < dataArray.length(); i ++){
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                // The same skip-and-throw rules as the image listener apply to
                                // each entry here.
                                if (jsonObject.has("user") && !jsonObject.isNull("user")){
                                    JSONObject user = jsonObject.getJSONObject("user");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(user.getString("id"));
                                    userBean.setName(user.getString("name"));
                                    userBean.setProfile_pic(user.getString("profile_pic"));
                                    userList.add(userBean);
                                }
                            }
                            likesListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page hides likesList if earlier pages added anyone and
                            // shows it otherwise.
                            if (userList.size() != 0) {
                                likesList.setVisibility(View.GONE);
                            } else {
                                likesList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    // The catch only refreshes the adapter and leaves likesList as the try left
                    // it.
                    likesListAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Shows the Volley error with the same fixed tag as the other holders, then hides the
         * progress bar.
         */
        public final class LikesErrorListener implements Response.ErrorListener {

            public final Context ctx;
            public final ProgressBar progressBar;

            public LikesErrorListener(Context ctx, ProgressBar progressBar) {
                this.ctx = ctx;
                this.progressBar = progressBar;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error, "MyExperienceAdapter", ctx);
                progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Adds the same bearer header as the image holder's request, reading the token each time
         * the headers are built.
         */
        public final class LikesRequest extends StringRequest {

            public LikesRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
                super(method, url, listener, errorListener);
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return header;
            }
        }
        /**
         * Builds an ExperienceLikeRequest with LikeResponseListener2 and
         * ShowExperienceErrorListener for this holder. The request class differs from the image
         * holder's, while the argument order and timeout policy stay the same.
         */
        public static void requestPage(VideoViewHolder holder, int page, int method, String id) {
            final ExperienceLikeRequest request = new ExperienceLikeRequest(
                    new LikeResponseListener2(holder, id, page),
                    new ShowExperienceErrorListener(holder), method, id);

            request.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }
    }

    /**
     * Holds the post views plus the playback controls, a circular seek bar and the elapsed and
     * remaining labels. mediaPlayer and handler start null, and progressUpdater does nothing until
     * a player is set.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        public final MyExperienceAdapter2 adapter = MyExperienceAdapter2.this;

        public CircularImageView profileImage, commentProfileImage, audioProfileImage;
        public TextView nameText, postText, timeText, likesText, startTimeText, endTimeText, locationText;
        public MaterialButton viewAllCommentButton;
        public RelativeLayout commentLayout;
        /**
         * Starts true for each new holder, and bind does not reset it.
         */
        public Boolean autoPlay = true;
        public int repeatMode = 1;
        public CircularSeekBar audioProgress;
        public FloatingActionButton playButton, stopButton, muteButton, loopButton, optionsButton;
        /**
         * Null until playback begins. progressUpdater treats null as the signal to stop reposting
         * itself.
         */
        public MediaPlayer mediaPlayer;
        public ImageView likeIcon;
        /**
         * Must be non-null before progressUpdater runs with a player present, because the updater
         * reposts itself through it.
         */
        public Handler handler;
        public LinearLayout shareLayout;
        public BottomSheetDialog bottomSheet;

        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            audioProfileImage = itemView.findViewById(R.id.audioProfile);
            nameText = itemView.findViewById(R.id.nameTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            audioProgress = itemView.findViewById(R.id.audioProgress);
            playButton = itemView.findViewById(R.id.playAudio);
            stopButton = itemView.findViewById(R.id.stopAudio);
            muteButton = itemView.findViewById(R.id.muteAudio);
            loopButton = itemView.findViewById(R.id.loopAudio);
            startTimeText = itemView.findViewById(R.id.startTimeTextView);
            endTimeText = itemView.findViewById(R.id.endTimeTextView);
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            locationText = itemView.findViewById(R.id.locationTv);
        }

        /**
         * Posting this once starts a loop that reposts itself every 100 ms. The loop ends on the
         * first run that finds mediaPlayer null, so setting the field to null stops the updates.
         */
        public Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    long duration = mediaPlayer.getDuration();
                    long currentDuration = mediaPlayer.getCurrentPosition();
                    // The left label shows the time played and the right label the time left, each
                    // formatted as mm:ss from a millisecond count.
                    startTimeText.setText("" + DateFormat.format("mm:ss", currentDuration).toString());
                    endTimeText.setText("" + DateFormat.format("mm:ss", duration - currentDuration).toString());
                    // Percent played, with the multiply done before the divide so integer division
                    // keeps precision. Example: position 30000 ms of 120000 ms gives 3000000 /
                    // 120000 = 25, which the seek bar receives as an int.
                    long seconds = currentDuration * 100 / duration;
                    int progress = (int) seconds;
                    audioProgress.setProgress(progress);
                    // Reposted only inside the null check, so updates stop once no player exists.
                    handler.postDelayed(this, 100);
                }
            }
        };

        /**
         * Uses the same paged likes loader and URL scheme as the other holders, bound to the audio
         * holder's listener classes.
         */
        public final void fetchLikes(Context ctx, String url, ProgressBar progressBar, List<UserBean> userList, TextView likesList, int page, UserLikesListAdapter likesListAdapter) {
            MyUtils.checkConnection(ctx);
            progressBar.setVisibility(View.VISIBLE);

            final LikesRequest request = new LikesRequest(Request.Method.GET,
                    "https://www.travelapp.example/api/user/get-experience-likes/" + url + "?page=" + page,
                    new MyExperienceAdapter2.AudioViewHolder.LikesListener(progressBar, likesList, userList, likesListAdapter),
                    new MyExperienceAdapter2.AudioViewHolder.LikesErrorListener(ctx, progressBar));

            request.setRetryPolicy(new DefaultRetryPolicy( 30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }

        /**
         * Parses each page with the same rules as the video holder's listener.
         */
        public final class LikesListener implements Response.Listener<String> {

            public final ProgressBar progressBar;
            public final TextView likesList;
            public final List<UserBean> userList;
            public final UserLikesListAdapter likesListAdapter;

            public LikesListener(ProgressBar progressBar, TextView likesList, List<UserBean> userList, UserLikesListAdapter likesListAdapter) {
                this.progressBar = progressBar;
                this.likesList = likesList;
                this.userList = userList;
                this.likesListAdapter = likesListAdapter;
            }

            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean jsonResponseReturn;
                    jsonResponseReturn = jsonResponse.getBoolean("return");

                    if (jsonResponseReturn) {
                        JSONObject data = jsonResponse.getJSONObject("data");
                        JSONArray dataArray = data.getJSONArray("data");

                        // As in the video holder, a non-empty page never shows likesList again,
                        // and the catch only refreshes the adapter.
                        if (dataArray.length() != 0){
                            likesList.setVisibility(View.GONE);
                            for (int i = 0; i < dataArray.length(); i ++){
                                JSONObject jsonObject = dataArray.getJSONObject(i);
                                if (jsonObject.has("user") && !jsonObject.isNull("user")){
                                    JSONObject user = jsonObject.getJSONObject("user");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(user.getString("id"));
                                    userBean.setName(user.getString("name"));
                                    userBean.setProfile_pic(user.getString("profile_pic"));
                                    userList.add(userBean);
                                }
                            }
                            likesListAdapter.notifyDataSetChanged();
                        } else {
                            if (userList.size() != 0) {
                                likesList.setVisibility(View.GONE);
                            } else {
                                likesList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    likesListAdapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Same error handling as the other holders: show the Volley error, then hide the progress
         * bar.
         */
        public final class LikesErrorListener implements Response.ErrorListener {

            public final Context ctx;
            public final ProgressBar progressBar;

            public LikesErrorListener(Context ctx, ProgressBar progressBar) {
                this.ctx = ctx;
                this.progressBar = progressBar;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.showVolleyError(error, "MyExperienceAdapter", ctx);
                progressBar.setVisibility(View.GONE);
            }
        }

        /**
         * Adds the same bearer header, with the token read each time the headers are built.
         */
        public final class LikesRequest extends StringRequest {

            public LikesRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
                super(method, url, listener, errorListener);
            }

            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> header = new HashMap<>();
                header.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
                return header;
            }
        }
        /**
         * Follows the same queuing pattern and timeout as the others, using ExperienceLikeRequest,
         * ExperienceLikeResponseListener2 and GetErrorListener for this holder.
         */
        public static void requestPage(AudioViewHolder holder, int page, int method, String id) {
            final ExperienceLikeRequest request = new ExperienceLikeRequest(
                    new ExperienceLikeResponseListener2(holder, id, page),
                    new GetErrorListener(holder), method, id);

            request.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.my_exp_image_layout2, parent, false);
            return new ImageViewHolder(view);
        } else if (viewType == 3){
            View view = LayoutInflater.from(context).inflate(R.layout.my_exp_video_layout, parent, false);
            return new VideoViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.my_exp_audio_layout, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model is read once, while the view type is recomputed for each branch. Each cast
        // matches because RecyclerView passes in a holder that onCreateViewHolder built for that
        // same type.
        MyExperienceFeedModel model = experiences.get(position);
        if (getItemViewType(position) == 1){
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            if (model != null){
                // The location label is hidden on every bind, in all three branches.
                imageViewHolder.locationText.setVisibility(View.GONE);
                imageViewHolder.shareLayout.setOnClickListener(new MemoryShareImageClickListener(imageViewHolder));
                // The options button appears only on posts whose user id equals the stored "id",
                // and the stored value must parse as an int or parseInt throws. Example: with "17"
                // stored, a post by user 17 shows the button and a post by user 18 hides it.
                if (model.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                    imageViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    imageViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                // The listener is attached either way; while the button is hidden it cannot be
                // tapped.
                imageViewHolder.optionsButton.setOnClickListener(new TripOptionsClickListener(imageViewHolder));
                ArrayList<String> sliderImageUrls = new ArrayList<>();
                for (int i = 0; i < model.getMemoryDoc().size(); i++){
                    String url = "https://www.travelapp.example/" + model.getMemoryDoc().get(i).getSrcUrl();
                    sliderImageUrls.add(url);
                }

                if (sliderImageUrls.size() != 0){
                    // A new SliderAdapterExample is made on each bind and replaces the one from
                    // the holder's previous post. The indicator colours, animations and cycle
                    // direction are set again with it.
                    SliderAdapterExample adapter = new SliderAdapterExample(context, sliderImageUrls);
                    imageViewHolder.sliderView.setSliderAdapter(adapter);
                    imageViewHolder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                    imageViewHolder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                    imageViewHolder.sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
                    imageViewHolder.sliderView.setIndicatorSelectedColor(Color.WHITE);
                    imageViewHolder.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                }

                // The author's picture fills both the header avatar and the comment-row avatar,
                // with the placeholder shown while each load runs.
                Glide.with(context)
                        .load("https://www.travelapp.example/" + model.getUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(imageViewHolder.profileImage);
                Glide.with(context)
                        .load("https://www.travelapp.example/" + model.getUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(imageViewHolder.commentProfileImage);

                imageViewHolder.postText.setText(model.getPostText());
                imageViewHolder.nameText.setText(model.getUser().getName());
                imageViewHolder.timeText.setText(MyUtils.convertTripDateTime(model.getTime()));
                // Counts are joined onto fixed text, so a post with five comments shows "View All
                // 5".
                imageViewHolder.viewAllCommentButton.setText("View All " + model.getCommentCount() + "");
                imageViewHolder.likesText.setText("Fligh High " + model.getFlighHighCount());
                // Any liked count other than 1 shows the second drawable. Both branches set the
                // icon, so a recycled holder never keeps the previous post's like state.
                if (model.getIsLikedCount() == 1){
                    imageViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    imageViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Listeners are rebuilt from this holder and model on every bind, so a click
                // always acts on the post currently shown.
                imageViewHolder.likeIcon.setOnClickListener(new ExperienceLikeAdapter2ClickListener(imageViewHolder, model));
                imageViewHolder.viewAllCommentButton.setOnClickListener(new MyExperienceCommentClickListener(imageViewHolder, model));
                imageViewHolder.commentLayout.setOnClickListener(new ExperienceAdapter2CommentClickListener(imageViewHolder, model));
                imageViewHolder.nameText.setOnClickListener(new Experience2ProfileClickListener(imageViewHolder, model));
                imageViewHolder.likesText.setOnClickListener(new MyExperienceAdapter2LikesClickListener(imageViewHolder, model));
            }
        } else if (getItemViewType(position) == 3){
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            if (model != null){
                // The location label is hidden on every bind, as in the image branch.
                videoViewHolder.locationText.setVisibility(View.GONE);
                videoViewHolder.shareLayout.setOnClickListener(new ExperienceVideoShareClickListener(videoViewHolder));
                // The options button is visible only to the post's owner, using the same stored-id
                // comparison and parse rule as the image branch.
                if (model.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                    videoViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    videoViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                videoViewHolder.optionsButton.setOnClickListener(new TripOptionsClickListener4(videoViewHolder));
                // The video branch has no slider, so only the two avatars are loaded from the
                // author's picture.
                Glide.with(context)
                        .load("https://www.travelapp.example/" + model.getUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(videoViewHolder.profileImage);
                Glide.with(context)
                        .load("https://www.travelapp.example/" + model.getUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(videoViewHolder.commentProfileImage);

                videoViewHolder.postText.setText(model.getPostText());
                videoViewHolder.nameText.setText(model.getUser().getName());
                videoViewHolder.timeText.setText(MyUtils.convertTripDateTime(model.getTime()));
                videoViewHolder.viewAllCommentButton.setText("View All " + model.getCommentCount() + "");
                videoViewHolder.likesText.setText("Fligh High " + model.getFlighHighCount());
                // Both icons are set explicitly here too, so recycled video holders show the
                // current post's like state.
                if (model.getIsLikedCount() == 1){
                    videoViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    videoViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                // Same set of listeners as the image branch, using video-specific classes; the
                // like, comments, profile and likes-sheet listeners each receive the model.
                videoViewHolder.likeIcon.setOnClickListener(new LikeClickListener(videoViewHolder, model));
                videoViewHolder.viewAllCommentButton.setOnClickListener(new ExperienceCommentClickListener4(videoViewHolder, model));
                videoViewHolder.commentLayout.setOnClickListener(new OpenMemoryCommentsClickListener(videoViewHolder, model));
                videoViewHolder.nameText.setOnClickListener(new FriendProfileFromExperienceListener(videoViewHolder, model));
                videoViewHolder.likesText.setOnClickListener(new ExperienceLikesSheetClickListener(videoViewHolder, model));
            }
        } else if (getItemViewType(position) == 2){
            AudioViewHolder audioViewHolder = (AudioViewHolder) holder;
            if (model != null){
                // The location label is hidden on every bind, as in the other branches.
                audioViewHolder.locationText.setVisibility(View.GONE);
                audioViewHolder.shareLayout.setOnClickListener(new SharePostAudioVideoClickListener(audioViewHolder));
                // The same owner-only rule for the options button applies to audio posts.
                if (model.getUserId() != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))){
                    audioViewHolder.optionsButton.setVisibility(View.GONE);
                } else {
                    audioViewHolder.optionsButton.setVisibility(View.VISIBLE);
                }
                audioViewHolder.optionsButton.setOnClickListener(new TripOptionsClickListener6(audioViewHolder));
                // Three avatars are filled here: the header, the comment row and the audio
                // artwork, all from the author's picture.
                Glide.with(context)
                        .load("https://www.travelapp.example/" + model.getUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(audioViewHolder.profileImage);
                Glide.with(context)
                        .load("https://www.travelapp.example/" + model.getUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(audioViewHolder.commentProfileImage);
                Glide.with(context)
                        .load("https://www.travelapp.example/" + model.getUser().getProfile_pic_url())
                        .placeholder(R.drawable.ic_no_profile)
                        .into(audioViewHolder.audioProfileImage);

                audioViewHolder.postText.setText(model.getPostText());
                audioViewHolder.nameText.setText(model.getUser().getName());
                audioViewHolder.timeText.setText(MyUtils.convertTripDateTime(model.getTime()));
                audioViewHolder.viewAllCommentButton.setText("View All " + model.getCommentCount() + "");
                audioViewHolder.likesText.setText("Fligh High " + model.getFlighHighCount());
                // Both icons are set explicitly, so recycled audio holders show the current post's
                // like state.
                if (model.getIsLikedCount() == 1){
                    audioViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                } else {
                    audioViewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                }
                audioViewHolder.likeIcon.setOnClickListener(new ExperienceLikeClickListener22(audioViewHolder, model));
                audioViewHolder.viewAllCommentButton.setOnClickListener(new ExpAdapter2CommentClickListener(audioViewHolder, model));
                audioViewHolder.commentLayout.setOnClickListener(new OpenExperienceFeedCommentsClickListener(audioViewHolder, model));
                // Of the playback controls, only play receives the model. Stop, mute and loop act
                // on the holder alone, so they work on whatever player that holder currently has.
                audioViewHolder.playButton.setOnClickListener(new MemoryAudioToggleListener(audioViewHolder, model));
                audioViewHolder.stopButton.setOnClickListener(new StopPlayingClickListener6(audioViewHolder));
                audioViewHolder.muteButton.setOnClickListener(new VideoMuteClickListener2(audioViewHolder));
                audioViewHolder.loopButton.setOnClickListener(new LoopToggleClickListener6(audioViewHolder));
                audioViewHolder.nameText.setOnClickListener(new ExperienceFriendProfileListener(audioViewHolder, model));
                audioViewHolder.likesText.setOnClickListener(new ShowLikesClickListener(audioViewHolder, model));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Size of the live list; it must stay in step with the changes reported to RecyclerView.
        return experiences.size();
    }
}
