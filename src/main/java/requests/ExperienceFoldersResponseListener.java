package requests;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.Experience.NewAudioExperienceActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reply of the folders-for-spinner request: each folder of "all_experiences" is kept in experienceFolders
 * and its title added after the "Select Experience" prompt, then the spinner gets the titles.
 */
public final class ExperienceFoldersResponseListener implements Response.Listener<String> {
    public final NewAudioExperienceActivity activity;

    public ExperienceFoldersResponseListener(NewAudioExperienceActivity activity) {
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
                    activity.experienceFolders.add(bean);
                    activity.folderTitles.add(folder.getString("title"));
                }
                activity.folderAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.folderTitles);
                activity.folderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.tripSpinner.setAdapter(activity.folderAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
