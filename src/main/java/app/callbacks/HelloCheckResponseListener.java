package app.callbacks;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AddProfileActivity;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;

import org.json.JSONObject;

/**
 * Next step of the onboarding once the profile picture is set: a user without a trip goes on to
 * HelloWorldActivity, as Skip does; a user with trips goes to HomeActivity.
 */
public final class HelloCheckResponseListener implements Response.Listener<String> {
    public final AddProfileActivity activity;

    public HelloCheckResponseListener(AddProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Log.i("AddProfileActivity", "data count: " + response);
        try {
            if (new JSONObject(response).getBoolean("trip")) {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finishAffinity();
            } else {
                activity.startActivity(new Intent(activity, HelloWorldActivity.class));
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
