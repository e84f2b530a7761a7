/*
 * Fills the audio memory screen's hangout spinner from the hangout list response and can lock it
 * to one hangout. In a JSON body with a Success message, each entry under data.data is parsed into
 * a bean with its tagged friends. The title is added to hangoutTitles and the bean to
 * hangoutBeans. A new adapter over the titles is then set on the spinner. If the activity was
 * started with extras and a hangout id, the matching entry is selected and the spinner is
 * disabled.
 */
package app.hangout.comment;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.HangoutAudioMemoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutListListener implements Response.Listener{
    
    public final HangoutAudioMemoryActivity activity;

    public HangoutListListener(HangoutAudioMemoryActivity hangoutAudioMemoryActivity) {
        this.activity = hangoutAudioMemoryActivity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;

        try {
            JSONObject object = new JSONObject(responseStr);
            // Only a "Success" message is handled. Any other message leaves the lists and spinner as
            // they were.
            if(object.getString("message").equals("Success")){
                // The list is nested as data.data. If either key is missing, the exception reaches
                // the outer catch and nothing is shown.
                JSONArray tripsArray = object.getJSONObject("data").getJSONArray("data");
                // An empty list skips both the adapter and the selection step.
                if(tripsArray.length()>0){
                    for(int i=0;i < tripsArray.length();i++){
                        // An entry that cannot be read is skipped, so the spinner still gets the others.
                        try {
                        JSONObject jsonObject = tripsArray.getJSONObject(i);
                        HangoutBean hangoutBean = new HangoutBean();
                        // Each field is required: getString throws on a missing key, which drops
                        // this entry.
                        hangoutBean.setId(jsonObject.getString("id"));
                        hangoutBean.setUser_id(jsonObject.getString("user_id"));
                        hangoutBean.setTitle(jsonObject.getString("title"));
                        hangoutBean.setLocation_address(jsonObject.getString("location_address"));
                        hangoutBean.setLatitude(jsonObject.getString("latitude"));
                        hangoutBean.setLongitude(jsonObject.getString("longitude"));
                        hangoutBean.setPlace_id(jsonObject.getString("place_id"));
                        hangoutBean.setDatetime(jsonObject.getString("datetime"));
                        // A missing "tags" key throws and skips this entry. An empty array leaves
                        // the bean's tag list unset.
                        JSONArray jsonArray = jsonObject.getJSONArray("tags");
                        if(jsonArray.length()>0){
                            ArrayList<HangoutTags> hangoutTagsArrayList = new ArrayList<>();
                            for(int j=0; j<jsonArray.length();j++){
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                HangoutTags hangoutTags = new HangoutTags();
                                hangoutTags.setId(jsonObject1.getString("id"));
                                hangoutTags.setFriend_id(jsonObject1.getString("friend_id"));
                                // A tag without a friend object throws and drops the whole
                                // hangout, not just that tag.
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
                        // The title is added only after all fields are read, together with its
                        // bean, so titles and beans stay in step if parsing stops.
                        activity.hangoutTitles.add(jsonObject.getString("title"));
                        activity.hangoutBeans.add(hangoutBean);
                        } catch (JSONException e) {
                            Log.w("HangoutListListener", "Skipping unreadable hangout entry " + i, e);
                        }
                    }
                    // The adapter is rebuilt on every successful response, over the same growing
                    // title list.
                    activity.spinnerAdapter = new ArrayAdapter<String>(activity,
                            android.R.layout.simple_spinner_item,activity.hangoutTitles);

                    // Specify the layout to use when the list of choices appears
                    activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // Apply the adapter to the spinner
                    activity.tripSpinner.setAdapter(activity.spinnerAdapter);

                    // The lock applies only when the activity was opened with extras and its
                    // hangoutId is set; otherwise the user can pick freely.
                    if(activity.getIntent().getExtras()!=null){
                        if(activity.hangoutId!=null) {
                            // The scan does not stop at the first match, so if ids repeat, the
                            // last matching index is selected.
                            for (int i = 0; i < activity.hangoutBeans.size(); i++) {
                                if (((HangoutBean) activity.hangoutBeans.get(i)).getId().equals(activity.hangoutId)) {
                                    // The spinner position used is the bean index plus one; for
                                    // example, a match at index 2 sets the spinner to position 3.
                                    activity.tripSpinner.setSelection(i + 1);
                                }
                            }

                            // The spinner is disabled even when no bean matched, which leaves its
                            // current selection fixed.
                            activity.tripSpinner.setEnabled(false);
                            activity.tripSpinner.setClickable(false);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Any exception, including a ClassCastException from a non-string response, is only
            // logged.
            Log.e("HangoutListListener", "Failed to parse hangout list", e);
        }
    }
}
