/*
 * Handles a failed social sign-in reply. It always closes the progress dialog first and then shows
 * the server's error message. When the first error key is social_id, it passes the provider
 * details it was built with to LoginActivity.requestSocialSignUp. Failures with no HTTP response
 * go to MyVolley.handleVolleyError instead.
 */
package com.fenlazo.dralevio.Activity;

import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Network.MyVolley;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginErrorListener implements Response.ErrorListener {
    /**
     * The sign-in inputs are stored at construction because the error reply carries none of them,
     * yet a sign-up needs the name and email.
     */
    public final LoginActivity owner;
    public final String social_id;
    public final String type;
    public final String name;
    public final String email;

    public final void onErrorResponse(VolleyError volleyError) {
        LoginActivity activity = this.owner;
        MyUtils.dismisProgressDialog();
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            int statusCode = networkResponse.statusCode;
            try {
                String body = new String(volleyError.networkResponse.data, "UTF-8");
                // Only 400 and 401 bodies are parsed as JSON; any other code shows, for example,
                // Error 500. A body that is not JSON, or an empty errors array, throws
                // JSONException, which is caught below and shown as text.
                if (statusCode == 400 || statusCode == 401) {
                    JSONObject errorJson = new JSONObject(body);

                    // With a return key, the errors value is shown as a single string. With
                    // neither return nor errors_keys, nothing is shown.
                    if (errorJson.has("return")) {
                        Toast.makeText(activity, errorJson.getString("errors"), Toast.LENGTH_SHORT).show();
                    } else if (errorJson.has("errors_keys")) {
                        if (errorJson.get("errors_keys") instanceof JSONArray) {

                            // For a body with errors_keys [social_id] and errors {social_id: [not
                            // found]}, the key is social_id and the toast reads not found. The
                            // branch below then starts sign-up. Only the first key and its first
                            // message are used.
                            String errorKey = errorJson.getJSONArray("errors_keys").get(0).toString();
                            Toast.makeText(activity, errorJson.getJSONObject("errors").getJSONArray(errorKey).get(0).toString(), Toast.LENGTH_SHORT).show();

                            // unknown social account: register it instead
                            if (errorKey.equals("social_id")){

                                LoginActivity.requestSocialSignUp(activity,social_id,type,name,email);

                            }

                        } else {
                            // A key given as a single string is shown the same way but never
                            // triggers sign-up.
                            String errorKeyName = errorJson.getString("errors_keys");
                            Toast.makeText(activity, errorJson.getJSONObject("errors").getJSONArray(errorKeyName).get(0).toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(activity, "Error " + statusCode, Toast.LENGTH_SHORT).show();
                }
            } catch (UnsupportedEncodingException | JSONException error) {
                error.printStackTrace();
                Toast.makeText(activity, "" + error, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without an HTTP response there is no status or body to read, so the shared Volley
            // handler deals with it.
            MyVolley.handleVolleyError(volleyError);
        }
    }

    public LoginErrorListener(LoginActivity activity, String social_id, String type, String name, String email) {
        this.owner = activity;
        this.social_id = social_id;
        this.type = type;
        this.name = name;
        this.email = email;
    }
}
