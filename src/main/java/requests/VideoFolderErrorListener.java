package requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.Experience.NewVideoExperienceActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the folders-for-spinner request: reports the error; the spinner keeps only its prompt.
 */
public final class VideoFolderErrorListener implements Response.ErrorListener {
    public final NewVideoExperienceActivity activity;

    public VideoFolderErrorListener(NewVideoExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "NewVideoExperienceActivity", activity);
    }
}
