/*
 * Reports a failed Volley request from the image memory screen through the shared error helper,
 * with the tag HangoutImageMemoryActivity and that activity as context.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutImageMemoryActivity2;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class HangoutImageErrorListener implements Response.ErrorListener{
    
    public final HangoutImageMemoryActivity2 activity;

    public HangoutImageErrorListener(HangoutImageMemoryActivity2 hangoutImageMemoryActivity2) {
        this.activity = hangoutImageMemoryActivity2;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"HangoutImageMemoryActivity",activity);
    }
}
