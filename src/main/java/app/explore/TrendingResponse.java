package app.explore;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.ExploreMemoryBean;
import com.fenlazo.dralevio.Bean.ExploreTripBean;
import com.fenlazo.dralevio.Bean.MyExploreBean;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyTrendingFragment;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.MemoryDocBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses the trending feed into MyExploreBean rows for MyTrendingFragment. An item is a trip when
 * "trndingType" is "trip" and a memory otherwise. Ids already in the matching per-type cache are
 * skipped, so reloading does not duplicate rows.
 */
public final class TrendingResponse implements Response.Listener {
    public final MyTrendingFragment trendingFragment;

    public TrendingResponse(MyTrendingFragment myTrendingFragment) {
        this.trendingFragment = myTrendingFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject root;
        String response = (String) obj;
        // Stopped before parsing so the refresh spinner ends even when the body fails to parse.
        this.trendingFragment.swipeRefreshLayout.setRefreshing(false);
        try {
            root = new JSONObject(response);
            // When "return" is false nothing else changes: the list and the no-data view keep
            // their state.
            if (root.getBoolean("return")) {
                JSONArray items = root.getJSONArray("data");
                // An empty "data" array brings nothing new. The no-data view then shows only if
                // the list is still empty.
                if (items.length() != 0) {
                    // Hidden as soon as the page has items, before any of them is parsed.
                    this.trendingFragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        item.getString("id");
                        // Any other value takes the memory branch, including an unknown type or a
                        // missing key spelled differently. The key is spelled "trndingType" here
                        // and must match the response.
                        if (item.getString("trndingType").equals("trip")) {
                            // Trips and memories keep separate id caches, so a trip and a memory
                            // with the same numeric id both appear. getInt also accepts a numeric
                            // string such as "42".
                            if (!this.trendingFragment.trendingItemsCache.contains(item.getInt("id"))) {
                                // The id is cached before the bean is built. If a later field
                                // throws, this item is still skipped on the next load.
                                this.trendingFragment.trendingItemsCache.add(Integer.valueOf(item.getInt("id")));
                                MyExploreBean myExploreBean = new MyExploreBean();
                                ExploreTripBean exploreTripBean2 = new ExploreTripBean();
                                exploreTripBean2.setId(item.getString("id"));
                                exploreTripBean2.setUser_id(item.getString("user_id"));
                                exploreTripBean2.setTitle(item.getString("title"));
                                exploreTripBean2.setCover_img(item.getString("cover_img"));
                                exploreTripBean2.setStart_location(item.getString("start_location"));
                                exploreTripBean2.setEnd_location(item.getString("end_location"));
                                exploreTripBean2.setStart_lat(item.getString("start_lat"));
                                exploreTripBean2.setStart_lng(item.getString("start_lng"));
                                exploreTripBean2.setEnd_lat(item.getString("end_lat"));
                                exploreTripBean2.setEnd_lng(item.getString("end_lng"));
                                exploreTripBean2.setCity(item.getString("city"));
                                exploreTripBean2.setCountry(item.getString("country"));
                                exploreTripBean2.setStart_time(item.getString("start_time"));
                                exploreTripBean2.setEnd_time(item.getString("end_time"));
                                exploreTripBean2.setExploreType(item.getString("trndingType"));
                                // has() is true for an explicit JSON null. The isNull check leaves
                                // trip status unset instead of storing the text "null".
                                if (item.has("is_liked_count") && !item.isNull("is_liked_count")) {
                                    exploreTripBean2.setTrip_status(item.getString("is_liked_count"));
                                }
                                exploreTripBean2.setHoliday_location(item.getString("holiday_location"));
                                exploreTripBean2.setHoliday_lat(item.getString("holiday_lat"));
                                exploreTripBean2.setHoliday_long(item.getString("holiday_long"));
                                // A missing count defaults to "0". A count present as JSON null is
                                // stored as the text "null".
                                if (item.has("fligh_high_count")) {
                                    exploreTripBean2.setFligh_high_count(item.getString("fligh_high_count"));
                                } else {
                                    exploreTripBean2.setFligh_high_count("0");
                                }
                                if (item.has("comment_count")) {
                                    exploreTripBean2.setComment_count(item.getString("comment_count"));
                                } else {
                                    exploreTripBean2.setComment_count("0");
                                }
                                if (item.has("is_liked_count")) {
                                    exploreTripBean2.setIs_liked_count(item.getString("is_liked_count"));
                                } else {
                                    exploreTripBean2.setIs_liked_count("0");
                                }
                                // The owner is optional. When it is absent or null the bean has no
                                // UserBean, but once present its id, name and profile_pic are
                                // required.
                                if (item.has("user") && !item.isNull("user")) {
                                    UserBean userBean = new UserBean();
                                    JSONObject userJson = item.getJSONObject("user");
                                    userBean.setId(userJson.getString("id"));
                                    userBean.setName(userJson.getString("name"));
                                    userBean.setProfile_pic(userJson.getString("profile_pic"));
                                    exploreTripBean2.setUserBean(userBean);
                                }
                                // The category is optional in the same way: absent or null leaves
                                // it unset.
                                if (item.has("category") && !item.isNull("category")) {
                                    CategoryBean categoryBean = new CategoryBean();
                                    JSONObject categoryJson = item.getJSONObject("category");
                                    categoryBean.setId(categoryJson.getString("id"));
                                    categoryBean.setName(categoryJson.getString("name"));
                                    exploreTripBean2.setCategoryBean(categoryBean);
                                }
                                // tagged_peoples and customize_plans are required. getJSONArray
                                // throws if either is missing or not an array, ending the whole
                                // parse.
                                JSONArray taggedArray = item.getJSONArray("tagged_peoples");
                                // An empty array leaves the tagged list unset on the bean rather
                                // than set to an empty list.
                                if (taggedArray.length() != 0) {
                                    ArrayList<UserBean> taggedUsers = new ArrayList<>();
                                    for (int i2 = 0; i2 < taggedArray.length(); i2++) {
                                        JSONObject taggedJson = taggedArray.getJSONObject(i2);
                                        // Tag entries without a user are skipped, so the list can
                                        // be shorter than the array, or even empty.
                                        if (taggedJson.has("user") && !taggedJson.isNull("user")) {
                                            JSONObject taggedUserJson = taggedJson.getJSONObject("user");
                                            UserBean userBean2 = new UserBean();
                                            userBean2.setId(taggedUserJson.getString("id"));
                                            userBean2.setName(taggedUserJson.getString("name"));
                                            userBean2.setProfile_pic(taggedUserJson.getString("profile_pic"));
                                            taggedUsers.add(userBean2);
                                        }
                                    }
                                    exploreTripBean2.setTagedPeopleBeanList(taggedUsers);
                                }
                                JSONArray plansArray = item.getJSONArray("customize_plans");
                                if (plansArray.length() != 0) {
                                    ArrayList<CustomizePlansBean> plans = new ArrayList<>();
                                    // Every plan field is required. One missing key throws and
                                    // drops the rest of the page.
                                    for (int i3 = 0; i3 < plansArray.length(); i3++) {
                                        CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                        JSONObject planJson = plansArray.getJSONObject(i3);
                                        customizePlansBean.setId(planJson.getString("id"));
                                        customizePlansBean.setUser_id(planJson.getString("user_id"));
                                        customizePlansBean.setTrip_id(planJson.getString("trip_id"));
                                        customizePlansBean.setDate_time(planJson.getString("date_time"));
                                        customizePlansBean.setLocation(planJson.getString("location"));
                                        customizePlansBean.setIs_customize(planJson.getString("is_customize"));
                                        customizePlansBean.setTime(planJson.getString("time"));
                                        plans.add(customizePlansBean);
                                    }
                                    exploreTripBean2.setCustomizePlansBeanList(plans);
                                }
                                // Trips are only listed when they have customized plans.
                                if (plansArray.length() != 0) {
                                    myExploreBean.setExploreTripBean(exploreTripBean2);
                                    this.trendingFragment.trendingList.add(myExploreBean);
                                    // Clearing the pool discards cached row views, so no recycled
                                    // holder is reused for the changed list.
                                    this.trendingFragment.trendingRecyclerView.getRecycledViewPool().clear();
                                    // Refreshes the rows so the added item is shown
                                    this.trendingFragment.trendingRecyclerView.getAdapter().notifyDataSetChanged();
                                }
                            }
                        } else if (!this.trendingFragment.trendingUsersCache.contains(item.getInt("id"))) {
                            // Memory ids are cached before parsing, as trips are, so a memory that
                            // fails to parse is not retried on a later load.
                            this.trendingFragment.trendingUsersCache.add(Integer.valueOf(item.getInt("id")));
                            MyExploreBean myExploreBean2 = new MyExploreBean();
                            ExploreMemoryBean exploreMemoryBean2 = new ExploreMemoryBean();
                            exploreMemoryBean2.setId(item.getString("id"));
                            exploreMemoryBean2.setUser_id(item.getString("user_id"));
                            exploreMemoryBean2.setTrip_id(item.getString("trip_id"));
                            exploreMemoryBean2.setPost_text(item.getString("post_text"));
                            exploreMemoryBean2.setLocation(item.getString("location"));
                            exploreMemoryBean2.setTime(item.getString("time"));
                            exploreMemoryBean2.setExploreType(item.getString("trndingType"));
                            // Same count defaults as trips: a missing count becomes "0" and a JSON
                            // null count becomes "null".
                            if (item.has("fligh_high_count")) {
                                exploreMemoryBean2.setFligh_high_count(item.getString("fligh_high_count"));
                            } else {
                                exploreMemoryBean2.setFligh_high_count("0");
                            }
                            if (item.has("comment_count")) {
                                exploreMemoryBean2.setComment_count(item.getString("comment_count"));
                            } else {
                                exploreMemoryBean2.setComment_count("0");
                            }
                            if (item.has("is_liked_count")) {
                                exploreMemoryBean2.setIs_liked_count(item.getString("is_liked_count"));
                            } else {
                                exploreMemoryBean2.setIs_liked_count("0");
                            }
                            // The linked trip is optional. Once present, every one of its fields
                            // is required.
                            if (item.has("trip") && !item.isNull("trip")) {
                                JSONObject tripJson = item.getJSONObject("trip");
                                TripBean tripBean = new TripBean();
                                tripBean.setId(tripJson.getString("id"));
                                tripBean.setUser_id(tripJson.getString("user_id"));
                                tripBean.setTitle(tripJson.getString("title"));
                                tripBean.setTrip_category(tripJson.getString("trip_category"));
                                tripBean.setCover_img(tripJson.getString("cover_img"));
                                tripBean.setStart_location(tripJson.getString("start_location"));
                                tripBean.setEnd_location(tripJson.getString("end_location"));
                                tripBean.setStart_lat(tripJson.getString("start_lat"));
                                tripBean.setStart_lng(tripJson.getString("start_lng"));
                                tripBean.setEnd_lat(tripJson.getString("end_lat"));
                                tripBean.setEnd_lng(tripJson.getString("end_lng"));
                                tripBean.setCity(tripJson.getString("city"));
                                tripBean.setCountry(tripJson.getString("country"));
                                tripBean.setStart_time(tripJson.getString("start_time"));
                                tripBean.setEnd_time(tripJson.getString("end_time"));
                                tripBean.setParent_id(tripJson.getString("parent_id"));
                                tripBean.setTime(tripJson.getString("time"));
                                exploreMemoryBean2.setTripBean(tripBean);
                            }
                            // memory_doc is required. An empty array leaves the document list
                            // unset.
                            JSONArray docsArray = item.getJSONArray("memory_doc");
                            if (docsArray.length() != 0) {
                                ArrayList<MemoryDocBean> docs = new ArrayList<>();
                                for (int i4 = 0; i4 < docsArray.length(); i4++) {
                                    JSONObject docJson = docsArray.getJSONObject(i4);
                                    MemoryDocBean memoryDocBean = new MemoryDocBean();
                                    memoryDocBean.setId(docJson.getString("id"));
                                    memoryDocBean.setUser_id(docJson.getString("user_id"));
                                    memoryDocBean.setTrip_id(docJson.getString("trip_id"));
                                    memoryDocBean.setMemory_id(docJson.getString("memory_id"));
                                    memoryDocBean.setFile(docJson.getString("file"));
                                    memoryDocBean.setFile_type(docJson.getString("file_type"));
                                    memoryDocBean.setTime(docJson.getString("time"));
                                    docs.add(memoryDocBean);
                                }
                                exploreMemoryBean2.setMemoryDocBeanList(docs);
                            }
                            // The memory's owner is optional; absent or null leaves it unset.
                            if (item.has("user") && !item.isNull("user")) {
                                UserBean userBean3 = new UserBean();
                                JSONObject memoryUserJson = item.getJSONObject("user");
                                userBean3.setId(memoryUserJson.getString("id"));
                                userBean3.setName(memoryUserJson.getString("name"));
                                userBean3.setProfile_pic(memoryUserJson.getString("profile_pic"));
                                exploreMemoryBean2.setUserBean(userBean3);
                            }
                            myExploreBean2.setExploreMemoryBean(exploreMemoryBean2);
                            this.trendingFragment.trendingList.add(myExploreBean2);
                            this.trendingFragment.trendingRecyclerView.getRecycledViewPool().clear();
                            // Refreshes the rows so the added item is shown
                            this.trendingFragment.trendingRecyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                } else if (this.trendingFragment.trendingList.size() != 0) {
                    // An empty page after earlier pages keeps the existing rows visible.
                    this.trendingFragment.noDataView.setVisibility(View.GONE);
                } else {
                    this.trendingFragment.noDataView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
