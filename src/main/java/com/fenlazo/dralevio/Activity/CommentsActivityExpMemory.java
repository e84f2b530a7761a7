/*
 * Shows the comments of one experience and lets the user post one, using the same layout as the
 * trip screen. Comments are loaded through ExpCommentRequest, and ExpCommentResponseListener
 * appends them to the comments list that ExperienceCommentAdapter displays. The comment box views
 * and the experience id live in static fields, so onResume points them back at this instance and
 * onDestroy clears each view only if it is still this instance's.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.CommentPostListener;
import app.callbacks.CommentsErrorListener2;
import app.callbacks.PostExperienceCommentRequest;

import java.util.ArrayList;
import java.util.List;

public class CommentsActivityExpMemory extends AppCompatActivity {
    /**
     * Shared by all instances; onCreate and onResume store this instance's views here.
     */
    public static FloatingActionButton commentButton;
    public static TextInputEditText commentText;
    public List<UserLikedComment> likedComments;
    public ExperienceCommentAdapter adapter;
    /**
     * Raw list of CommentModel rows, held by reference by the adapter.
     */
    public ArrayList comments;
    /**
     * Static, so all instances share one id. Each instance sets it back to its own id when it
     * resumes.
     */
    public  static  int experienceId;
    public SwipeRefreshLayout swipeRefresh;
    public List<SubCommentModel> subComments;
    public static  String FLAG = "CommentsActivityExpMemo";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        ImageView backBtn = findViewById(R.id.back_button);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing "comment_id" extra gives 0, which is then used in the load URL.
        experienceId =  getIntent().getIntExtra("comment_id",0);

        // Only queued here; the response listener uses comments and adapter, which are created
        // below.
        loadPreviousComment();
        comments = new ArrayList();
        subComments = new ArrayList<>();
        TextView titleTv = findViewById(R.id.titleTv);
        // A fixed title; unlike the trip screen, nothing is read from the intent for it.
        titleTv.setText("Experience Comments");
        RecyclerView commentRecycler =  findViewById(R.id.comments_recycler_view);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ExperienceCommentAdapter(CommentsActivityExpMemory.this, comments,FLAG);
        commentRecycler.setAdapter(adapter);
        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
        // Kept local, unlike the trip screen, so there is no static image view to release in
        // onDestroy.
        CircularImageView commentUserImg = findViewById(R.id.add_comment_profile_image_view);
        Glide.with(getApplicationContext()).load("https://www.travelhub.example/" + MyApplication.sharedPreferences.getString("profile_img", "")).placeholder(R.drawable.user_placeholder).into(commentUserImg);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.checkConnection(CommentsActivityExpMemory.this);
                // The post request gets no activity reference; only its listeners receive this
                // instance.
                Request<String> request = new PostExperienceCommentRequest(new CommentPostListener(CommentsActivityExpMemory.this), new CommentsErrorListener2(CommentsActivityExpMemory.this));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(request);
            }
        });
        // No progress dialog is shown for this screen's loads, so only the swipe spinner signals
        // loading.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                comments.clear();
                adapter.notifyDataSetChanged();
                subComments.clear();
                swipeRefresh.setRefreshing(true);
                loadPreviousComment();
            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();
        experienceId = getIntent().getIntExtra("comment_id", 0);
        // Restores the static view fields to this instance's views, in case another instance
        // replaced them while this one was paused.
        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
    }

    @Override
    protected void onDestroy() {
        // Each static is cleared separately and only when it still refers to this instance's view,
        // leaving a newer instance's views in place.
        if (commentButton == findViewById(R.id.add_comment_button)) {
            commentButton = null;
        }
        if (commentText == findViewById(R.id.add_comment_text)) {
            commentText = null;
        }
        super.onDestroy();
    }

    public final void loadPreviousComment() {
        MyUtils.checkConnection(this);
        // For experienceId 7 the path ends in get-experience-comments/7/1; being static, the id
        // read here is the last one stored by any instance.
        String URL = "https://www.travelhub.example/api/user/get-experience-comments/" + experienceId + "/1";
        StringRequest request2 = new ExpCommentRequest(URL, new ExpCommentResponseListener(this), new ExpCommentErrorListener(this));
        request2.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request2);

    }
}
