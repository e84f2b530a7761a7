package app.callbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AllStoriesActivity;
import com.fenlazo.dralevio.Bean.MemoriesBean;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a user's stories ({"return", "message", "data": [{id, user_id, file, file_type}]}) into
 * AllStoriesActivity and starts showing them; with none, says so and closes the screen.
 */
public final class StoriesResponseListener implements Response.Listener<String> {
    public final AllStoriesActivity activity;

    public StoriesResponseListener(AllStoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                JSONArray data = object.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject story = data.getJSONObject(i);
                    MemoriesBean bean = new MemoriesBean();
                    bean.id = story.getString("id");
                    bean.user_id = story.getString("user_id");
                    bean.file = story.getString("file");
                    bean.file_type = story.getString("file_type");
                    activity.stories.add(bean);
                }
            }
            if (activity.stories.isEmpty()) {
                Toast.makeText(activity, object.optString("message", "No story found"), Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            AllStoriesActivity.startStories(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
