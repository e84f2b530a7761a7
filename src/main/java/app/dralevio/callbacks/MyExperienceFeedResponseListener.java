/*
 * Parses a Volley JSON string of experiences into MyExperienceFeedModel entries, each with its
 * user and its memory documents, and appends them to the fragment's experiences list. The
 * fragment's receivedIds collection of seen ids keeps repeated responses from adding the same
 * experience twice. The no-data view is shown only when nothing has ever been added. The adapter
 * is refreshed after a successful parse and after a failed one.
 */
package app.dralevio.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;
import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyExperienceFeedResponseListener implements Response.Listener {
    public final MyExperienceFragment fragment;

    public MyExperienceFeedResponseListener(MyExperienceFragment myExperienceFragment) {
        this.fragment = myExperienceFragment;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject object = new JSONObject((String) response);
            // A false "return" flag changes nothing, not even the adapter.
            if (object.getBoolean("return")) {
                JSONArray experiencesData = object.getJSONArray("all_experiences");
                if (experiencesData.length() != 0) {
                    this.fragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < experiencesData.length(); i++) {
                        JSONObject experiencesObject = experiencesData.getJSONObject(i);
                        // Skip experiences that were already added
                        if (!this.fragment.receivedIds.contains(experiencesObject.getInt("id"))) {
                            // The id is recorded before the other fields are read. If one of them
                            // throws, this id still counts as seen, and the experience is skipped
                            // on later responses too. For example, if page one brings ids 5 and 6
                            // and page two brings 6 and 7, only 7 is added.
                            this.fragment.receivedIds.add(experiencesObject.getInt("id"));
                            MyExperienceFeedModel feedModel = new MyExperienceFeedModel();
                            feedModel.setId(experiencesObject.getInt("id"));
                            feedModel.setUserId(experiencesObject.getInt("user_id"));
                            feedModel.setExpFolderId(experiencesObject.getInt("experience_folder_id"));
                            feedModel.setPostText(experiencesObject.getString("post"));
                            feedModel.setTime(experiencesObject.getString("time"));
                            feedModel.setFlighHighCount(experiencesObject.getInt("fligh_high_count"));
                            feedModel.setCommentCount(experiencesObject.getInt("comments_count"));
                            feedModel.setIsLikedCount(experiencesObject.getInt("is_liked_count"));
                            JSONObject UserObject = experiencesObject.getJSONObject("user");
                            UserDetailModel userDetailModel = new UserDetailModel();
                            userDetailModel.setName(UserObject.getString("name"));
                            userDetailModel.setUserId(UserObject.getInt("id"));
                            userDetailModel.setProfile_pic_url(UserObject.getString("profile_pic"));
                            feedModel.setUser(userDetailModel);
                            JSONArray image_videoData = experiencesObject.getJSONArray("memory_doc");
                            // A new list is made for each experience, so each model gets its own
                            // documents. The fragment field ends up holding the last experience's
                            // list.
                            this.fragment.memoryDocs = new ArrayList<>();
                            // With an empty memory_doc array, setMemoryDoc is not called for this
                            // model.
                            if (image_videoData.length() != 0) {
                                for (int j = 0; j < image_videoData.length(); j++) {
                                    JSONObject memoryObject = image_videoData.getJSONObject(j);
                                    MemoryDocModel memoryDocModel = new MemoryDocModel();
                                    memoryDocModel.setId(memoryObject.getInt("id"));
                                    memoryDocModel.setUserId(memoryObject.getInt("user_id"));
                                    memoryDocModel.setExperienceId(memoryObject.getInt("experience_id"));
                                    memoryDocModel.setSrcUrl(memoryObject.getString("file"));
                                    memoryDocModel.setSrcType(memoryObject.getString("file_type"));
                                    memoryDocModel.setTime(memoryObject.getString("time"));
                                    this.fragment.memoryDocs.add(memoryDocModel);
                                }
                                feedModel.setMemoryDoc(this.fragment.memoryDocs);
                            }
                            this.fragment.experiences.add(feedModel);
                        }
                    }
                } else if (this.fragment.experiences.size() != 0) {
                    this.fragment.noDataView.setVisibility(View.GONE);
                } else {
                    this.fragment.noDataView.setVisibility(View.VISIBLE);
                }
                this.fragment.experienceAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Entries parsed before the failing one stay in the list and appear with this refresh.
            // The no-data view keeps its last state.
            e.printStackTrace();
            this.fragment.experienceAdapter.notifyDataSetChanged();
        }
    }
}
