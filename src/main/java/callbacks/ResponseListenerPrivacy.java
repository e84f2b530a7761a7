package callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SettingActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to PrivacySettingRequest: on a true "return" it stores the privacy value that was sent
 * ("y" or "n") under "privacy_setting_status", which SettingActivity reads, and shows the message.
 */
public final class ResponseListenerPrivacy implements Response.Listener<String> {
    public final SettingActivity activity;
    public final String privacy;

    public ResponseListenerPrivacy(SettingActivity activity, String privacy) {
        this.activity = activity;
        this.privacy = privacy;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                MyApplication.sharedPreferences.setKey("privacy_setting_status", privacy);
                Toast.makeText(activity, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
