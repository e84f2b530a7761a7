/*
 * Turns one page of the trending-data reply into TrendingModel items appended to the fragment's
 * trendingItems, then refreshes newsAdapter once. Each element of "data" becomes trip data, with
 * its user, category and customize plans, or memory data with its documents, chosen by
 * trndingType. Only replies with "return" true add items; an empty page only decides whether the
 * no-data text shows. It shares progressLayout, noDataText, trendingItems and newsAdapter with
 * TrendingFragment, which creates one listener per page request.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.Model.TrendingModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final  class TrendingResponseListener3 implements Response.Listener {
    /**
     * Every reply writes through this reference; the listener holds no state of its own.
     */
    public final TrendingFragment fragment;


    @Override
    public final void onResponse(Object result) {
        // Hidden first, so the loading state ends whether or not the reply parses.
        fragment.progressLayout.setVisibility(android.view.View.GONE);
        // The raw Listener gets an Object; the cast expects the request to deliver the body as a
        // String.
        String res = (String) result;
        // A missing key or wrong type throws and ends parsing silently. Items added before the
        // failure stay in trendingItems, and the catch notifies the adapter of them.
        try {
            JSONObject object = new JSONObject(res);
            // When return is false nothing further happens: no items are added and the no-data
            // text keeps its current state.
            if (object.getBoolean("return")) {
                JSONArray jsonArray = object.getJSONArray("data");
                // An empty page adds nothing: if earlier pages filled the list, for example page 3
                // after two full pages, the no-data text is hidden, and only an empty first page
                // shows it. The adapter is not notified because nothing changed.
                if (jsonArray.length() == 0) {
                    if (fragment.trendingItems.size() != 0) {
                        fragment.noDataText.setVisibility(android.view.View.GONE);
                    } else {
                        fragment.noDataText.setVisibility(android.view.View.VISIBLE);
                    }
                    return;
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    TrendingModel model = new TrendingModel();
                    JSONObject object1 = jsonArray.getJSONObject(i);
                    model.setTrendingType(object1.getString("trndingType"));
                    // Only the exact value "trip" takes this branch; any other trndingType value
                    // is parsed as a memory.
                    if (object1.getString("trndingType").equals("trip")) {
                        TripsDataModel tripModel = new TripsDataModel();
                        tripModel.setId(object1.getInt("id"));
                        tripModel.setUserId(object1.getInt("user_id"));
                        tripModel.setTitle(object1.getString("title"));
                        tripModel.setTripCategory(object1.getString("trip_category"));
                        tripModel.setCoverImg(object1.getString("cover_img"));
                        tripModel.setStartLocation(object1.getString("start_location"));
                        tripModel.setEndLocation(object1.getString("end_location"));
                        // Coordinates are kept as strings; getString also returns numbers in text
                        // form, so 12.5 arrives as "12.5".
                        tripModel.setStart_lat(object1.getString("start_lat"));
                        tripModel.setStart_lng(object1.getString("start_lng"));
                        tripModel.setEnd_lat(object1.getString("end_lat"));
                        tripModel.setEnd_lng(object1.getString("end_lng"));
                        tripModel.setCity(object1.getString("city"));
                        tripModel.setCountry(object1.getString("country"));
                        tripModel.setStartTime(object1.getString("start_time"));
                        tripModel.setEndTime(object1.getString("end_time"));
                        tripModel.setParentId(object1.getString("parent_id"));
                        tripModel.setTime(object1.getString("time"));
                        tripModel.setTrndingType(object1.getString("trndingType"));
                        tripModel.setFligh_high_count(object1.getString("fligh_high_count"));
                        // Counts use getInt, which also parses numeric strings such as "4"; a
                        // non-numeric value throws and stops the page.
                        tripModel.setCommentCount(object1.getInt("comment_count"));
                        tripModel.setIsLikeCount(object1.getInt("is_liked_count"));

                        // A JSON null comes back as JSONObject.NULL, whose text is "null", so a
                        // trip without a user is kept with no user model; a missing user key still
                        // throws.
                        if (!object1.get("user").toString().equals("null")) {
                            UserDetailModel userModel = new UserDetailModel();
                            JSONObject object11 = object1.getJSONObject("user");
                            userModel.setUserId(object11.getInt("id"));
                            userModel.setName(object11.getString("name"));
                            userModel.setProfile_pic_url(object11.getString("profile_pic"));
                            tripModel.setTripUser(userModel);
                        }
                        // Same null handling for the category.
                        if (!object1.get("category").toString().equals("null")) {
                            CategoryBean categoryBean = new CategoryBean();
                            JSONObject object11 = object1.getJSONObject("category");
                            categoryBean.setId(object11.getString("id"));
                            categoryBean.setName(object11.getString("name"));
                            tripModel.setCategoryBean(categoryBean);
                        }
                        // customize_plans must be present as an array; when it is empty no plan
                        // list is set on the trip model.
                        JSONArray jsonArray1 = object1.getJSONArray("customize_plans");
                        if (jsonArray1.length() != 0) {
                            ArrayList<CustomizePlansModel> customizeList = new ArrayList<>();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                CustomizePlansModel custMoModel = new CustomizePlansModel();
                                JSONObject object2 = jsonArray1.getJSONObject(j);
                                custMoModel.setId(object2.getInt("id"));
                                custMoModel.setUserId(object2.getInt("user_id"));
                                custMoModel.setTripId(object2.getInt("trip_id"));
                                custMoModel.setDateTime(object2.getString("date_time"));
                                custMoModel.setLocation(object2.getString("location"));
                                custMoModel.setParentId(object2.getString("parent_id"));
                                custMoModel.setIsCustomize(object2.getString("is_customize"));
                                custMoModel.setTime(object2.getString("time"));
                                custMoModel.setGet_parent_trip_plan(object2.getString("get_parent_trip_plan"));
                                customizeList.add(custMoModel);
                            }
                            tripModel.setCustomizePlans(customizeList);
                        }
                        // The trip branch clears memoryData explicitly, so each trip item carries
                        // trip data and no memory.
                        model.setTripData(tripModel);
                        model.setMemoryData(null);
                        fragment.trendingItems.add(model);
                    } else {
                        MemoryDataModel memoryModel = new MemoryDataModel();
                        memoryModel.setId(object1.getInt("id"));
                        memoryModel.setUserId(object1.getInt("user_id"));
                        memoryModel.setTripId(object1.getInt("trip_id"));
                        memoryModel.setPostText(object1.getString("post_text"));
                        memoryModel.setLocation(object1.getString("location"));
                        memoryModel.setTime(object1.getString("time"));
                        memoryModel.setTrendingType(object1.getString("trndingType"));
                        // Here fligh_high_count is read as an int, while the trip branch keeps it
                        // as a string.
                        memoryModel.setFlighHighCount(object1.getInt("fligh_high_count"));
                        memoryModel.setCommentCount(object1.getInt("comment_count"));
                        memoryModel.setIsLikedCount(object1.getInt("is_liked_count"));

                        // memory_doc must be present as an array; an empty one leaves the memory
                        // without a document list.
                        JSONArray jArray = object1.getJSONArray("memory_doc");
                        if (jArray.length() != 0) {
                            ArrayList<MemoryDocModel> docList = new ArrayList<MemoryDocModel>();
                            for (int j = 0; j < jArray.length(); j++) {
                                JSONObject object2 = jArray.getJSONObject(j);
                                MemoryDocModel memoryDocModel = new MemoryDocModel();
                                memoryDocModel.setId(object2.getInt("id"));
                                memoryDocModel.setUserId(object2.getInt("user_id"));
                                memoryDocModel.setTripId(object2.getInt("trip_id"));
                                memoryDocModel.setMemoryId(object2.getInt("memory_id"));
                                // The file path is stored as given, without a host prefix.
                                memoryDocModel.setSrcUrl(object2.getString("file"));
                                memoryDocModel.setSrcType(object2.getString("file_type"));
                                memoryDocModel.setTime(object2.getString("time"));
                                String link = object2.getString("file");
                                docList.add(memoryDocModel);
                            }
                            memoryModel.setMemoryList(docList);
                        }
                        model.setMemoryData(memoryModel);
                        fragment.trendingItems.add(model);
                    }
                }
                // One notify per page after all its items are appended, so 10 new items trigger a
                // single full refresh.
                fragment.newsAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            fragment.newsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One instance per page request, tied to the fragment whose fields it fills.
     */
    public TrendingResponseListener3(TrendingFragment fragment) {
        this.fragment = fragment;
    }
}
