/*
 * On click, queues a request built from the suggestion text, then closes the dialog. Replies are
 * shown as a toast and failures are reported, both for the same suggest adapter.
 */
package app.network;

import android.app.Dialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Adapter.SuggestAllAdapter;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SuggestClickListener implements View.OnClickListener {
	public final SuggestAllAdapter adapter;
	public final String suggestion;
	public final Dialog dialog;

	@Override
	public final void onClick(View view) {
		MyUtils.checkConnection(adapter.context);
		Request<String> request = new UnfollowRequest4(new SuggestToastResponse(adapter), new SuggestAllErrorListener(adapter), suggestion);
		// The timeout is 30 seconds with one retry and a backoff multiplier of 1.0, so the retry
		// also waits 30 seconds.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
		MyApplication.mRequestQue.add(request);
		// The dialog closes right after queueing, before any reply arrives.
		dialog.cancel();
	}

	public SuggestClickListener(SuggestAllAdapter adapter,String suggestion,Dialog dialog) {
		this.adapter=adapter;
		this.suggestion = suggestion;
		this.dialog = dialog;
	}

}
