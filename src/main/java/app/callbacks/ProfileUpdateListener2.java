/*
 * Handles the profile update reply. The progress dialog is closed first. When return is true, the
 * new data.profile_pic is saved under profile_img, and the activity then reloads the image and
 * fetches the profile again.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AddProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

// 成功時にプロフィール画像の URL を保存して画面を更新する Response.Listener。
public final class ProfileUpdateListener2 implements Response.Listener {

    public final AddProfileActivity activity;

    public ProfileUpdateListener2(AddProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(json);
            // A false return or bad JSON leaves the stored picture and the screen as they were;
            // the dialog is already closed in either case.
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                MyApplication.sharedPreferences.setKey("profile_img", jSONObject2.getString("profile_pic"));
                // The preference is written before both activity calls run.
                AddProfileActivity.loadProfileImage(activity);
                AddProfileActivity.fetchProfile(activity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
