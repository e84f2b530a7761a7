/*
 * Handles the reply to posting a trip comment. When "return" is true, it appends the new comment
 * to the activity's list, refreshes the adapter and clears the input. The comment fields come from
 * the reply's "comment" object, while the author details come from the current user's stored
 * preferences. Any parse failure is caught and ignored, so the screen shows no message.
 */
package app.callbacks;

import android.view.View;
import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class CommentsResponseListener implements Response.Listener {
    public final CommentsActivity activity;

    public CommentsResponseListener(CommentsActivity commentsActivity) {
        this.activity = commentsActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            JSONObject jSONObject = new JSONObject(response);
            // A false "return" changes nothing, and a missing key throws into the catch below.
            if (jSONObject.getBoolean("return")) {
                this.activity.noDataText.setVisibility(View.GONE);
                JSONObject jSONObject2 = jSONObject.getJSONObject("comment");
                CommentModel commentModel = new CommentModel();
                commentModel.setId(jSONObject2.getString("id"));
                commentModel.setTripId(jSONObject2.getString("trip_id"));
                commentModel.setUserId(jSONObject2.getString("user_id"));
                commentModel.setComment(jSONObject2.getString("comment"));
                commentModel.setTime(jSONObject2.getString("time"));
                UserDetailModel userDetailModel = new UserDetailModel();
                // Integer.parseInt throws if the stored id is absent or not numeric, so the
                // comment is then never added, even though noDataText is already hidden.
                userDetailModel.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userDetailModel.setName(MyApplication.sharedPreferences.getKey("name"));
                userDetailModel.setEmail(MyApplication.sharedPreferences.getKey("email"));
                userDetailModel.setMobile(MyApplication.sharedPreferences.getKey("mobile"));
                userDetailModel.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                commentModel.setUserInfo(userDetailModel);
                this.activity.comments.add(commentModel);
                this.activity.adapter.notifyDataSetChanged();
                // Clearing happens only after the add, so after any earlier failure the typed text
                // stays in the box.
                CommentsActivity.commentText.setText("");
            }
        } catch (Exception unused) {
        }
    }
}
