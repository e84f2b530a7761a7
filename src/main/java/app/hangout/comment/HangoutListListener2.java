/*
 * Parses the hangout list reply for the video memory screen. It reads the nested "data"."data"
 * array and turns each entry and its tags into HangoutBean, HangoutTags and UserBean objects. It
 * appends them and their titles to the activity's lists and rebuilds the spinner adapter over the
 * title list. When the screen has extras and a hangoutId, the matching hangout is preselected and
 * the spinner is disabled. A reply that cannot be parsed up to the array is logged and changes
 * nothing.
 */
package app.hangout.comment;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.HangoutVideoMemoryActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutListListener2 implements Response.Listener<String> {
    /**
     * Screen whose hangoutList, hangoutTitles, spinnerAdapter and hangoutSpinner fields this
     * listener writes directly.
     */
    public final HangoutVideoMemoryActivity activity;

    @Override
    public final void onResponse(String response) {
        try {
            // Volley delivers responses on the main thread by default, so the activity's views can
            // be touched directly here.
            JSONObject jSONObject = new JSONObject(response);
            // Success here is "message" equal to "Success". Any other value leaves the lists and
            // spinner untouched.
            if (jSONObject.getString("message").equals("Success")) {
                JSONArray data = jSONObject.getJSONObject("data").getJSONArray("data");
                // An empty array skips everything below, including building the spinner adapter,
                // so the spinner keeps whatever adapter it had.
                if (data.length() > 0) {
                    // Appends to the existing lists without clearing them. An item that cannot be
                    // read is logged and skipped, and its title is not added.
                    for (int i = 0; i < data.length(); i++) {
                        try {
                        JSONObject item = data.getJSONObject(i);
                        HangoutBean bean = new HangoutBean();
                        // getString throws when any of these eight keys is absent, which skips the
                        // whole entry through the inner catch.
                        bean.setId(item.getString("id"));
                        bean.setUser_id(item.getString("user_id"));
                        bean.setTitle(item.getString("title"));
                        bean.setLocation_address(item.getString("location_address"));
                        bean.setLatitude(item.getString("latitude"));
                        bean.setLongitude(item.getString("longitude"));
                        bean.setPlace_id(item.getString("place_id"));
                        bean.setDatetime(item.getString("datetime"));
                        // "tags" must be present, or getJSONArray throws and the item is skipped.
                        // An empty array leaves the bean's tag list unset rather than empty.
                        JSONArray tagsArray = item.getJSONArray("tags");
                        if (tagsArray.length() > 0) {
                            ArrayList<HangoutTags> tagsList = new ArrayList<>();
                            for (int j = 0; j < tagsArray.length(); j++) {
                                JSONObject tagObject = tagsArray.getJSONObject(j);
                                HangoutTags tags = new HangoutTags();
                                tags.setId(tagObject.getString("id"));
                                tags.setFriend_id(tagObject.getString("friend_id"));
                                // Every tag must carry a nested "friend" object, or the item is
                                // skipped.
                                JSONObject friendObject = tagObject.getJSONObject("friend");
                                UserBean friend = new UserBean();
                                friend.setId(friendObject.getString("id"));
                                friend.setName(friendObject.getString("name"));
                                friend.setProfile_pic(friendObject.getString("profile_pic"));
                                tags.setUserBean(friend);
                                tags.setHangout_id(tagObject.getString("hangout_id"));
                                tagsList.add(tags);
                            }
                            bean.setTagsList(tagsList);
                        }
                        // Both lists are added to only after every field and tag has been read, so
                        // they grow together: a skipped entry adds to neither.
                        this.activity.hangoutList.add(bean);
                        this.activity.hangoutTitles.add(item.getString("title"));
                        } catch (JSONException e) {
                            Log.w("HangoutListListener2", "Skipping unreadable hangout entry " + i, e);
                        }
                    }
                    // The adapter wraps hangoutTitles itself and is rebuilt on each non-empty
                    // reply over the full, appended title list.
                    this.activity.spinnerAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item, this.activity.hangoutTitles);
                    this.activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    this.activity.hangoutSpinner.setAdapter(this.activity.spinnerAdapter);
                    // When opened for a given hangout, preselect it and lock the spinner
                    if (this.activity.getIntent().getExtras() != null && this.activity.hangoutId != null) {
                        // Every match sets the selection, so with duplicate ids the last one wins.
                        // Index i in hangoutList maps to spinner position i + 1; for example, a
                        // match at index 0 selects position 1.
                        for (int i = 0; i < this.activity.hangoutList.size(); i++) {
                            if (((HangoutBean) this.activity.hangoutList.get(i)).getId().equals(this.activity.hangoutId)) {
                                this.activity.hangoutSpinner.setSelection(i + 1);
                            }
                        }
                        // The spinner is locked whenever the screen has extras and a hangoutId,
                        // even if no entry matched.
                        this.activity.hangoutSpinner.setEnabled(false);
                        this.activity.hangoutSpinner.setClickable(false);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("HangoutListListener2", "Could not parse hangout list", e);
        }
    }

    public HangoutListListener2(HangoutVideoMemoryActivity activity) {
        this.activity = activity;
    }
}
