/*
 * Fills the NewStoryFragment's visitors list from the story-views response and toggles the sheet's
 * no-data text. The progress layout and no-data view are the ones the click handler created for
 * the current sheet. Each entry of the "data" array becomes a StoryVisitorBean holding a UserBean
 * built from its nested "user" object, and the adapter is notified once after the loop.
 */
package app.dralevio.callbacks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.StoryVisitorBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.NewStoryFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoryVisitorsResponseListener implements Response.Listener {
    public final NewStoryFragment fragment;
    public final RelativeLayout progressLayout;
    public final TextView noDataView;

    public StoryVisitorsResponseListener(RelativeLayout relativeLayout, TextView textView, NewStoryFragment newStoryFragment) {
        this.fragment = newStoryFragment;
        this.progressLayout = relativeLayout;
        this.noDataView = textView;
    }

    @Override
    @RequiresApi(api = 26)
    public final void onResponse(Object response) {
        TextView textView = this.noDataView;
        NewStoryFragment newStoryFragment = this.fragment;
        RelativeLayout relativeLayout = this.progressLayout;
        // The progress view is hidden before parsing, so it disappears even if parsing throws.
        relativeLayout.setVisibility(View.GONE);
        try {
            JSONObject jSONObject = new JSONObject((String) response);
            // A false "return" adds nothing and leaves the no-data text unchanged.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // The no-data text is hidden only when rows will follow. An empty array shows it
                // instead.
                if (jSONArray.length() != 0) {
                    textView.setVisibility(View.GONE);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        StoryVisitorBean storyVisitorBean = new StoryVisitorBean();
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        storyVisitorBean.setId(jSONObject2.getString("id"));
                        storyVisitorBean.setUser_id(jSONObject2.getString("user_id"));
                        storyVisitorBean.setTrip_story_id(jSONObject2.getString("trip_story_id"));
                        storyVisitorBean.setTime(jSONObject2.getString("time"));
                        UserBean userBean = new UserBean();
                        // Each entry needs a user object. A missing one throws, and the adapter is
                        // then refreshed with the visitors added so far.
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        userBean.setId(jSONObject3.getString("id"));
                        userBean.setName(jSONObject3.getString("name"));
                        userBean.setProfile_pic(jSONObject3.getString("profile_pic"));
                        storyVisitorBean.setUserBean(userBean);
                        // Appends to fragment.visitors as read at this moment, which is the list
                        // the click handler bound to the adapter.
                        newStoryFragment.visitors.add(storyVisitorBean);
                    }
                    newStoryFragment.visitorAdapter.notifyDataSetChanged();
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // After a failure the adapter shows whatever was added, and the no-data text appears
            // only if nothing was. For example, bad data at entry 0 shows the text, while a
            // failure at entry 3 leaves 3 rows and the text hidden.
            e.printStackTrace();
            newStoryFragment.visitorAdapter.notifyDataSetChanged();
            if (newStoryFragment.visitors.isEmpty()) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }
}
