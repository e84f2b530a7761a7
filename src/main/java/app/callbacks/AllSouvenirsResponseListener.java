/*
 * Turns a souvenir-list response into SouvenirsNewBean entries appended to the activity's
 * souvenirs list, which its adapter displays. onResponse stops the progress dialog and the refresh
 * spinner, reads the "souvenir" and "all_souvenir" arrays, and sets the empty-state text from
 * both. It then appends entries from the first array, followed by entries from the second. The
 * activity's noDataTextView, souvenirs list and adapter are all written here, so they must exist
 * before a response arrives.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AllSouvenirsActivity;
import com.fenlazo.dralevio.Bean.SouvenirsNewBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AllSouvenirsResponseListener implements Response.Listener {
    public final AllSouvenirsActivity activity;

    @Override
    public final void onResponse(Object response) {
        // The cast sits outside the try, so only a String body reaches the parsing below; the
        // parse failures are caught, but this cast is not.
        String body = (String) response;
        // Both loading indicators stop before parsing, so they clear even when the body is not
        // valid JSON.
        MyUtils.dismisProgressDialog();
        this.activity.swipeRefreshLayout.setRefreshing(false);
        Log.i("AllSouvenirsActivity", "initSouvenirsData : " + body);

        try {
            JSONObject json = new JSONObject(body);
            JSONArray souvenirs = json.getJSONArray("souvenir");
            // If either key is missing, getJSONArray throws, which skips the visibility update and
            // goes straight to the catch.
            JSONArray allSouvenirs = json.getJSONArray("all_souvenir");
            // The placeholder shows only when both arrays are empty.
            if (souvenirs.length() <= 0 && allSouvenirs.length() <= 0) {
                this.activity.noDataTextView.setVisibility(View.VISIBLE);
            } else {
                this.activity.noDataTextView.setVisibility(View.GONE);
            }

            // Entries are added without clearing the list first. For example, 2 souvenirs and 3
            // all_souvenir items add 5 rows, with the 2 souvenirs first.
            if (souvenirs.length() != 0) {
                for (int index = 0; index < souvenirs.length(); ++index) {
                    JSONObject souvenirJson = souvenirs.getJSONObject(index);
                    SouvenirsNewBean souvenir = new SouvenirsNewBean();
                    souvenir.setId(souvenirJson.getString("id"));
                    souvenir.setName(souvenirJson.getString("name"));
                    souvenir.setCount_trip(souvenirJson.getString("count_trip"));
                    souvenir.setName(souvenirJson.getString("name"));
                    souvenir.setImage(souvenirJson.getString("image"));
                    souvenir.setTime(souvenirJson.getString("time"));
                    this.activity.souvenirs.add(souvenir);
                }

                this.activity.adapter.notifyDataSetChanged();
            }

            if (allSouvenirs.length() != 0) {
                for (int index = 0; index < allSouvenirs.length(); ++index) {
                    JSONObject souvenirJson = allSouvenirs.getJSONObject(index);
                    SouvenirsNewBean souvenir = new SouvenirsNewBean();
                    souvenir.setId(souvenirJson.getString("id"));
                    souvenir.setName(souvenirJson.getString("name"));
                    souvenir.setCount_trip(souvenirJson.getString("count_trip"));
                    souvenir.setName(souvenirJson.getString("name"));
                    souvenir.setImage(souvenirJson.getString("image"));
                    souvenir.setTime(souvenirJson.getString("time"));
                    this.activity.souvenirs.add(souvenir);
                }

                this.activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.adapter.notifyDataSetChanged();
        }

    }

    public AllSouvenirsResponseListener(AllSouvenirsActivity activity) {
        this.activity = activity;
    }
}
