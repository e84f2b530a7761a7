/*
 * When a reply's "return" is true, shows the server's "message" as a short toast in the suggest
 * adapter's context. A false flag shows nothing, and any parse or field error is printed.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SuggestAllAdapter;

import org.json.JSONObject;

public final class SuggestToastResponse implements Response.Listener<String> {
	public final SuggestAllAdapter adapter;

	@Override
	public final void onResponse(String response) {
		try {
			final JSONObject obj = new JSONObject(response);
			if (obj.getBoolean("return")) {
				Toast.makeText(adapter.context, obj.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public SuggestToastResponse(SuggestAllAdapter adapter) {
		this.adapter = adapter;
	}

}
