/*
 * Click handler for an edit-comment dialog in ExperienceCommentAdapter. On click it trims the
 * field's text, shows a progress dialog and queues a PostCommentRequest to the comment-update
 * endpoint for the comment at the stored position. The same trimmed string is sent and handed to
 * CommentPostListener, so the success path applies exactly what the server received.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.InputHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentUpdateClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int position;
    public final TextInputEditText text;
    public final ExperienceCommentAdapter adapter;

    public CommentUpdateClickListener2(ExperienceCommentAdapter experienceCommentAdapter, int i, TextInputEditText textInputEditText, AlertDialog alertDialog) {
        this.adapter = experienceCommentAdapter;
        this.position = i;
        this.text = textInputEditText;
        this.dialog = alertDialog;
    }

    public final void onClick(View view) {
        ExperienceCommentAdapter experienceCommentAdapter = this.adapter;
        int i = this.position;
        // Read once, at click time; later typing in the field changes neither what is sent nor
        // what the listener stores.
        String trimmedText = InputHelper.getTrimmedText(this.text);
        AlertDialog alertDialog = this.dialog;
        MyUtils.showProgressDialog(experienceCommentAdapter.context, false);
        StringBuilder url = StringBuilderHelper.startWith("https://www.journeys.example/api/user/comment-update/");
        // The URL is the base path followed directly by the id, e.g. id "57" gives
        // .../comment-update/57. The position must still be valid in adapter.comments.
        url.append(experienceCommentAdapter.comments.get(i).getId());
        Request<String> postCommentRequest = new PostCommentRequest(url.toString(), new CommentPostListener(experienceCommentAdapter, i, trimmedText, alertDialog), new CommentErrorListener3(experienceCommentAdapter), trimmedText);
        // Sets a 30000 ms timeout and one retry. DefaultRetryPolicy adds timeout × multiplier on a
        // retry, so the second attempt waits 30000 + 30000 = 60000 ms.
        postCommentRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(postCommentRequest);
    }
}
