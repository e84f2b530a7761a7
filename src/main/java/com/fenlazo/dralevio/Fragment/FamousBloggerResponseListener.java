/*
 * Parses one page of the blogger list into FamousBloggerModel objects and appends them to the
 * fragment's shared blogger list. It also updates the fragment's paging flags: loading is cleared
 * on every response, and ended is set when the server reports failure or returns an empty page.
 */
package com.fenlazo.dralevio.Fragment;

import android.util.Log;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.bloggerFragments.FamousBloggerModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FamousBloggerResponseListener implements Response.Listener {
    public final NewTrendingMainFragment fragment;

    @Override
    public void onResponse(Object body) {
        String it = (String)body;
        // Cleared before parsing so the scroll listener may request another page even if parsing
        // below fails.
        this.fragment.bloggerLoading = false;
        Log.d("TravelerFragment", "getFamousTraveller: " + it);

        try {
            JSONObject jsonObject = new JSONObject(it);
            // The page list sits two levels deep, at data.data, unlike the new-user response where
            // data is the array itself.
            if( jsonObject.getBoolean("return")){
                JSONObject masterData = jsonObject.getJSONObject("data");
                JSONArray mastersDataArray = masterData.getJSONArray("data");

                if(mastersDataArray.length()>0){

                    for (int i = 0; i < mastersDataArray.length(); i++) {
                        FamousBloggerModel bloggerModel= new FamousBloggerModel();
                        JSONObject blogger = mastersDataArray.getJSONObject(i);
                        // Every field is read with getString, so a missing key throws and jumps to
                        // the outer catch; bloggers added earlier in this page stay in the list,
                        // but the adapter refresh below is skipped.
                        bloggerModel.setId(blogger.getString("id"));
                        bloggerModel.setName(blogger.getString("name"));
                        bloggerModel.setEmail(blogger.getString("email"));
                        bloggerModel.setProfile_pic(blogger.getString("profile_pic"));
                        bloggerModel.setWebsite_name(blogger.getString("website_name"));
                        bloggerModel.setVerify_status(blogger.getString("verify_status"));
                        bloggerModel.setCountry(blogger.getString("country"));
                        bloggerModel.setIs_follow(blogger.getString("is_follow"));
                        // The fragment's list is the same instance its adapter was built with, so
                        // adding here is what makes rows appear.
                        this.fragment.bloggers.add(bloggerModel);

                    }

                    // One full refresh after the whole batch rather than one per item.
                    this.fragment.bloggerAdapter.notifyDataSetChanged();
                }else {
                    // An empty page means no further pages, so the scroll listener stops asking.
                    this.fragment.bloggerEnded= true;
                }
            }else{

                // A false return flag is treated the same as the end of the list.
                this.fragment.bloggerEnded= true;
            }
        }catch (JSONException e){    e.printStackTrace();     }
    }

    public FamousBloggerResponseListener(NewTrendingMainFragment fragment) {
        this.fragment = fragment;
    }
}
