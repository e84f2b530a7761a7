/*
 * Turns the server's single-memory JSON into a TripMemoryBean, appends it to the fragment's memory
 * list and refreshes the adapter. The response must carry a true "return" flag. The scalar fields
 * of "data" are copied first, then the optional "trip" object, the required "memory_doc" array and
 * the optional "user" object are mapped in that order. The listener holds the fragment that issued
 * the request and relies on its memories list and adapter, which onCreateView sets.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryResponseListener2 implements Response.Listener {
    /**
     * The fragment whose memories list gains the parsed memory and whose adapter is refreshed on
     * success.
     */
    public final ShowNewMomoryFragment fragment;

    public MemoryResponseListener2(ShowNewMomoryFragment showNewMomoryFragment) {
        this.fragment = showNewMomoryFragment;
    }

    /**
     * The listener interface is used raw, so the StringRequest body arrives as Object and is cast
     * back to String.
     */
    @Override
    public final void onResponse(Object obj) {
        // Closed before parsing, so the dialog goes away whether the body parses, is rejected by
        // the return flag, or throws.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject((String) obj);

            // A false "return" skips everything, so nothing is added and the list stays as it was.
            if (jsonObject.getBoolean("return")) {


                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                TripMemoryBean memoryBean = new TripMemoryBean();


                // getString throws JSONException when a key is absent, which jumps to the catch
                // and drops the whole memory; a JSON null value instead comes back as the text
                // "null".
                memoryBean.setId(jsonObjectData.getString("id"));
                memoryBean.setUser_id(jsonObjectData.getString("user_id"));
                memoryBean.setTrip_id(jsonObjectData.getString("trip_id"));
                memoryBean.setPost_text(jsonObjectData.getString("post_text"));
                memoryBean.setLocation(jsonObjectData.getString("location"));
                memoryBean.setLat(jsonObjectData.getString("lat"));
                memoryBean.setLng(jsonObjectData.getString("lng"));
                memoryBean.setTime(jsonObjectData.getString("time"));
                memoryBean.setDeleted_at(jsonObjectData.getString("deleted_at"));
                memoryBean.setFligh_high_count(jsonObjectData.getString("fligh_high_count"));
                memoryBean.setComment_count(jsonObjectData.getString("comment_count"));
                memoryBean.setIs_liked_count(jsonObjectData.getString("is_liked_count"));
                if (jsonObjectData.has("trip") && !jsonObjectData.isNull("trip")) {//if "trip" is found and it is not null

                    JSONObject jsonObjectForTrip = jsonObjectData.getJSONObject("trip");

                    Trip trip = new Trip();

                    // id, user_id and trip_category are read with getInt, which also accepts
                    // numeric strings but throws on anything else, failing the whole parse.
                    trip.setId(jsonObjectForTrip.getInt("id"));
                    trip.setUser_id(jsonObjectForTrip.getInt("user_id"));
                    trip.setTitle(jsonObjectForTrip.getString("title"));
                    trip.setTrip_category(jsonObjectForTrip.getInt("trip_category"));
                    trip.setCover_img(jsonObjectForTrip.getString("cover_img"));
                    trip.setStart_location(jsonObjectForTrip.getString("start_location"));
                    trip.setEnd_location(jsonObjectForTrip.getString("end_location"));
                    trip.setStart_lat(jsonObjectForTrip.getString("start_lat"));
                    trip.setStart_lng(jsonObjectForTrip.getString("start_lng"));
                    trip.setEnd_lat(jsonObjectForTrip.getString("end_lat"));
                    trip.setEnd_lng(jsonObjectForTrip.getString("end_lng"));
                    trip.setCity(jsonObjectForTrip.getString("city"));
                    trip.setCountry(jsonObjectForTrip.getString("country"));
                    trip.setStart_time(jsonObjectForTrip.getString("start_time"));
                    trip.setEnd_time(jsonObjectForTrip.getString("end_time"));
                    trip.setParent_id(jsonObjectForTrip.getString("parent_id"));
                    trip.setTime(jsonObjectForTrip.getString("time"));
                    memoryBean.setTrip(trip);
                }

                // Unlike trip and user, memory_doc is required: getJSONArray throws when it is
                // missing or is not an array, abandoning the memory.
                JSONArray jsonArrayMemoryDoc = jsonObjectData.getJSONArray("memory_doc");

                // An empty array leaves setMemoryDocBeanList uncalled rather than setting an empty
                // list.
                if (jsonArrayMemoryDoc.length() != 0) {
                    ArrayList<MemoryDocBean> memoryDocBeans = new ArrayList<>();
                    for (int i = 0; i < jsonArrayMemoryDoc.length(); i++) {

                        JSONObject jsonObjectForMemoryDoc = jsonArrayMemoryDoc.getJSONObject(i);
                        MemoryDocBean memoryDocBean = new MemoryDocBean();

                        memoryDocBean.setId(jsonObjectForMemoryDoc.getString("id"));
                        memoryDocBean.setUser_id(jsonObjectForMemoryDoc.getString("user_id"));
                        memoryDocBean.setTrip_id(jsonObjectForMemoryDoc.getString("trip_id"));
                        memoryDocBean.setMemory_id(jsonObjectForMemoryDoc.getString("memory_id"));
                        memoryDocBean.setExperience_id(jsonObjectForMemoryDoc.getString("experience_id"));
                        memoryDocBean.setFile(jsonObjectForMemoryDoc.getString("file"));
                        memoryDocBean.setFile_type(jsonObjectForMemoryDoc.getString("file_type"));
                        memoryDocBean.setTime(jsonObjectForMemoryDoc.getString("time"));
                        memoryDocBean.setDeleted_at(jsonObjectForMemoryDoc.getString("deleted_at"));

                        memoryDocBeans.add(memoryDocBean);
                    }
                    memoryBean.setMemoryDocBeanList(memoryDocBeans);

                }

                if (jsonObjectData.has("user") && !jsonObjectData.isNull("user")) {//if "user" is found and it is not null

                    JSONObject jsonObjectForUser = jsonObjectData.getJSONObject("user");
                    UserBean userBean = new UserBean();

                    userBean.setId(jsonObjectForUser.getString("id"));
                    userBean.setName(jsonObjectForUser.getString("name"));
                    userBean.setEmail(jsonObjectForUser.getString("email"));
                    userBean.setMobile(jsonObjectForUser.getString("mobile"));
                    userBean.setProfile_pic(jsonObjectForUser.getString("profile_pic"));
                    memoryBean.setUserBean(userBean);
                }
                // The memory is appended at the end of the fragment's list. notifyDataSetChanged
                // redraws every row, not just the new one. Volley delivers responses on the main
                // thread, which this adapter call needs.
                fragment.memories.add(memoryBean);
                fragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any parse error ends here with only a stack trace, so the list is left unchanged.
            e.printStackTrace();
        }
    }
}
