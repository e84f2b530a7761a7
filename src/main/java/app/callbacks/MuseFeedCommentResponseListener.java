/*
 * Adds a just-posted muse comment to the list. On a true "return" it hides the no-data text and
 * builds a CommentModel from "data". It fills in the author's details from stored preferences,
 * appends the comment, refreshes the adapter and clears the input.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MuseFeedCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class MuseFeedCommentResponseListener implements Response.Listener {
    public final MuseFeedCommentActivity activity;

    @Override
    public final void onResponse(Object o) {
        onResponse((String) o);
    }

    public MuseFeedCommentResponseListener(MuseFeedCommentActivity activity) {
        this.activity = activity;
    }

    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            if (jsonObject.getBoolean("return")) {
                // The empty-state text is hidden before any field is read, so it stays hidden even
                // if parsing fails below.
                activity.noDataText.setVisibility(View.GONE);

                // Parse single comment object (not an array)
                JSONObject commentObj = jsonObject.getJSONObject("data");

                // Create and populate new CommentModel
                CommentModel newComment = new CommentModel();
                newComment.setId(commentObj.getString("id"));
                newComment.setTripId(commentObj.getString("muse_id")); // muse_id maps to tripId
                newComment.setUserId(commentObj.getString("user_id"));
                newComment.setComment(commentObj.getString("comment"));
                newComment.setTime(commentObj.getString("time"));
                newComment.setIsLikeCount("0"); // New comments have no likes

                // Get user info from SharedPreferences
                UserDetailModel userInfo = new UserDetailModel();
                // Integer.parseInt throws on a missing or non-numeric stored id; the catch then
                // logs it, and the comment is neither added nor the input cleared.
                userInfo.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userInfo.setName(MyApplication.sharedPreferences.getKey("name"));
                userInfo.setEmail(MyApplication.sharedPreferences.getKey("email"));
                userInfo.setMobile(MyApplication.sharedPreferences.getKey("mobile"));
                userInfo.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                newComment.setUserInfo(userInfo);

                // The new comment goes to the end, after any comments already loaded.
                activity.comments.add(newComment);
                activity.commentAdapter.notifyDataSetChanged();
                // commentText is static on the activity class, so it is reached through the class
                // and not the instance.
                MuseFeedCommentActivity.commentText.setText("");
            }
        } catch (Exception e) {
            // Any missing key or bad value ends up here, and the list is left as it was.
            Log.e("MuseFeedComment", "Failed to handle comment response", e);
        }
    }


}
