/*
 * Parses memory comments JSON into CommentModel objects with author, replies and likes, appends
 * them to the activity's comments and notifies the adapter. Only the author is optional. The reply
 * and like arrays, is_liked and each reply's user are read with throwing getters, so a comment
 * missing any of them stops parsing. The catch notifies the adapter, so rows parsed before the
 * failure appear. The activity's subComments and commentLikes lists are replaced for each comment.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Model.UserLikedComment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryCommentsResponseListener implements Response.Listener {

    public final CommentsActivityMemory activity;

    @Override
    public final void onResponse(Object object) {
        String response = (String)object;
        // Stopped before parsing, so a bad body still ends the spinner.
        activity.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);

            // A false "return" leaves the list and noDataView untouched.
            if(jsonObject.getBoolean("return")){
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty "data" shows noDataView only if the list is empty too, as after a
                // refresh.
                if(jsonArray.length() != 0){
                    activity.noDataView.setVisibility(View.GONE);
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject objComment = jsonArray.getJSONObject(i);
                        CommentModel commentModel = new CommentModel();
                        commentModel.setId(objComment.getString("id"));
                        commentModel.setMemoryId(objComment.getString("memory_id"));
                        commentModel.setUserId(objComment.getString("user_id"));
                        commentModel.setComment(objComment.getString("comment"));
                        commentModel.setTime(objComment.getString("time"));
                        // A missing or null "user" leaves the comment without author info rather
                        // than throwing.
                        if(objComment.has("user") && !objComment.isNull("user")){
                            JSONObject objUser = objComment.getJSONObject("user");
                            UserDetailModel userDetailModel = new UserDetailModel();
                            userDetailModel.setUserId(objUser.getInt("id"));
                            userDetailModel.setName(objUser.getString("name"));
                            userDetailModel.setProfile_pic_url(objUser.getString("profile_pic"));
                            commentModel.setUserInfo(userDetailModel);
                        }
                        // A fresh list per comment keeps each model's replies separate.
                        activity.subComments = new ArrayList<>();
                        // getJSONArray throws JSONException if the key is absent or null; control
                        // jumps to the catch, and comments already appended stay.
                        JSONArray subCommentArray = objComment.getJSONArray("trip_sub_comments");

                        for (int j =0; j < subCommentArray.length(); j++){
                            JSONObject subComment = subCommentArray.getJSONObject(j);

                            SubCommentModel subComments = new SubCommentModel();

                            subComments.setId(subComment.getString("id"));
                            subComments.setUserId(subComment.getString("user_id"));
                            subComments.setCommentId(subComment.getString("comments_id"));
                            subComments.setComment(subComment.getString("comment"));
                            subComments.setTime(subComment.getString("time"));

                            // getJSONObject throws when "user" is missing or null, which also ends
                            // parsing in the catch, so a reply is added only with its author set.
                            JSONObject subUserDetail = subComment.getJSONObject("user");
                            if (subUserDetail != null) {
                                UserDetailModel userDetailModel = new UserDetailModel();
                                userDetailModel.setUserId(subUserDetail.getInt("id"));
                                userDetailModel.setName(subUserDetail.getString("name"));
                                userDetailModel.setProfile_pic_url(subUserDetail.getString("profile_pic"));
                                subComments.setUserInfo(userDetailModel);
                            }
                            activity.subComments.add(subComments);
                        }
                        commentModel.setSubComment(activity.subComments);

                        activity.commentLikes = new ArrayList<>();
                        JSONArray likeArray = objComment.getJSONArray("trip_comment_likes");

                        // Two like entries give "2".
                        commentModel.setIsLikeCount(""+likeArray.length());

                        JSONArray isLikeArray = objComment.getJSONArray("is_liked");

                        // Only the length matters; any entry sets the liked flag.
                        if(isLikeArray.length() == 0){
                            commentModel.setCommentLike(false);
                        }else {
                            commentModel.setCommentLike(true);
                        }

                        for (int k = 0; k < likeArray.length(); k++){
                            JSONObject comments = likeArray.getJSONObject(k);

                            UserLikedComment commentLiked = new UserLikedComment();

                            commentLiked.setId(comments.getInt("id"));
                            commentLiked.setUserId(comments.getInt("user_id"));
                            commentLiked.setCommentId(comments.getInt("comments_id"));
                            commentLiked.setTime(comments.getString("time"));

                            activity.commentLikes.add(commentLiked);
                        }
                        // Each comment gets a likes list, empty when the array is empty.
                        commentModel.setUsersLikesComment(activity.commentLikes);

                        // Appended in server order after any existing rows.
                        activity.comments.add(commentModel);
                    }
                    activity.adapter.notifyDataSetChanged();

                }else {
                    if(activity.comments.size() != 0){
                        activity.noDataView.setVisibility(View.GONE);
                    }else {
                        activity.noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }


        } catch (Exception e) {
            // Rows parsed before the failure appear. noDataView is not changed here, so it stays
            // as the success path last left it.
            activity.adapter.notifyDataSetChanged();
            e.printStackTrace();
        }
    }

    public MemoryCommentsResponseListener(final CommentsActivityMemory activity1){
        this.activity = activity1;
    }
}
