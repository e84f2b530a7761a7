/*
 * Observes the background upload run for HomeFragment and reacts to its outcome. Success and error
 * both dismiss the shared progress dialog first. On success, the JSON reply's data.profile_pic is
 * saved to shared preferences and the fragment reloads its profile. On error, a server body that
 * does not parse as JSON is shown in a toast.
 */
package app.dralevio.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfilePicUploadDelegate implements RequestObserverDelegate {
    public final HomeFragment fragment;

    public ProfilePicUploadDelegate(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override // net.gotev.uploadservice.observer.request.RequestObserverDelegate
    public final void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
    }

    @Override // net.gotev.uploadservice.observer.request.RequestObserverDelegate
    public final void onCompletedWhileNotObserving() {
    }

    @Override // net.gotev.uploadservice.observer.request.RequestObserverDelegate
    public final void onProgress(Context context, UploadInfo uploadInfo) {
        uploadInfo.toString();
    }

    /**
     * The progress dialog is dismissed for every error before the type check below.
     */
    @Override // net.gotev.uploadservice.observer.request.RequestObserverDelegate
    public final void onError(Context context, UploadInfo uploadInfo, Throwable th) {
        MyUtils.dismisProgressDialog();
        // Only UploadError carries a server response to inspect; any other throwable just leaves
        // the dialog dismissed.
        if (th instanceof UploadError) {
            try {
                // The body is parsed as JSON. If it fails to parse, as with an HTML error page,
                // the JSONException text is toasted briefly.
                String bodyString = ((UploadError) th).getServerResponse().getBodyString();
                JSONObject jSONObject = new JSONObject(bodyString);
                if (jSONObject.has("errors_keys")) {
                    jSONObject.get("errors_keys");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this.fragment.getContext(), "" + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives the server reply once the upload finishes; the body must be a JSON object with a
     * boolean "return".
     */
    @Override // net.gotev.uploadservice.observer.request.RequestObserverDelegate
    public final void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
        serverResponse.getBodyString();
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(serverResponse.getBodyString());
            // When "return" is false, nothing is stored and the profile is not reloaded.
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                // Both keys are written before loadProfile runs, so anything it reads from
                // preferences already holds the new values.
                MyApplication.sharedPreferences.setKey("profile_img", jSONObject2.getString("profile_pic"));
                MyApplication.sharedPreferences.setKey("no", "yes");
                this.fragment.loadProfile();
            }
        } catch (JSONException e) {
            // A missing key or a body that is not JSON is only logged here, with no toast, unlike
            // onError.
            e.printStackTrace();
        }
    }
}
