/*
 * Submits an edited sub-comment when its save button is clicked. It trims the field, shows a
 * progress dialog and queues a request to the update endpoint for the comment at the stored
 * position. The success listener is given the adapter, the position, the new text and the dialog.
 */
package app.hangout.comment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Hangout.HangoutSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.InputHelper;

public final class SubCommentUpdateClickListener implements View.OnClickListener{
    
    public final HangoutSubCommentAdapter adapter;
    public final int position;
    public final TextInputEditText text;
    public final AlertDialog dialog;

    public SubCommentUpdateClickListener(HangoutSubCommentAdapter hangoutSubCommentAdapter,
                                         int position, TextInputEditText editText, AlertDialog dialog) {
            this.adapter = hangoutSubCommentAdapter;
            this.position = position;
            this.text = editText;
            this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        String content = InputHelper.getTrimmedText(text);
        MyUtils.showProgressDialog(adapter.context,false);
        // The comment id is appended to the update path, so the position must still refer to that
        // comment when the click happens.
        SubCommentEditRequest subCommentEditRequest = new SubCommentEditRequest(
                "https://www.backend.example/api/user/sub-comment-update/"+adapter.comments.get(position).getId(),
                new SubCommentEditListener(adapter,position,content,dialog),
                new SubCommentEditErrorListener(adapter),content);

        // One retry, a 30000 ms timeout and Volley's default backoff multiplier.
        subCommentEditRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(subCommentEditRequest);
    }
}
