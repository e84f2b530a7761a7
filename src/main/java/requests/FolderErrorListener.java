package requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.Experience.NewImageExperienceActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the folders-for-spinner request: reports the error; the spinner keeps only its prompt.
 */
public final class FolderErrorListener implements Response.ErrorListener {
    public final NewImageExperienceActivity activity;

    public FolderErrorListener(NewImageExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "NewImageExperienceActivity", activity);
    }
}
