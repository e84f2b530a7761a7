/*
 * Handles the add-comment response. When return is true, it builds a CommentModel from the
 * returned comment and gives it the signed-in user's id, name and picture from stored preferences.
 * It then appends the model to the activity's comments and refreshes the adapter. A false return
 * changes nothing, and parse errors are only printed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

// 追加されたコメントをリストに加えて表示を更新する Response.Listener。
public final class CommentAddListener implements Response.Listener {

    public final CommentsActivityMemory activity;

    public CommentAddListener(CommentsActivityMemory activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                JSONObject comment = jSONObject.getJSONObject("comment");
                CommentModel commentModel = new CommentModel();
                commentModel.setId(comment.getString("id"));
                commentModel.setMemoryId(comment.getString("memory_id"));
                commentModel.setComment(comment.getString("comment"));
                commentModel.setTime(comment.getString("time"));
                // The like count is not read from the reply; every new comment starts at "0".
                commentModel.setIsLikeCount("0");
                // The input box is cleared only after the four comment fields have parsed, so a
                // reply missing one of them keeps the typed text.
                CommentsActivityMemory.commentText.setText("");
                commentModel.setUserId(MyApplication.sharedPreferences.getKey("id"));
                UserDetailModel userDetailModel = new UserDetailModel();
                // parseInt throws if the stored id is missing or not numeric. The catch then drops
                // the comment even though the input box has already been cleared.
                userDetailModel.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userDetailModel.setName(MyApplication.sharedPreferences.getKey("name"));
                userDetailModel.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                commentModel.setUserInfo(userDetailModel);
                activity.comments.add(commentModel);
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
