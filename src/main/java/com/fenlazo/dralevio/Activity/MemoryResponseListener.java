/*
 * Parses the single-memory reply into TripMemoryBean objects, each with its optional trip,
 * attached documents and optional author, and shows them in MyFeedShowActivity's pager. Each entry
 * in the data array is appended to the activity's memoryList. After every entry, a new adapter
 * holding one ShowNewMomoryFragment over that list and the activity's itemId replaces the pager's
 * adapter. The progress dialog opened by MyFeedShowActivity.getMemory is closed first. Any JSON
 * error is caught and printed, which ends the parse at the failing entry while earlier entries
 * stay in the list and in the pager.
 */
package com.fenlazo.dralevio.Activity;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.ShowNewMomoryFragment;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryResponseListener implements Response.Listener {
    public final MyFeedShowActivity owner;

    public MemoryResponseListener(MyFeedShowActivity activity) {
        this.owner = activity;
    }


    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        // The dialog is closed before parsing, so a malformed reply cannot leave it open.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject newObject = new JSONObject(responseText);
            // A false return flag skips everything and leaves the pager as it was.
            if (newObject.getBoolean("return")) {

                JSONArray jSONArray = newObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    TripMemoryBean tripMemoryBean = new TripMemoryBean();
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // Every scalar field is required, because getString throws on a missing key
                    // and that ends the rest of the parse.
                    tripMemoryBean.setId(jSONObject2.getString("id"));
                    tripMemoryBean.setUser_id(jSONObject2.getString("user_id"));
                    tripMemoryBean.setTrip_id(jSONObject2.getString("trip_id"));
                    tripMemoryBean.setPost_text(jSONObject2.getString("post_text"));
                    tripMemoryBean.setLocation(jSONObject2.getString("location"));
                    tripMemoryBean.setLat(jSONObject2.getString("lat"));
                    tripMemoryBean.setLng(jSONObject2.getString("lng"));
                    tripMemoryBean.setTime(jSONObject2.getString("time"));
                    tripMemoryBean.setDeleted_at(jSONObject2.getString("deleted_at"));
                    tripMemoryBean.setFligh_high_count(jSONObject2.getString("fligh_high_count"));
                    tripMemoryBean.setComment_count(jSONObject2.getString("comment_count"));
                    tripMemoryBean.setIs_liked_count(jSONObject2.getString("is_liked_count"));
                    // The trip object is optional; when it is absent or JSON null, no trip is set
                    // on the bean.
                    if (jSONObject2.has("trip") && !jSONObject2.isNull("trip")) {
                        JSONObject jsonObject = jSONObject2.getJSONObject("trip");
                        Trip trip = new Trip();
                        // id, user_id and trip_category are read as ints, so a non-numeric value
                        // throws here.
                        trip.setId(jsonObject.getInt("id"));
                        trip.setUser_id(jsonObject.getInt("user_id"));
                        trip.setTitle(jsonObject.getString("title"));
                        trip.setTrip_category(jsonObject.getInt("trip_category"));
                        trip.setCover_img(jsonObject.getString("cover_img"));
                        trip.setStart_location(jsonObject.getString("start_location"));
                        trip.setEnd_location(jsonObject.getString("end_location"));
                        trip.setStart_lat(jsonObject.getString("start_lat"));
                        trip.setStart_lng(jsonObject.getString("start_lng"));
                        trip.setEnd_lat(jsonObject.getString("end_lat"));
                        trip.setEnd_lng(jsonObject.getString("end_lng"));
                        trip.setCity(jsonObject.getString("city"));
                        trip.setCountry(jsonObject.getString("country"));
                        trip.setStart_time(jsonObject.getString("start_time"));
                        trip.setEnd_time(jsonObject.getString("end_time"));
                        trip.setParent_id(jsonObject.getString("parent_id"));
                        trip.setTime(jsonObject.getString("time"));
                        tripMemoryBean.setTrip(trip);
                    }
                    // Unlike trip and user, memory_doc must be present as an array, or the parse
                    // stops here.
                    JSONArray jSONArray1 = jSONObject2.getJSONArray("memory_doc");
                    // An empty document array leaves the bean's document list unset rather than
                    // setting an empty one.
                    if (jSONArray1.length() != 0) {
                        ArrayList<MemoryDocBean> memoryDocList = new ArrayList<>();
                        for (int j = 0; j < jSONArray1.length(); j++) {
                            JSONObject jSONObject = jSONArray1.getJSONObject(j);
                            MemoryDocBean memoryDocBean = new MemoryDocBean();
                            memoryDocBean.setId(jSONObject.getString("id"));
                            memoryDocBean.setUser_id(jSONObject.getString("user_id"));
                            memoryDocBean.setTrip_id(jSONObject.getString("trip_id"));
                            memoryDocBean.setMemory_id(jSONObject.getString("memory_id"));
                            memoryDocBean.setExperience_id(jSONObject.getString("experience_id"));
                            memoryDocBean.setFile(jSONObject.getString("file"));
                            memoryDocBean.setFile_type(jSONObject.getString("file_type"));
                            memoryDocBean.setTime(jSONObject.getString("time"));
                            memoryDocBean.setDeleted_at(jSONObject.getString("deleted_at"));
                            memoryDocList.add(memoryDocBean);
                        }
                        tripMemoryBean.setMemoryDocBeanList(memoryDocList);
                    }
                    // The author object is optional in the same way as the trip.
                    if (jSONObject2.has("user") && !jSONObject2.isNull("user")) {
                        JSONObject jsonObject = jSONObject2.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setId(jsonObject.getString("id"));
                        userBean.setName(jsonObject.getString("name"));
                        userBean.setEmail(jsonObject.getString("email"));
                        userBean.setMobile(jsonObject.getString("mobile"));
                        userBean.setProfile_pic(jsonObject.getString("profile_pic"));
                        tripMemoryBean.setUserBean(userBean);
                    }
                    // The bean is added only after all its nested parts parsed, so an entry that
                    // fails partway never reaches the list.
                    owner.memoryList.add(tripMemoryBean);
                    MyFeedShowActivity activity = owner;
                    ViewPager viewPager = activity.viewPager;
                    ArrayList<TripMemoryBean> arrayList = activity.memoryList;
                    Objects.toString(arrayList);
                    // A new adapter is built per entry. With three entries, the pager gets three
                    // adapters in turn and keeps the last one, whose fragment was given the list
                    // holding all three memories.
                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(activity.getSupportFragmentManager());
                    // itemId is the "id" extra that MyFeedShowActivity.onCreate read from the
                    // launching intent.
                    viewPagerAdapter.addFragment(new ShowNewMomoryFragment(arrayList, activity.itemId), "");
                    viewPager.setAdapter(viewPagerAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
