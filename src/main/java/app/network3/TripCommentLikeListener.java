/*
 * Updates one comment after a reply. Whether "return" is true or false, it clears the comment's
 * like flag, shows the server message, lowers the like count by one and refreshes the adapter.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCommentLikeListener
  implements Response.Listener
{
  public final TripFeedCommentAdapter adapter;
  public final int position;
  
  public TripCommentLikeListener(TripFeedCommentAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }
  
  @Override
  public final void onResponse(Object response)
  {
    String body = (String)response;
    try
    {
      JSONObject json = new JSONObject(body);
      if (json.getBoolean("return"))
      {
        this.adapter.comments.get(this.position).setCommentLike(false);
        Toast.makeText(this.adapter.context, json.getString("message"), Toast.LENGTH_SHORT).show();
        // For example, a count of "5" becomes "4", and "0" becomes "-1", since nothing here stops
        // the count at zero.
        this.adapter.comments.get(this.position).setIsLikeCount("" + (Integer.parseInt(this.adapter.comments.get(this.position).getIsLikeCount()) - 1));
        this.adapter.notifyDataSetChanged();
      }
      else
      {
        this.adapter.comments.get(this.position).setCommentLike(false);
        Toast.makeText(this.adapter.context, json.getString("message"), Toast.LENGTH_SHORT).show();
        this.adapter.comments.get(this.position).setIsLikeCount("" + (Integer.parseInt(this.adapter.comments.get(this.position).getIsLikeCount()) - 1));
        this.adapter.notifyDataSetChanged();
      }
    }
    catch (JSONException exception)
    {
      // Only JSONException is caught, so a NumberFormatException from a non-integer count, or a
      // stale position past the list's end, escapes onResponse.
      exception.printStackTrace();
    }
  }
}
