/*
 * Comment screen for one trip. It reads the trip id and title from the launching intent, loads the
 * trip's comments into a list-backed RecyclerView, and lets the user post a comment or a reply.
 * Loading goes through loadPreviousComment, whose listeners write back into this activity's public
 * fields: comments, subComments, commentLikes, noDataText, refreshLayout and adapter.
 * Pull-to-refresh empties the list and reloads it. The comment box, send button and profile image
 * sit in static fields, and onDestroy releases them only while they still belong to this instance.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.PostTripCommentRequest;
import app.callbacks.TripCommentClickListener;
import app.callbacks.TripFeedCommentErrorListener;
import app.callbacks.TripFeedCommentResponseListener;
import app.callbacks.TripFeedDismissClickListener;

import java.util.ArrayList;
import java.util.List;

public class TripFeedCommentActivity extends AppCompatActivity {

    /**
     * These three views are static, so they stay reachable outside the instance until onDestroy
     * clears them.
     */
    public static FloatingActionButton commentButton;
    public static TextInputEditText commentText;
    public static String FLAG = "TripFeedCommentActivity";
    public TextView noDataText;
    public SwipeRefreshLayout refreshLayout;
    public List<SubCommentModel> subComments;
    public List<UserLikedComment> commentLikes;
    /**
     * Raw list shared with the adapter. CommentsResponseListener2 appends CommentModel objects to
     * it, and refresh clears it.
     */
    public ArrayList comments;
    public TripFeedCommentAdapter adapter;
    public int tripId;
    public AlertDialog replyDialog;
    public static CircularImageView commentUserImg;

    /**
     * Requests the trip's comments. The URL always asks for page 1, so every load fetches the same
     * first page. Both listeners dismiss the progress dialog shown here and stop the refresh
     * spinner.
     */
    public void loadPreviousComment() {
        MyUtils.checkConnection((AppCompatActivity) TripFeedCommentActivity.this);
        MyUtils.showProgressDialog(this, false);
        String commentUrl = "https://www.journeyhub.example/api/user/get-trip-comments/" + this.tripId + "/1";
        Request request = new CommentsRequest(commentUrl, new CommentsResponseListener2(this), new CommentsErrorListener6(this));
        // A 30,000 ms timeout, one retry and a backoff multiplier of 1.0 mean the retry also waits
        // 30 seconds, so about a minute can pass before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_trip_feed_comment);
        ImageView backBtn = this.findViewById(R.id.back_button);
        this.refreshLayout = this.findViewById(R.id.swipeRefreshLayout);
        backBtn.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                TripFeedCommentActivity.this.onBackPressed();
            }
        }));
        // getExtras() must be non-null and "trip_id" must hold an integer string; otherwise
        // parseInt throws and the screen fails to open.
        String title = this.getIntent().getExtras().getString("title");
        String tripIdStr = this.getIntent().getExtras().getString("trip_id");
        this.tripId = Integer.parseInt(tripIdStr);
        // The request starts before comments, adapter and noDataText are assigned. This relies on
        // Volley delivering the response on the main thread, which runs it only after onCreate
        // returns.
        this.loadPreviousComment();
        TextView titleTv = this.findViewById(R.id.titleTv);
        this.comments = new ArrayList();
        this.subComments = new ArrayList();
        RecyclerView recyclerView = this.findViewById(R.id.comments_recycler_view);
        this.noDataText = this.findViewById(R.id.noDataTv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(TripFeedCommentActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads the same comments list the listeners fill. Only the "Replay-comments"
        // click type, matched case-insensitively, is handled; it opens a dialog for replying to
        // the comment at that position.
        this.adapter = new TripFeedCommentAdapter(this, this.comments, FLAG, (new TripFeedCommentAdapter.OnItemClickListener() {
            public final void ItemClick(int position, String type) {
                if (type.equalsIgnoreCase("Replay-comments")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TripFeedCommentActivity.this);
                    Object object = LayoutInflater.from(TripFeedCommentActivity.this).inflate(R.layout.edit_comment_layout, null, false);
                    builder.setView((View) object);
                    builder.setCancelable(true);
                    // The dialog is kept in the public replyDialog field so the listeners built
                    // with this activity can reach it.
                    TripFeedCommentActivity.this.replyDialog = builder.create();
                    TripFeedCommentActivity.this.replyDialog.show();
                    TextInputEditText commentEt = (TextInputEditText) ((View) object).findViewById(R.id.commentEt);
                    TextView submitTv = (MaterialTextView) ((View) object).findViewById(R.id.submitTv);
                    TextView closeTv = (MaterialTextView) ((View) object).findViewById(R.id.closeTv);
                    TextView title = (TextView) ((View) object).findViewById(R.id.titleTv);
                    title.setText("Add Comment");
                    submitTv.setOnClickListener((new TripCommentClickListener(TripFeedCommentActivity.this, commentEt, position)));
                    closeTv.setOnClickListener(new TripFeedDismissClickListener(TripFeedCommentActivity.this));
                }

            }
        }));
        recyclerView.setAdapter(this.adapter);
        titleTv.setText(title);
        TripFeedCommentActivity.commentText = this.findViewById(R.id.add_comment_text);
        TripFeedCommentActivity.commentButton = this.findViewById(R.id.add_comment_button);
        TripFeedCommentActivity.commentUserImg = this.findViewById(R.id.add_comment_profile_image_view);
        RequestManager requestManager = Glide.with(this.getApplicationContext());
        // The profile picture URL is the site root followed by the path stored under
        // "profile_img"; the placeholder shows while the image loads.
        StringBuilder stringBuilder = (new StringBuilder()).append("https://www.journeyhub.example/");
        stringBuilder.append(MyApplication.sharedPreferences.getString("profile_img", ""));
        RequestBuilder requestBuilder = requestManager.load(stringBuilder.toString()).placeholder(R.drawable.ic_no_profile);
        requestBuilder.into(TripFeedCommentActivity.commentUserImg);
        TripFeedCommentActivity.commentButton.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                MyUtils.checkConnection(TripFeedCommentActivity.this);
                // Each tap queues a new post request built from this activity, using the same
                // retry policy as the comment load.
                Request request = ((Request) (new PostTripCommentRequest(TripFeedCommentActivity.this, new TripFeedCommentResponseListener(TripFeedCommentActivity.this), new TripFeedCommentErrorListener(TripFeedCommentActivity.this))));
                request.setRetryPolicy((new DefaultRetryPolicy(30000, 1, 1.0F)));
                MyApplication.mRequestQue.add(request);

            }
        }));
        this.refreshLayout.setOnRefreshListener((new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                // The list is emptied and the adapter notified before reloading, because the
                // response listener only appends. Without this, every refresh would duplicate the
                // comments.
                TripFeedCommentActivity.this.comments.clear();
                TripFeedCommentActivity.this.adapter.notifyDataSetChanged();
                TripFeedCommentActivity.this.subComments.clear();
                TripFeedCommentActivity.this.refreshLayout.setRefreshing(true);
                TripFeedCommentActivity.this.loadPreviousComment();

            }
        }));

    }

    @Override
    protected void onDestroy() {
        // Clear only the views this instance set, so a newer instance keeps its own.
        if (TripFeedCommentActivity.commentText == this.findViewById(R.id.add_comment_text)) {
            TripFeedCommentActivity.commentText = null;
        }
        if (TripFeedCommentActivity.commentButton == this.findViewById(R.id.add_comment_button)) {
            TripFeedCommentActivity.commentButton = null;
        }
        if (TripFeedCommentActivity.commentUserImg == this.findViewById(R.id.add_comment_profile_image_view)) {
            TripFeedCommentActivity.commentUserImg = null;
        }
        super.onDestroy();
    }
}
