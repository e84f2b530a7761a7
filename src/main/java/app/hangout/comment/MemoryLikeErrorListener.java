/*
 * Reports a failed like or unlike request on a hangout memory through the shared error helper,
 * using the adapter's context and the tag MyExperienceAdapter.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Hangout.HangoutMemoryAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class MemoryLikeErrorListener implements Response.ErrorListener{
    
    public final HangoutMemoryAdapter adapter;

    public MemoryLikeErrorListener(HangoutMemoryAdapter hangoutMemoryAdapter) {
        this.adapter = hangoutMemoryAdapter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error,"MyExperienceAdapter",adapter.context);
    }
}
