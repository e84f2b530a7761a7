/*
 * Fills the country list screen from a JSON reply. On a true "return" it sets the title from the
 * server's "total country" value, appends one CountryModel for each element of "data" to the
 * activity's list, and refreshes the adapter once. Entries are appended, so a second reply adds
 * more rows instead of replacing the old ones.
 */
package app.callbacks;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AllCountryActivity;
import com.fenlazo.dralevio.Model.CountryModel;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryResponseListener implements Response.Listener {
    public final AllCountryActivity activity;

    @Override
    @SuppressLint("LongLogTag")
    public final void onResponse(Object o) {
        onResponse((String) o);
    }

    public CountryResponseListener(AllCountryActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("return")) {
                // For example, a "total country" of "12" gives the title "All Country (12)".
                activity.title.setText("All Country (" + jsonObject.getString("total country") + ")");

                JSONArray countriesArray = jsonObject.getJSONArray("data");

                if (countriesArray.length() > 0) {
                    for (int i = 0; i < countriesArray.length(); i++) {
                        CountryModel item = new CountryModel();
                        JSONObject country = countriesArray.getJSONObject(i);

                        // The country code is stored as the model's id.
                        item.setId(country.getString("country_code"));
                        item.setName(country.getString("country"));
                        item.setCover_pic(country.getString("cover_pic"));
                        activity.countries.add(item);
                    }

                    // The adapter is refreshed only when the array is non-empty, so an empty
                    // "data" leaves the screen as it was.
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            // A missing key partway through the array keeps the entries already added, and this
            // refresh shows them.
            e.printStackTrace();
            activity.adapter.notifyDataSetChanged();
        }
    }
}
