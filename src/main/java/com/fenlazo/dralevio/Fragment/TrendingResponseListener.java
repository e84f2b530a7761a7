/*
 * Parses one page of the trending response and appends its entries to the fragment's items list.
 * The reply must be a JSON object whose boolean return is true and whose data array holds the
 * entries; each entry's trndingType decides whether it becomes a trip or a memory bean wrapped in
 * a MyExploreBean. The fragment's loadedTripIds and loadedMemoryIds keep an id from being added
 * twice across pages, and a refresh clears them. A missing required key throws, and the single
 * catch at the end stops the rest of that page while keeping entries already added.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.Bean.MyExploreBean;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.MemoryDocBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final  class TrendingResponseListener implements Response.Listener {

    public final  MyTrendingFragment fragment;
    public TrendingResponseListener(MyTrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object rawResponse) {
        // Volley's StringRequest delivers the body as a String, so the cast holds for requests
        // built by TrendingRequest.
        String response = (String) rawResponse;
        // The spinner and progress view are cleared before parsing, so they stop even when the
        // body is malformed and the catch below swallows the exception.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.progressBar.setVisibility(View.GONE);
        try {
            // Invalid JSON throws here and the catch leaves the list untouched.
            JSONObject responseJson = new JSONObject(response);
            // When return is false nothing is parsed and the empty text keeps whatever visibility
            // it had.
            if (responseJson.getBoolean("return")) {
                JSONArray jsonArray = responseJson.getJSONArray("data");
                if (jsonArray.length() != 0) {
                    // The empty text is hidden as soon as the page has any entries, even if all of
                    // them turn out to be duplicates or trips without plans and nothing is added.
                    this.fragment.emptyText.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        jsonObject.getString("id");
                        // Any trndingType other than exactly trip, including a different letter
                        // case, goes to the memory branch.
                        if (jsonObject.getString("trndingType").equals("trip")) {
                            // Ids are compared as boxed Integers from getInt, so an id sent as the
                            // string 12 and one sent as the number 12 count as the same entry.
                            if (!this.fragment.loadedTripIds.contains(jsonObject.getInt("id"))) {

                                // The id is recorded before the entry is parsed, so an entry that
                                // throws halfway or has no customize plans is still treated as
                                // loaded and is skipped on later pages until a refresh clears the
                                // list.
                                this.fragment.loadedTripIds.add(jsonObject.getInt("id"));
                                MyExploreBean item = new MyExploreBean();
                                ExploreTripBean exploreTripBean = new ExploreTripBean();
                                // Trip fields other than the counts are required strings; a trip
                                // missing any of them, such as holiday_lat, throws and ends the
                                // parse of the page.
                                exploreTripBean.setId(jsonObject.getString("id"));
                                exploreTripBean.setUser_id(jsonObject.getString("user_id"));
                                exploreTripBean.setTitle(jsonObject.getString("title"));
                                exploreTripBean.setCover_img(jsonObject.getString("cover_img"));
                                exploreTripBean.setStart_location(jsonObject.getString("start_location"));
                                exploreTripBean.setEnd_location(jsonObject.getString("end_location"));
                                exploreTripBean.setStart_lat(jsonObject.getString("start_lat"));
                                exploreTripBean.setStart_lng(jsonObject.getString("start_lng"));
                                exploreTripBean.setEnd_lat(jsonObject.getString("end_lat"));
                                exploreTripBean.setEnd_lng(jsonObject.getString("end_lng"));
                                exploreTripBean.setCity(jsonObject.getString("city"));
                                exploreTripBean.setCountry(jsonObject.getString("country"));
                                exploreTripBean.setStart_time(jsonObject.getString("start_time"));
                                exploreTripBean.setEnd_time(jsonObject.getString("end_time"));
                                exploreTripBean.setExploreType(jsonObject.getString("trndingType"));
                                exploreTripBean.setTrip_status(jsonObject.optString("is_liked_count", "0"));
                                exploreTripBean.setHoliday_location(jsonObject.getString("holiday_location"));
                                exploreTripBean.setHoliday_lat(jsonObject.getString("holiday_lat"));
                                exploreTripBean.setHoliday_long(jsonObject.getString("holiday_long"));
                                // Counts missing from the entry default to 0 instead of throwing,
                                // unlike the other fields read with getString.
                                if (jsonObject.has("fligh_high_count")) {
                                    exploreTripBean.setFligh_high_count(jsonObject.getString("fligh_high_count"));
                                } else {
                                    exploreTripBean.setFligh_high_count("0");
                                }

                                if (jsonObject.has("comment_count")) {
                                    exploreTripBean.setComment_count(jsonObject.getString("comment_count"));
                                } else {
                                    exploreTripBean.setComment_count("0");
                                }
                                // The same is_liked_count value, already read with a default of 0
                                // for the trip status above, fills the like count here.
                                if (jsonObject.has("is_liked_count")) {
                                    exploreTripBean.setIs_liked_count(jsonObject.getString("is_liked_count"));
                                } else {
                                    exploreTripBean.setIs_liked_count("0");
                                }
                                // The user and category objects are optional: absent or JSON null
                                // leaves the bean's field unset, but once present, each inner key
                                // is required.
                                if (jsonObject.has("user") &&
                                        !jsonObject.isNull("user")) {
                                    UserBean userBean = new UserBean();
                                    JSONObject jsonObject2 = jsonObject.getJSONObject("user");
                                    userBean.setId(jsonObject2.getString("id"));
                                    userBean.setName(jsonObject2.getString("name"));
                                    userBean.setProfile_pic(jsonObject2.getString("profile_pic"));
                                    exploreTripBean.setUserBean(userBean);
                                }
                                if (jsonObject.has("category") && !jsonObject.isNull("category")) {
                                    CategoryBean categoryBean = new CategoryBean();
                                    JSONObject jsonObject2 = jsonObject.getJSONObject("category");
                                    categoryBean.setId(jsonObject2.getString("id"));
                                    categoryBean.setName(jsonObject2.getString("name"));
                                    exploreTripBean.setCategoryBean(categoryBean);
                                }
                                // tagged_peoples and customize_plans are required arrays; an
                                // absent key throws and ends the page, while an empty array leaves
                                // the list unset on the bean.
                                JSONArray jsonArray2 = jsonObject.getJSONArray("tagged_peoples");
                                if (jsonArray2.length() != 0) {
                                    ArrayList<UserBean> arrayList = new ArrayList();
                                    for (int k = 0; k < jsonArray2.length(); k++) {
                                        JSONObject jsonObject2 = jsonArray2.getJSONObject(k);
                                        // Tagged entries without a user object are dropped, so the
                                        // list can be shorter than the array; if every entry lacks
                                        // a user the bean still gets an empty list.
                                        if (jsonObject2.has("user") &&
                                                !jsonObject2.isNull("user")) {
                                            JSONObject jsonObject3 = jsonObject2.getJSONObject("user");
                                            UserBean userBean = new UserBean();
                                            userBean.setId(jsonObject3.getString("id"));
                                            userBean.setName(jsonObject3.getString("name"));
                                            userBean.setProfile_pic(jsonObject3.getString("profile_pic"));
                                            arrayList.add(userBean);
                                        }
                                    }
                                    // The tagged list is only set when the array is non-empty, so
                                    // the bean's list stays at its own default for an entry with
                                    // no tags.
                                    exploreTripBean.setTagedPeopleBeanList(arrayList);
                                }
                                JSONArray jsonArray4 = jsonObject.getJSONArray("customize_plans");
                                if (jsonArray4.length() != 0) {
                                    ArrayList<CustomizePlansBean> arrayList = new ArrayList();
                                    for (int k = 0; k < jsonArray4.length(); k++) {
                                        // Each plan's seven fields are required strings; one
                                        // missing key throws out of this loop and the trip is
                                        // neither listed nor retried, since its id was already
                                        // recorded.
                                        CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                        JSONObject jsonObject2 = jsonArray4.getJSONObject(k);
                                        customizePlansBean.setId(jsonObject2.getString("id"));
                                        customizePlansBean.setUser_id(jsonObject2.getString("user_id"));
                                        customizePlansBean.setTrip_id(jsonObject2.getString("trip_id"));
                                        customizePlansBean.setDate_time(jsonObject2.getString("date_time"));
                                        customizePlansBean.setLocation(jsonObject2.getString("location"));
                                        customizePlansBean.setIs_customize(jsonObject2.getString("is_customize"));
                                        customizePlansBean.setTime(jsonObject2.getString("time"));
                                        arrayList.add(customizePlansBean);
                                    }
                                    exploreTripBean.setCustomizePlansBeanList(arrayList);
                                }
                                // trips are only listed when they have customized plans
                                if (jsonArray4.length() != 0) {
                                    item.setExploreTripBean(exploreTripBean);
                                    this.fragment.items.add(item);
                                    // The adapter is notified right after each add, so entries
                                    // show up even if a later entry of the same page throws.
                                    this.fragment.adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // Memories are deduplicated in their own id list, so a trip and a
                            // memory sharing the same id are both shown.
                            if (!this.fragment.loadedMemoryIds.contains(jsonObject.getInt("id"))) {
                                this.fragment.loadedMemoryIds.add(jsonObject.getInt("id"));
                                MyExploreBean item = new MyExploreBean();
                                ExploreMemoryBean exploreMemoryBean = new ExploreMemoryBean();
                                // A memory requires id, user_id, trip_id, post_text, location,
                                // time and trndingType; the counts below default to 0 like the
                                // trip counts.
                                exploreMemoryBean.setId(jsonObject.getString("id"));
                                exploreMemoryBean.setUser_id(jsonObject.getString("user_id"));
                                exploreMemoryBean.setTrip_id(jsonObject.getString("trip_id"));
                                exploreMemoryBean.setPost_text(jsonObject.getString("post_text"));
                                exploreMemoryBean.setLocation(jsonObject.getString("location"));
                                exploreMemoryBean.setTime(jsonObject.getString("time"));
                                exploreMemoryBean.setExploreType(jsonObject.getString("trndingType"));
                                if (jsonObject.has("fligh_high_count")) {
                                    exploreMemoryBean.setFligh_high_count(jsonObject.getString("fligh_high_count"));
                                } else {
                                    exploreMemoryBean.setFligh_high_count("0");
                                }
                                if (jsonObject.has("comment_count")) {
                                    exploreMemoryBean.setComment_count(jsonObject.getString("comment_count"));
                                } else {
                                    exploreMemoryBean.setComment_count("0");
                                }

                                if (jsonObject.has("is_liked_count")) {
                                    exploreMemoryBean.setIs_liked_count(jsonObject.getString("is_liked_count"));
                                } else {
                                    exploreMemoryBean.setIs_liked_count("0");
                                }
                                // The linked trip is optional like user, but its inner keys,
                                // including parent_id and time, are all required once it is
                                // present.
                                if (jsonObject.has("trip") &&
                                        !jsonObject.isNull("trip")) {
                                    JSONObject jsonObject2 = jsonObject.getJSONObject("trip");
                                    TripBean tripBean = new TripBean();
                                    tripBean.setId(jsonObject2.getString("id"));
                                    tripBean.setUser_id(jsonObject2.getString("user_id"));
                                    tripBean.setTitle(jsonObject2.getString("title"));
                                    tripBean.setTrip_category(jsonObject2.getString("trip_category"));
                                    tripBean.setCover_img(jsonObject2.getString("cover_img"));
                                    tripBean.setStart_location(jsonObject2.getString("start_location"));
                                    tripBean.setEnd_location(jsonObject2.getString("end_location"));
                                    tripBean.setStart_lat(jsonObject2.getString("start_lat"));
                                    tripBean.setStart_lng(jsonObject2.getString("start_lng"));
                                    tripBean.setEnd_lat(jsonObject2.getString("end_lat"));
                                    tripBean.setEnd_lng(jsonObject2.getString("end_lng"));
                                    tripBean.setCity(jsonObject2.getString("city"));
                                    tripBean.setCountry(jsonObject2.getString("country"));
                                    tripBean.setStart_time(jsonObject2.getString("start_time"));
                                    tripBean.setEnd_time(jsonObject2.getString("end_time"));
                                    tripBean.setParent_id(jsonObject2.getString("parent_id"));
                                    tripBean.setTime(jsonObject2.getString("time"));
                                    exploreMemoryBean.setTripBean(tripBean);
                                }

                                // memory_doc is required even when empty; an empty array leaves
                                // the bean without a document list.
                                JSONArray jsonArray7 = jsonObject.getJSONArray("memory_doc");
                                if (jsonArray7.length() != 0) {
                                    ArrayList<MemoryDocBean> arrayList = new ArrayList();
                                    for (int l = 0; l < jsonArray7.length(); l++) {
                                        JSONObject jsonObject2 = jsonArray7.getJSONObject(l);
                                        MemoryDocBean memoryDocBean = new MemoryDocBean();
                                        // Every document field is required; one bad document
                                        // throws and drops the whole memory and the rest of the
                                        // page.
                                        memoryDocBean.setId(jsonObject2.getString("id"));
                                        memoryDocBean.setUser_id(jsonObject2.getString("user_id"));
                                        memoryDocBean.setTrip_id(jsonObject2.getString("trip_id"));
                                        memoryDocBean.setMemory_id(jsonObject2.getString("memory_id"));
                                        memoryDocBean.setFile(jsonObject2.getString("file"));
                                        memoryDocBean.setFile_type(jsonObject2.getString("file_type"));
                                        memoryDocBean.setTime(jsonObject2.getString("time"));
                                        arrayList.add(memoryDocBean);
                                    }
                                    exploreMemoryBean.setMemoryDocBeanList(arrayList);
                                }

                                // The poster's user object is optional and parsed the same way as
                                // for trips.
                                if (jsonObject.has("user") &&
                                        !jsonObject.isNull("user")) {
                                    UserBean userBean = new UserBean();
                                    JSONObject jsonObject2 = jsonObject.getJSONObject("user");
                                    userBean.setId(jsonObject2.getString("id"));
                                    userBean.setName(jsonObject2.getString("name"));
                                    userBean.setProfile_pic(jsonObject2.getString("profile_pic"));
                                    exploreMemoryBean.setUserBean(userBean);
                                }
                                // Unlike trips, every memory whose fields parse is listed, with or
                                // without documents.
                                item.setExploreMemoryBean(exploreMemoryBean);
                                this.fragment.items.add(item);
                                this.fragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if (this.fragment.items.size() != 0) {
                    this.fragment.emptyText.setVisibility(View.GONE);
                } else {
                    this.fragment.emptyText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Errors are only printed; the fragment keeps the items added before the failure and
            // shows no error message, unlike the error listener.
            e.printStackTrace();
        }
    }
}
