/*
 * Shows the comments of one hangout memory, identified by the hangout_memory_id extra. onCreate
 * sets the layout, then initView binds the views, builds the adapter over the shared comments list
 * and starts the first fetch, and the broadcast receiver is registered last. Fetching goes through
 * loadPreviousComment, whose listeners fill comments and notify the adapter. Pull-to-refresh and
 * the hangout_comment broadcast both clear the list and fetch again. New top-level comments are
 * posted from the bottom text field, and replies from a dialog opened by the adapter's reply
 * action.
 */
package com.fenlazo.dralevio.Hangout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.hangout.comment.CommentSendClickListener;
import app.hangout.comment.CommentDialogDismissListener;
import app.hangout.comment.HangoutCommentPostRequest;
import app.hangout.comment.CommentPostListener2;
import app.hangout.comment.CommentActivityErrorListener;

import java.util.ArrayList;
import java.util.List;

public class HangoutCommentActivity extends AppCompatActivity {

    public SwipeRefreshLayout swipeRefreshLayout;
    public HangoutCommentAdapter adapter;
    /**
     * This list is shared with the adapter and the response listener. The adapter reads it by
     * reference, so it is changed in place and not reassigned after initView.
     */
    public ArrayList<CommentModel> comments;
    /**
     * The response listener overwrites this with each parsed comment's reply list.
     */
    public List<SubCommentModel> subComments;
    public CircularImageView profileImageView;
    /**
     * Because it is static, it holds the field of whichever instance ran initView most recently.
     */
    public static TextInputEditText commentText;
    /**
     * Holds the reply dialog built by commentDialog, which listeners that are given this activity
     * can reach.
     */
    public AlertDialog editDialog;
    public String hangoutMemoryId;

    public BroadcastReceiver commentRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clears the list without notifying the adapter; the redraw comes from the response
            // listener's notifyDataSetChanged.
            comments.clear();
            swipeRefreshLayout.setRefreshing(true);
            loadPreviousComment();
        }
    };

    public void initView() {
        Intent intent = getIntent();
        // This id ends the fetch path, so a missing extra makes the path end in the text null.
        this.hangoutMemoryId = intent.getStringExtra("hangout_memory_id");
        String experienceTitle = intent.getStringExtra("title");

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        profileImageView = findViewById(R.id.add_comment_profile_image_view);
        commentText = findViewById(R.id.commentText);

        comments = new ArrayList<>();
        subComments = new ArrayList<>();

        RecyclerView commentsRecyclerView = findViewById(R.id.comments_recycler_view);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter's reply action reports the row position with type Replay-comments, and only
        // that type opens the reply dialog.
        adapter = new HangoutCommentAdapter(this, comments, "HangoutCommentActivity", new HangoutCommentAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int pos, String type) {
                if (type.equalsIgnoreCase("Replay-comments")) {
                    commentDialog(pos);
                }

            }
        });

        commentsRecyclerView.setAdapter(adapter);
        // The fetch runs after the adapter is attached, because the response listener notifies
        // that adapter.
        loadPreviousComment();

        findViewById(R.id.commentButton).setOnClickListener(v -> {

            String commentText1 = commentText.getText().toString();
            // Only zero length counts as empty, so text made only of spaces is still posted. Empty
            // text gets a field error and no request is sent.
            if (commentText1.length() == 0) {
                commentText.requestFocus();
                commentText.setError("Please Enter Comment");
            } else {
                MyUtils.checkConnection(this);
                MyUtils.showProgressDialog(this, false);
                Request<String> request = new HangoutCommentPostRequest(this,
                        new CommentPostListener2(this),
                        new CommentActivityErrorListener(this)
                );

                // Uses a 30 s timeout with Volley's default retry count and backoff, the same as
                // the fetch.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                MyApplication.mRequestQue.add(request);
            }

        });

        // The current user's avatar is the stored profile_img path appended to the server base,
        // and ic_no_profile shows while it loads.
        Glide.with(this)
                .load("https://www.sample-host.example/" + MyApplication.sharedPreferences.getKey("profile_img"))
                .placeholder(R.drawable.ic_no_profile)
                .into(profileImageView);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying together makes the old rows vanish before the fetch.
                // setRefreshing(true) keeps the spinner up until the response listener turns it
                // off.
                comments.clear();
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(true);
                loadPreviousComment();
            }
        });

    }

    /**
     * Queues one GET for this memory's comments. The progress dialog shown here is dismissed by
     * whichever listener runs, and because results are appended, callers clear comments first when
     * reloading.
     */
    public final void loadPreviousComment() {
        MyUtils.showProgressDialog(this, false);
        MyUtils.checkConnection(this);
        // The path is the comments endpoint followed by hangoutMemoryId, and CommentsRequest adds
        // the bearer token.
        StringRequest jsonArrayRequest = new CommentsRequest("https://www.sample-host.example/" + "api/hangout/memory/get-hangout-comments/" + hangoutMemoryId,
                new CommentsResponseListener(this),
                new CommentsErrorListener(this));

        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(jsonArrayRequest);

    }

    /**
     * Builds and shows a reply dialog for the comment at position. Its views are looked up after
     * show(), which works because they belong to the inflated addCommentBox.
     */
    private void commentDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View addCommentBox = inflater.inflate(R.layout.edit_comment_layout, null, false);
        builder.setView(addCommentBox);
        builder.setCancelable(true);

        editDialog = builder.create();
        editDialog.show();

        TextInputEditText editComment = addCommentBox.findViewById(R.id.commentEt);
        MaterialTextView submitTv = addCommentBox.findViewById(R.id.submitTv);
        MaterialTextView closeTv = addCommentBox.findViewById(R.id.closeTv);
        TextView titleTv = addCommentBox.findViewById(R.id.titleTv);

        titleTv.setText("Add Comment");

        submitTv.setOnClickListener(new CommentSendClickListener(this, editComment, position));

        closeTv.setOnClickListener(new CommentDialogDismissListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or its findViewById calls would return null.
        setContentView(R.layout.activity_hangout_comment);

        findViewById(R.id.back_button).setOnClickListener(v -> onBackPressed());


        // initView runs before registration, so comments and swipeRefreshLayout already exist when
        // any broadcast reaches onReceive.
        initView();

        // Every "hangout_comment" broadcast triggers a reload.
        IntentFilter intentFilter = new IntentFilter("hangout_comment");
        try {
            // RECEIVER_NOT_EXPORTED limits delivery to this app's own broadcasts. If registration
            // fails it is only logged, and the screen then gets no broadcast reloads.
            ContextCompat.registerReceiver(this, commentRefreshReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Receivers are registered once in onCreate and unregistered here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering a receiver that was never registered throws, for example if registration
        // in onCreate failed. That exception is swallowed so teardown continues.
        try {
            unregisterReceiver(commentRefreshReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
