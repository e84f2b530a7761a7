/*
 * Observes a profile-picture upload for ProfileActivity. On success it stores the returned profile
 * fields in preferences, updates the name label, logs an analytics event and closes the screen; on
 * error it shows the first server validation message. Both paths dismiss the shared progress
 * dialog first, and onCompleted, onCompletedWhileNotObserving and onProgress have no effect.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Activity.ProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfilePicUploadDelegate implements RequestObserverDelegate {

        /**
         * Used for toasts and for the name label, analytics and finish calls on success.
         */
        public final ProfileActivity activity;

        public ProfilePicUploadDelegate(ProfileActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {

        }

        @Override
        public void onCompletedWhileNotObserving() {

        }

        @Override
        public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
            // The dialog is dismissed before parsing, so it closes even when the error body is
            // unreadable.
            MyUtils.dismisProgressDialog();
            try {
                // Only UploadError carries a server body; any other exception just dismisses the
                // dialog.
                if (exception instanceof UploadError) {
                    String servResp = ((UploadError) exception).getServerResponse().getBodyString();
                    JSONObject jsonObject = new JSONObject(servResp);
                    // Without "errors_keys", no message is shown.
                    if (jsonObject.has("errors_keys")) {
                        // The key may arrive as an array or a single value. With
                        // {"errors_keys":["name"],"errors":{"name":["Required"]}} the first key is
                        // "name" and the toast reads "Required".
                        if (jsonObject.get("errors_keys") instanceof JSONArray) {
                            String key = jsonObject.getJSONArray("errors_keys").get(0).toString();
                            JSONArray array = jsonObject.getJSONObject("errors").getJSONArray(key);
                            Toast.makeText(activity, "" + array.get(0).toString(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-array value is read as a single key name and looked up the
                            // same way.
                            String key = jsonObject.optString("errors_keys");
                            JSONArray array = jsonObject.getJSONObject("errors").getJSONArray(key);
                            Toast.makeText(activity, "" + array.get(0).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not the expected JSON shows the exception text as a toast.
                Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onProgress(Context context, UploadInfo uploadInfo) {
            // The result of toString is discarded, so progress updates change nothing.
            uploadInfo.toString();
        }

        @Override
        public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
            serverResponse.getBodyString();
            // Dismissed before parsing, so it closes whatever the reply holds.
            MyUtils.dismisProgressDialog();
            // Result handling
            try {
                JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                // A false "return" leaves the screen open with nothing shown.
                if (jsonObject.getBoolean("return")) {
                    Toast.makeText(activity, "You are “Super Cool”, thank you for adding a display pic to your dralevio profile", Toast.LENGTH_SHORT).show();
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    // optString stores "" for any field missing from "data" instead of throwing.
                    MyApplication.sharedPreferences.setKey("profile_img", dataObj.optString("profile_pic"));
                    MyApplication.sharedPreferences.setKey("email", dataObj.optString("email"));
                    MyApplication.sharedPreferences.setKey("name", dataObj.optString("name"));
                    MyApplication.sharedPreferences.setKey("gender", dataObj.optString("gender"));
                    MyApplication.sharedPreferences.setKey("dob", dataObj.optString("dob"));
                    // "no" is set to "yes" after a successful upload.
                    MyApplication.sharedPreferences.setKey("no", "yes");
                    // The label reads the value just stored, so it matches the server's "name".
                    activity.profileNameText.setText(MyApplication.sharedPreferences.getKey("name"));
                    ///////// Firebase event send on profile edit ///////////////
                    try {
                        activity.FirebaseAnalyticsProfileEditEvent(activity.firebaseAnalytics);
                    } catch (Exception e_fire) {
                        e_fire.printStackTrace();
                    }
                    ////////// END  /////////////////////
                    activity.enableEditing();
                    // Finishing follows enableEditing, so the screen closes only after a "return"
                    // of true.
                    activity.finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }
