/*
 * Handles the memory feed reply. When return is true, each entry of all_experiences becomes a
 * MyExperienceFeedModel with its user and memory documents, and is appended to MemoryActivity's
 * static expFeedList before the static adapter is refreshed. Nothing here clears the list, so
 * repeated calls add to what is already shown. The empty-state text depends on both this reply and
 * the items already held.
 */
package app.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// メモリーフィードを取得して表示する Response.Listener。
public final class MemoryFeedListener implements Response.Listener {

    public final MemoryActivity activity;

    public MemoryFeedListener(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                // A missing all_experiences key throws and goes to the catch, which still
                // refreshes the adapter if one exists.
                JSONArray jSONArray = jSONObject.getJSONArray("all_experiences");
                // The empty-state text is hidden as soon as this response has at least one item.
                if (jSONArray.length() != 0) {
                    activity.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        MyExperienceFeedModel myExperienceFeedModel = new MyExperienceFeedModel();
                        // Any getInt or getString below throws on a missing key, and getInt also
                        // throws on a non-numeric value. This ends the loop at that item, and the
                        // items appended before it remain.
                        myExperienceFeedModel.setId(jSONObject2.getInt("id"));
                        myExperienceFeedModel.setUserId(jSONObject2.getInt("user_id"));
                        myExperienceFeedModel.setExpFolderId(jSONObject2.getInt("experience_folder_id"));
                        myExperienceFeedModel.setPostText(jSONObject2.getString("post"));
                        myExperienceFeedModel.setTime(jSONObject2.getString("time"));
                        myExperienceFeedModel.setFlighHighCount(jSONObject2.getInt("fligh_high_count"));
                        myExperienceFeedModel.setCommentCount(jSONObject2.getInt("comments_count"));
                        myExperienceFeedModel.setIsLikedCount(jSONObject2.getInt("is_liked_count"));
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("user");
                        UserDetailModel userDetailModel = new UserDetailModel();
                        userDetailModel.setName(jSONObject3.getString("name"));
                        userDetailModel.setUserId(jSONObject3.getInt("id"));
                        userDetailModel.setProfile_pic_url(jSONObject3.getString("profile_pic"));
                        myExperienceFeedModel.setUser(userDetailModel);
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("memory_doc");
                        // An experience whose memory_doc array is empty is skipped with continue
                        // and never reaches expFeedList; only items with at least one document are
                        // listed.
                        if (jSONArray2.length() <= 0) {
                            continue;
                        } else {
                            // A new list is made for each experience, so each model keeps its own
                            // documents, and the activity field ends up holding the last kept
                            // item's list.
                            activity.memoryDocs = new ArrayList<>();
                            for (int j = 0; j < jSONArray2.length(); j++) {
                                JSONObject jSONObject4 = jSONArray2.getJSONObject(j);
                                MemoryDocModel memoryDocModel = new MemoryDocModel();
                                memoryDocModel.setId(jSONObject4.getInt("id"));
                                memoryDocModel.setUserId(jSONObject4.getInt("user_id"));
                                memoryDocModel.setExperienceId(jSONObject4.getInt("experience_id"));
                                memoryDocModel.setSrcUrl(jSONObject4.getString("file"));
                                memoryDocModel.setSrcType(jSONObject4.getString("file_type"));
                                memoryDocModel.setTime(jSONObject4.getString("time"));
                                activity.memoryDocs.add(memoryDocModel);
                            }
                            myExperienceFeedModel.setMemoryDoc(activity.memoryDocs);
                            MemoryActivity.expFeedList.add(myExperienceFeedModel);
                        }
                    }
                } else if (MemoryActivity.expFeedList.size() != 0) {
                    activity.noDataText.setVisibility(View.GONE);
                } else {
                    activity.noDataText.setVisibility(View.VISIBLE);
                }
                // Skipped when return is false, so then neither the list nor the empty-state text
                // changes.
                MemoryActivity.experienceFeedAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The null check lets this path run even before the adapter has been set up, and a
            // refresh here still shows items added before the failure.
            if (MemoryActivity.experienceFeedAdapter != null) {
                MemoryActivity.experienceFeedAdapter.notifyDataSetChanged();
            }
        }
    }
}
