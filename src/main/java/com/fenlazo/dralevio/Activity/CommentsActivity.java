/*
 * Shows the comments of one trip and lets the user post a new one. onCreate reads the trip id,
 * queues the first load and wires a RecyclerView to the comments list that CommentResponseListener
 * appends to and CommentErrorListener reacts to. Pull-to-refresh empties the list and loads again.
 * The comment box views sit in public static fields, reachable without an activity reference, and
 * onDestroy releases them only if they still belong to this instance.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Adapter.CommentAdapter;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.CommentsErrorListener;
import app.callbacks.CommentsResponseListener;
import app.callbacks.TripCommentRequest;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivity extends AppCompatActivity {

    /**
     * Static and shared across instances; the most recent onCreate overwrites them.
     */
    public static FloatingActionButton commentButton;
    public static TextInputEditText commentText;
    public static CircularImageView commentUserImg;


    /**
     * Set by CommentResponseListener, which replaces it with a new list for each parsed comment.
     */
    public List<UserLikedComment> likedComments;
    public CommentAdapter adapter;
    /**
     * Raw list of CommentModel rows, shared by reference with the adapter, so appending to it and
     * notifying the adapter updates the screen.
     */
    public ArrayList comments;
    public TextView noDataText;
    public static String FLAG="CommentsActivity";

  public static  final String TRIP_ID = "trip_id";
   public int tripId;
    public List<SubCommentModel> subComments;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);

        ImageView backBtn = findViewById(R.id.back_button);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        String title = getIntent().getExtras().getString("title");
        // The trip id arrives as a string extra and is parsed; a missing or non-numeric value
        // throws and onCreate fails.
        tripId = Integer.parseInt(getIntent().getExtras().getString(TRIP_ID));

        // The load is only queued here; its listeners use comments, adapter and noDataText, which
        // are assigned further down.
        loadPreviousComment();

        TextView titleTv = findViewById(R.id.titleTv);
        comments = new ArrayList();
        subComments = new ArrayList<>();

        RecyclerView commentRecycler = findViewById(R.id.comments_recycler_view);
        noDataText = findViewById(R.id.noDataTv);

        commentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new CommentAdapter(CommentsActivity.this, comments,FLAG);
        commentRecycler.setAdapter(adapter);


        titleTv.setText(title);


        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
        commentUserImg = findViewById(R.id.add_comment_profile_image_view);

        // The profile picture path saved in preferences is appended to the site root, and the
        // placeholder shows while Glide loads it.
        Glide.with(getApplicationContext()).load("https://www.travelhub.example/" + MyApplication.sharedPreferences.getString("profile_img", "")).placeholder(R.drawable.ic_no_profile).into(commentUserImg);

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyUtils.checkConnection(CommentsActivity.this);
                Request<String> request = new TripCommentRequest(CommentsActivity.this, new CommentsResponseListener(CommentsActivity.this), new CommentsErrorListener(CommentsActivity.this));
                // A 30-second initial timeout with Volley's default retry count and backoff
                // multiplier, the same policy as the load.
                request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(request);

            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both lists are emptied before reloading, so the fresh response is not appended
                // to the old rows. The adapter is notified of the emptied list straight away.
                comments.clear();
                subComments.clear();
                adapter.notifyDataSetChanged();
                swipeRefresh.setRefreshing(true);
                loadPreviousComment();
            }
        });


    }

    public final void loadPreviousComment() {
        MyUtils.checkConnection(this);
        // The progress dialog shown here is dismissed by either listener.
        MyUtils.showProgressDialog(this,false);
        // For tripId 42 this builds a path ending in get-trip-comments/42/1.
        String URL = "https://www.travelhub.example/api/user/get-trip-comments/" + tripId + "/1";
        StringRequest stringRequest = new CommentRequest(URL,new CommentResponseListener(this),new CommentErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // If a newer instance has since stored its own views, this comparison fails and the
        // statics are left for it.
        if (commentButton == findViewById(R.id.add_comment_button)) {
            commentButton = null;
            commentText = null;
            commentUserImg = null;
        }
        super.onDestroy();
    }

}
