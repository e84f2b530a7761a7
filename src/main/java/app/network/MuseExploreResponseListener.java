/*
 * Shows the reply's "message" as a short toast in the adapter's context, whatever the outcome,
 * because no "return" flag is checked.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MuseExploreAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuseExploreResponseListener implements Response.Listener<String> {
  public final MuseExploreAdapter adapter;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    try {
      // A body that isn't a JSON object, or that lacks "message", throws JSONException and ends in
      // the catch with no toast.
      Toast.makeText(this.adapter.context, new JSONObject(response).getString("message"), Toast.LENGTH_SHORT).show();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public MuseExploreResponseListener(MuseExploreAdapter museExploreAdapter) {
    this.adapter = museExploreAdapter;
  }
}
