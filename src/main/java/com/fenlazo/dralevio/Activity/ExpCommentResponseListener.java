/*
 * Parses an experience-comment reply into CommentModel rows, each with its author, replies and
 * likes, and appends them to the activity's comments list before one adapter notify. It uses the
 * activity's subComments and likedComments fields as per-comment scratch lists. Unlike the trip
 * listener it has one try around the whole loop, so a single malformed comment ends parsing for it
 * and every later comment.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Model.UserLikedComment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses experience comments. A missing "user" (of a comment or a reply) is tolerated and no
 * empty-state text is set.
 */
public final class ExpCommentResponseListener implements Response.Listener {
    private final CommentsActivityExpMemory activity;

    public ExpCommentResponseListener(CommentsActivityExpMemory commentsActivityExpMemory) {
        this.activity = commentsActivityExpMemory;
    }
    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        // The spinner stops before parsing, so it ends even when the reply is unreadable.
        activity.    swipeRefresh.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response1);
            // A false "return" adds nothing and skips the adapter notify.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty "data" array just leads to a notify with no new rows.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    CommentModel commentModel = new CommentModel();
                    commentModel.setId(object.getString("id"));
                    commentModel.setExperienceId(object.getString("experience_id"));
                    commentModel.setUserId(object.getString("user_id"));
                    commentModel.setComment(object.getString("comment"));
                    commentModel.setTime(object.getString("time"));
                    // The raw count string is kept on the model as well as the boolean derived
                    // below.
                    commentModel.setIsLikeCount(object.getString("is_liked_count"));
                    // "0" gives not liked and "3" gives liked; a non-numeric value throws
                    // NumberFormatException, caught below, which stops the loop at this comment.
                    int i1 = Integer.parseInt(object.getString("is_liked_count"));
                    if (i1 == 0) {
                        commentModel.setCommentLike(false);
                    }else {
                        commentModel.setCommentLike(true);
                    }

                    // Checking has and isNull lets both an absent key and a JSON null through
                    // without an exception, leaving the model with no author set.
                    if(object.has("user") && !object.isNull("user")){
                        JSONObject userObject = object.getJSONObject("user");
                        UserDetailModel userInfo = new UserDetailModel();
                        userInfo.setUserId(userObject.getInt("id"));
                        userInfo.setName(userObject.getString("name"));
                        userInfo.setProfile_pic_url(userObject.getString("profile_pic"));
                        commentModel.setUserInfo(userInfo);
                    }
                    // A fresh list per comment, so models never share reply lists; the field keeps
                    // only the last one.
                    activity.     subComments = new ArrayList<>();
                    // Replies are read from "trip_sub_comments" here too; a missing array throws
                    // and ends the loop.
                    JSONArray subCommentsArray = object.getJSONArray("trip_sub_comments");
                    for (int j = 0; j < subCommentsArray.length(); j++) {
                        JSONObject jsonObject2 = subCommentsArray.getJSONObject(j);
                        SubCommentModel subCommentModel = new SubCommentModel();
                        subCommentModel.setId(jsonObject2.getString("id"));
                        subCommentModel.setUserId(jsonObject2.getString("user_id"));
                        subCommentModel.setCommentId(jsonObject2.getString("comments_id"));
                        subCommentModel.setComment(jsonObject2.getString("comment"));
                        subCommentModel.setTime(jsonObject2.getString("time"));
                        // The reply rows (TripFeedSubCommentAdapter) show the writer's name and picture.
                        if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                            JSONObject replyUser = jsonObject2.getJSONObject("user");
                            UserDetailModel replyUserInfo = new UserDetailModel();
                            replyUserInfo.setUserId(replyUser.getInt("id"));
                            replyUserInfo.setName(replyUser.getString("name"));
                            replyUserInfo.setProfile_pic_url(replyUser.getString("profile_pic"));
                            subCommentModel.setUserInfo(replyUserInfo);
                        }
                        activity.    subComments.add(subCommentModel);
                    }
                    // Called even for an empty array, so every parsed comment gets a reply list,
                    // unlike in the trip listener.
                    commentModel.setSubComment(activity.subComments);
                    activity.   likedComments = new ArrayList<>();
                    JSONArray commentLikeArray = object.getJSONArray("trip_comment_likes");
                    for (int p =0; p<commentLikeArray.length(); p++){
                        JSONObject jsonObjectLikes = commentLikeArray.getJSONObject(p);
                        UserLikedComment userLikedComment = new UserLikedComment();
                        userLikedComment.setId(jsonObjectLikes.getInt("id"));
                        userLikedComment.setUserId(jsonObjectLikes.getInt("user_id"));
                        userLikedComment.setCommentId(jsonObjectLikes.getInt("comments_id"));
                        // Each like must carry a "trip_id" that getInt can read as a number;
                        // otherwise it throws, ending the loop.
                        userLikedComment.setTripId(jsonObjectLikes.getInt("trip_id"));
                        userLikedComment.setTime(jsonObjectLikes.getString("time"));
                        activity.    likedComments.add(userLikedComment);
                    }
                    commentModel.setUsersLikesComment(activity.    likedComments);
                    // Added only after all its fields parsed, so a comment that fails midway is
                    // not appended.
                    activity.   comments.add(commentModel);
                }
                // Reached only when every comment parsed.
                activity.  adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            // Parse errors are logged. Comments already appended stay, and the adapter is
            // notified of them.
            e.printStackTrace();
            activity.  adapter.notifyDataSetChanged();
        }
    }
}
