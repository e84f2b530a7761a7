package requests;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.Experience.NewAudioExperienceActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Failure of the folders-for-spinner request: reports the error; the spinner keeps only its prompt.
 */
public final class ExperienceFoldersErrorListener implements Response.ErrorListener {
    public final NewAudioExperienceActivity activity;

    public ExperienceFoldersErrorListener(NewAudioExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "NewAudioExperienceActivity", activity);
    }
}
