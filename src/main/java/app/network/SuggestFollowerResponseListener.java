/*
 * Shows the server's "message" as a short toast when a reply's JSON "return" is true; a false
 * reply shows nothing. The catch takes any Exception, so bad JSON, a missing key or a failed cast
 * is only logged.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SuggestFollowerAdapter;

import org.json.JSONObject;

public final class SuggestFollowerResponseListener implements Response.Listener {
  public SuggestFollowerResponseListener(SuggestFollowerAdapter adapter) {
      this.adapter = adapter;
  }

  public final SuggestFollowerAdapter adapter;

  @Override
  public final void onResponse(Object response) {
      String responseString = (String) response;
      try {
       JSONObject jsonObject = new JSONObject(responseString);
         if (jsonObject.getBoolean("return")) {
          Toast.makeText(adapter.context,
                  jsonObject.getString("message"),
                 Toast.LENGTH_SHORT)
                 .show();
         }
      }
      catch (Exception exception) {
         exception.printStackTrace();
      }
  }
}
