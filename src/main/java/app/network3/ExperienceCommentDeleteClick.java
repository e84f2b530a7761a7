/*
 * Click handler that asks for confirmation before deleting an experience comment. It shows an
 * alert with Yes and No; Yes shows a progress dialog and queues an ExperienceCommentGetRequest
 * whose URL is built by UrlBuilder with the comment's id appended, with
 * DeleteCommentSuccessListener and ExperienceCommentErrorListener2 handling the reply. No only
 * cancels the alert.
 */
package app.network3;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import util.UrlBuilder;

public final class ExperienceCommentDeleteClick implements View.OnClickListener {

    public final ExperienceCommentAdapter adapter;
    public final int commentPosition;

    public ExperienceCommentDeleteClick(ExperienceCommentAdapter experienceCommentAdapter, int i) {
        this.adapter = experienceCommentAdapter;
        this.commentPosition = i;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context, R.style.date_picker);
        builder.setMessage("Do you want to delete this comment ?");
        // Not cancelable, so a back press or an outside tap does not close the alert; only Yes or
        // No do.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ExperienceCommentAdapter experienceCommentAdapter = ExperienceCommentDeleteClick.this.adapter;
                // The id and position are read when Yes is tapped, so commentPosition must still
                // index adapter.comments at that moment.
                String id = experienceCommentAdapter.comments.get(ExperienceCommentDeleteClick.this.commentPosition).getId();
                int position = ExperienceCommentDeleteClick.this.commentPosition;
                MyUtils.showProgressDialog(experienceCommentAdapter.context, false);
                ExperienceCommentGetRequest experienceCommentGetRequest = new ExperienceCommentGetRequest(UrlBuilder.buildUrl("https://www.tripsterapp.com/api/user/comment-delete/", id), new DeleteCommentSuccessListener(experienceCommentAdapter, position), new ExperienceCommentErrorListener2(experienceCommentAdapter));
                // Timeout of 30000 ms with one retry; Volley adds timeout times the 1.0 multiplier
                // before retrying, so the retry gets 60000 ms.
                experienceCommentGetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(experienceCommentGetRequest);
            }
        });
        builder.setIcon(this.adapter.context.getDrawable(R.drawable.ic_logo_dralevio));
        builder.setNeutralButton("No", new ExperienceCommentCancelListener());
        builder.create();
        builder.setTitle("Dralevio");
        builder.show();
        // The bottom sheet closes right after the alert is shown, before the user answers.
        this.adapter.bottomSheetDialog.dismiss();
    }
}
