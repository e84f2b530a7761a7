/*
 * Shows one memory's comments in a swipe-to-refresh list and lets the user post a comment or reply
 * from a row. onCreate takes the "comment_id" extra, queues loadPreviousComment, and sets up the
 * adapter, the profile image and the post button. MemoryCommentsResponseListener appends parsed
 * comments and refreshes the adapter, and MemoryCommentsErrorListener ends the refresh. The static
 * id and input views are reassigned in onResume and cleared in onDestroy only while they still
 * point at this instance's views.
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

import app.callbacks.CommentAddListener;
import app.callbacks.CommentsDismissClickListener;
import app.callbacks.CommentsErrorListener5;
import app.callbacks.PostCommentClickListener;
import app.callbacks.PostMemoryCommentRequest;
import imaging.ProfileImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivityMemory extends AppCompatActivity {
    /**
     * Handed to MemoryCommentAdapter as its flag.
     */
    public static String FLAG = "CommentsActivityMemory";

    /**
     * Shared with the adapter from construction; MemoryCommentsResponseListener appends
     * CommentModel objects and then notifies the adapter.
     */
    public ArrayList comments;
    public MemoryCommentAdapter adapter;
    /**
     * Static, so onResume rereads it from this screen's intent; loadPreviousComment places it in
     * the request path.
     */
    public static String commentId;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView noDataView;
    /**
     * Reassigned by the response listener for every parsed comment, so after a load it holds the
     * last comment's reply list.
     */
    public List<SubCommentModel> subComments;
    public List<UserLikedComment> commentLikes;
    /**
     * Static, so every new or resumed instance sets these to its own views.
     */
    public static TextInputEditText commentText;
    public static FloatingActionButton commentButton;
    /**
     * Public, so code given the activity can reach the reply dialog opened last.
     */
    public AlertDialog replyDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ImageView back_button = findViewById(R.id.back_button);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        back_button.setOnClickListener(view -> onBackPressed());

        // getExtras() is null when the intent carries no extras, and the next line would throw, so
        // a "comment_id" extra is required to start this screen.
        Bundle bundle = getIntent().getExtras();
        commentId = bundle.getString("comment_id");

        // Runs before comments is created. Volley delivers the response on the main thread after
        // onCreate returns, so the list exists by then.
        loadPreviousComment();

        comments = new ArrayList();
        subComments = new ArrayList<>();

        RecyclerView rec = findViewById(R.id.comments_recycler_view);
         noDataView = findViewById(R.id.noDataTv);

        rec.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Gets the tapped row's position and an action type; only "Replay-comments", compared
        // without case, opens the reply dialog.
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

                // Receives the dialog's input field and the row position, so the reply goes with
                // that row rather than the main input.
                submitTv.setOnClickListener(new PostCommentClickListener(this, commentEt, position));

                closeTv.setOnClickListener(new CommentsDismissClickListener(this));
            }

        });
        rec.setAdapter(adapter);

        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
        CircularImageView user_profile = findViewById(R.id.add_comment_profile_image_view);
        RequestManager requestManager = Glide.with(getApplicationContext());
        // Glide uses the application context, so this load is not tied to the activity's
        // lifecycle. The loader receives the preferences, the "profile_img" key, the base URL and
        // a placeholder.
        RequestBuilder profileUrl = (RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", new StringBuilder("https://www.journeys.example/"), requestManager, R.drawable.user_placeholder);
        profileUrl.into(user_profile);

        commentButton.setOnClickListener(view -> {
            //send comment to server
            MyUtils.checkConnection(CommentsActivityMemory.this);
            // Built from its two listeners only; neither text nor id is passed in here.
            PostMemoryCommentRequest memoryCommentRequest = new PostMemoryCommentRequest(
                    new CommentAddListener(this),
                    new CommentsErrorListener5(this)
            );

            // 30 000 ms timeout, one retry, multiplier 1.0. Volley grows the timeout by timeout ×
            // multiplier, so the retry waits 60 000 ms.
            memoryCommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
            MyApplication.mRequestQue.add(memoryCommentRequest);
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Emptied first because the listener appends; skipping this would double every row
            // after a refresh.
            comments.clear();
            adapter.notifyDataSetChanged();
            subComments.clear();
            // Turned off by the response or error listener.
            swipeRefreshLayout.setRefreshing(true);
            loadPreviousComment();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores this screen's id in the shared static, which another instance may have changed,
        // before any swipe reload.
        commentId = getIntent().getExtras().getString("comment_id");
        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
    }

    @Override
    protected void onDestroy() {
        // Both statics are cleared only when commentText still points at this instance's view; if
        // a newer instance has replaced it, both are kept.
        if (commentText == findViewById(R.id.add_comment_text)) {
            commentText = null;
            commentButton = null;
        }
        super.onDestroy();
    }

    /**
     * Queues a GET for this memory's comments with commentId in the path; both the first load and
     * each refresh use it, and results are appended.
     */
    public final void loadPreviousComment() {
        MyUtils.checkConnection(this);
        MemoryCommentsRequest getCommentRequest = new MemoryCommentsRequest("https://www.journeys.example/api/user/get-memory-comments/"+commentId+"/1", new MemoryCommentsResponseListener(this),
                new MemoryCommentsErrorListener(this));
        // 30 s, then one retry at 60 s.
        getCommentRequest .setRetryPolicy(new DefaultRetryPolicy(30000,1,1.0f));
        MyApplication.mRequestQue.add(getCommentRequest);
    }

}
