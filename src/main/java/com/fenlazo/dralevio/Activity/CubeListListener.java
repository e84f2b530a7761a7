/*
 * Parses one page of the cube list response, appends each item as a CubeData to the ClasisPostes
 * list, then refreshes the adapter. Nothing is added when "return" is false or "data" is empty. In
 * that case the list size stays the same, which stops further paging in ClasisPostes.
 */
package com.fenlazo.dralevio.Activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CubeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CubeListListener implements Response.Listener<String> {

    private ClasisPostes activity;

    public CubeListListener(ClasisPostes activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "return" key throws JSONException, and control lands in the toast branch
            // below.
            boolean isSuccess = jsonObject.getBoolean("return");

            if (isSuccess) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty page skips notifyDataSetChanged, since nothing changed.
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        CubeData cubeData = new CubeData();

                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Every field is required. A missing one throws JSONException and stops
                        // this page at that item. Items already appended stay in the list, and
                        // the adapter is still notified.
                        cubeData.setCountry_code(jsonObject1.getString("country_code"));
                        cubeData.setCity_name(jsonObject1.getString("city_name"));
                        cubeData.setCountry_name(jsonObject1.getString("country_name"));
                        cubeData.setDescription(jsonObject1.getString("description"));
                        cubeData.setImage(jsonObject1.getString("image"));
                        cubeData.setLatitude(jsonObject1.getString("latitude"));
                        cubeData.setLongitude(jsonObject1.getString("longitude"));
                        cubeData.setName(jsonObject1.getString("name"));
                        cubeData.setType(jsonObject1.getString("type"));
                        cubeData.setTags(jsonObject1.getString("tags"));

                        this.activity.cubes.add(cubeData);
                    }
                    this.activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Refreshing here shows the items that were appended before the failing one.
            this.activity.adapter.notifyDataSetChanged();
            Toast.makeText(this.activity, "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
