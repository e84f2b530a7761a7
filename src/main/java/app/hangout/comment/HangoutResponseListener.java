/*
 * Parses the hangouts response string and fills the activity's trip spinner. A response is read
 * only when its message is exactly "Success". Each entry in data.data becomes a HangoutBean with
 * its tags; the bean is appended to activity.hangouts and its title to activity.hangoutTitles, in
 * the same order. A new ArrayAdapter over the titles list is then set on tripSpinner. When the
 * activity has extras and a hangoutId, the matching hangout is selected and the spinner is locked.
 */
package app.hangout.comment;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.HangoutImageMemoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutResponseListener implements Response.Listener {

    public final HangoutImageMemoryActivity activity;

    @Override
    public final void onResponse(Object o) {

            // The cast sits outside the try, so a response that is not a String throws
            // ClassCastException here without being logged.
            String response = (String) o;
            // A hangout entry with a missing key is logged and skipped; any other parse error lands
            // in the outer catch, which logs it.
            try {

                JSONObject jsonObject = new JSONObject(response);

                // A missing message key throws and is logged by the outer catch. Any other message
                // leaves the activity untouched.
                if (jsonObject.getString("message").equals("Success")) {
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");

                    // An empty array skips both parsing and the spinner setup, so the spinner
                    // keeps its earlier adapter.
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {

                            JSONObject o1 = jsonArray.getJSONObject(i);
                            HangoutBean hangoutBean = new HangoutBean();
                            hangoutBean.setId(o1.getString("id"));
                            hangoutBean.setUser_id(o1.getString("user_id"));
                            hangoutBean.setTitle(o1.getString("title"));
                            hangoutBean.setLocation_address(o1.getString("location_address"));
                            hangoutBean.setLatitude(o1.getString("latitude"));
                            hangoutBean.setLongitude(o1.getString("longitude"));
                            hangoutBean.setPlace_id(o1.getString("place_id"));
                            hangoutBean.setDatetime(o1.getString("datetime"));
                            JSONArray tagArray = o1.getJSONArray("tags");

                            // With an empty tags array, setTagsList is never called on the bean.
                            if (tagArray.length() > 0) {

                                ArrayList<HangoutTags> tags = new ArrayList<>();

                                for (int j = 0; j < tagArray.length(); j++) {

                                    JSONObject innerObject = tagArray.getJSONObject(j);
                                    HangoutTags hangoutTags = new HangoutTags();
                                    hangoutTags.setId(innerObject.getString("id"));
                                    hangoutTags.setFriend_id(innerObject.getString("friend_id"));
                                    // A tag without a friend object throws, and the whole hangout
                                    // entry is then skipped, not only that tag.
                                    JSONObject friendObject = innerObject.getJSONObject("friend");
                                    UserBean userBean = new UserBean();
                                    userBean.setId(friendObject.getString("id"));
                                    userBean.setName(friendObject.getString("name"));
                                    userBean.setProfile_pic(friendObject.getString("profile_pic"));
                                    hangoutTags.setUserBean(userBean);
                                    hangoutTags.setHangout_id(innerObject.getString("hangout_id"));
                                    tags.add(hangoutTags);

                                }

                                hangoutBean.setTagsList(tags);


                            }

                            // Bean and title are appended together only after the full entry has
                            // parsed, which keeps the two lists index-aligned.
                            activity.hangouts.add(hangoutBean);
                            activity.hangoutTitles.add(hangoutBean.getTitle());

                            } catch (JSONException e) {
                                Log.w("HangoutResponseListener", "Skipping unreadable hangout entry " + i, e);
                            }
                        }

                        // The adapter is built even if every entry was skipped. This listener
                        // appends to the lists and never clears them.
                        activity.spinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout
                                .simple_spinner_item, activity.hangoutTitles);
                        activity.spinnerAdapter.setDropDownViewResource(android.R.layout
                                .simple_spinner_dropdown_item);
                        activity.tripSpinner.setAdapter(activity.spinnerAdapter);

                        // Preselect the given hangout and lock the spinner
                        if (activity.getIntent().getExtras() != null && activity.hangoutId != null) {

                            for (int i = 0; i < activity.hangouts.size(); i++) {

                                HangoutBean hangoutBean = (HangoutBean) activity.hangouts.get(i);

                                if (hangoutBean.getId().equals(activity.hangoutId)) {

                                    // The spinner row chosen is one past the bean's index; for
                                    // example, the third hangout (i = 2) selects row 3. If several
                                    // ids match, the last match wins.
                                    activity.tripSpinner.setSelection(i + 1);

                                }

                            }

                            // The spinner is locked even when no hangout id matched, in which case
                            // the selection is left unchanged.
                            activity.tripSpinner.setEnabled(false);
                            activity.tripSpinner.setClickable(false);

                        }


                    }

                }

            } catch (Exception e) {
                Log.e("HangoutResponseListener", "Failed to parse hangouts response", e);
            }
    }

    public HangoutResponseListener(HangoutImageMemoryActivity activity) {

        this.activity = activity;
    }
}
