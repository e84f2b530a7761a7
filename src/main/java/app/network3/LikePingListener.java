/*
 * Volley success callback that parses the response as JSON and reads its boolean "return";
 * malformed JSON or a missing key is caught and its stack trace printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikePingListener implements Response.Listener<String> {
  private final String action;

  public LikePingListener(String action) {
    this.action = action;
  }

  @Override
  public void onResponse(String response) {
    try {
      JSONObject jSONObject2 = new JSONObject(response);
      if (jSONObject2.getBoolean("return")) {
        this.action.equals("like_ping");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
