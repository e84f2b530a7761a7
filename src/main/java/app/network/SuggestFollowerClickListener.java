/*
 * When tapped, sends an unfollow request for the stored user id through the shared Volley queue,
 * with responses going to the suggestion listeners built from the adapter. It then cancels the
 * confirmation dialog.
 */
package app.network;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.fenlazo.dralevio.Adapter.SuggestFollowerAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestFollowerClickListener implements View.OnClickListener {
   public final SuggestFollowerAdapter adapter;
   public final String friendId;
   public final Dialog dialog;

   public SuggestFollowerClickListener(SuggestFollowerAdapter adapter, String friendId, Dialog dialog) {
      this.adapter = adapter;
      this.friendId = friendId;
      this.dialog = dialog;
   }

   public final void onClick(View it) {
      SuggestFollowerAdapter adapter = this.adapter;
      String friendId = this.friendId;
      MyUtils.checkConnection(adapter.context);
      UnfollowRequest3 jsArrReq = new UnfollowRequest3(new FollowSuggestionResponseListener(adapter), new SuggestFollowerErrorListener(adapter), friendId);
      // This is the same retry policy as other queued requests: a 30 s first attempt, then one
      // retry allowed 60 s.
      jsArrReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
      MyApplication.mRequestQue.add(jsArrReq);
      // The dialog closes right after queuing, without waiting for the server's answer.
      this.dialog.cancel();
   }
}
