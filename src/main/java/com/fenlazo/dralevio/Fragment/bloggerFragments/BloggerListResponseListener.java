/*
 * Parses the blogger list response into FamousBloggerModel entries in BloggerFragment.bloggers and
 * redraws its adapter. It shows the no-data text when the server flags failure or sends an empty
 * list. It also stops the refresh spinner whatever the outcome.
 */
package com.fenlazo.dralevio.Fragment.bloggerFragments;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BloggerListResponseListener implements Response.Listener {
    public final BloggerFragment fragment;

    public BloggerListResponseListener(BloggerFragment bloggerFragment) {
        this.fragment = bloggerFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseText = (String) obj;
        // Stopped before parsing, so it stops on success, empty data and parse failure alike.
        this.fragment.refreshLayout.setRefreshing(false);

        Log.i("TravelerFragment", "getFamousTraveller: " + responseText);
        try {
            JSONObject response = new JSONObject(responseText);
            if (response.getBoolean("return")) {
                // The bloggers sit in a "data" array nested in a "data" object; if either is
                // missing, a JSONException is thrown.
                JSONArray bloggerArray = response.getJSONObject("data").getJSONArray("data");
                if (bloggerArray.length() != 0) {
                    this.fragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < bloggerArray.length(); i++) {
                        FamousBloggerModel famousBloggerModel = new FamousBloggerModel();
                        JSONObject jsonObj = bloggerArray.getJSONObject(i);

                        // getString turns a numeric id into its text, so the model keeps ids as
                        // strings.
                        famousBloggerModel.setId(jsonObj.getString("id"));
                        famousBloggerModel.setName(jsonObj.getString("name"));
                        famousBloggerModel.setEmail(jsonObj.getString("email"));
                        famousBloggerModel.setProfile_pic(jsonObj.getString("profile_pic"));
                        famousBloggerModel.setWebsite_name(jsonObj.getString("website_name"));
                        // Kept as text; the adapter shows the blue tick only when it equals "1".
                        famousBloggerModel.setVerify_status(jsonObj.getString("verify_status"));

                        fragment.bloggers.add(famousBloggerModel);
                    }
                    fragment.bloggerAdapter.notifyDataSetChanged();
                    return;
                }
                // Reached when the array is empty.
                this.fragment.noDataView.setVisibility(View.VISIBLE);
                return;
            }
            // Reached when "return" is false.
            this.fragment.noDataView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            // A failure partway through still shows the bloggers added before it.
            fragment.bloggerAdapter.notifyDataSetChanged();
        }
    }
}
