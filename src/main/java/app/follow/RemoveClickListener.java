/*
 * On click, checks connectivity, queues a GET to remove-v3 with userId appended to the path, and
 * closes the dialog. RemoveFollowerListener is constructed here, at click time. It reads the row
 * at position then, so the later removal targets that user even if rows shift before the reply.
 */
package app.follow;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Activity.FolowesTab.FollowerAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class RemoveClickListener implements View.OnClickListener {

    public final String userId;
    public final int position;
    public final Dialog dialog;
    public final FollowerAdapter adapter;

    public RemoveClickListener(FollowerAdapter adapter, String userId, int position, Dialog dialog) {
        this.adapter = adapter;
        this.userId = userId;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MyUtils.checkConnection(adapter.context);
        Request<String> request = new RemoveFollowerRequest("https://www.voyager.example/api/user/remove-v3/" + userId,
                new RemoveFollowerListener(adapter, position), new RemoveErrorListener(adapter));
        // Uses the same retry policy as the other dialogs: 30000 ms with one retry, and the retry
        // waits 60000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
        dialog.cancel();
    }
}
