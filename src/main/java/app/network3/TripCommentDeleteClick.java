/*
 * Click handler that asks for confirmation before deleting a trip-feed comment. The alert closes
 * only through Yes or No; Yes shows a progress dialog and queues an AuthorizedStringGetRequest
 * whose URL is built by UrlBuilder with the comment id appended. TripCommentDeleteResponseListener
 * removes the row on success, and TripCommentErrorListener2 handles failures.
 */
package app.network3;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import util.UrlBuilder;

public final class TripCommentDeleteClick implements View.OnClickListener {

    public final TripFeedCommentAdapter adapter;
    public final int commentPosition;

    public TripCommentDeleteClick(TripFeedCommentAdapter tripFeedCommentAdapter, int i) {
        this.adapter = tripFeedCommentAdapter;
        this.commentPosition = i;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context, R.style.date_picker);
        builder.setMessage("Do you want to delete this comment ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                TripFeedCommentAdapter tripFeedCommentAdapter = TripCommentDeleteClick.this.adapter;
                // The id is read when Yes is tapped; commentPosition must still index
                // adapter.comments, or get() throws.
                String id = tripFeedCommentAdapter.comments.get(TripCommentDeleteClick.this.commentPosition).getId();
                int position = TripCommentDeleteClick.this.commentPosition;
                MyUtils.showProgressDialog(tripFeedCommentAdapter.context, false);
                AuthorizedStringGetRequest tripCommentDeleteRequest = new AuthorizedStringGetRequest(UrlBuilder.buildUrl("https://www.tripsterapp.com/api/user/comment-delete/", id), new TripCommentDeleteResponseListener(tripFeedCommentAdapter, position), new TripCommentErrorListener2(tripFeedCommentAdapter));
                // Timeout of 30000 ms with one retry; with the 1.0 multiplier Volley doubles the
                // timeout, so the retry allows 60000 ms.
                tripCommentDeleteRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(tripCommentDeleteRequest);
            }
        });
        builder.setIcon(this.adapter.context.getDrawable(R.drawable.ic_logo_dralevio));
        builder.setNeutralButton("No", new TripCommentCancelListener());
        builder.create();
        builder.setTitle("Dralevio");
        builder.show();
        // The bottom sheet closes as soon as the alert appears, before the user answers.
        this.adapter.bottomSheetDialog.dismiss();
    }
}
