/*
 * Turns the used-categories JSON reply into TripCategoryBean entries on MyExperiencesActivity and
 * builds the activity's tabbed pager from them. The first category also fills the activity's
 * static header views and starts the folder load for its id through
 * MyExperiencesActivity.loadMyFolders. When return is true but the categories array is empty, only
 * the no-data image is shown. When return is false, nothing beyond closing the dialog happens. Any
 * parse error is caught and printed, which ends the work at the failing entry.
 */
package com.fenlazo.dralevio.Activity;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Adapter.ViewPagerAdapter;
import com.fenlazo.dralevio.Fragment.ExperiencesFragment;
import com.fenlazo.dralevio.Model.TripCategoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoriesResponseListener implements Response.Listener {
    public final MyExperiencesActivity owner;

    public CategoriesResponseListener(MyExperiencesActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onResponse(Object str) {
        String response = (String) str;
        Log.i("MyExperiencesActivity", "getExperienceCategory: "+ response);
        // The dialog is closed before parsing, so the one opened by loadExperienceCategories goes
        // away even when the JSON below is malformed.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("categories");
                if(jSONArray.length() != 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        TripCategoryBean tripCategoryBean = new TripCategoryBean();
                        tripCategoryBean.setId(jSONObject2.getString("id"));
                        tripCategoryBean.setName(jSONObject2.getString("name"));
                        tripCategoryBean.setImage(jSONObject2.getString("image"));
                        tripCategoryBean.setTime(jSONObject2.getString("time"));
                        // A missing or JSON-null count is stored as "0" instead of throwing, so
                        // the entry is still added.
                        if (jSONObject2.has("experience_count_count1_count") && !jSONObject2.isNull("experience_count_count1_count")) {
                            tripCategoryBean.setExperiences_count(jSONObject2.getString("experience_count_count1_count"));
                        } else {
                            tripCategoryBean.setExperiences_count("0");
                        }
                        // Entries are appended without clearing the list first, so anything
                        // already in it stays and also gets a page below.
                        owner.categoryList.add(tripCategoryBean);
                        if (i == 0) {
                            // Only index 0 drives the header. Its relative image path is prefixed
                            // with the site root and loaded by Glide with a placeholder, and its
                            // name and count are shown; a count of 5 displays as "5\nExperiences".
                            Glide.with(owner).load("https://www.journeys.example/" + jSONObject2.getString("image")).placeholder(R.drawable.default_placeholder).into(MyExperiencesActivity.categoryBackImage);
                            MyExperiencesActivity.titleTv.setText(jSONObject2.getString("name"));
                            if (jSONObject2.has("experience_count_count1_count") && !jSONObject2.isNull("experience_count_count1_count")) {
                                MyExperiencesActivity.expCountTv.setText(jSONObject2.getString("experience_count_count1_count") + "\nExperiences");
                            } else {
                                MyExperiencesActivity.expCountTv.setText("0\nExperiences");
                            }
                            // Folders are fetched for the first category, so the carousel matches
                            // the header that was just set.
                            MyExperiencesActivity.loadMyFolders(owner, jSONObject2.getString("id"));
                        }
                    }
                    if (owner.categoryList.size() > 0) {
                        MyExperiencesActivity activity = owner;
                        ViewPager viewPager = activity.viewPager;
                        ArrayList<TripCategoryBean> arrayList = activity.categoryList;
                        // A fresh adapter gets one ExperiencesFragment per category, each titled
                        // with the category name.
                        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(activity.getSupportFragmentManager());
                        for (int i2 = 0; i2 < arrayList.size(); i2++) {
                            viewPagerAdapter.addFragment(new ExperiencesFragment(arrayList.get(i2)), arrayList.get(i2).getName());
                            // The same adapter is set again on each pass, so after the loop the
                            // pager holds the adapter with every fragment.
                            viewPager.setAdapter(viewPagerAdapter);
                        }
                        MyExperiencesActivity activity1 = owner;
                        // Tabs are built from the pager's adapter, so this call has to come after
                        // the loop has set that adapter.
                        activity1.tabLayout.setupWithViewPager(activity1.viewPager);
                        // The tab listener receives this response listener, not the activity.
                        owner.tabLayout.addOnTabSelectedListener(new MyExperiencesTabListener(this));
                    }
                } else {
                    owner.noDataImage.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            // A JSONException from a required field (id, name, image, time) lands here. Entries
            // parsed before it stay in categoryList, but no pager is built.
            e.printStackTrace();
        }
    }
}
