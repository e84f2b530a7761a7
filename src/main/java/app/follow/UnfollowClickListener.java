package app.follow;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Unfollows and, on success, drops the unfollowed user's row, unlike FollowClickListener, which
 * keeps it.
 */
public final class UnfollowClickListener implements View.OnClickListener {
    public final String userId;
    public final String userName;
    public final Dialog dialog;
    public final FollowerAdapter adapter;

    public UnfollowClickListener(FollowerAdapter adapter, String userId, String userName, Dialog dialog) {
        this.adapter = adapter;
        this.userId = userId;
        this.userName = userName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MyUtils.checkConnection(adapter.context);
        // The listener drops the row of userId when the reply arrives, wherever the row is by then.
        Request<String> request = new UnfollowRemoveRequest(new UnfollowRemoveListener(adapter, userName, userId),
                new UnfollowRemoveErrorListener(adapter), userId);
        // The timeout starts at 30 s, with one retry at multiplier 1.0, giving up to 60 s for the
        // retry.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
        dialog.cancel();
    }
}
