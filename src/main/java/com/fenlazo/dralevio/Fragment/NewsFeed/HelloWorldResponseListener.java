/*
 * Parses one feed page response and appends its items to the owning fragment's list. The body is
 * JSON with a boolean "return" and an array at data.data. Each element becomes a HelloWorldBean
 * holding a UserBean built from its "user" object. After a non-empty page the adapter is created
 * or notified, and the empty view shows whether any items have been loaded at all. Parse failures
 * are printed and shown as a toast.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HelloWorldBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HelloWorldResponseListener implements Response.Listener {
    public HelloWorldResponseListener(HelloWorldFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds because HelloWorldRequest is a StringRequest.
        String helloWorldResponse = (String) response;
        // Stopped before parsing, so the indicator ends on every response path, including
        // failures.
        owner.swipeRefreshLayout.setRefreshing(false);

        try {
            JSONObject jsonObject = new JSONObject(helloWorldResponse);
            // When "return" is false nothing is added and the empty view is left as it was.
            if(jsonObject.getBoolean("return")){
                JSONObject mainObject = jsonObject.getJSONObject("data");
                JSONArray jsonArray = mainObject.getJSONArray("data");
                if(jsonArray.length() > 0){
                    owner.emptyView.setVisibility(View.GONE);
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        HelloWorldBean helloWorldBean = new HelloWorldBean();
                        helloWorldBean.setId(dataObject.getString("id"));
                        helloWorldBean.setUser_id(dataObject.getString("user_id"));
                        helloWorldBean.setMessage(dataObject.getString("message"));
                        helloWorldBean.setLocation(dataObject.getString("location"));
                        helloWorldBean.setTime(dataObject.getString("time"));
                        helloWorldBean.setLike_count(dataObject.getString("like_count"));
                        helloWorldBean.setComment_count(dataObject.getString("comment_count"));
                        // Only "type" is optional. Every other field uses getString, so a missing
                        // one throws and ends the page in the catch block.
                        helloWorldBean.setType(dataObject.optString("type"));

                        //user object
                        JSONObject userObject = dataObject.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        userBean.setId(userObject.getString("id"));
                        userBean.setName(userObject.getString("name"));
                        userBean.setEmail(userObject.getString("email"));
                        userBean.setProfile_pic(userObject.getString("profile_pic"));
                        userBean.setMobile(userObject.getString("mobile"));

                        helloWorldBean.setUserBean(userBean);
                        // Appended, so items from earlier pages stay ahead of this page.
                        owner.beans.add(helloWorldBean);
                    }

                    // The adapter works over the shared list, so it shows every page loaded so
                    // far. It is created once per list and then only notified.
                    if (owner.adapter == null || owner.adapter.items != owner.beans) {
                        owner.adapter = new HelloWorldAdapter(owner.getActivity(), owner.beans);
                        owner.recyclerView.setAdapter(owner.adapter);
                    } else {
                        owner.adapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page after earlier pages, such as the page past the end, keeps the
                    // list visible. The empty view is shown only when no items have been loaded at
                    // all.
                    if(owner.beans.size() > 0){
                        owner.emptyView.setVisibility(View.GONE);
                    } else {
                        owner.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // A missing key or malformed JSON stops the rest of the page. Items added before the
            // failure stay in the list, and the adapter is told of them.
            e.printStackTrace();
            if (owner.adapter != null) owner.adapter.notifyDataSetChanged();
            // Shows the exception's message to the user.
            Toast.makeText(owner.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public final HelloWorldFragment owner;
}
