package app.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.TripFeedCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

/**
 * Handles the result of posting a trip feed comment.
 */
public final class TripFeedCommentResponseListener implements Response.Listener {
    public final TripFeedCommentActivity activity;

    @Override
    public final void onResponse(Object o) {
        onResponse((String) o);
    }

    public TripFeedCommentResponseListener(TripFeedCommentActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // A false return changes nothing, so the typed text stays in the box.
            if (jsonObject.getBoolean("return")) {
                activity.noDataText.setVisibility(View.GONE);

                // Parse single comment object (not an array)
                JSONObject commentObj = jsonObject.getJSONObject("comment");

                // Create and populate new CommentModel
                CommentModel newComment = new CommentModel();
                newComment.setId(commentObj.getString("id"));
                newComment.setTripId(commentObj.getString("trip_id"));
                newComment.setUserId(commentObj.getString("user_id"));
                newComment.setComment(commentObj.getString("comment"));
                newComment.setTime(commentObj.getString("time"));
                newComment.setIsLikeCount("0"); // New comments have no likes

                // Get user info from SharedPreferences
                UserDetailModel userInfo = new UserDetailModel();
                // A non-numeric stored id throws here. The catch below logs it, so the list is
                // not reloaded and the text is not cleared.
                userInfo.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userInfo.setName(MyApplication.sharedPreferences.getKey("name"));
                userInfo.setEmail(MyApplication.sharedPreferences.getKey("email"));
                userInfo.setMobile(MyApplication.sharedPreferences.getKey("mobile"));
                userInfo.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                newComment.setUserInfo(userInfo);

                // The list is reloaded instead of adding the new comment
                activity.comments.clear();
                activity.loadPreviousComment();
                activity.adapter.notifyDataSetChanged();
                TripFeedCommentActivity.commentText.setText("");
            }
        } catch (Exception e) {
            Log.e("TripFeedCommentResponse", "Failed to handle comment response", e);
        }
    }


}
