/*
 * Turns the JSON reply of a trip-comment load into CommentModel rows and appends them to the
 * activity's comments list, which its adapter displays. Each comment carries its author, its
 * replies and its likes, built from nested arrays. The listener writes into CommentsActivity's
 * public fields: it uses subComments and likedComments as scratch lists, one fresh list per
 * comment, and toggles noDataText. The progress dialog and refresh spinner are stopped before
 * parsing, so they end even when the reply cannot be parsed.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentResponseListener implements Response.Listener {
    private final CommentsActivity activity;

    public CommentResponseListener(CommentsActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onResponse(Object response) {

        // The raw Listener type passes an Object; CommentRequest is a StringRequest, so the value
        // is the response body as a String.
        String response1 = (String) response;
        MyUtils.dismisProgressDialog();
        activity.swipeRefresh.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response1);
            // When "return" is false nothing is added and noDataText is left as it was.
            if (jsonObject.getBoolean("return")) {


                JSONArray jsonArray = jsonObject.getJSONArray("data");

                // An empty "data" array skips parsing and only decides the empty-state text below.
                if(jsonArray.length() !=0){

                    activity.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CommentModel commentModel = new CommentModel();

                        commentModel.setId(object.getString("id"));
                        commentModel.setTripId(object.getString("trip_id"));
                        commentModel.setUserId(object.getString("user_id"));
                        commentModel.setComment(object.getString("comment"));
                        commentModel.setTime(object.getString("time"));
                        // Only the exact string "0" means not liked; "1" or "5" both mark the
                        // comment liked.
                        if(object.getString("is_liked_count").equals("0")){
                            commentModel.setLiked(false);
                        } else {
                            commentModel.setLiked(true);
                        }
                        // getJSONObject throws if "user" is absent or not an object. The catch
                        // at the end of the loop then skips only this comment.
                        JSONObject userObject = object.getJSONObject("user");

                        if (userObject!=null){
                            UserDetailModel userInfo = new UserDetailModel();
                            userInfo.setUserId(userObject.getInt("id"));
                            userInfo.setName(userObject.getString("name"));
                            userInfo.setProfile_pic_url(userObject.getString("profile_pic"));

                            commentModel.setUserInfo(userInfo);
                        }

                        // A new list for each comment, handed to the model below, so every comment
                        // keeps its own replies; the field ends up holding the last comment's
                        // list.
                        activity.subComments = new ArrayList<>();
                        // getJSONArray throws if "trip_sub_comments" is missing, which drops this
                        // comment through the inner catch.
                        JSONArray subCommentsArray = object.getJSONArray("trip_sub_comments");

                        // With no replies setSubComment is never called, so the model's reply list
                        // is not set by this listener.
                        if (subCommentsArray.length() !=0){

                            for (int j =0; j<subCommentsArray.length(); j++){
                                JSONObject jsonObject2 = subCommentsArray.getJSONObject(j);
                                SubCommentModel subCommentModel = new SubCommentModel();
                                subCommentModel.setId(jsonObject2.getString("id"));
                                subCommentModel.setUserId(jsonObject2.getString("user_id"));
                                subCommentModel.setCommentId(jsonObject2.getString("comments_id"));
                                subCommentModel.setComment(jsonObject2.getString("comment"));
                                subCommentModel.setTime(jsonObject2.getString("time"));

                                // A reply without a "user" object throws here and drops the whole
                                // parent comment, not just the reply.
                                JSONObject jsonObjectSubCommment = jsonObject2.getJSONObject("user");
                                UserDetailModel userDetailSubComment = new UserDetailModel();
                                userDetailSubComment.setUserId(jsonObjectSubCommment.getInt("id"));
                                userDetailSubComment.setName(jsonObjectSubCommment.getString("name"));
                                userDetailSubComment.setProfile_pic_url(jsonObjectSubCommment.getString("profile_pic"));

                                subCommentModel.setUserInfo(userDetailSubComment);

                                activity.subComments.add(subCommentModel);

                            }
                            commentModel.setSubComment(activity.subComments);



                        }

                        // Same pattern as the replies: a fresh list per comment, but
                        // setUsersLikesComment is called even when the array is empty.
                        activity.likedComments = new ArrayList<>();
                        JSONArray commentLikeArray = object.getJSONArray("trip_comment_likes");

                        for (int p =0; p<commentLikeArray.length(); p++){

                            JSONObject jsonObjectLikes = commentLikeArray.getJSONObject(p);
                            UserLikedComment userLikedComment = new UserLikedComment();
                            userLikedComment.setId(jsonObjectLikes.getInt("id"));
                            userLikedComment.setUserId(jsonObjectLikes.getInt("user_id"));
                            userLikedComment.setCommentId(jsonObjectLikes.getInt("comments_id"));
                            userLikedComment.setTripId(jsonObjectLikes.getInt("trip_id"));
                            userLikedComment.setTime(jsonObjectLikes.getString("time"));

                            activity.likedComments.add(userLikedComment);

                        }
                        commentModel.setUsersLikesComment(activity.likedComments);

                        // Reached only when every field above parsed, so a half-built comment is
                        // never added.
                        activity.comments.add(commentModel);
                        } catch (Exception e) {
                            // A malformed comment is logged and skipped; later comments still parse.
                            e.printStackTrace();
                        }

                    }

                    // One notify after the loop covers all appended rows.
                    activity.adapter.notifyDataSetChanged();

                } else {

                    // An empty page after a refresh, when the list was cleared, shows the text; an
                    // empty page while rows remain keeps it hidden.
                    if(activity.comments.size()!=0){

                        activity.noDataText.setVisibility(View.GONE);

                    } else {

                        activity.noDataText.setVisibility(View.VISIBLE);
                    }

                }

            }
        } catch (Exception e) {
            // Parse errors outside a single comment are only logged.
            e.printStackTrace();

        }
    }
}
