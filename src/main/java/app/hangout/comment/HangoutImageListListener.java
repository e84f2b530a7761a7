/*
 * Fills the image memory screen's hangout choices from the hangout list response. The JSON body is
 * checked for a Success message, and each entry under data.data becomes a bean with its tagged
 * friends. Beans go into the activity's hangouts list and titles into hangoutTitles, then the
 * spinner gets a new adapter over those titles. Bad entries are skipped one at a time; a failure
 * in the outer structure is logged and leaves the spinner untouched.
 */
package app.hangout.comment;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.HangoutImageMemoryActivity2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutImageListListener implements Response.Listener {
    public final HangoutImageMemoryActivity2 activity;
    public HangoutImageListListener(HangoutImageMemoryActivity2 hangoutImageMemoryActivity2) {
        this.activity = hangoutImageMemoryActivity2;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        try {
            JSONObject object = new JSONObject(responseStr);
            // Only a "Success" message changes the activity's lists.
            if(object.getString("message").equals("Success")){
                // The entries sit two levels down, in a data array inside a data object. If either
                // key is missing, the exception goes to the outer catch.
                JSONArray tripsArray = object.getJSONObject("data").getJSONArray("data");
                // With an empty array no adapter is built, so the spinner keeps whatever adapter
                // it had.
                if(tripsArray.length()>0){
                    for(int i=0;i < tripsArray.length();i++){
                        // An entry that cannot be read is skipped so titles and hangouts stay in step.
                        try {
                        JSONObject jsonObject = tripsArray.getJSONObject(i);
                        HangoutBean hangoutBean = new HangoutBean();
                        // All fields are read with getString, so a missing key throws and the
                        // entry is dropped before anything is added to the activity.
                        hangoutBean.setId(jsonObject.getString("id"));
                        hangoutBean.setUser_id(jsonObject.getString("user_id"));
                        hangoutBean.setTitle(jsonObject.getString("title"));
                        // The title goes in together with the bean once every field is read.
                        hangoutBean.setLocation_address(jsonObject.getString("location_address"));
                        hangoutBean.setLatitude(jsonObject.getString("latitude"));
                        hangoutBean.setLongitude(jsonObject.getString("longitude"));
                        hangoutBean.setPlace_id(jsonObject.getString("place_id"));
                        hangoutBean.setDatetime(jsonObject.getString("datetime"));
                        // A missing "tags" key skips this entry. An empty array leaves the tag list
                        // unset.
                        JSONArray jsonArray = jsonObject.getJSONArray("tags");
                        if(jsonArray.length()>0){
                            ArrayList<HangoutTags> hangoutTagsArrayList = new ArrayList<>();
                            for(int j=0; j<jsonArray.length();j++){
                                // Any bad tag, or a tag without a friend object, throws out of
                                // this loop and drops the whole hangout, not just the tag.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                HangoutTags hangoutTags = new HangoutTags();
                                hangoutTags.setId(jsonObject1.getString("id"));
                                hangoutTags.setFriend_id(jsonObject1.getString("friend_id"));
                                JSONObject friendObject = jsonObject1.getJSONObject("friend");
                                UserBean userBean = new UserBean();
                                userBean.setId(friendObject.getString("id"));
                                userBean.setName(friendObject.getString("name"));
                                userBean.setProfile_pic(friendObject.getString("profile_pic"));
                                hangoutTags.setUserBean(userBean);
                                hangoutTags.setHangout_id(jsonObject1.getString("hangout_id"));
                                hangoutTagsArrayList.add(hangoutTags);
                            }
                            hangoutBean.setTagsList(hangoutTagsArrayList);
                        }
                        // The lists are appended to, never cleared, so a second successful
                        // response adds its entries after the first ones.
                        activity.hangouts.add(hangoutBean);
                        activity.hangoutTitles.add(jsonObject.getString("title"));
                        } catch (JSONException e) {
                            Log.w("HangoutImageList", "Skipping unreadable hangout entry " + i, e);
                        }
                    }
                    // The adapter is built over the activity's hangoutTitles list itself, so later
                    // changes to that list appear once the adapter is notified.
                    activity.spinnerAdapter = new ArrayAdapter<String>(activity,
                            android.R.layout.simple_spinner_item,activity.hangoutTitles);

                    // Specify the layout to use when the list of choices appears
                    activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // Apply the adapter to the spinner
                    activity.tripSpinner.setAdapter(activity.spinnerAdapter);

                }
            }
        } catch (Exception e) {
            // Catches any exception, including a non-string response or a missing message key, and
            // only logs it.
            Log.e("HangoutImageList", "Could not parse hangout list", e);
        }
    }
}
