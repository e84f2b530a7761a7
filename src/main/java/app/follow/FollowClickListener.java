/*
 * On click, checks connectivity, queues an unfollow POST for userId on the shared Volley queue,
 * and closes the dialog without waiting for a reply. UnfollowSuccessListener handles the reply by
 * toasting the server message and refreshing the adapter, and it removes no row.
 * UnfollowErrorListener handles failures.
 */
package app.follow;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class FollowClickListener implements View.OnClickListener {
    public final String userId;
    public final String userName;
    public final Dialog dialog;
    public final FollowerAdapter adapter;

    public FollowClickListener(FollowerAdapter adapter, String userId, String userName, Dialog dialog) {
        this.adapter = adapter;
        this.userId = userId;
        this.userName = userName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MyUtils.checkConnection(adapter.context);
        Request<String> request = new UnfollowRequest(new UnfollowSuccessListener(adapter, userName, userId),
                new UnfollowErrorListener(adapter), userId);
        // The timeout is 30000 ms with at most one retry. Backoff 1.0 adds 30000 × 1.0, so the
        // retry waits 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
        dialog.cancel();
    }
}
