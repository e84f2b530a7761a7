/*
 * Comment thread screen for one muse, chosen by the trip_id extra. loadPreviousComment queues a
 * GET for the comment feed; CommentFeedResponseListener appends results and notifies
 * commentAdapter, and CommentFeedErrorListener shows the no-data text. Both listeners read
 * swipeRefresh, noDataText and the list straight from this activity. The send button queues a
 * MuseCommentRequest handled by MuseFeedCommentResponseListener, and a swipe clears the list and
 * reloads it.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.MuseCommentRequest;
import app.callbacks.MuseFeedCommentResponseListener;
import app.callbacks.TripFeedCommentErrorListener2;

import java.util.ArrayList;
import java.util.List;

public class MuseFeedCommentActivity extends AppCompatActivity {
    public TextView noDataText;
    public static String FLAG = "TripFeedCommentActivity";
    public ArrayList commentHistory;
    public List<UserLikedComment> commentLikes;

    public ArrayList comments;
    /**
     * The input, button and avatar views are static fields shared by every instance, and onDestroy
     * releases them only while they hold this instance's views.
     */
    public static TextInputEditText commentText;
    public static FloatingActionButton commentButton;
    public static CircularImageView commentUserImg;
    public MuseFeedCommentAdapter commentAdapter;

    public int tripId;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_muse_feed_comment);

        ImageView backButton = findViewById(R.id.back_button);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);


        backButton.setOnClickListener(vv -> {
            onBackPressed();
        });

        String title = getIntent().getExtras().getString("title");
        // The intent must carry string extras title and trip_id, with trip_id a decimal integer
        // such as "42"; a missing or non-numeric trip_id makes parseInt throw.
        tripId = Integer.parseInt(getIntent().getExtras().getString("trip_id"));

        // Called before comments and the adapter exist. It only queues the request, and Volley
        // delivers the reply on the main thread after onCreate returns, when both are set.
        loadPreviousComment();

        TextView titleTv = findViewById(R.id.titleTv);

        comments = new ArrayList<>();
        commentHistory = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.comments_recycler_view);
        noDataText = findViewById(R.id.noDataTv);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentAdapter = new MuseFeedCommentAdapter(this, comments, FLAG);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(commentAdapter);

        titleTv.setText(title);

        //CommentActivityBinding
        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
        commentUserImg = findViewById(R.id.add_comment_profile_image_view);

        // The stored profile image path is appended to the site root, and the placeholder shows
        // while the image loads.
        Glide.with(this.getApplicationContext()).load("https://www.memories.example/" + MyApplication.sharedPreferences.getString("profile_img", "")).placeholder(R.drawable.ic_no_profile).into(commentUserImg);

        commentButton.setOnClickListener((v) -> {
            MyUtils.checkConnection(MuseFeedCommentActivity.this);

            // Each tap queues a new comment request built from this activity, with the same 30000
            // ms timeout as the feed load.
            Request<String> removeFriendRequest = new MuseCommentRequest(MuseFeedCommentActivity.this,
                    new MuseFeedCommentResponseListener(this),
                    new TripFeedCommentErrorListener2(this));
            removeFriendRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(removeFriendRequest);
        });


        swipeRefresh.setOnRefreshListener(() -> {
            // The response listener appends, so the list and history are cleared and the adapter
            // told first. Without this, a reload would show every comment twice.
            comments.clear();
            commentAdapter.notifyDataSetChanged();
            commentHistory.clear();
            swipeRefresh.setRefreshing(true);
            loadPreviousComment();
        });
    }

    @Override
    protected void onDestroy() {
        // Each static is nulled only if it still refers to this instance's view, so a newer
        // instance's views are kept.
        if (commentText == findViewById(R.id.add_comment_text)) {
            commentText = null;
        }
        if (commentButton == findViewById(R.id.add_comment_button)) {
            commentButton = null;
        }
        if (commentUserImg == findViewById(R.id.add_comment_profile_image_view)) {
            commentUserImg = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a progress dialog and queues an authenticated GET for this muse's comments; for
     * example, tripId 42 gives .../api/muse/comments/42. The listeners close the dialog and stop
     * the refresh spinner.
     */
    public final void loadPreviousComment() {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);

        Request<String> commentFeedRequest = new CommentFeedRequest("https://www.memories.example/api/muse/comments/" + tripId, new CommentFeedResponseListener(MuseFeedCommentActivity.this), new CommentFeedErrorListener(this));
        commentFeedRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(commentFeedRequest);
    }
}
