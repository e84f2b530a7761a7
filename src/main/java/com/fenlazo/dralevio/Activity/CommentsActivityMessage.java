/*
 * Shows the comment thread for one item whose id comes from the launching intent, loads it from
 * the server with Volley, and lets the user post a comment or open a reply dialog. onCreate sets
 * the static commentId and the title, starts the first load, and then wires up the list, the
 * profile image, the send button and pull-to-refresh. Loading goes through loadPreviousComment.
 * Its CommentsResponseListener appends parsed comments to the comments list and notifies
 * commentAdapter, while CommentsErrorListener stops the spinner and reports the error. Both
 * listeners read this activity's public fields directly.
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

import android.support.v4.media.StringBuilderHelper;
import app.callbacks.CommentSendClickListener;
import app.callbacks.CommentAddResponseListener;
import app.callbacks.CommentsMemoryErrorListener;
import app.callbacks.DismissDialogClickListener;
import app.callbacks.PostPingCommentRequest;
import imaging.ProfileImageLoader;
import util.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivityMessage extends AppCompatActivity {

    public SwipeRefreshLayout refreshLayout;
    /**
     * Passed to the adapter when it is created. The response listener appends to this list and the
     * refresh handler clears it, and each then notifies the adapter.
     */
    public ArrayList comments;
    public static String FLAG = "CommentsActivityMemory";
    public MemoryCommentAdapter commentAdapter;
    public static FloatingActionButton commentButton;
    public static TextInputEditText commentText;
    /**
     * Static, so it holds the id from the most recently created or resumed screen, and every later
     * load reads that value.
     */
    public static String commentId;
    public List<UserLikedComment> commentLikes;
    public List<SubCommentModel> subComments;
    public TextView noDataView;
    public AlertDialog replyDialog;

    public TextView titleView;
    public String commentType="";

    /**
     * Queues a GET for the comment list of the current commentId, passing the base URL, the id and
     * "/1" to UrlBuilder.build. It never clears comments, so each successful call appends to what
     * is already shown.
     */
    public final void loadPreviousComment() {
        MyUtils.checkConnection(CommentsActivityMessage.this);
        CommentsRequest stringRequest = new CommentsRequest(
                UrlBuilder.build(StringBuilderHelper.startWith("https://www.journeys.example/api/user/get-ping-comments/"), commentId, "/1"),
                new CommentsResponseListener(this),
                new CommentsErrorListener(this));
        // Volley's DefaultRetryPolicy here means a 30000 ms timeout, one retry and a multiplier of
        // 1.0, so the retry gets 30000 + 30000 × 1.0 = 60000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comments);

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        titleView = findViewById(R.id.titleTv);
        commentText = (TextInputEditText) findViewById(R.id.add_comment_text);
        try {

            // With no extras, getExtras() returns null and this line throws. The catch then leaves
            // commentId as whatever value the static field already held.
            commentId = getIntent().getExtras().getString("comment_id");

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            commentType = getIntent().getExtras().getString("type");

            // The literal text "null" counts as missing. Only "question", in any letter case,
            // gives the answer title and hint: "Question" gives "Answer Question", while any other
            // type, or no extra at all, gives "Experience Comments".
            if (commentType != null && !commentType.equals("null")) {

                if (commentType.equalsIgnoreCase("question")) {
                    titleView.setText("Answer Question");
                    commentText.setHint("Answer this question");
                } else {
                    titleView.setText("Experience Comments");
                    commentText.setHint("Add Comment...");
                }

            } else {
                titleView.setText("Experience Comments");
                commentText.setHint("Add Comment...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            titleView.setText("Experience Comments");
            commentText.setHint("Add Comment...");
        }
        // The request is only queued here. Its listeners use comments, noDataView and
        // commentAdapter, which are assigned in the lines below.
        loadPreviousComment();
        comments = new ArrayList<>();
        subComments = new ArrayList<>();

        RecyclerView commentsRecyclerView = (RecyclerView) findViewById(R.id.comments_recycler_view);
        noDataView = findViewById(R.id.noDataTv);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(CommentsActivityMessage.this, RecyclerView.VERTICAL, false));
        // The click callback handles only the "Replay-comments" action, compared without regard to
        // case. Any other action does nothing.
        commentAdapter = new MemoryCommentAdapter(CommentsActivityMessage.this, comments, FLAG, new MemoryCommentAdapter.OnItemClickListener() {
            @Override
            public void ItemClick(int position, String action) {
                if (action.equalsIgnoreCase("Replay-comments")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CommentsActivityMessage.this);
                    LayoutInflater inflater = LayoutInflater.from(CommentsActivityMessage.this);
                    View view = inflater.inflate(R.layout.edit_comment_layout, null, false);
                    builder.setView(view);
                    builder.setCancelable(true);
                    // The dialog is kept in replyDialog. The submit listener gets the activity,
                    // the dialog's text field and the clicked row's position, and the close
                    // listener gets the activity.
                    replyDialog = builder.create();
                    replyDialog.show();
                    TextInputEditText commentEt = view.findViewById(R.id.commentEt);
                    MaterialTextView submitTv = view.findViewById(R.id.submitTv);
                    MaterialTextView closeTv = view.findViewById(R.id.closeTv);
                    TextView titleTv = view.findViewById(R.id.titleTv);

                    titleTv.setText("Add Comment");
                    submitTv.setOnClickListener(new CommentSendClickListener(CommentsActivityMessage.this, commentEt, position));
                    closeTv.setOnClickListener(new DismissDialogClickListener(CommentsActivityMessage.this));
                }

            }
        });
        commentsRecyclerView.setAdapter(commentAdapter);

        commentButton = (FloatingActionButton) findViewById(R.id.add_comment_button);
        CircularImageView profileImageView = (CircularImageView) findViewById(R.id.add_comment_profile_image_view);
        RequestManager manager = Glide.with(getApplicationContext());
        // The "profile_img" preference key, the base URL, the Glide manager and the placeholder go
        // to ProfileImageLoader. The result is cast to RequestBuilder so it can load into the
        // round avatar.
        StringBuilder builder = StringBuilderHelper.startWith("https://www.journeys.example/");
        ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", builder, manager,
                R.drawable.user_placeholder)).into(profileImageView);

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.checkConnection(CommentsActivityMessage.this);
                // The post request is built from the two listeners only; neither the typed text
                // nor commentId is passed to it here.
                PostPingCommentRequest commentsRequest = new PostPingCommentRequest(
                        new CommentAddResponseListener(CommentsActivityMessage.this),
                        new CommentsMemoryErrorListener(CommentsActivityMessage.this));
                commentsRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(commentsRequest);

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list must be cleared first because the response listener appends; without
                // this, every refresh would repeat each comment already shown.
                comments.clear();
                commentAdapter.notifyDataSetChanged();
                subComments.clear();
                // Whichever of CommentsResponseListener or CommentsErrorListener runs turns the
                // spinner off again.
                refreshLayout.setRefreshing(true);
                loadPreviousComment();
            }
        });


    }

    /**
     * commentText and commentId are static, so another instance of this screen may have replaced
     * them since onCreate. This method reads them again from this activity's own layout and
     * intent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        commentText = (TextInputEditText) findViewById(R.id.add_comment_text);
        try {
            commentId = getIntent().getExtras().getString("comment_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
