/*
 * Shows the comments on one souvenir and lets the user add one. initView reads souvenir_id and
 * title from the intent extras, queues an authenticated Volley GET for the comments and builds the
 * RecyclerView adapter over the comments list. It then binds the add-comment bar, whose button
 * queues a post request on each press. The response and error listeners are given the activity and
 * can reach its public fields, such as comments, commentAdapter and noDataText. The input views
 * are static and are cleared in onDestroy.
 */
package com.fenlazo.dralevio.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Adapter.SouvenirCommentAdapter;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.callbacks.CommentsLoadResponseListener;
import app.callbacks.SouvenirCommentAuthGetRequest;
import app.callbacks.SouvenirCommentErrorListener;
import app.callbacks.SouvenirCommentErrorListener2;
import app.callbacks.SouvenirCommentRequest;
import app.callbacks.SouvenirCommentResponseListener;

import java.util.ArrayList;
import java.util.List;

public class SouvenirCommentActivity extends AppCompatActivity {

    /**
     * Declared raw but filled with a SubCommentModel list; the adapter holds this same list
     * instance, so changes to it show only after commentAdapter is notified.
     */
    public ArrayList comments;
    public List<SubCommentModel> subComments;
    public List<UserLikedComment> likedComments;
    public String souvenirId;
    public SouvenirCommentAdapter commentAdapter;
    public TextView noDataText;
    public static TextInputEditText commentText;
    public static FloatingActionButton commentButton;
    public static CircularImageView commentUserImg;

    public void initView(){
        // getExtras() is dereferenced directly, so the starting intent must carry extras.
        souvenirId = getIntent().getExtras().getString("souvenir_id");
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(view -> onBackPressed());
        String title = getIntent().getExtras().getString("title");

        //BACKGROUND CALL TO FETCH COMMENT

        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this,false);

        // The souvenir id and a trailing 0 form the last two path segments. Volley delivers the
        // response later on the main thread, after initView returns, so comments and
        // commentAdapter created below already exist when the listener runs.
        SouvenirCommentAuthGetRequest commentRequest = new SouvenirCommentAuthGetRequest("https://www.journeyapp.example/api/user/get-souvenir-comments/"+souvenirId+"/"+0,new CommentsLoadResponseListener(this),new SouvenirCommentErrorListener2(this));
        // 30000 ms timeout with one retry, which waits 60000 ms because of the multiplier of 1.
        commentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(commentRequest);

        TextView titleText = findViewById(R.id.titleTv);
             comments = new ArrayList<SubCommentModel>();
             subComments = new ArrayList<>();
        RecyclerView commentsRecyclerView = findViewById(R.id.comments_recycler_view);
        noDataText = findViewById(R.id.noDataTv);
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        commentAdapter = new SouvenirCommentAdapter(this,comments,"SouvenirCommentActivity");
        commentsRecyclerView.setAdapter(commentAdapter);

        titleText.setText(title);
        commentText = findViewById(R.id.add_comment_text);
        commentButton = findViewById(R.id.add_comment_button);
        commentUserImg = findViewById(R.id.add_comment_profile_image_view);


         //SETTING USER PROFILE PIC TO USER COMMENT USER PICTURE
             Glide.with(getApplicationContext()).load("https://www.journeyapp.example/" + MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile).into(commentUserImg);
             // Each press checks connectivity, then builds and queues a separate request that is
             // given this activity.
             commentButton.setOnClickListener(view -> {
                 MyUtils.checkConnection(this);

                 SouvenirCommentRequest souvenirCommentRequest = new SouvenirCommentRequest(this,new SouvenirCommentResponseListener(this),new SouvenirCommentErrorListener(this));
                 souvenirCommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
                 MyApplication.mRequestQue.add(souvenirCommentRequest);
             });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_souvenir_comment);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The three static views are assigned together in initView, so checking one shows whether
        // all still belong to this instance before they are cleared.
        if (commentText == findViewById(R.id.add_comment_text)) {
            commentText = null;
            commentButton = null;
            commentUserImg = null;
        }
        super.onDestroy();
    }
}
