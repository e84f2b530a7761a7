/*
 * Fills MyExperienceFragment's carousel from the "all_experiences" array. Each entry becomes an
 * ExperienceFolderBean holding its numeric ids, cover image, title, location and time, and is
 * appended to carouselItems; the carousel adapter is then notified once. A false "return" skips
 * both parsing and the notify.
 */
package app.dralevio.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripsResponseListener2 implements Response.Listener {

    public final MyExperienceFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("all_experiences");
                // An empty array still reaches the notify below, because that call sits outside
                // this check.
                if (jSONArray.length() != 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        ExperienceFolderBean experienceFolderBean = new ExperienceFolderBean();
                        // getInt throws if id, user_id or experience_category_id is missing or not
                        // numeric; items already added stay, and the catch notifies the adapter.
                        experienceFolderBean.setId(jSONObject2.getInt("id"));
                        experienceFolderBean.setUserId(jSONObject2.getInt("user_id"));
                        experienceFolderBean.setExpCategoryId(jSONObject2.getInt("experience_category_id"));
                        // getString turns non-string values such as numbers into text, but throws
                        // when the key is missing.
                        experienceFolderBean.setCoverImage(jSONObject2.getString("cover_image"));
                        experienceFolderBean.setTitle(jSONObject2.getString("title"));
                        experienceFolderBean.setLocation(jSONObject2.getString("location"));
                        experienceFolderBean.setTime(jSONObject2.getString("time"));
                        // Appended without clearing, so the caller must empty carouselItems before
                        // requesting again.
                        this.fragment.carouselItems.add(experienceFolderBean);
                    }
                }
                // One notify for the whole batch, rather than one per item.
                this.fragment.carouselAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.carouselAdapter.notifyDataSetChanged();
        }
    }

    public TripsResponseListener2(MyExperienceFragment tripsFragment) {
        this.fragment = tripsFragment;
    }
}
