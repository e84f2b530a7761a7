/*
 * Shows one hangout's comments in a swipe-to-refresh list and lets the user post a comment or open
 * a reply dialog from a row. onCreate reads the "comment_id" extra, queues the load through
 * loadPreviousComment, and wires the adapter, the profile image and the post button.
 * HangoutCommentsResponseListener fills comments and refreshes the adapter, and
 * HangoutCommentsErrorListener stops the spinner. The comment id and the input views are static,
 * so onResume sets them again for the visible instance, and onDestroy clears the views only if
 * they still belong to this one.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.CommentPostClickListener;
import app.callbacks.CommentPostListener2;
import app.callbacks.CommentsMemoryErrorListener2;
import app.callbacks.DismissDialogClickListener2;
import app.callbacks.PostHangoutCommentRequest;
import imaging.ProfileImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivityHangout extends AppCompatActivity {
    /**
     * Passed to MemoryCommentAdapter as its flag; the value matches CommentsActivityMemory.FLAG,
     * so the adapter receives the same flag text from both screens.
     */
    public static String FLAG = "CommentsActivityMemory";

    /**
     * Raw list given to the adapter at construction and filled by HangoutCommentsResponseListener,
     * which calls notifyDataSetChanged afterwards.
     */
    public ArrayList comments;
    public MemoryCommentAdapter adapter;
    /**
     * Public and static; loadPreviousComment puts it in the request path, and onResume rereads it
     * because other instances share it.
     */
    public static String commentId;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataView;
    /**
     * The response listener assigns a new list here for each comment it parses, so after a load
     * this holds the list made for the last comment.
     */
    public List<SubCommentModel> subComments;
    public List<UserLikedComment> commentLikes;
    /**
     * Static, so each resumed instance replaces these and they point at the views of the most
     * recently resumed screen.
     */
    public static TextInputEditText commentText;
    public static FloatingActionButton commentButton;
    /**
     * Public, so code holding the activity can reach the most recently opened reply dialog.
     */
    public AlertDialog replyDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ImageView back_button = findViewById(R.id.back_button);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        back_button.setOnClickListener(view -> onBackPressed());

        // getExtras() returns null for an intent without extras, and the next line would then
        // throw, so this screen must be started with a "comment_id" extra.
        Bundle bundle = getIntent().getExtras();
        commentId = bundle.getString("comment_id");

        // Queued before comments exists. This works because Volley posts responses to the main
        // thread, so the listener runs only after onCreate returns and the list is set.
        loadPreviousComment();

        comments = new ArrayList();
        subComments = new ArrayList<>();

        RecyclerView rec = findViewById(R.id.comments_recycler_view);
         noDataView = findViewById(R.id.noDataTv);

        rec.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The callback gets the tapped row's position and an action type; only "Replay-comments"
        // (case-insensitive) is handled, and it opens a reply dialog.
        adapter = new MemoryCommentAdapter(this, comments,FLAG, (position, type) -> {

            if (type.equalsIgnoreCase("Replay-comments")){
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                View view1 = LayoutInflater.from(this).inflate(R.layout.edit_comment_layout, null, false);
                alertDialog.setView(view1);
                alertDialog.setCancelable(true);
                replyDialog = alertDialog.create();
                replyDialog.show();

                TextInputEditText commentEt = view1.findViewById(R.id.commentEt);
                MaterialTextView submitTv = view1.findViewById(R.id.submitTv);
                MaterialTextView closeTv = view1.findViewById(R.id.closeTv);
                TextView titleTv = view1.findViewById(R.id.titleTv);
                titleTv.setText("Add Comment");

                // The listener gets the dialog's own input field and the row position, so the
                // reply is tied to that row and not to the screen's main input.
                submitTv.setOnClickListener(new CommentPostClickListener(this, commentEt, position));

                closeTv.setOnClickListener(new DismissDialogClickListener2(this));
            }

        });
        rec.setAdapter(adapter);

        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
        CircularImageView user_profile = findViewById(R.id.add_comment_profile_image_view);
        RequestManager requestManager = Glide.with(getApplicationContext());
        // Glide is bound to the application context, so this load is not paused or cleared with
        // the activity. ProfileImageLoader receives the preferences, the "profile_img" key, the
        // base URL and a placeholder drawable.
        RequestBuilder profileUrl = (RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", new StringBuilder("https://www.journeys.example/"), requestManager, R.drawable.user_placeholder);
        profileUrl.into(user_profile);

        commentButton.setOnClickListener(view -> {
            //send comment to server
            MyUtils.checkConnection(CommentsActivityHangout.this);
            // The request is built from its two listeners alone; no text or id is passed to it
            // here.
            PostHangoutCommentRequest hangoutCommentRequest = new PostHangoutCommentRequest(
                    new CommentPostListener2(this),
                    new CommentsMemoryErrorListener2(this)
            );

            // 30 s timeout, one retry, multiplier 1.0. Volley adds timeout × multiplier before a
            // retry, so the first attempt waits 30 000 ms and the retry 60 000 ms.
            hangoutCommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
            MyApplication.mRequestQue.add(hangoutCommentRequest);
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Cleared before reloading because the response listener only appends; without this, a
            // refresh would list every comment twice.
            comments.clear();
            adapter.notifyDataSetChanged();
            subComments.clear();
            // Stays on until the response or error listener calls setRefreshing(false).
            swipeRefreshLayout.setRefreshing(true);
            loadPreviousComment();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset because commentId is static: an instance created meanwhile may have overwritten
        // it, and resuming restores this screen's id before any swipe reload.
        commentId = getIntent().getExtras().getString("comment_id");
        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
    }

    @Override
    protected void onDestroy() {
        // Cleared only when the static still points at this instance's view; if a newer instance
        // has replaced it, it is left alone.
        if (commentText == findViewById(R.id.add_comment_text)) {
            commentText = null;
        }
        // Checked apart from commentText, so each static is cleared only on its own match.
        if (commentButton == findViewById(R.id.add_comment_button)) {
            commentButton = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a GET for this hangout's comments with commentId in the path and queues it. Both the
     * first load and each swipe refresh use it, and the results are appended to comments.
     */
    public final void loadPreviousComment() {
        MyUtils.checkConnection(this);
        HangoutCommentsRequest getCommentRequest = new HangoutCommentsRequest("https://www.journeys.example/api/hangout/get-hangout-comments/"+commentId+"/1", new HangoutCommentsResponseListener(this),
                new HangoutCommentsErrorListener(this));
        // Same policy as posting: 30 s, then one retry at 60 s.
        getCommentRequest .setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
        MyApplication.mRequestQue.add(getCommentRequest);
    }

}
