/*
 * Success callback for posting a new comment. It closes the progress dialog; when the JSON reply
 * has "return" true, it builds a CommentModel from the returned "comment" object and attaches the
 * signed-in user's id, name and picture from stored preferences. It then appends the model to the
 * activity's list, refreshes the adapter and clears the input field.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Hangout.HangoutCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class CommentPostListener2 implements Response.Listener<String> {
    public final HangoutCommentActivity activity;

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                JSONObject commentObject = jSONObject.getJSONObject("comment");
                CommentModel model = new CommentModel();
                model.setHangout_memory_id(commentObject.getString("hangout_memory_id"));
                model.setUserId(commentObject.getString("user_id"));
                model.setComment(commentObject.getString("comment"));
                model.setType(commentObject.getString("type"));
                model.setTime(commentObject.getString("time"));
                model.setId(commentObject.getString("id"));
                // A new comment starts with a like count of "0"; the reply is not read for it.
                model.setIsLikeCount("0");
                // The new comment belongs to the signed-in user
                UserDetailModel userDetail = new UserDetailModel();
                // Integer.parseInt throws if the stored "id" is missing or not numeric; the broad
                // catch below then drops the whole update and the input text stays.
                userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userDetail.setName(MyApplication.sharedPreferences.getKey("name"));
                userDetail.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                model.setUserInfo(userDetail);
                this.activity.comments.add(model);
                this.activity.adapter.notifyDataSetChanged();
                // Clearing goes through the static commentText field, not through the activity
                // instance held here.
                HangoutCommentActivity.commentText.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CommentPostListener2(HangoutCommentActivity activity) {
        this.activity = activity;
    }
}
