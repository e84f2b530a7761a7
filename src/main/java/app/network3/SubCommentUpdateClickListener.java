/*
 * On a click, sends the edited text of one trip-feed sub-comment to the server. The field is read
 * and trimmed, and a progress dialog is shown. A CommentPostRequest2 aimed at that sub-comment's
 * update path is queued on the shared Volley queue. SubCommentEditResponseListener receives the
 * adapter, position, text and dialog. SubCommentErrorListener2 handles failures.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.MyAdapter.TripFeedSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.InputHelper;

public final class SubCommentUpdateClickListener implements View.OnClickListener {
    public final TripFeedSubCommentAdapter adapter;
    public final int position;
    public final TextInputEditText input;
    public final AlertDialog dialog;

    public SubCommentUpdateClickListener(TripFeedSubCommentAdapter adapter, int position, TextInputEditText input, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        String value = InputHelper.getTrimmedText(this.input);
        AlertDialog dialog = this.dialog;

        // Shown before queueing, so it covers the full network wait.
        MyUtils.showProgressDialog(this.adapter.context, false);

        // The sub-comment id is appended to the path, so position must still index
        // adapter.comments. For example, id 9 ends the URL with /9.
        CommentPostRequest2 request = new CommentPostRequest2(StringBuilderHelper.startWith("https://www.appserver.example/api/user/sub-comment-update/").append(this.adapter.comments.get(this.position).getId()).toString(), new SubCommentEditResponseListener(this.adapter, this.position, value, dialog), new SubCommentErrorListener2(this.adapter), value);
        // Timeout 30000 ms with one retry. Multiplier 1.0 makes Volley add the current timeout to
        // itself, giving 30 s then 60 s.
        DefaultRetryPolicy backoff = new DefaultRetryPolicy(30000, 1, 1.0f);
        request.setRetryPolicy(backoff);
        MyApplication.mRequestQue.add(request);
    }
}
