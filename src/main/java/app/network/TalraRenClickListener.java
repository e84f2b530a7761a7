/*
 * On click, sends the trimmed input text as an edit of the TalraRenAdapter entry at the captured
 * position. It shows a progress dialog, builds a TalraRenEditRequest wired to a
 * TalraRenEditListener and a TalraRenErrorListener, and queues it. The dialog is handed to the
 * edit listener rather than closed here, so it stays open while the request runs.
 */
package app.network;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Adapter.TalraRenAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.InputHelper;

/**
 * Sends the edited visa comment to the server.
 */
public final class TalraRenClickListener implements View.OnClickListener {
    public final TalraRenAdapter adapter;
    public final int position;
    public final TextInputEditText commentInput;
    public final AlertDialog dialog;

    public TalraRenClickListener(TalraRenAdapter adapter, int position, TextInputEditText commentInput, AlertDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, not at construction, so it holds whatever the user typed
        // last; an empty result is still sent.
        String comment = InputHelper.getTrimmedText(commentInput);
        MyUtils.showProgressDialog(adapter.context, false);
        Request<String> request = new TalraRenEditRequest(adapter,
                new TalraRenEditListener(adapter, position, comment, dialog),
                new TalraRenErrorListener(adapter), comment, position);
        // A 30-second timeout with one retry and a backoff multiplier of 1.0, so the retry also
        // waits 30 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }
}
