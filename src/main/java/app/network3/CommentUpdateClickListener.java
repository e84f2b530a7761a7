/*
 * On a click, sends the edited text of the comment at a fixed adapter position to the server as an
 * update. The text is read and trimmed first, and a progress dialog is shown. An
 * EditCommentRequest is then queued on the shared Volley queue. EditCommentSuccessListener later
 * gets the adapter, position, trimmed text and dialog. MuseCommentErrorListener3 gets the adapter
 * for failures.
 */
package app.network3;

import android.support.v4.media.StringBuilderHelper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.InputHelper;

public final class CommentUpdateClickListener implements View.OnClickListener {
    public final MuseFeedCommentAdapter adapter;
    public final int position;
    public final TextInputEditText input;
    public final AlertDialog dialog;

    public CommentUpdateClickListener(MuseFeedCommentAdapter adapter, int position, TextInputEditText input, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        String value = InputHelper.getTrimmedText(this.input);
        AlertDialog dialog = this.dialog;

        // Shown before the request is queued, so the wait covers the whole round trip.
        MyUtils.showProgressDialog(this.adapter.context, false);

        // The comment id goes at the end of the update path, so position must still index
        // adapter.comments at click time. For example, id 42 makes the URL end in /42.
        EditCommentRequest request = new EditCommentRequest(StringBuilderHelper.startWith("https://www.appserver.example/api/user/comment-update/").append(this.adapter.comments.get(this.position).getId()).toString(), new EditCommentSuccessListener(this.adapter, this.position, value, dialog), new MuseCommentErrorListener3(this.adapter), value);
        // The first attempt waits 30000 ms, with one retry. With multiplier 1.0, Volley adds the
        // current timeout to itself for the retry, so 30 s then 60 s.
        DefaultRetryPolicy backoff = new DefaultRetryPolicy(30000, 1, 1.0f);
        request.setRetryPolicy(backoff);
        MyApplication.mRequestQue.add(request);
    }
}
