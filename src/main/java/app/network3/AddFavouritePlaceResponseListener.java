/*
 * Handles the reply to an add-to-favourites request. It closes the shared progress dialog, parses
 * the body as JSON and, when "return" is true, shows the server's message as a toast using the
 * adapter's context.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddFavouritePlaceResponseListener
  implements Response.Listener
{
  public final UserOfferAndCheckInAdapter adapter;
  
  public AddFavouritePlaceResponseListener(UserOfferAndCheckInAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void onResponse(Object response)
  {
    String body = (String)response;
    // The dialog is dismissed before parsing, so it closes even when the body is not valid JSON or
    // "return" is missing.
    MyUtils.dismisProgressDialog();
    try
    {
      JSONObject json = new JSONObject(body);
      if (json.getBoolean("return"))
      {
        // A false "return" shows no toast at all.
        Toast.makeText(this.adapter.context, json.getString("message"), Toast.LENGTH_SHORT).show();
      }
    }
    catch (JSONException exception)
    {
      exception.printStackTrace();
    }
  }
}
