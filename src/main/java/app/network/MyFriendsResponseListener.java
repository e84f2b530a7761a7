/*
 * Parses the reply as JSON. Only when "return" is true does it show "message" through MyUtils and
 * redraw the whole friends list; a false flag does nothing.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class MyFriendsResponseListener implements Response.Listener<String> {
  public final MyFriendsAdapter adapter;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    try {
      JSONObject jsonObject = new JSONObject(response);
      if (jsonObject.getBoolean("return")) {
        MyUtils.showTheToastMessage(jsonObject.getString("message"));
        this.adapter.notifyDataSetChanged();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public MyFriendsResponseListener(MyFriendsAdapter myFriendsAdapter) {
    this.adapter = myFriendsAdapter;
  }
}
