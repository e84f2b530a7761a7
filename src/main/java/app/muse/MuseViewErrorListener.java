/*
 * Volley error callback for MuseViewActivity feed requests; after resetting the activity's request
 * flag, it passes the error and the tag "MuseViewActivity" to MyUtils.showVolleyError.
 */
package app.muse;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MuseViewErrorListener implements Response.ErrorListener {
  public final MuseViewActivity activity;

  public MuseViewErrorListener(MuseViewActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onErrorResponse(VolleyError volleyError) {
    // Clears isRequesting so the next page can be requested.
    activity.isRequesting = false;
    // isLastPage and museList are left as they are, so the failed page can be requested again.
    MyUtils.showVolleyError(volleyError, "MuseViewActivity", activity);
  }
}
