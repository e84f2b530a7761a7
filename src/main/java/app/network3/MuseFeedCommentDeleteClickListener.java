/*
 * Asks the user to confirm deleting a comment in MuseFeedCommentAdapter. On "Yes" it shows a
 * progress dialog and queues a CommentDeleteRequest, whose failures reach
 * MuseFeedCommentErrorListener, which closes that dialog. The confirmation is not cancelable, so
 * only its buttons close it. The adapter's bottom sheet is dismissed right after the dialog is
 * shown.
 */
package app.network3;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import util.UrlBuilder;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseFeedCommentDeleteClickListener implements View.OnClickListener {
    public final MuseFeedCommentAdapter adapter;
    public final int position;

    public MuseFeedCommentDeleteClickListener(MuseFeedCommentAdapter museFeedCommentAdapter, int i) {
        this.adapter = museFeedCommentAdapter;
        this.position = i;
    }

    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context, R.style.date_picker);
        builder.setMessage("Do you want to delete this comment ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int i) {
                MuseFeedCommentAdapter museFeedCommentAdapter = MuseFeedCommentDeleteClickListener.this.adapter;
                // The id is read when "Yes" is pressed, so the stored position must still point at
                // the same comment in adapter.comments by then.
                String id = museFeedCommentAdapter.comments.get(MuseFeedCommentDeleteClickListener.this.position).getId();
                int position = MuseFeedCommentDeleteClickListener.this.position;
                MyUtils.showProgressDialog(museFeedCommentAdapter.context, false);
                // The URL comes from UrlBuilder.build with the comment-delete base path and the
                // id.
                CommentDeleteRequest commentDeleteRequest = new CommentDeleteRequest(UrlBuilder.build("https://www.journeys.example/api/user/comment-delete/", id), new MuseCommentDeleteResponseListener2(museFeedCommentAdapter, position), new MuseFeedCommentErrorListener(museFeedCommentAdapter));
                // Sets a 30000 ms timeout and one retry; with multiplier 1.0, Volley lets the
                // retry wait 60000 ms.
                commentDeleteRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(commentDeleteRequest);
            }
        });
        builder.setIcon(this.adapter.context.getDrawable(R.drawable.ic_logo_dralevio));
        builder.setNeutralButton("No", new DialogCancelClickListener());
        builder.create();
        builder.setTitle("Journeys");
        builder.show();
        // show() returns at once, so the bottom sheet closes while the confirmation is still open.
        this.adapter.bottomSheetDialog.dismiss();
    }
}
