/*
 * Handles the change-password response by closing the progress dialog, logging the body, and
 * toasting the server's message whatever the status. On success it opens the login screen in a
 * fresh task and finishes every activity in this task's affinity, so going back cannot return to
 * the password screens.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CreatePasswordActivity;
import com.fenlazo.dralevio.Activity.LoginActivity;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class PasswordChangeResponseListener implements Response.Listener<String> {

    public final CreatePasswordActivity activity;

    public PasswordChangeResponseListener(CreatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        Log.i("CreatePasswordActivity", "changePasswordAPI: " + response);
        try {
            JSONObject json = new JSONObject(response);
            boolean status = json.getBoolean("return");
            // The message is read before the status is checked, so a success body without
            // "message" goes to the catch block and does not navigate.
            String resultMessage = json.getString("message");
            MyUtils.showTheToastMessage(resultMessage);
            if (status) {
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(loginIntent);
                activity.finishAffinity();
            }
        } catch (Exception e) {
            // Any parse failure, such as a missing "return" key, shows a generic retry toast
            // instead of the server's message.
            e.printStackTrace();
            MyUtils.showTheToastMessage("Unable to change password. Please try again.");
        }
    }
}
