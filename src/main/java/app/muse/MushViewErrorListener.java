/*
 * Volley error callback of the type AuthorizedMuseRequest takes; it differs from
 * MuseViewErrorListener only in passing "MushViewActivity" as the tag.
 */
package app.muse;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MushViewErrorListener implements Response.ErrorListener {
  public final MuseViewActivity activity;

  public MushViewErrorListener(MuseViewActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onErrorResponse(VolleyError volleyError) {
    // Clears isRequesting so the next page can be requested.
    activity.isRequesting = false;
    // isLastPage and museList are untouched, so a failed page can simply be requested again.
    MyUtils.showVolleyError(volleyError, "MushViewActivity", activity);
  }
}
