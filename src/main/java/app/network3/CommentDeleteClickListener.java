/*
 * Asks the user to confirm deleting a memory comment. If they tap Yes, it sends the delete call
 * for the comment at the position stored in the constructor. The click shows a confirmation dialog
 * and then closes the adapter's bottom sheet. The Yes handler reads the comment id, shows a
 * progress dialog and queues the request; the success listener gets the adapter and the position,
 * and the error listener gets the adapter.
 */
package app.network3;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.MyAdapter.MemoryCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import util.UrlBuilder;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final MemoryCommentAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context, R.style.date_picker);
        builder.setMessage("Do you want to delete this comment ?");
        // Back presses and outside taps do not close the dialog, so only Yes or No can end it.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The id is looked up when Yes is tapped, not when the listener is built, so
                // whichever comment then sits at the captured position is the one deleted.
                String commentId = CommentDeleteClickListener.this.adapter.comments.get(CommentDeleteClickListener.this.position).getId();
                MyUtils.showProgressDialog(CommentDeleteClickListener.this.adapter.context, false);
                Request<String> stringRequest = new MemoryCommentDeleteRequest(UrlBuilder.build("https://www.backend.example/api/user/comment-delete/", commentId), new MemoryCommentDeleteListener(CommentDeleteClickListener.this.adapter, CommentDeleteClickListener.this.position), new MemoryCommentErrorListener(CommentDeleteClickListener.this.adapter));
                // The first attempt times out after 30000 ms and one retry is allowed; with a
                // multiplier of 1.0, the retry's timeout is 30000 + 30000 × 1.0 = 60000 ms.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(stringRequest);
            }
        });
        builder.setIcon(this.adapter.context.getDrawable(R.drawable.ic_logo_dralevio));
        builder.setNeutralButton("No", new CancelDialogListener());
        // show() builds its own dialog, so the title set after this call still appears.
        builder.create();
        builder.setTitle("Dralevio");
        builder.show();
        // The bottom sheet closes as soon as the confirmation opens, whichever button the user
        // later picks.
        this.adapter.bottomSheetDialog.dismiss();
    }

    public CommentDeleteClickListener(MemoryCommentAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
