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
  * Reports the error only. The swipe-refresh indicator is not stopped here.
  */
 @Override
 public void onErrorResponse(VolleyError error) {

  MyUtils.showVolleyError(error,"MyFriendExpActivity",activity);
 }
}
