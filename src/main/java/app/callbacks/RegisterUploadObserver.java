package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Activity.RegisterActivity;
import com.fenlazo.dralevio.Activity.RegisterVerifyOTPActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observes the sign-up upload. On success it stores the new account and opens the OTP check for
 * the registered number; on a server error it toasts the first validation message.
 */
public final class RegisterUploadObserver implements RequestObserverDelegate {
    public final RegisterActivity activity;

    public RegisterUploadObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
    }

    @Override
    public void onCompletedWhileNotObserving() {
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
        MyUtils.dismisProgressDialog();
        try {
            if (exception instanceof UploadError) {
                JSONObject jsonObject = new JSONObject(((UploadError) exception).getServerResponse().getBodyString());
                if (jsonObject.has("errors_keys")) {
                    String key = jsonObject.get("errors_keys") instanceof JSONArray
                            ? jsonObject.getJSONArray("errors_keys").get(0).toString() : jsonObject.optString("errors_keys");
                    Toast.makeText(activity, jsonObject.getJSONObject("errors").getJSONArray(key).get(0).toString(), Toast.LENGTH_SHORT).show();
                } else {
                    MyUtils.showTheToastMessage(jsonObject.optString("message"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
            MyUtils.showTheToastMessage(jsonObject.getString("message"));
            if (jsonObject.getBoolean("return")) {
                JSONObject data = jsonObject.getJSONObject("data");
                MyApplication.sharedPreferences.setKey("IsLoggedIn", "yes");
                MyApplication.sharedPreferences.setKey("apiToken", data.getString("api_token"));
                MyApplication.sharedPreferences.setKey("id", data.getString("id"));
                MyApplication.sharedPreferences.setKey("name", data.getString("name"));
                MyApplication.sharedPreferences.setKey("email", data.getString("email"));
                MyApplication.sharedPreferences.setKey("mobile", data.getString("mobile"));
                MyApplication.sharedPreferences.setKey("ccp", data.getString("country_code"));
                MyApplication.sharedPreferences.setKey("profile_img", data.optString("profile_pic"));
                MyApplication.sharedPreferences.setKey("notification_setting", "yes");
                MyApplication.sharedPreferences.setKey("mobile_verified", data.optString("mobile_verified"));
                try {
                    activity.FirebaseAnalyticsSignUpEvent(activity.firebaseAnalytics, data.getString("name"), data.getString("mobile"),
                            data.getString("email"), data.getString("country_code"), activity.countryCodePicker.getSelectedCountryName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(activity, RegisterVerifyOTPActivity.class);
                intent.putExtra("mobile_x", data.getString("mobile"));
                intent.putExtra("ccp_x", data.getString("country_code"));
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
