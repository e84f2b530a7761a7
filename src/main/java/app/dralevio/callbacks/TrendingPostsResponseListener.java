/*
 * Turns the trending-posts response into ClassispostData items, appends them to the
 * ViewClasisPostes fragment's items list, then notifies its adapter. Under a true "return" flag,
 * each element of "data" yields one item. Only elements whose "is_match" equals "yes", in any
 * letter case, get their fields and user list filled. Nothing is cleared first, so repeated
 * responses add to what the list already holds.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.ViewClasisPostes;
import com.fenlazo.dralevio.Model.ClassispostData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrendingPostsResponseListener implements Response.Listener {
    public final ViewClasisPostes fragment;

    public TrendingPostsResponseListener(ViewClasisPostes viewClasisPostes) {
        this.fragment = viewClasisPostes;
    }

    @Override
    public final void onResponse(Object response) {
        ViewClasisPostes viewClasisPostes = this.fragment;
        try {
            // Any missing key or bad value throws and ends the loop. Items added before that point
            // stay in the list, and the catch notifies the adapter of them.
            JSONObject jSONObject = new JSONObject((String) response);
            // When "return" is false or "data" is empty, neither the list nor the adapter is
            // touched.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                if (jSONArray.length() > 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        ClassispostData classispostData = new ClassispostData();
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        // Elements with any other is_match value, such as "no", are still added
                        // below as items with no fields set, so the list keeps one entry per
                        // element.
                        if (jSONObject2.getString("is_match").equalsIgnoreCase("yes")) {
                            classispostData.setCity_name(jSONObject2.getString("city_name"));
                            classispostData.setCountry_code(jSONObject2.getString("country_code"));
                            classispostData.setCountry_name(jSONObject2.getString("country_name"));
                            classispostData.setDescription(jSONObject2.getString("description"));
                            classispostData.setImage(jSONObject2.getString("image"));
                            classispostData.setLatitude(jSONObject2.getString("latitude"));
                            classispostData.setLongitude(jSONObject2.getString("longitude"));
                            classispostData.setTags(jSONObject2.getString("tags"));
                            classispostData.setType(jSONObject2.getString("type"));
                            classispostData.setName(jSONObject2.getString("name"));
                            JSONArray jSONArray2 = jSONObject2.getJSONArray("users");
                            // With an empty "users" array, setUserBean is not called for this
                            // item.
                            if (jSONArray2.length() > 0) {
                                jSONObject2.getJSONArray("users").toString();
                                ArrayList arrayList = new ArrayList();
                                for (int j = 0; j < jSONArray2.length(); j++) {
                                    JSONObject jSONObject3 = jSONArray2.getJSONObject(j);
                                    UserBean userBean = new UserBean();
                                    // Each user needs id, name, email and profile_pic. A missing
                                    // one throws and drops the whole current item, because the
                                    // item is added only after its users are parsed.
                                    userBean.setId(jSONObject3.getString("id"));
                                    userBean.setName(jSONObject3.getString("name"));
                                    userBean.setEmail(jSONObject3.getString("email"));
                                    userBean.setProfile_pic(jSONObject3.getString("profile_pic"));
                                    arrayList.add(userBean);
                                }
                                classispostData.setUserBean(arrayList);
                            }
                        }
                        viewClasisPostes.items.add(classispostData);
                    }
                    // One notification covers the whole batch.
                    viewClasisPostes.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewClasisPostes.adapter.notifyDataSetChanged();
        }
    }
}
