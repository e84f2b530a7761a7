/*
 * Volley error callback for the memory comments screen that passes any request failure to the
 * shared error display helper, tagged with the screen's name and using the activity as context.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CommentsErrorListener4 implements Response.ErrorListener {

    public final CommentsActivityMemory memory;

    public CommentsErrorListener4(CommentsActivityMemory memory) {
        this.memory = memory;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "CommentsActivityMemory", memory);
    }
}
