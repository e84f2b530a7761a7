/*
 * Volley POST that uploads the profile picture held by the add-profile activity, encoded by a
 * helper into a single string form field. The Authorization header is built from the stored
 * "apiToken" preference with a "Bearer " prefix.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.AddProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

public final class ProfilePicUploadRequest extends StringRequest {

    public final AddProfileActivity activity;

    public ProfilePicUploadRequest(AddProfileActivity activity, ProfileUpdateListener2 successListener, AddProfileErrorListener errorListener) {
        super(Method.POST, "https://www.backend.example/api/user/upload-profile", successListener, errorListener);
        this.activity = activity;
    }

    @Nullable
    @Override
    public final Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<String, String>();
        // The bitmap is read when Volley builds the body, not at construction, so the activity
        // must have set it before the request runs.
        params.put("profile_pic", MyUtils.getStringImage(activity.bitmap));
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<String, String>();
        androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", android.support.v4.media.StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
