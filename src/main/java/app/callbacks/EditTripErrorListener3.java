package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Error path of the edit-trip friend search: shows the "no friend found" text and reports the
 * error.
 */
public final class EditTripErrorListener3 implements Response.ErrorListener {
    public final EditTripActivity activity;
    public final MaterialTextView noResultView;

    public EditTripErrorListener3(EditTripActivity activity, MaterialTextView noResultView) {
        this.activity = activity;
        this.noResultView = noResultView;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        noResultView.setVisibility(View.VISIBLE);
        MyUtils.showVolleyError(error, "EditTripActivity", activity);
    }
}
