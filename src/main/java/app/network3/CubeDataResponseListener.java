/*
 * Turns a server reply about one item into a launch of ClasisSocoialPostes, with the item's
 * details as intent extras. The reply must parse as JSON with a true return flag, or nothing
 * happens. The data object's is_match value picks which key set is read, since matched and
 * unmatched items use different field names. Both branches map onto the same extra names, so the
 * target screen reads one layout. Parse failures show a short toast; other failures are only
 * printed.
 */
package app.network3;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.MyAdapter.CubeDataAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class CubeDataResponseListener implements Response.Listener<String> {
    public final CubeDataAdapter adapter;

    public CubeDataResponseListener(CubeDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonobject = new JSONObject(response);
            // A false return flag ends handling silently. org.json also accepts the strings true
            // and false here.
            if (jsonobject.getBoolean("return")) {
                // The check ignores case, so YES or Yes also count as a match. Any other value
                // takes the else branch.
                if ((jsonobject.getJSONObject("data").getString("is_match").equalsIgnoreCase("yes"))) {
                    // Every extra is read before startActivity runs, so one missing key throws
                    // JSONException and no screen opens.
                    adapter.context.startActivity(new Intent(adapter.context, ClasisSocoialPostes.class)
                            .putExtra("Name", jsonobject.getJSONObject("data").getString("name"))
                            .putExtra("Country_name", jsonobject.getJSONObject("data").getString("country_name"))
                            .putExtra("City_name", jsonobject.getJSONObject("data").getString("city_name"))
                            .putExtra("Country_code", jsonobject.getJSONObject("data").getString("country_code"))
                            .putExtra("Image", jsonobject.getJSONObject("data").getString("image"))
                            .putExtra("Description", jsonobject.getJSONObject("data").getString("description"))
                            .putExtra("Type", jsonobject.getJSONObject("data").getString("type"))
                            .putExtra("latitude", jsonobject.getJSONObject("data").getString("latitude"))
                            .putExtra("longitude", jsonobject.getJSONObject("data").getString("longitude"))
                            .putExtra("Match", "yes")

                    );
                } else {
                    // Unmatched items fill the same extras from country, location, post_text,
                    // hastag, lat and lng, and Match is set to no.
                    adapter.context.startActivity(new Intent(adapter.context, ClasisSocoialPostes.class)
                            .putExtra("Name", jsonobject.getJSONObject("data").getString("name"))
                            .putExtra("Country_name", jsonobject.getJSONObject("data").getString("country"))
                            .putExtra("City_name", jsonobject.getJSONObject("data").getString("location"))
                            .putExtra("Country_code", jsonobject.getJSONObject("data").getString("country_code"))
                            .putExtra("Image", jsonobject.getJSONObject("data").getString("image"))
                            .putExtra("Description", jsonobject.getJSONObject("data").getString("post_text"))
                            .putExtra("Type", jsonobject.getJSONObject("data").getString("hastag"))
                            .putExtra("latitude", jsonobject.getJSONObject("data").getString("lat"))
                            .putExtra("longitude", jsonobject.getJSONObject("data").getString("lng"))
                            .putExtra("Match", "no")

                    );
                }

            }
        } catch (JSONException e) {
            // A missing key, a non-boolean flag or a non-JSON reply lands here and gives a generic
            // toast.
            e.printStackTrace();
            Toast.makeText(this.adapter.context, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception ee) {
            // Any other failure, such as startActivity throwing, is only logged.
            ee.printStackTrace();
        }
    }
}
