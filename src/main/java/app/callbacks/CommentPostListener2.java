/*
 * Handles the server reply to posting a hangout comment. On a successful reply it builds a
 * CommentModel from the returned comment, and the author details come from the logged-in user's
 * stored preferences. It then clears the shared comment input, hides the empty view and appends
 * the comment to the activity's list and adapter.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class CommentPostListener2 implements Response.Listener<String>
{
    public final CommentsActivityHangout activity;

    public CommentPostListener2(CommentsActivityHangout activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // When return is false nothing changes, so the typed text stays in the input box.
            if (jsonObject.getBoolean("return")) {
                JSONObject data = jsonObject.getJSONObject("comment");
                CommentModel comment = new CommentModel();
                comment.setId(data.getString("id"));
                comment.setComment(data.getString("comment"));
                comment.setTime(data.getString("time"));
                // A comment that was just posted has no likes yet, so the count starts at the
                // string "0".
                comment.setIsLikeCount("0");
                // The input is cleared before the stored id is parsed, so a non-numeric id throws
                // after the box is emptied and the comment is never added.
                CommentsActivityHangout.commentText.setText("");
                comment.setUserId(MyApplication.sharedPreferences.getKey("id"));
                UserDetailModel detailModel = new UserDetailModel();
                detailModel.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                detailModel.setName(MyApplication.sharedPreferences.getKey("name"));
                detailModel.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                comment.setUserInfo(detailModel);
                activity.noDataView.setVisibility(View.GONE);
                activity.comments.add(comment);
                // A full data-set refresh is used, so the appended comment appears at the end of
                // the list.
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
