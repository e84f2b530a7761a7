/*
 * Parses the friend's experience categories and builds the screen from them. Each entry becomes a
 * TripCategoryBean added to the activity's shared categories list. The first entry also fills the
 * static header views and starts the folder request. After the loop, one FriendExperiencesFragment
 * per category is paged behind the tabs. The category strip adapter holds the same list, so it is
 * refreshed at the end, whether parsing finishes or fails.
 */
package com.fenlazo.dralevio.Activity;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.FriendExperiencesFragment;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryResponseListener2 implements Response.Listener<String> {
    public final MyFriendExpActivity owner;

    public CategoryResponseListener2(MyFriendExpActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onResponse(String response) {
        Log.i("MyFriendExpActivity", "getExperienceCategory: " + response);


        try {

            JSONObject jsonObject = new JSONObject(response);
            // A false "return" flag ends handling silently: no beans, no tabs, no no-data text,
            // and the strip is not refreshed.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("categories");
                if (jsonArray.length() != 0) {


                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject category = jsonArray.getJSONObject(i);
                        TripCategoryBean tripCategoryBean = new TripCategoryBean();
                        // Only the first category starts selected, matching the header and folders
                        // loaded for it below.
                        if (i == 0) {
                            tripCategoryBean.setSelected(true);
                        }
                        // getString throws a JSONException when a key is missing, which jumps to
                        // the catch and drops this category and every later one.
                        tripCategoryBean.setId(category.getString("id"));
                        tripCategoryBean.setName(category.getString("name"));
                        tripCategoryBean.setImage(category.getString("image"));
                        tripCategoryBean.setTime(category.getString("time"));

                        // The longer key wins when it is present and non-null, otherwise the
                        // shorter one is used; with neither, the count stays unset. For example,
                        // {"experience_count_count":"5"} alone gives a count of "5".
                        if (category.has("experience_count_count_count") &&
                                !category.isNull("experience_count_count_count")) {
                            tripCategoryBean.setExperiences_count(category.getString("experience_count_count_count"));
                        } else if (category.has("experience_count_count") &&
                                !category.isNull("experience_count_count")) {
                            tripCategoryBean.setExperiences_count(category.getString("experience_count_count"));

                        }


                        this.owner.categories.add(tripCategoryBean);
                        // The header shows the first category: its image over a placeholder, its
                        // name, and its count as "5\nExperiences" for a count of 5. With no count
                        // key the count text keeps its earlier value. Its folders are then
                        // requested with the activity's current page.
                        if (i == 0) {
                            ((RequestBuilder) Glide.with(owner).load("https://www.tripsterapp.com/" + category.getString("image")).placeholder(R.drawable.default_placeholder)).into(MyFriendExpActivity.categoryBackImage);
                            MyFriendExpActivity.titleTv.setText(category.getString("name"));

                            if (category.has("experience_count_count_count") && !category.isNull("experience_count_count_count")) {
                                MyFriendExpActivity.expCountTv.setText(category.getString("experience_count_count_count") + "\nExperiences");


                            } else if (category.has("experience_count_count") && !category.isNull("experience_count_count")) {
                                MyFriendExpActivity.expCountTv.setText(category.getString("experience_count_count")+ "\nExperiences");


                            }

                            MyFriendExpActivity.loadFriendFolders(owner,category.getString("id"));
                        }

                    }
                    if(owner.categories.size()>0){
                        ViewPager mViewPager=owner.viewPager;
                        ArrayList<TripCategoryBean> data=owner.categories;
                        // Fragments are added in list order, so tab positions match indexes in
                        // categories.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(owner.getSupportFragmentManager());
                        for (int i = 0; i < data.size(); i++) {
                            adapter.addFragment(new FriendExperiencesFragment(data.get(i)), data.get(i).getName());
                            mViewPager.setAdapter(adapter);
                        }
                        owner.tabLayout.setupWithViewPager(owner.viewPager);
                        // The tab listener is built from this response listener, which exposes the
                        // activity as owner.
                        owner.tabLayout.addOnTabSelectedListener(new MyFriendExpTabListener(this));

                    }


                    owner.categoryAdapter.notifyDataSetChanged();


                } else {
                    // An empty array only reveals the no-data text; no tabs are built and the
                    // header is left unset.
                    owner.noDataTv.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Parse errors are logged and the strip is redrawn. Categories added before the error
            // stay in the list.
            e.printStackTrace();
            owner.categoryAdapter.notifyDataSetChanged();
        }

    }


}
