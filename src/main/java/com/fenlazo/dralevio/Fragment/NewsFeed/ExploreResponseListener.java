/*
 * Turns a JSON page of explore data into MyExploreBean entries appended to the fragment's
 * exploreList, which the fragment's adapter displays. Each element of the "data" array is read as
 * a trip when its "exploreType" is "trip" and as a memory otherwise. Trips carry an optional user
 * and category plus tagged people and customized plans; memories carry an optional trip, documents
 * and an optional user. The fragment's progressLayout is hidden first, and noDataText is hidden or
 * shown from the page and list contents, so successive pages build up one list in server order.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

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

/**
 * Raw Response.Listener, so onResponse receives Object; the ExploreRequest it is paired with
 * delivers the body as a String.
 */
public final class ExploreResponseListener implements Response.Listener {
    public final MyExploreFragment fragment;

    public ExploreResponseListener(MyExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object object) {
        // The cast holds because StringRequest passes the decoded body text; it sits before the
        // try block, so a ClassCastException here would not be caught below.
        String strResponse = (String) object;
        // Hidden before parsing, so the spinner goes away even when parsing fails or "return" is
        // false.
        fragment.progressLayout.setVisibility(View.GONE);
        try {
            JSONObject jo = new JSONObject(strResponse);
            // getBoolean throws when "return" is absent or is neither a boolean nor the text
            // true/false, ending in the catch; when it is false nothing else changes, so
            // noDataText keeps its previous visibility.
            if (jo.getBoolean("return")) {
                JSONArray dataJA = jo.getJSONArray("data");
                // A non-empty page always hides noDataText, whether or not earlier pages added
                // entries.
                if (dataJA.length() != 0){
                    fragment.noDataText.setVisibility(View.GONE);
                    // Every getString here throws JSONException when its key is missing, so one
                    // malformed element stops the loop at the catch; elements already added stay
                    // in exploreList and the rest of this page is skipped.
                    for (int i = 0; i < dataJA.length(); i++) {
                        JSONObject obj = dataJA.getJSONObject(i);
                        // Exact, case-sensitive comparison: only "trip" takes this branch, and any
                        // other exploreType is parsed as a memory and must then carry the memory
                        // keys.
                        if (obj.getString("exploreType").equals("trip")) {
                            // Each entry wraps one of the two beans; only the trip bean is set in
                            // this branch.
                            MyExploreBean myExploreBean = new MyExploreBean();
                            ExploreTripBean exploreTripBean = new ExploreTripBean();
                            exploreTripBean.setId(obj.getString("id"));
                            exploreTripBean.setUser_id(obj.getString("user_id"));
                            exploreTripBean.setTitle(obj.getString("title"));
                            exploreTripBean.setCover_img(obj.getString("cover_img"));
                            exploreTripBean.setStart_location(obj.getString("start_location"));
                            exploreTripBean.setEnd_location(obj.getString("end_location"));
                            exploreTripBean.setStart_lat(obj.getString("start_lat"));
                            exploreTripBean.setStart_lng(obj.getString("start_lng"));
                            exploreTripBean.setEnd_lat(obj.getString("end_lat"));
                            exploreTripBean.setEnd_lng(obj.getString("end_lng"));
                            exploreTripBean.setCity(obj.getString("city"));
                            exploreTripBean.setCountry(obj.getString("country"));
                            exploreTripBean.setStart_time(obj.getString("start_time"));
                            exploreTripBean.setEnd_time(obj.getString("end_time"));
                            exploreTripBean.setExploreType(obj.getString("exploreType"));
                            exploreTripBean.setFligh_high_count(obj.getString("fligh_high_count"));
                            exploreTripBean.setComment_count(obj.getString("comment_count"));
                            exploreTripBean.setIs_liked_count(obj.getString("is_liked_count"));
                            exploreTripBean.setTrip_status(obj.getString("is_liked_count"));
                            exploreTripBean.setHoliday_location(obj.getString("holiday_location"));
                            exploreTripBean.setHoliday_lat(obj.getString("holiday_lat"));
                            exploreTripBean.setHoliday_long(obj.getString("holiday_long"));

                            // has plus isNull lets the user key be absent or JSON null, and either
                            // case leaves the trip's user bean unset; a present object must have
                            // id, name and profile_pic.
                            if (obj.has("user") && !obj.isNull("user")) {
                                JSONObject userObj = obj.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userObj.getString("id"));
                                userBean.setName(userObj.getString("name"));
                                userBean.setProfile_pic(userObj.getString("profile_pic"));
                                exploreTripBean.setUserBean(userBean);
                            }
                            // Same optional pattern as user: a missing or null category leaves it
                            // unset.
                            if (obj.has("category") && !obj.isNull("category")) {
                                JSONObject categoryObj = obj.getJSONObject("category");
                                CategoryBean categoryBean = new CategoryBean();
                                categoryBean.setId(categoryObj.getString("id"));
                                categoryBean.setName(categoryObj.getString("name"));
                                exploreTripBean.setCategoryBean(categoryBean);
                            }
                            // Unlike user and category, tagged_peoples is required: getJSONArray
                            // throws when it is missing or not an array, ending parsing at the
                            // catch.
                            JSONArray tagged_peoplesJA = obj.getJSONArray("tagged_peoples");
                            // An empty array leaves the tagged list unset, but a non-empty one
                            // always sets a list: [{user:null},{user:{...}}] gives a list with one
                            // UserBean, and an array holding only null users gives an empty list.
                            if (tagged_peoplesJA.length() != 0){
                                ArrayList<UserBean> peopleBeanList= new ArrayList<>();
                                for (int j=0; j < tagged_peoplesJA.length(); j++){
                                    JSONObject taggedObj = tagged_peoplesJA.getJSONObject(j);
                                    if (taggedObj.has("user") && !taggedObj.isNull("user")) {
                                        JSONObject userObj = taggedObj.getJSONObject("user");
                                        UserBean userBean = new UserBean();
                                        userBean.setId(userObj.getString("id"));
                                        userBean.setName(userObj.getString("name"));
                                        userBean.setProfile_pic(userObj.getString("profile_pic"));
                                        peopleBeanList.add(userBean);
                                    }
                                }
                                exploreTripBean.setTagedPeopleBeanList(peopleBeanList);
                            }

                            // Also required; each plan object must hold all seven keys, and plans
                            // keep server order. An empty array leaves the plan list unset.
                            JSONArray customize_plansJA = obj.getJSONArray("customize_plans");
                            if (customize_plansJA.length() != 0){
                                ArrayList<CustomizePlansBean> customizePlansBeanList= new ArrayList<>();
                                for (int k = 0; k < customize_plansJA.length(); k++) {
                                    CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                    JSONObject customizePlanObj = customize_plansJA.getJSONObject(k);
                                    customizePlansBean.setId(customizePlanObj.getString("id"));
                                    customizePlansBean.setUser_id(customizePlanObj.getString("user_id"));
                                    customizePlansBean.setTrip_id(customizePlanObj.getString("trip_id"));
                                    customizePlansBean.setDate_time(customizePlanObj.getString("date_time"));
                                    customizePlansBean.setLocation(customizePlanObj.getString("location"));
                                    customizePlansBean.setIs_customize(customizePlanObj.getString("is_customize"));
                                    customizePlansBean.setTime(customizePlanObj.getString("time"));
                                    customizePlansBeanList.add(customizePlansBean);
                                }
                                exploreTripBean.setCustomizePlansBeanList(customizePlansBeanList);
                            }

                            myExploreBean.setExploreTripBean(exploreTripBean);
                            // Appends after the entries of earlier pages, keeping server order
                            // across pages.
                            fragment.exploreList.add(myExploreBean);
                            fragment.exploreAdapter.notifyDataSetChanged();
                        } else {
                            // Memory entry: its own fields plus an optional trip, a required
                            // memory_doc array and an optional user.
                            MyExploreBean myExploreBean = new MyExploreBean();
                            ExploreMemoryBean exploreMemoryBean = new ExploreMemoryBean();
                            exploreMemoryBean.setId(obj.getString("id"));
                            exploreMemoryBean.setUser_id(obj.getString("user_id"));
                            exploreMemoryBean.setTrip_id(obj.getString("trip_id"));
                            exploreMemoryBean.setPost_text(obj.getString("post_text"));
                            exploreMemoryBean.setLocation(obj.getString("location"));
                            exploreMemoryBean.setTime(obj.getString("time"));
                            exploreMemoryBean.setExploreType(obj.getString("exploreType"));
                            exploreMemoryBean.setFligh_high_count(obj.getString("fligh_high_count"));
                            exploreMemoryBean.setComment_count(obj.getString("comment_count"));
                            exploreMemoryBean.setIs_liked_count(obj.getString("is_liked_count"));

                            // The linked trip is optional, but when present every one of its
                            // seventeen keys is read with getString and must exist.
                            if (obj.has("trip") && !obj.isNull("trip")) {
                                JSONObject tripsObj = obj.getJSONObject("trip");
                                TripBean tripBean = new TripBean();
                                tripBean.setId(tripsObj.getString("id"));
                                tripBean.setUser_id(tripsObj.getString("user_id"));
                                tripBean.setTitle(tripsObj.getString("title"));
                                tripBean.setTrip_category(tripsObj.getString("trip_category"));
                                tripBean.setCover_img(tripsObj.getString("cover_img"));
                                tripBean.setStart_location(tripsObj.getString("start_location"));
                                tripBean.setEnd_location(tripsObj.getString("end_location"));
                                tripBean.setStart_lat(tripsObj.getString("start_lat"));
                                tripBean.setStart_lng(tripsObj.getString("start_lng"));
                                tripBean.setEnd_lat(tripsObj.getString("end_lat"));
                                tripBean.setEnd_lng(tripsObj.getString("end_lng"));
                                tripBean.setCity(tripsObj.getString("city"));
                                tripBean.setCountry(tripsObj.getString("country"));
                                tripBean.setStart_time(tripsObj.getString("start_time"));
                                tripBean.setEnd_time(tripsObj.getString("end_time"));
                                tripBean.setParent_id(tripsObj.getString("parent_id"));
                                tripBean.setTime(tripsObj.getString("time"));
                                exploreMemoryBean.setTripBean(tripBean);

                            }
                            // Required like the trip's lists; an empty array leaves the document
                            // list unset, otherwise each entry becomes a MemoryDocBean in server
                            // order.
                            JSONArray memory_docJA = obj.getJSONArray("memory_doc");
                            if (memory_docJA.length() != 0){
                                ArrayList<MemoryDocBean> memoryDocBeanList= new ArrayList<>();
                                for (int l = 0; l < memory_docJA.length(); l++){
                                    JSONObject memory_docObj = memory_docJA.getJSONObject(l);
                                    MemoryDocBean memoryDocBean = new MemoryDocBean();
                                    memoryDocBean.setId(memory_docObj.getString("id"));
                                    memoryDocBean.setUser_id(memory_docObj.getString("user_id"));
                                    memoryDocBean.setTrip_id(memory_docObj.getString("trip_id"));
                                    memoryDocBean.setMemory_id(memory_docObj.getString("memory_id"));
                                    memoryDocBean.setFile(memory_docObj.getString("file"));
                                    memoryDocBean.setFile_type(memory_docObj.getString("file_type"));
                                    memoryDocBean.setTime(memory_docObj.getString("time"));
                                    memoryDocBeanList.add(memoryDocBean);
                                }
                                exploreMemoryBean.setMemoryDocBeanList(memoryDocBeanList);
                            }
                            // Optional like the trip branch's user; absent or null leaves the
                            // memory's user bean unset.
                            if (obj.has("user") && !obj.isNull("user")) {
                                JSONObject userOB = obj.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userOB.getString("id"));
                                userBean.setName(userOB.getString("name"));
                                userBean.setProfile_pic(userOB.getString("profile_pic"));
                                exploreMemoryBean.setUserBean(userBean);
                            }

                            myExploreBean.setExploreMemoryBean(exploreMemoryBean);
                            fragment.exploreList.add(myExploreBean);
                            fragment.exploreAdapter.notifyDataSetChanged();
                        }

                    }
                }else{
                    // Empty page: noDataText stays hidden if earlier pages already filled the list
                    // and shows only when nothing has been loaded, so page 3 returning [] after 20
                    // entries keeps the list visible without the message.
                    if (fragment.exploreList.size() != 0){
                        fragment.noDataText.setVisibility(View.GONE);
                    }else{
                        fragment.noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures are only logged; progressLayout is already hidden and the error
            // listener is not called, so no error is shown to the user.
            e.printStackTrace();
        }
    }
}
