/*
 * Handles the reply to posting a comment. When the JSON has "return" true, it builds a
 * CommentModel from the "comment" object, attaches the current user's details from stored
 * preferences, appends it to the activity's list, redraws the adapter and clears the input box. A
 * false "return" or any exception leaves both the list and the typed text as they were.
 */
package app.callbacks;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivityExpMemory;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class CommentPostListener implements Response.Listener {
    public final CommentsActivityExpMemory activity;

    public CommentPostListener(CommentsActivityExpMemory activity) {
        this.activity = activity;
    }

    public final void onResponse(Object response) {
        String responseText = (String) response;

        try {
            JSONObject object = new JSONObject(responseText);
            if (object.getBoolean("return")) {
                JSONObject comment = object.getJSONObject("comment");
                CommentModel commentModel = new CommentModel();
                commentModel.setExperienceId(comment.getString("experience_id"));
                commentModel.setUserId(comment.getString("user_id"));
                commentModel.setComment(comment.getString("comment"));
                commentModel.setType(comment.getString("type"));
                commentModel.setTime(comment.getString("time"));
                commentModel.setId(comment.getString("id"));
                // A new comment starts with zero likes.
                commentModel.setIsLikeCount("0");
                UserDetailModel userDetailModel = new UserDetailModel();
                // The author comes from local preferences, not from the server reply. A stored id
                // that is not an integer throws here, and the catch swallows it before anything is
                // added.
                userDetailModel.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userDetailModel.setName(MyApplication.sharedPreferences.getKey("name"));
                userDetailModel.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                commentModel.setUserInfo(userDetailModel);
                activity.comments.add(commentModel);
                activity.adapter.notifyDataSetChanged();
                // The box is cleared only after the model is in the list, so a failed parse keeps
                // the typed text.
                CommentsActivityExpMemory.commentText.setText("");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
