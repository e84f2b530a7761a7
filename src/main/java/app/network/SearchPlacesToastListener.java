/*
 * When a reply's "return" is true, shows the server's "message" as a short toast in the search
 * adapter's context. False replies show nothing.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SearchPlacesAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchPlacesToastListener implements Response.Listener<String> {
	public final SearchPlacesAdapter adapter;
	@Override
	public final void onResponse(String response) {
		try {
			final JSONObject obj = new JSONObject(response);
			if (obj.getBoolean("return")) {
				Toast.makeText(adapter.context, obj.getString("message"), Toast.LENGTH_SHORT).show();
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public SearchPlacesToastListener(SearchPlacesAdapter adapter) {
		this.adapter=adapter;
	}

}
