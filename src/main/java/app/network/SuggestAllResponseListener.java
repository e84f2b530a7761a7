/*
 * For a suggest-follow reply, shows "message" as a short toast only when "return" is true. The
 * adapter's data is not refreshed.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SuggestAllNewAdapter;

import org.json.JSONObject;

public final class SuggestAllResponseListener implements Response.Listener<String> {
  public final SuggestAllNewAdapter adapter;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      if (jsonObject.getBoolean("return")) {
        Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
      // Reached for any exception, so a malformed body ends silently apart from this printed
      // trace.
      e.printStackTrace();
    }
  }

  public SuggestAllResponseListener(SuggestAllNewAdapter suggestAllNewAdapter) {
    this.adapter = suggestAllNewAdapter;
  }
}
