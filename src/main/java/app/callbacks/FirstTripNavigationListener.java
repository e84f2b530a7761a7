package app.callbacks;

import android.content.Intent;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HelloWorldActivity2;
import com.fenlazo.dralevio.Activity.HomeActivity;

import org.json.JSONObject;

/**
 * After the first trip is saved: once the data count has the trip, opens HomeActivity on the
 * trips tab ("trip_nav") in a fresh task, as HelloWorldResponseListener does.
 */
public final class FirstTripNavigationListener implements Response.Listener<String> {
    public final HelloWorldActivity2 activity;

    public FirstTripNavigationListener(HelloWorldActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return") && json.getBoolean("trip")) {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("type", "trip_nav");
                activity.startActivity(intent);
                activity.finishAffinity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
