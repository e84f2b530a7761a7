/*
 * Opens the ClasisSocoialPostes screen for a trending memory once the server answers with "return"
 * true. The body's "data" object is read, and its "is_match" field chooses which set of keys fills
 * the intent. Both branches set the same extra names, so the screen receives one shape either way,
 * plus a "Match" extra of "yes" or "no".
 */
package app.network;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.Adapter.NewTrendingMemoryListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrendingMemoryResponseListener implements Response.Listener {
    public final NewTrendingMemoryListAdapter adapter;

    public TrendingMemoryResponseListener(NewTrendingMemoryListAdapter newTrendingMemoryListAdapter) {
        adapter = newTrendingMemoryListAdapter;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;
        try {
            JSONObject responseObj = new JSONObject(responseString);

            if (responseObj.getBoolean("return")) {
                // The comparison ignores case, so "YES" or "Yes" also take the match branch; any
                // other value, including "no", takes the second branch.
                if (responseObj.getJSONObject("data").getString("is_match").equalsIgnoreCase("yes")) {
                    Intent i = new Intent(adapter.context, ClasisSocoialPostes.class);
                    i.putExtra("Name", responseObj.getJSONObject("data").getString("name"));
                    i.putExtra("Country_name", responseObj.getJSONObject("data").getString("country_name"));
                    i.putExtra("City_name", responseObj.getJSONObject("data").getString("city_name"));
                    i.putExtra("Country_code", responseObj.getJSONObject("data").getString("country_code"));
                    i.putExtra("Image", responseObj.getJSONObject("data").getString("image"));
                    i.putExtra("Description", responseObj.getJSONObject("data").getString("description"));
                    i.putExtra("Type", responseObj.getJSONObject("data").getString("type"));
                    i.putExtra("latitude", responseObj.getJSONObject("data").getString("latitude"));
                    i.putExtra("longitude", responseObj.getJSONObject("data").getString("longitude"));
                    // This tells the opened screen which branch supplied the extras.
                    i.putExtra("Match", "yes");
                    adapter.context.startActivity(i);
                } else {
                    Intent i = new Intent(adapter.context, ClasisSocoialPostes.class);
                    // No name is read in this branch, so an empty string is sent instead.
                    i.putExtra("Name", "");
                    // In this branch, the country, location, post_text, hastag, lat and lng keys
                    // take the places of country_name, city_name, description, type, latitude and
                    // longitude.
                    i.putExtra("Country_name", responseObj.getJSONObject("data").getString("country"));
                    i.putExtra("City_name", responseObj.getJSONObject("data").getString("location"));
                    i.putExtra("Country_code", responseObj.getJSONObject("data").getString("country_code"));
                    i.putExtra("Image", responseObj.getJSONObject("data").getString("image"));
                    i.putExtra("Description", responseObj.getJSONObject("data").getString("post_text"));
                    i.putExtra("Type", responseObj.getJSONObject("data").getString("hastag"));
                    i.putExtra("latitude", responseObj.getJSONObject("data").getString("lat"));
                    i.putExtra("longitude", responseObj.getJSONObject("data").getString("lng"));
                    i.putExtra("Match", "no");
                    adapter.context.startActivity(i);
                }
            }
        } catch (JSONException e) {
            // A missing key in either branch throws before startActivity, so no screen opens and
            // the user sees the toast.
            e.printStackTrace();
            Toast.makeText(adapter.context, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Other exceptions, such as a failure to start the activity, are only logged and show
            // no toast.
            e.printStackTrace();
        }
    }
}
