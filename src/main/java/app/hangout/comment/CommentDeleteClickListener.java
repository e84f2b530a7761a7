/*
 * Asks the user to confirm before deleting the comment at a stored adapter position. On Yes it
 * sends a delete request for that comment's id to the comment-delete endpoint, with success
 * handled by CommentDeleteListener and errors by CommentAdapterLoadErrorListener. The adapter's
 * moreOptionsDialog is dismissed as soon as the confirmation appears, and No cancels the
 * confirmation through CancelClickListener.
 */
package app.hangout.comment;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Hangout.HangoutCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import util.UrlBuilder;

public final class CommentDeleteClickListener implements View.OnClickListener {
    public final HangoutCommentAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View view) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                    adapter.context, R.style.date_picker);

            // set dialog message
            alertDialogBuilder
                    .setMessage("Do you want to delete this comment ?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                            // The id is read when Yes is pressed, not when this listener was
                            // built, so position must still point at the same entry in
                            // adapter.comments.
                            String commentId = adapter.comments.get(position).getId();
                            int position = CommentDeleteClickListener.this.position;
                            MyUtils.showProgressDialog(adapter.context, false);
                            Request<String> request = new CommentDeleteRequest(
                                    UrlBuilder.build("https://www.journeys.example/api/user/comment-delete/", commentId),
                                    new CommentDeleteListener(adapter, position),
                                    new CommentAdapterLoadErrorListener(adapter));
                            // Uses a 30000 ms timeout, one retry and a backoff multiplier of 1, so
                            // Volley gives the retry a doubled timeout of 60000 ms.
                            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
                            MyApplication.mRequestQue.add(request);

                        }
                    })
                    .setIcon(adapter.context.getDrawable(R.drawable.ic_logo_dralevio));


            // The dialog is not cancelable, so this button is the only way to close it without
            // deleting.
            alertDialogBuilder.setNeutralButton("No", new CancelClickListener());

            // create alert dialog
            alertDialogBuilder.create();

            // show() builds a dialog from the builder, so a title set at this point still appears.
            alertDialogBuilder.setTitle("Dralevio");

            // show it
            alertDialogBuilder.show();

            // The options dialog closes right after the confirmation is shown, before the user
            // answers.
            adapter.moreOptionsDialog.dismiss();




    }

    public CommentDeleteClickListener(HangoutCommentAdapter adapter,
                                             final int position) {

        this.adapter = adapter;
        this.position = position;
    }
}
