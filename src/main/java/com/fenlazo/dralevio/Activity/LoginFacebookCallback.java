/*
 * Receives the user JSON from a Facebook Graph request and pulls out the name, the id and an
 * optional email. It passes them to the login activity's socialSignIn with the literal "f" as the
 * first argument.
 */
package com.fenlazo.dralevio.Activity;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginFacebookCallback implements GraphRequest.GraphJSONObjectCallback {

    public final LoginActivity callback;

    public LoginFacebookCallback(LoginActivity receiver) {
        callback = receiver;
    }



    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        // Logs the whole Graph response at warning level before parsing.
        Log.w("registerCallback", response.toString());

        try {
            // The email stays null when it is absent or an explicit JSON null, so socialSignIn can
            // receive a null email.
            String email = null;
            String name = object.getString("name");
            String id = object.getString("id");
            if (!object.isNull("email")) {
                email = object.getString("email");
            }

            callback.socialSignIn("f", id, name, email);
        } catch (JSONException e) {
            // A missing name or id makes getString throw, and then socialSignIn is never called.
            e.printStackTrace();
        }

    }
}
