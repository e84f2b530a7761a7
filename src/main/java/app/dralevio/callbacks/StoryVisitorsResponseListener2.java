/*
 * Parses a Volley JSON string of story visitors into StoryVisitorBean entries, each holding a
 * UserBean, and appends them to the fragment's visitors list. It hides the loading layout first.
 * It then shows or hides the empty view depending on whether any visitors were found, and
 * refreshes the adapter after a parse or a failure.
 */
package app.dralevio.callbacks;

import android.os.Build.VERSION_CODES;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.StoryVisitorBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.StoriesFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StoryVisitorsResponseListener2 implements Response.Listener {
    public final StoriesFragment fragment;
    public final RelativeLayout loadingLayout;
    public final TextView emptyView;

    public StoryVisitorsResponseListener2(RelativeLayout relativeLayout, TextView textView, StoriesFragment storiesFragment) {
        this.fragment = storiesFragment;
        this.loadingLayout = relativeLayout;
        this.emptyView = textView;
    }

    @Override
    @RequiresApi(api = VERSION_CODES.O)
    public final void onResponse(Object response) {
        // Hidden before parsing, so the loading state ends in every outcome, including a false
        // flag or a thrown exception.
        this.loadingLayout.setVisibility(View.GONE);
        try {
            JSONObject object = new JSONObject((String) response);
            // With a false flag, the empty view keeps its state and the adapter is not refreshed.
            if (object.getBoolean("return")) {
                JSONArray dataObject = object.getJSONArray("data");
                if (dataObject.length() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < dataObject.length(); i++) {
                        StoryVisitorBean storyVisitorBean = new StoryVisitorBean();
                        JSONObject data = dataObject.getJSONObject(i);
                        // getString also accepts numeric ids and converts them to text, so an id
                        // of 12 is stored as "12".
                        storyVisitorBean.setId(data.getString("id"));
                        storyVisitorBean.setUser_id(data.getString("user_id"));
                        storyVisitorBean.setTrip_story_id(data.getString("trip_story_id"));
                        storyVisitorBean.setTime(data.getString("time"));
                        UserBean userBean = new UserBean();
                        // A missing "user" object throws. The catch logs it, and entries parsed so
                        // far stay in the list and the catch refreshes the adapter.
                        JSONObject userObject = data.getJSONObject("user");
                        userBean.setId(userObject.getString("id"));
                        userBean.setName(userObject.getString("name"));
                        userBean.setProfile_pic(userObject.getString("profile_pic"));
                        storyVisitorBean.setUserBean(userBean);
                        this.fragment.visitors.add(storyVisitorBean);
                    }
                    this.fragment.visitorAdapter.notifyDataSetChanged();
                    // Returning here keeps the empty view hidden. The line below runs only for an
                    // empty data array.
                    return;
                }
                // The empty view is shown for an empty array even when visitors already holds
                // entries from an earlier response.
                this.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.visitorAdapter.notifyDataSetChanged();
            // After a failure, the empty view appears only if nothing has been parsed at all.
            if (this.fragment.visitors.isEmpty()) {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
