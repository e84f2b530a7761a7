/*
 * Handles the home data reply. It first ends the progress dialog and swipe spinner and starts the
 * banner and experience requests. It then parses three arrays in order: "cubeData" into the four
 * category cards, "data" into postList and "bannerData" into bannerList. A false "return" flag or
 * any parse error stops before the final step. That step posts PostFeedRefreshTask and
 * BannerRefreshTask so the post and banner adapters learn of the new items. Both lists are only
 * appended to; the fragment's pull-to-refresh clears them before this runs again.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Model.PostModel;
import com.fenlazo.dralevio.Model.SearchBannerModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HomeDataResponseListener is a response listener of the home data request
 * */
public final class HomeDataResponseListener implements Response.Listener<String> {

    /**
     * Fragment whose public views, lists and category fields this listener fills; the two refresh
     * tasks reach it through this field.
     */
    public final NewMuseFragment fragment;

    public HomeDataResponseListener(NewMuseFragment fragment){this.fragment=fragment;}

    @Override
    public void onResponse(String response) {
        // These two steps run before any parsing, so the dialog and spinner stop even when the
        // reply is unusable.
        MyUtils.dismisProgressDialog();

        fragment.swipeRefreshLayout.setRefreshing(false);

        // Follow-up requests start here for every reply, including ones that later fail to parse.
        // The experience page is the fragment's current page, which may be past 1 after the user
        // has paged.
        NewMuseFragment.loadBanners(fragment);
        NewMuseFragment.loadExperiences(fragment, NewMuseFragment.getPage(fragment));

        try{
            final JSONObject jsonObject = new JSONObject(response);
            // getBoolean throws if "return" is missing or not a boolean, which sends control to
            // the JSONException handler.
            if (jsonObject.getBoolean("return")){

                // A missing "cubeData" array also throws, which skips posts and banners as well.
                JSONArray cubeArray = jsonObject.getJSONArray("cubeData");

                if (cubeArray.length() > 0){

                    //we are calculating length of array dynamically
                    int i, l;
                    l = cubeArray.length();


                    //we are taking one temp. Object to save data in
                    JSONObject obj;

                    for (i = 0; i < l; i++) {
                        obj = cubeArray.getJSONObject(i);

                        // Every entry overwrites the country heading, so the last entry's country
                        // wins. With entries from Peru and then Chile, the heading reads Chile.
                        fragment.countryTextView.setText(obj.getString("country_name"));
                        fragment.viewAllTextView.setVisibility(View.VISIBLE);
                        fragment.countryTextView.setVisibility(View.VISIBLE);


                        // Types match ignoring case, so "FOOD" still selects the Food card. An
                        // entry of any other type only updates the heading. When two entries share
                        // a type, the later one's image, text and stored fields replace the
                        // earlier one's.
                        if (obj.getString("type").equalsIgnoreCase("Things to do")) {

                            fragment.thingsCard.setVisibility(View.VISIBLE);
                            // Glide binds the load to the activity and prefixes the relative image
                            // path with the site root. The shadow drawable shows until the image
                            // arrives.
                            Glide.with(fragment.getActivity())
                                    .load("https://www.travelfeed.example/" + obj.getString("image"))
                                    .placeholder(R.drawable.upper_shadow)
                                    .into(fragment.thingsImage);
                            fragment.thingsTitle.setText(obj.getString("name"));

                            // A country name of "Peru" gives the subtitle "In Peru". The Festivals
                            // card uses "of Peru" and the other two cards show the bare name.
                            fragment.thingsSubtitle.setText("In " + obj.getString("country_name"));

                            // These fields feed the fragment's view-all intent and the image
                            // click. They stay null until a "Things to do" entry arrives.
                            fragment.thingsName = obj.getString("name");
                            fragment.thingsCountryName = obj.getString("country_name");
                            fragment.thingsImageUrl = obj.getString("image");
                            fragment.thingsDescription = obj.getString("description");
                            fragment.thingsType = obj.getString("type");
                            fragment.thingsCountryCode = obj.getString("country_code");
                            fragment.thingsCityName = obj.getString("city_name");
                            fragment.thingsLatitude = obj.getString("latitude");
                            fragment.thingsLongitude = obj.getString("longitude");

                        }

                        else if (obj.getString("type").equalsIgnoreCase("Food")) {

                            fragment.foodCard.setVisibility(View.VISIBLE);
                            Glide.with(fragment.getActivity())
                                    .load("https://www.travelfeed.example/" + obj.getString("image"))
                                    .placeholder(R.drawable.upper_shadow)
                                    .into(fragment.foodImage);
                            fragment.foodTitle.setText(obj.getString("name"));

                            fragment.foodSubtitle.setText(obj.getString("country_name"));

                            // the other fields are only read, which still requires them to be present
                            obj.getString("name");
                            obj.getString("country_name");
                            obj.getString("image");
                            obj.getString("description");
                            // Food keeps only its type and country code, the two values its image
                            // click passes to the category request.
                            fragment.foodType = obj.getString("type");
                            fragment.foodCountryCode = obj.getString("country_code");
                            obj.getString("city_name");
                            obj.getString("latitude");
                            obj.getString("longitude");

                        }

                        else if (obj.getString("type").equalsIgnoreCase("Festivals")) {

                            fragment.festivalsCard.setVisibility(View.VISIBLE);
                            Glide.with(fragment.getActivity())
                                    .load("https://www.travelfeed.example/" + obj.getString("image"))
                                    .placeholder(R.drawable.upper_shadow)
                                    .into(fragment.festivalsImage);
                            fragment.festivalsTitle.setText(obj.getString("name"));

                            fragment.festivalsSubtitle.setText("of " + obj.getString("country_name"));

                            // the other fields are only read, which still requires them to be present
                            obj.getString("name");
                            obj.getString("country_name");
                            obj.getString("image");
                            obj.getString("description");
                            // As with Food, only the type and country code are kept for the
                            // Festivals image click.
                            fragment.festivalsType = obj.getString("type");
                            fragment.festivalsCountryCode = obj.getString("country_code");
                            obj.getString("city_name");
                            obj.getString("latitude");
                            obj.getString("longitude");

                        }

                        else if (obj.getString("type").equalsIgnoreCase("Culture")) {

                            fragment.cultureCard.setVisibility(View.VISIBLE);
                            Glide.with(fragment.getActivity())
                                    .load("https://www.travelfeed.example/" + obj.getString("image"))
                                    .placeholder(R.drawable.upper_shadow)
                                    .into(fragment.cultureImage);
                            fragment.cultureTitle.setText(obj.getString("name"));

                            fragment.cultureSubtitle.setText(obj.getString("country_name"));

                            // the other fields are only read, which still requires them to be present
                            obj.getString("name");
                            obj.getString("country_name");
                            obj.getString("image");
                            obj.getString("description");
                            // As with Food, only the type and country code are kept for the
                            // Culture image click.
                            fragment.cultureType = obj.getString("type");
                            fragment.cultureCountryCode = obj.getString("country_code");
                            obj.getString("city_name");
                            obj.getString("latitude");
                            obj.getString("longitude");

                        }

                    }

                }

                // Posts are appended, never replaced. The world section is shown only when at
                // least one post arrives and is hidden otherwise.
                JSONArray postData = jsonObject.getJSONArray("data");
                if (postData.length() > 0){
                    fragment.worldLayout.setVisibility(View.VISIBLE);

                    //we are calculating length of array dynamically
                    int j, k;
                    k = postData.length();

                    //we are taking one temp. Object to save data in
                    JSONObject dataObj;

                    for (j = 0; j < k; j++) {
                        dataObj = postData.getJSONObject(j);

                        PostModel postModel = new PostModel();
                        String objType = dataObj.getString("type");

                        // Every post needs all eleven string fields. One missing field throws and
                        // leaves this reply's earlier posts in the list with no refresh posted.
                        postModel.setId(dataObj.getString("id"));
                        postModel.setType(dataObj.getString("type"));
                        postModel.setCountry_name(dataObj.getString("country_name"));
                        postModel.setCountry_code(dataObj.getString("country_code"));
                        postModel.setCity_name(dataObj.getString("city_name"));
                        postModel.setDescription(dataObj.getString("description"));
                        postModel.setTags(dataObj.getString("tags"));
                        postModel.setName(dataObj.getString("name"));
                        postModel.setImage(dataObj.getString("image"));
                        postModel.setLatitude(dataObj.getString("latitude"));
                        postModel.setLongitude(dataObj.getString("longitude"));

                        fragment.postList.add( postModel);

                    }
                }else{
                    fragment.worldLayout.setVisibility(View.GONE);
                }

                JSONArray bannerData = jsonObject.getJSONArray("bannerData");
                // Unlike the world section, the highlights heading is only ever shown here, never
                // hidden, so an empty array leaves it as it was.
                if (bannerData.length() > 0){
                    fragment.highlightsTextView.setVisibility(View.VISIBLE);

                    //we are calculating length of array dynamically
                    int j, k;
                    k = bannerData.length();

                    //we are taking one temp. Object to save data in
                    JSONObject dataObj;

                    for (j = 0; j < k; j++) {
                        dataObj = bannerData.getJSONObject(j);

                        SearchBannerModel searchBannerModel = new SearchBannerModel();

                        searchBannerModel.setId(dataObj.getString("id"));
                        searchBannerModel.setCountry_name(dataObj.getString("country_name"));
                        searchBannerModel.setDescription(dataObj.getString("description"));
                        searchBannerModel.setUrl(dataObj.getString("url"));
                        searchBannerModel.setName(dataObj.getString("name"));
                        searchBannerModel.setImage(dataObj.getString("image"));

                        fragment.bannerList.add(searchBannerModel);

                    }
                }

            }
            else {
                // A false flag returns before the refresh tasks, so no adapter is notified; the
                // dialog and spinner were already cleared above.
                return;
            }
        }
        catch (JSONException e){
            // On a parse error the user sees a short toast and the method returns. Items added
            // before the error stay in the lists, but the adapters are not told until some later
            // notify.
            e.printStackTrace();
            Toast.makeText(fragment.getActivity(), "Something went wrong.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        catch (Exception ex){
            ex.printStackTrace();
            // Any other exception is only logged and also skips the refresh tasks.
            return;
        }

        try{
            // View.post queues each task on its RecyclerView's message queue, so
            // notifyDataSetChanged runs after this callback returns, with the post task queued
            // first.
            fragment.postRecyclerView.post(new PostFeedRefreshTask(this));
            fragment.offerRecyclerView.post(new BannerRefreshTask(this));

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
