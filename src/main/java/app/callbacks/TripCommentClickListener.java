/*
 * Click handler that posts a reply under one comment on the trip feed screen. It reads the parent
 * comment's id from the activity's comments list at the stored index, sends the trimmed input text
 * through PostTripSubCommentRequest with its listener pair, and queues it on the shared request
 * queue.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class TripCommentClickListener implements View.OnClickListener {

    public final TripFeedCommentActivity tripFeedActivity;
    public final TextInputEditText commentInput;
    /**
     * Position in tripFeedActivity.comments of the comment being replied to; it must be in range
     * when the click happens.
     */
    public final int commentIndex;

    public TripCommentClickListener(TripFeedCommentActivity tripFeedActivity, TextInputEditText commentInput, int commentIndex) {
        this.tripFeedActivity = tripFeedActivity;
        this.commentInput = commentInput;
        this.commentIndex = commentIndex;
    }

    @Override
    public void onClick(View view) {
        // Empty input shows an error on the field and sends nothing.
        if (!TextInputUtils.isTextEqual(commentInput, "")) {
            // The list element is cast to CommentModel to read its id.
            String parentCommentId = ((CommentModel) tripFeedActivity.comments.get(commentIndex)).getId();
            String postTripSubCommentRequest = InputHelper.getTrimmedText(commentInput);
            Request<String> commentRequest = new PostTripSubCommentRequest(new TripCommentPostListener(tripFeedActivity), new TripFeedCommentErrorListener3(tripFeedActivity), parentCommentId, postTripSubCommentRequest);
            // Each try waits 30 seconds, with one retry and a backoff multiplier of 1.0, so the
            // retry also waits 30 seconds.
            commentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(commentRequest);
        } else {
            commentInput.setError("Enter text.");
        }

    }
}
