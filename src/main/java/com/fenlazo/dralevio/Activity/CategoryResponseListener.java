/*
 * Parses the category list reply for AllExperiencesActivity. When "return" is true, each entry of
 * "categories" becomes a TripCategoryBean appended to owner.categories. The first entry also fills
 * the header image, title and count, and starts loadExperiences. A ViewPagerAdapter is then built
 * with one ExperiencesFragment per category, titled by its name, and bound to the tab layout. An
 * empty array shows the no-data image, and a false "return" does nothing beyond stopping the
 * progress indicators.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CategoryResponseListener implements Response.Listener {
    public final AllExperiencesActivity owner;

    public CategoryResponseListener(AllExperiencesActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {

        String response_category;
        response_category = (String) response;

        // Both progress indicators are stopped before parsing, so they end even when "return" is
        // false or parsing throws.
        owner.progressBar.setVisibility(View.GONE);
        owner.swipeRefreshLayout.setRefreshing(false);

        Log.i("AllExperiencesActivity", "getExperienceCategory: " + response_category);
        try {
            JSONObject jsonObject = new JSONObject(response_category);
            // A missing or non-boolean "return" throws JSONException, which falls to the catch
            // below.
            boolean success = jsonObject.getBoolean("return");

            if (success) {
                JSONArray jsonArray = jsonObject.getJSONArray("categories");
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        //object of category
                        JSONObject object = jsonArray.getJSONObject(i);
                        //take object of bean class and set the values
                        TripCategoryBean bean = new TripCategoryBean();
                        bean.setId(object.getString("id"));
                        bean.setName(object.getString("name"));
                        bean.setImage(object.getString("image"));
                        bean.setTime(object.getString("time"));

                        // A missing or null count becomes "0". For example,
                        // "experience_count_count_count": null gives a count of "0" and the label
                        // "0\nExperiences".
                        if (object.has("experience_count_count_count") && !object.isNull("experience_count_count_count"))
                            bean.setExperiences_count(object.getString("experience_count_count_count"));
                        else
                            bean.setExperiences_count("0");

                        //set bean in adapter
                        owner.categories.add(bean);
                        // Only the first category sets the header views and triggers an experience
                        // load, so opening the screen fetches exactly one category's experiences.
                        if (i == 0) {

                            //show one image and title in top of AllExperience page
                            Glide.with(owner).load("https://www.travel-service.example/" +
                                    object.getString("image")).placeholder
                                    (R.drawable.default_placeholder).
                                    into(AllExperiencesActivity.categoryImageView);
                            AllExperiencesActivity.titleTv.setText(object.getString("name"));

                            if (object.has("experience_count_count_count") && !object.isNull("experience_count_count_count"))
                                AllExperiencesActivity.expCountTv.setText(object.getString("experience_count_count_count")+"\nExperiences");
                            else
                                AllExperiencesActivity.expCountTv.setText("0"+"\nExperiences");

                            //load first category experience
                            AllExperiencesActivity.loadExperiences(owner, Integer.parseInt(object.getString("id")));
                        }
                    }

                    if (owner.categories.size() > 0) {
                        // set the viewpager contents based on fragments
                        final ViewPager viewPager = owner.viewPager;
                        final ArrayList<TripCategoryBean> categoryList = owner.categories;

                        // Fragments are added in list order, so tab i, page i and categories index
                        // i all refer to the same category.
                        ViewPagerAdapter adapter = new ViewPagerAdapter(owner.getSupportFragmentManager());
                        for (int i = 0; i < categoryList.size(); i++) {
                            adapter.addFragment(new ExperiencesFragment(categoryList.get(i)), categoryList.get(i).getName());
                            viewPager.setAdapter(adapter);
                        }
                        // setupWithViewPager builds the tabs from the adapter's page titles, which
                        // are the category names.
                        owner.tabLayout.setupWithViewPager(owner.viewPager);

                        owner.tabLayout.addOnTabSelectedListener(new AllExperiencesTabListener(this));
                    }

                    //adapter notify
                    owner.categoryAdapter.notifyDataSetChanged();
                } else {
                    owner.noDataImageView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Parse errors are logged; categories added before the error are notified.
            e.printStackTrace();
            owner.categoryAdapter.notifyDataSetChanged();
        }
    }
}
