/*
 * Applies a successful reply to one item in the adapter's list. When "return" is true, it sets the
 * item's liked flag, moves its count up or down by one and refreshes the adapter, all at the
 * position captured when the listener was built.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.NewFriendFeedTwoAdapter;

import org.json.JSONObject;

public final class MemoryLikeResponseListener
  implements Response.Listener
{
  public final NewFriendFeedTwoAdapter adapter;
  public final String action;
  public final int position;
  
  public MemoryLikeResponseListener(NewFriendFeedTwoAdapter adapter, String action, int position)
  {
    this.adapter = adapter;
    this.action = action;
    this.position = position;
  }
  
  @Override
  public final void onResponse(Object response)
  {
    String body = (String)response;
    try
    {
      if (new JSONObject(body).getBoolean("return"))
      {
        // Only the exact text like_trip takes this path, and any other action, such as
        // unlike_trip, decrements. For example, a count of "4" becomes "5" with liked "1", or "3"
        // with liked "0".
        if (this.action.equals("like_trip"))
        {
          this.adapter.friendFeedItems.get(this.position).getTripMemoryBean().setIs_liked_count(String.valueOf(1));
          // A count that is not an integer makes parseInt throw. The catch then prints it after
          // the liked flag has been set but before notifyDataSetChanged runs.
          int count = Integer.parseInt(this.adapter.friendFeedItems.get(this.position).getTripMemoryBean().getFligh_high_count()) + 1;
          this.adapter.friendFeedItems.get(this.position).getTripMemoryBean().setFligh_high_count("" + count);
          this.adapter.notifyDataSetChanged();
        }
        else
        {
          this.adapter.friendFeedItems.get(this.position).getTripMemoryBean().setIs_liked_count(String.valueOf(0));
          int count = Integer.parseInt(this.adapter.friendFeedItems.get(this.position).getTripMemoryBean().getFligh_high_count()) - 1;
          this.adapter.friendFeedItems.get(this.position).getTripMemoryBean().setFligh_high_count("" + count);
          this.adapter.notifyDataSetChanged();
        }
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
