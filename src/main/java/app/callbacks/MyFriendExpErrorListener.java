package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.MyFriendExpActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MyFriendExpErrorListener implements Response.ErrorListener{

 public final MyFriendExpActivity activity;

 public MyFriendExpErrorListener(MyFriendExpActivity activity){
  this.activity = activity;
 }

 /**
  * Stops the swipe-refresh indicator, as the success listener does, and reports the error.
  */
 @Override
 public void onErrorResponse(VolleyError error) {

  activity.swipeRefresh.setRefreshing(false);
  MyUtils.showVolleyError(error,"MyFriendExpActivity",activity);
 }
}
