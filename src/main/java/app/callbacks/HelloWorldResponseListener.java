/*
 * Chooses the next screen from the "trip" flag of a server reply and starts it as the root of a
 * fresh task, so the screens behind it are cleared.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Activity.HelloWorldActivity2;
import com.fenlazo.dralevio.Activity.HomeActivity;

import org.json.JSONObject;

public final class HelloWorldResponseListener implements Response.Listener {
    public final HelloWorldActivity activity;

    @Override
    public final void onResponse(Object o) {
        this.onResponse((String) o);
    }

    public HelloWorldResponseListener(HelloWorldActivity activity) {
        this.activity = activity;
    }

    /**
     * A false "trip" flag opens HelloWorldActivity2, and a true one opens HomeActivity with type
     * "trip_nav". A missing flag or bad JSON shows a short message, and nothing opens.
     */
    public final void onResponse(String response) {
        try {
            JSONObject jobj = new JSONObject(response);
            if (!jobj.getBoolean("trip")) {
                Intent intent = new Intent(this.activity, HelloWorldActivity2.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task before the new
                // activity starts, so back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this.activity.startActivity(intent);
            } else {
                Intent intent2 = new Intent(this.activity, HomeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra("type", "trip_nav");
                this.activity.startActivity(intent2);
                // finishAffinity runs only on this branch; it finishes this activity and the ones
                // below it that share its affinity.
                this.activity.finishAffinity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
        }

    }
}
