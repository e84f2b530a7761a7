/*
 * Turns a match-trending response into a launch of ClasisSocoialPostes, passing the matched item's
 * details as string extras. The is_match flag in data picks the key set. A match reads name,
 * country_name, city_name, description, type, latitude and longitude. Any other value reads
 * country, location, post_text, hastag, lat and lng. Both branches fill the same extras, and add
 * Match set to yes or no.
 */
package app.explore;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class MatchResponseListener implements Response.Listener<String> {
  private final NewMuseFragment fragment;

  public MatchResponseListener(NewMuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(String response) {

    try {
      JSONObject jObj = new JSONObject(response);

      boolean error = jObj.getBoolean("return");
      // When "return" is false nothing happens: no activity starts and no message is shown.
      if (error) {

        // is_match is compared ignoring case, so YES also counts as a match. A missing data object
        // or is_match key throws JSONException.
        if (jObj.getJSONObject("data").getString("is_match").equalsIgnoreCase("yes")) {
          // Every key read here must exist in data. One missing key throws before startActivity,
          // so nothing launches and the catch block shows a toast.
          fragment
              .getActivity()
              .startActivity(
                  new Intent(fragment.getActivity(), ClasisSocoialPostes.class)
                      .putExtra("Name", jObj.getJSONObject("data").getString("name"))
                      .putExtra(
                          "Country_name", jObj.getJSONObject("data").getString("country_name"))
                      .putExtra("City_name", jObj.getJSONObject("data").getString("city_name"))
                      .putExtra(
                          "Country_code", jObj.getJSONObject("data").getString("country_code"))
                      .putExtra("Image", jObj.getJSONObject("data").getString("image"))
                      .putExtra("Description", jObj.getJSONObject("data").getString("description"))
                      .putExtra("Type", jObj.getJSONObject("data").getString("type"))
                      .putExtra("latitude", jObj.getJSONObject("data").getString("latitude"))
                      .putExtra("longitude", jObj.getJSONObject("data").getString("longitude"))
                      .putExtra("Match", "yes"));
        } else {
          // For example, data with is_match "no", country "X" and location "Y" starts the screen
          // with Country_name X, City_name Y and Match no.
          fragment
              .getActivity()
              .startActivity(
                  new Intent(fragment.getActivity(), ClasisSocoialPostes.class)
                      .putExtra("Name", jObj.getJSONObject("data").getString("name"))
                      .putExtra("Country_name", jObj.getJSONObject("data").getString("country"))
                      .putExtra("City_name", jObj.getJSONObject("data").getString("location"))
                      .putExtra(
                          "Country_code", jObj.getJSONObject("data").getString("country_code"))
                      .putExtra("Image", jObj.getJSONObject("data").getString("image"))
                      .putExtra("Description", jObj.getJSONObject("data").getString("post_text"))
                      .putExtra("Type", jObj.getJSONObject("data").getString("hastag"))
                      .putExtra("latitude", jObj.getJSONObject("data").getString("lat"))
                      .putExtra("longitude", jObj.getJSONObject("data").getString("lng"))
                      .putExtra("Match", "no"));
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      // Other exceptions are only logged, with no toast.
      e.printStackTrace();
    }
  }
}
