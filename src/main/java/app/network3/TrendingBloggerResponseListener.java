/*
 * Volley success callback that opens ClasisSocoialPostes for a trending item. When "return" is
 * true it reads the "data" object and fills one fixed set of extras (Name, Country_name,
 * City_name, Country_code, Image, Description, Type, latitude, longitude, Match). The "is_match"
 * field chooses which of two field layouts supplies them. A false "return" opens nothing.
 */
package app.network3;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.MyAdapter.TrendingBlogerTravler;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrendingBloggerResponseListener implements Response.Listener {

    private final TrendingBlogerTravler travler;

    public TrendingBloggerResponseListener(TrendingBlogerTravler travler) {
        this.travler = travler;
    }

    @Override
    public final void onResponse(Object response) {
        String str = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getBoolean("return")) {
                // Because of equalsIgnoreCase, "yes", "Yes" and "YES" all take the matched layout;
                // any other value, "no" included, uses the post layout.
                if (jSONObject.getJSONObject("data").getString("is_match").equalsIgnoreCase("yes")) {
                    this.travler.context.startActivity(new Intent(this.travler.context, ClasisSocoialPostes.class).putExtra("Name", jSONObject.getJSONObject("data").getString("name")).putExtra("Country_name", jSONObject.getJSONObject("data").getString("country_name")).putExtra("City_name", jSONObject.getJSONObject("data").getString("city_name")).putExtra("Country_code", jSONObject.getJSONObject("data").getString("country_code")).putExtra("Image", jSONObject.getJSONObject("data").getString("image")).putExtra("Description", jSONObject.getJSONObject("data").getString("description")).putExtra("Type", jSONObject.getJSONObject("data").getString("type")).putExtra("latitude", jSONObject.getJSONObject("data").getString("latitude")).putExtra("longitude", jSONObject.getJSONObject("data").getString("longitude")).putExtra("Match", "yes"));
                } else {
                    // The post layout has no name, so Name is empty. Its fields map to other extra
                    // keys: country to Country_name, location to City_name, post_text to
                    // Description, hastag to Type, and lat and lng to latitude and longitude.
                    // Match is set to "no".
                    this.travler.context.startActivity(new Intent(this.travler.context, ClasisSocoialPostes.class).putExtra("Name", "").putExtra("Country_name", jSONObject.getJSONObject("data").getString("country")).putExtra("City_name", jSONObject.getJSONObject("data").getString("location")).putExtra("Country_code", jSONObject.getJSONObject("data").getString("country_code")).putExtra("Image", jSONObject.getJSONObject("data").getString("image")).putExtra("Description", jSONObject.getJSONObject("data").getString("post_text")).putExtra("Type", jSONObject.getJSONObject("data").getString("hastag")).putExtra("latitude", jSONObject.getJSONObject("data").getString("lat")).putExtra("longitude", jSONObject.getJSONObject("data").getString("lng")).putExtra("Match", "no"));
                }
            }
        } catch (JSONException e) {
            // A missing field throws JSONException before startActivity runs, so no screen opens
            // and "Something went wrong." is shown. Other exceptions are only printed.
            e.printStackTrace();
            Toast.makeText(travler.context, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
