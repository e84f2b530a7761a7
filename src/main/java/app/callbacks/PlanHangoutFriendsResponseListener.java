/*
 * Turns a friend-search reply into the hangout screen's list. When "return" is true and "data" is
 * non-empty, it hides the given view and clears activity.friendSearchResults. It then refills the
 * list with one FriendBean per entry, ticking those whose id already appears in
 * friendBeanAddedList, and notifies arrayAdapter once. An empty "data" only shows the view and
 * keeps the previous results. A false "return" changes nothing.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.Model.FriendBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlanHangoutFriendsResponseListener implements Response.Listener<String>
{
    public final PlanHangoutActivity activity;

    public final MaterialTextView view;

    @Override
    public final void onResponse(String response)
    {
        FriendBean friendBean;
        JSONArray tripArray;
        JSONObject object;

        PlanHangoutActivity activity;

        try
        {
            object = new JSONObject(response);
            boolean returnObj = object.getBoolean("return");

            if (returnObj)
            {
                tripArray = object.getJSONArray("data");
                activity = this.activity;

                if (tripArray.length() != 0)
                {
                    view.setVisibility(View.GONE);

                    activity.friendSearchResults.clear();

                    for (int i = 0; i < tripArray.length(); i++)
                    {
                        friendBean = new FriendBean();
                        JSONObject friend = tripArray.getJSONObject(i);
                        boolean isAdded = false;

                        // Mark friends that are already added to the hangout
                        for (FriendBean bean : activity.friendBeanAddedList)
                        {
                            // Ids are compared ignoring case, and the scan does not stop at a
                            // match. For 20 results and 5 added friends, that is 20 × 5 = 100
                            // comparisons.
                            if (bean.getId().equalsIgnoreCase(friend.getString("id")))
                            {
                                isAdded = true;
                            }
                        }

                        // The branches differ only in the check flag: true for friends already in
                        // the hangout, false for the rest.
                        if (!isAdded)
                        {
                            friend.getString("name");
                            friendBean.setCheck(false);
                        }
                        else
                        {
                            friend.getString("name");
                            friendBean.setCheck(true);
                        }

                        // "id", "name" and "profile_pic" are all required; a missing key throws
                        // JSONException, and the beans added before it stay in the list.
                        friendBean.setId(friend.getString("id"));
                        friendBean.setName(friend.getString("name"));
                        friendBean.setProfile_pic(friend.getString("profile_pic"));
                        activity.friendSearchResults.add(friendBean);
                    }

                    // One notify after the loop. A parse error before it leaves the list cleared
                    // or partly filled, and the catch refreshes it.
                    activity.arrayAdapter.notifyDataSetChanged();
                }
                else
                {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            this.activity.arrayAdapter.notifyDataSetChanged();
        }
    }

    public PlanHangoutFriendsResponseListener(PlanHangoutActivity activity, MaterialTextView view)
    {
        this.activity = activity;
        this.view = view;
    }
}
