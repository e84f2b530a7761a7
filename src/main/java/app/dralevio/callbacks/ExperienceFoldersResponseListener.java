/*
 * Turns a Volley JSON string of experience folders into ExperienceFolderBean items and appends
 * them to the fragment's carousel list. On the first fill, when the list was empty, it broadcasts
 * the first folder, records its id as the initial page and asks the fragment to load that folder's
 * experiences. Later responses only append. Any parse or field error is logged, and the adapter is
 * still refreshed.
 */
package app.dralevio.callbacks;

import android.content.Intent;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExperienceFoldersResponseListener implements Response.Listener {
    public final MyExperienceFragment fragment;

    public ExperienceFoldersResponseListener(MyExperienceFragment myExperienceFragment) {
        this.fragment = myExperienceFragment;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject object = new JSONObject((String) response);
            // A false "return" flag leaves the list and the adapter untouched.
            if (object.getBoolean("return")) {
                JSONArray folders = object.getJSONArray("all_experiences");
                // Counted before anything is appended, so it tells a first load (0) from a later
                // one. For example, with 3 folders already shown it is 3, and every first-load
                // step is skipped.
                int previousCount = this.fragment.carouselItems.size();
                if (folders.length() != 0) {
                    for (int i = 0; i < folders.length(); i++) {
                        JSONObject folder = folders.getJSONObject(i);
                        if (i == 0 && previousCount == 0) {
                            // Broadcast the first folder as the selected one
                            Intent requestIntent = new Intent("folder_data");
                            requestIntent.putExtra("folder_position", 0);
                            // The id is sent here as a string, but the bean stores it with getInt.
                            requestIntent.putExtra("folder_id", folder.getString("id"));
                            this.fragment.getActivity().sendBroadcast(requestIntent);
                        }
                        ExperienceFolderBean experienceFolderBean = new ExperienceFolderBean();
                        // getInt and getString throw on a missing key or a non-numeric id. Beans
                        // added before that folder stay in the list.
                        experienceFolderBean.setId(folder.getInt("id"));
                        experienceFolderBean.setUserId(folder.getInt("user_id"));
                        experienceFolderBean.setExpCategoryId(folder.getInt("experience_category_id"));
                        experienceFolderBean.setCoverImage(folder.getString("cover_image"));
                        experienceFolderBean.setTitle(folder.getString("title"));
                        experienceFolderBean.setLocation(folder.getString("location"));
                        experienceFolderBean.setTime(folder.getString("time"));
                        this.fragment.carouselItems.add(experienceFolderBean);
                    }
                }
                // Reads item 0 of the whole list, only when the list was empty before, so later
                // pages keep the current selection. With no folders and an empty list this throws,
                // the catch logs it and notifies the adapter, and nothing further runs.
                if (previousCount == 0) {
                    this.fragment.initialPage = ((ExperienceFolderBean) this.fragment.carouselItems.get(0)).getId();
                }
                this.fragment.carouselAdapter.notifyDataSetChanged();
                if (previousCount == 0) {
                    MyExperienceFragment myExperienceFragment = this.fragment;
                    // Runs after the adapter refresh and only on the first fill. It loads
                    // experiences for the folder just set as initialPage.
                    MyExperienceFragment.loadExperiences(myExperienceFragment, myExperienceFragment.initialPage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.fragment.carouselAdapter.notifyDataSetChanged();
        }
    }
}
