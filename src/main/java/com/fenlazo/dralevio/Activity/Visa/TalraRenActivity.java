/*
 * Shows the comments of one visa as a paged vertical list and lets the user post a new comment.
 * loadComments fetches a page, and its listeners append to comments and refresh adapter. Scrolling
 * to the last row after the list has grown requests the next page. The comment box, button and
 * profile image are held in static fields, which onDestroy clears for the instance that set them.
 */
package com.fenlazo.dralevio.Activity.Visa;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import util.UrlBuilder;

import imaging.ProfileImageLoader;

import app.callbacks.TextInputUtils;

import java.util.ArrayList;
import java.util.List;

import app.talraren.CommentPostRequest;
import app.talraren.CommentPostResponseListener;
import app.talraren.CommentPostErrorListener;

import org.jetbrains.annotations.NotNull;

public class TalraRenActivity extends AppCompatActivity
{
    public TalraRenAdapter adapter;
    /**
     * Holds the CommentModel items the listener appends across pages. The adapter is given this
     * same list, so additions appear after notifyDataSetChanged.
     */
    public ArrayList comments;
    public List<SubCommentModel> subComments;
    public String visaId;
    /**
     * Page index sent in the URL. It starts at 0 and only moves forward, one step each time the
     * last item is shown after new items have arrived.
     */
    public int page;
    /**
     * Adapter item count at the last page request, starting at 0. Together with page, it stops the
     * same next page from being requested twice.
     */
    private int requestedItemCount;
    public static TextInputEditText commentText;
    public static FloatingActionButton commentButton;
    public List<UserLikedComment> userLikedComments;
    public static CircularImageView commentUserImg;
    public TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_comment);
        initView();
    }

    public void initView()
    {
        // Precondition: the launching intent carries extras with "visa_id" and "title". With no
        // extras, getExtras returns null and this line throws.
        visaId = getIntent().getExtras().getString("visa_id");
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        String title = getIntent().getExtras().getString("title");

        //load all comments
        loadComments(page);

        //init views
        TextView titleTv = findViewById(R.id.titleTv);
        // This list is created after the first page, page 0 from the field's default, is
        // requested. That order works because Volley delivers the response on the main thread
        // after this method returns.
        comments = new ArrayList<>();
        subComments = new ArrayList<>();
        RecyclerView commentsRecyclerView = findViewById(R.id.comments_recycler_view);
        noDataText = findViewById(R.id.noDataTv);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new TalraRenAdapter(this, comments,"TalraRenActivity");
        commentsRecyclerView.setAdapter(adapter);
        titleTv.setText(title);

        //// add comment ////
        //init views
        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
        commentUserImg = findViewById(R.id.add_comment_profile_image_view);
        //set user profile image
        ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", new StringBuilder("https://www.travelapp.example/"), Glide.with(getApplicationContext()), R.drawable.ic_no_profile))
                .into(commentUserImg);
        //add comment  button
        commentButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (!TextInputUtils.isTextEqual(commentText, ""))
                {
                    String comment = commentText.getText().toString().trim();
                    postComment(comment);
                }
                else
                {
                    commentText.setError("Enter comment");
                }
            }
        });

        // onScrolled can fire repeatedly while the last row stays visible; the next page is only
        // requested once the list has grown since the previous request.
        commentsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy)
            {
                //check for scroll down
                if (MyUtils.isLastItemDisplaying(recyclerView) && adapter.getItemCount() > requestedItemCount)
                {
                    //req next page
                    requestedItemCount = adapter.getItemCount();
                    // For example, with 10 comments from page 0, reaching the end sets the mark to
                    // 10 and asks for page 1. If page 1 is empty the count stays 10, so no further
                    // page is requested.
                    loadComments(++page);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // The static fields are cleared only while they still hold this instance's views, so a
        // newer instance that has already reassigned them keeps its references.
        if (commentText == findViewById(R.id.add_comment_text))
        {
            commentText = null;
            commentButton = null;
            commentUserImg = null;
        }
        super.onDestroy();
    }

    /**
     * Shows a progress dialog, which both listeners dismiss, and queues a GET whose URL is built
     * from the base path, visaId, "/" and the page index.
     */
    public final void loadComments(int page)
    {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);

        //// make a volley request /////
        CommentsRequest request = new CommentsRequest(UrlBuilder.build(new StringBuilder("https://www.travelapp.example/api/user/get-visa-comments/"), visaId, "/", page),
                new CommentsListener(this), new CommentsErrorListener(this));
        // Sets a 30000 ms timeout, one retry and a backoff multiplier of 1, so the retry's timeout
        // grows by 1 × 30000 to 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Posts through CommentPostRequest with this activity and its own listeners, using the same
     * retry policy as page loads. Unlike loadComments, it shows no progress dialog.
     */
    void postComment(String comment)
    {
        MyUtils.checkConnection(this);

        //// make a volley request /////
        CommentPostRequest request = new CommentPostRequest(TalraRenActivity.this, new CommentPostResponseListener(TalraRenActivity.this), new CommentPostErrorListener(TalraRenActivity.this), comment);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MyApplication.mRequestQue.add(request);
    }
}
