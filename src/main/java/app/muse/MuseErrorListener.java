package app.muse;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.muse.MuseViewActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

final public class MuseErrorListener implements Response.ErrorListener{

    public final MuseViewActivity activity;


    public MuseErrorListener(MuseViewActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Reports the error under the tag "MuseViewActivity" and clears isRequesting so
        // the next page can be requested. isLastPage is not changed here.
        activity.isRequesting = false;
        MyUtils.showVolleyError(error, "MuseViewActivity", activity);
    }
}
