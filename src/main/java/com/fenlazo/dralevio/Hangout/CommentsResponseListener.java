/*
 * Parses a successful comment-list response and appends its comments, each with its replies, to
 * the activity's comments list, then refreshes the adapter. It writes straight into public fields
 * of HangoutCommentActivity (comments, subComments, swipeRefreshLayout, adapter), so the activity
 * must have run initView first. Results are added to the list rather than replacing it, so callers
 * that reload clear comments beforehand.
 */
package com.fenlazo.dralevio.Hangout;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentsResponseListener implements Response.Listener {

    private final HangoutCommentActivity activity;

    public CommentsResponseListener(HangoutCommentActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onResponse(Object response) {
        // The dialog is hidden on every response, whether or not it parses, pairing with the
        // dialog shown by loadPreviousComment.
        MyUtils.dismisProgressDialog();
        activity.swipeRefreshLayout.setRefreshing(false);
        String responseString = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // When return is false, nothing is added and the adapter is not notified.
            if (jsonObject.getBoolean("return")) {

                // Comments sit two levels deep: data.data is the array of comment objects.
                JSONArray responseArray = jsonObject.getJSONObject("data").getJSONArray("data");

                for (int i = 0; i < responseArray.length(); i++) {
                    JSONObject jsonObject1 = responseArray.getJSONObject(i);
                    CommentModel comment = new CommentModel();
                    comment.setId(jsonObject1.getString("id"));
                    comment.setExperienceId(jsonObject1.getString("experience_id"));
                    comment.setHangout_memory_id(jsonObject1.getString("hangout_memory_id"));
                    comment.setUserId(jsonObject1.getString("user_id"));
                    comment.setComment(jsonObject1.getString("comment"));
                    comment.setTime(jsonObject1.getString("time"));

                    // If "user" is missing or null, userInfo stays null. The adapter then clears
                    // the name and shows the placeholder avatar.
                    if (jsonObject1.has("user") && !jsonObject1.isNull("user")) {
                        JSONObject jsonObject2 = jsonObject1.getJSONObject("user");
                        UserDetailModel userInfo = new UserDetailModel();
                        userInfo.setUserId(jsonObject2.getInt("id"));
                        userInfo.setName(jsonObject2.getString("name"));
                        userInfo.setProfile_pic_url(jsonObject2.getString("profile_pic"));
                        comment.setUserInfo(userInfo);
                    }

                    // Each comment gets a fresh reply list, so after the loop the activity field
                    // points at the list of the last comment parsed.
                    activity.subComments = new ArrayList<>();
                    JSONArray subCommentArray = jsonObject1.getJSONArray("sub_comment");
                    for (int j = 0; j < subCommentArray.length(); j++) {
                        JSONObject subCommentObject = subCommentArray.getJSONObject(j);
                        SubCommentModel subCommentModel = new SubCommentModel();
                        subCommentModel.setId(subCommentObject.getString("id"));
                        subCommentModel.setUserId(subCommentObject.getString("user_id"));
                        subCommentModel.setCommentId(subCommentObject.getString("comments_id"));
                        subCommentModel.setComment(subCommentObject.getString("comment"));
                        subCommentModel.setTime(subCommentObject.getString("time"));

                        // Unlike a top-level comment, each reply must carry a user object.
                        // getJSONObject throws when it is absent or null, and the catch below ends
                        // parsing.
                        JSONObject jsonObject2 = subCommentObject.getJSONObject("user");
                        UserDetailModel userInfo = new UserDetailModel();
                        userInfo.setUserId(jsonObject2.getInt("id"));
                        userInfo.setName(jsonObject2.getString("name"));
                        userInfo.setProfile_pic_url(jsonObject2.getString("profile_pic"));
                        subCommentModel.setUserInfo(userInfo);

                        activity.subComments.add(subCommentModel);
                    }
                    comment.setSubComment(activity.subComments);

                    activity.comments.add(comment);
                }

                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any missing key or wrong type lands here. Comments already appended stay in the list
            // and are shown, and the rest of the array is skipped.
            e.printStackTrace();
            activity.adapter.notifyDataSetChanged();
        }


    }
}
