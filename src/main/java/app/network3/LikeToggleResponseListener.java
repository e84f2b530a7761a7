/*
 * Parses the reply body as JSON and reads its boolean "return" field. Any exception, from bad
 * JSON, a missing or non-boolean field, or a null action, is caught and its stack trace printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeToggleResponseListener
  implements Response.Listener
{
  public final String action;
  
  public LikeToggleResponseListener(String action)
  {
    this.action = action;
  }
  
  @Override
  public final void onResponse(Object response)
  {
    String body = (String)response;
    try
    {
      if (new JSONObject(body).getBoolean("return") && !this.action.equals("unlike"))
      {
        // The result of this check is not used.
        this.action.equals("like");
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
