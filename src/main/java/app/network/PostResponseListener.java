/*
 * Success callback for opening a post: on a true "return" it reads the "data" object and starts
 * ClasisSocoialPostes with the same set of extra names either way, while the source keys depend on
 * whether data.is_match equals "yes", ignoring case.
 */
package app.network;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.Adapter.PostAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostResponseListener implements Response.Listener<String> {
    public final PostAdapter adapter;

    public PostResponseListener(PostAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                // The match branch reads name, country_name, city_name, country_code, image,
                // description, type, latitude and longitude, and sets Match to "yes".
                if (jsonObject.getJSONObject("data").getString("is_match").equalsIgnoreCase("yes")) {
                    this.adapter.context.startActivity(new Intent(this.adapter.context, ClasisSocoialPostes.class).putExtra("Name", jsonObject.getJSONObject("data").getString("name")).putExtra("Country_name", jsonObject.getJSONObject("data").getString("country_name")).putExtra("City_name", jsonObject.getJSONObject("data").getString("city_name")).putExtra("Country_code", jsonObject.getJSONObject("data").getString("country_code")).putExtra("Image", jsonObject.getJSONObject("data").getString("image")).putExtra("Description", jsonObject.getJSONObject("data").getString("description")).putExtra("Type", jsonObject.getJSONObject("data").getString("type")).putExtra("latitude", jsonObject.getJSONObject("data").getString("latitude")).putExtra("longitude", jsonObject.getJSONObject("data").getString("longitude")).putExtra("Match", "yes"));
                    // Stops here so the non-match activity below is not started as well.
                    return;
                }
                // The non-match branch maps country to Country_name, location to City_name,
                // post_text to Description, hastag to Type and lat and lng to latitude and
                // longitude, with Match set to "no".
                this.adapter.context.startActivity(new Intent(this.adapter.context, ClasisSocoialPostes.class).putExtra("Name", jsonObject.getJSONObject("data").getString("name")).putExtra("Country_name", jsonObject.getJSONObject("data").getString("country")).putExtra("City_name", jsonObject.getJSONObject("data").getString("location")).putExtra("Country_code", jsonObject.getJSONObject("data").getString("country_code")).putExtra("Image", jsonObject.getJSONObject("data").getString("image")).putExtra("Description", jsonObject.getJSONObject("data").getString("post_text")).putExtra("Type", jsonObject.getJSONObject("data").getString("hastag")).putExtra("latitude", jsonObject.getJSONObject("data").getString("lat")).putExtra("longitude", jsonObject.getJSONObject("data").getString("lng")).putExtra("Match", "no"));
            }
        } catch (JSONException e) {
            // A missing key or a "data" value that is not an object raises JSONException, which is
            // printed and then shown as "Something went wrong."; any other exception is only
            // printed.
            e.printStackTrace();
            Toast.makeText(this.adapter.context, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
