/*
 * Volley error callback for the story-adding screen: it hides the activity's progress bar, then
 * hands the error to MyUtils.showVolleyError, tagged "AddNewStoryActivity", with the activity as
 * context.
 */
package app.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.AddNewStoryActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class AddNewStoryErrorListener implements Response.ErrorListener {
    public final AddNewStoryActivity activity;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // The bar is hidden first, so it stops spinning even if showing the error throws.
        this.activity.progressBar.setVisibility(View.GONE);
        MyUtils.showVolleyError(volleyError, "AddNewStoryActivity", this.activity);
    }

    public AddNewStoryErrorListener(AddNewStoryActivity addNewStoryActivity) {
        this.activity = addNewStoryActivity;
    }
}
