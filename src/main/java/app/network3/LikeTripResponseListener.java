/*
 * Parses the reply body as JSON and reads its boolean "return" field. Any exception from parsing
 * or from a null action is caught, and its stack trace is printed.
 */
package app.network3;

import com.android.volley.Response;

import org.json.JSONObject;

public final class LikeTripResponseListener
  implements Response.Listener
{
  public final String action;
  
  public LikeTripResponseListener(String action)
  {
    this.action = action;
  }
  
  @Override
  public final void onResponse(Object response)
  {
    String body = (String)response;
    try
    {
      if (new JSONObject(body).getBoolean("return"))
      {
        // The result of this check is not used.
        this.action.equals("like_trip");
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
