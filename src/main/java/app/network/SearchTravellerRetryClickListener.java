/*
 * Retry button handler that rebuilds the request from the stored text, gives it a 30-second
 * timeout with one retry, queues it on MyApplication.mRequestQue and then cancels the dialog.
 */
package app.network;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Adapter.SearchTravellerAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SearchTravellerRetryClickListener implements View.OnClickListener {
    public final SearchTravellerAdapter adapter;
    public final String text;
    public final Dialog dialog;

    public SearchTravellerRetryClickListener(SearchTravellerAdapter searchTravellerAdapter, String str, Dialog dialog) {
        adapter = searchTravellerAdapter;
        text = str;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SearchTravellerAdapter adapter = this.adapter;
        String text = this.text;
        MyUtils.checkConnection(adapter.context);
        UnfollowRequest2 postReq = new UnfollowRequest2(new SearchTravellerResponseListener(adapter),
                new SearchTravellerErrorListener(adapter), text);
        // The initial timeout is 30000 ms with one retry; with a multiplier of 1.0, Volley grows
        // the timeout by its own size, so the retry waits up to 60000 ms.
        postReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(postReq);
        dialog.cancel();
    }
}
