/*
 * Click handler that starts an unfollow. It builds an UnfollowRequest for the stored friend id and
 * points both callbacks at the same adapter. It then queues the request on the shared Volley queue
 * and cancels the dialog. Because the request runs asynchronously, the dialog closes before any
 * reply arrives.
 */
package app.blogger.follow;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Fragment.bloggerFragments.NewFamousBloggerAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class UnfollowClickListener implements View.OnClickListener {
    public final NewFamousBloggerAdapter adapter;
    public final Dialog dialog;
    public final String friendId;

    public UnfollowClickListener(NewFamousBloggerAdapter newFamousBloggerAdapter, String friendId, Dialog dialog) {
        this.adapter = newFamousBloggerAdapter;
        this.friendId = friendId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        NewFamousBloggerAdapter newFamousBloggerAdapter = this.adapter;
        String str = this.friendId;
        MyUtils.checkConnection(newFamousBloggerAdapter.context);
        UnfollowRequest unfollowRequest = new UnfollowRequest(new UnfollowResponseListener(newFamousBloggerAdapter), new UnfollowErrorListener(newFamousBloggerAdapter), str);
        // Sets 30 000 ms per attempt with one retry. Volley grows the timeout by timeout ×
        // multiplier, so with 1.0 the retry waits 30 000 + 30 000 = 60 000 ms.
        unfollowRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(unfollowRequest);
        // Cancelling comes after queueing, so the click both sends the request and closes the
        // dialog.
        this.dialog.cancel();
    }
}
