/*
 * Retry handler for the suggest-all adapter: it recreates an UnfollowRequest from the stored text,
 * sets a 30-second timeout with one retry, adds it to MyApplication.mRequestQue and cancels the
 * dialog.
 */
package app.network;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Adapter.SuggestAllNewAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestAllRetryClickListener implements View.OnClickListener {
    public final SuggestAllNewAdapter adapter;
    public final String text;
    public final Dialog dialog;

    public SuggestAllRetryClickListener(SuggestAllNewAdapter suggestAllNewAdapter, String str, Dialog dialog) {
        adapter = suggestAllNewAdapter;
        text = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SuggestAllNewAdapter adapter = this.adapter;
        String text = this.text;
        MyUtils.checkConnection(adapter.context);
        UnfollowRequest postReq = new UnfollowRequest(new SuggestAllResponseListener2(adapter),
                new SuggestAllErrorListener3(adapter), text);
        postReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(postReq);
        // The dialog is cancelled right after queueing, so it closes at once and does not wait for
        // the reply.
        dialog.cancel();
    }
}
