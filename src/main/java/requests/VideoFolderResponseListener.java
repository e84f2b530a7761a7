package requests;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.Experience.NewVideoExperienceActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of the folders-for-spinner request: each folder of "all_experiences" is kept in folderBeans
 * and its title added after the "Select Experience" prompt, then the spinner gets the titles.
 */
public final class VideoFolderResponseListener implements Response.Listener<String> {
    public final NewVideoExperienceActivity activity;

    public VideoFolderResponseListener(NewVideoExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONArray folders = json.getJSONArray("all_experiences");
                for (int i = 0; i < folders.length(); i++) {
                    JSONObject folder = folders.getJSONObject(i);
                    ExperienceFolderBean bean = new ExperienceFolderBean();
                    bean.setId(folder.getInt("id"));
                    bean.setTitle(folder.getString("title"));
                    activity.folderBeans.add(bean);
                    activity.folderTitles.add(folder.getString("title"));
                }
                activity.spinnerAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.folderTitles);
                activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.tripSpinner.setAdapter(activity.spinnerAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
