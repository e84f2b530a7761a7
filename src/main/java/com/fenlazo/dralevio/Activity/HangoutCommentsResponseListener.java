/*
 * Parses the hangout comments JSON into CommentModel objects, each with its author, replies and
 * likes, then appends them to the activity's comments and notifies the adapter. It works only
 * through the activity's public fields: it stops the spinner, toggles noDataView, and replaces
 * subComments and commentLikes for each comment. The author, reply and like sections are optional
 * per comment. A missing required field throws, and the catch still shows what was parsed up to
 * that point.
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

public final class HangoutCommentsResponseListener implements Response.Listener {

    public final CommentsActivityHangout activity;

    @Override
    public final void onResponse(Object object) {
        String response = (String)object;
        // Stopped before parsing, so the spinner ends even when the body cannot be parsed.
        activity.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response);

            // When "return" is false, nothing changes: no rows are added and noDataView keeps its
            // state.
            if(jsonObject.getBoolean("return")){
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty "data" shows noDataView only when the list is also empty, as after a
                // refresh cleared it.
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
                        // has() and isNull() together let both a missing key and a JSON null leave
                        // the model without author info, instead of throwing.
                        if(objComment.has("user") && !objComment.isNull("user")){
                            JSONObject objUser = objComment.getJSONObject("user");
                            UserDetailModel userDetailModel = new UserDetailModel();
                            userDetailModel.setUserId(objUser.getInt("id"));
                            userDetailModel.setName(objUser.getString("name"));
                            userDetailModel.setProfile_pic_url(objUser.getString("profile_pic"));
                            commentModel.setUserInfo(userDetailModel);
                        }
                        // A new list for every comment, even one without replies, keeps each
                        // model's replies apart.
                        activity.subComments = new ArrayList<>();

                        // If the key is absent or null, setSubComment is never called for this
                        // comment.
                        if(objComment.has("trip_sub_comments") && !objComment.isNull("trip_sub_comments")){
                            JSONArray subCommentArray = objComment.getJSONArray("trip_sub_comments");

                            // Example: replies [{user:{…}}, {user:null}] leave one reply in the
                            // list.
                            for (int j =0; j < subCommentArray.length(); j++) {
                                JSONObject subComment = subCommentArray.getJSONObject(j);

                                SubCommentModel subComments = new SubCommentModel();

                                subComments.setId(subComment.getString("id"));
                                subComments.setUserId(subComment.getString("user_id"));
                                subComments.setCommentId(subComment.getString("comments_id"));
                                subComments.setComment(subComment.getString("comment"));
                                subComments.setTime(subComment.getString("time"));

                                // user may be missing or null. Its reply row shows the writer, so
                                // such a sub-comment is skipped and the others are kept.
                                JSONObject subUserDetail = subComment.optJSONObject("user");
                                if (subUserDetail != null) {
                                    UserDetailModel userDetailModel = new UserDetailModel();
                                    userDetailModel.setUserId(subUserDetail.getInt("id"));
                                    userDetailModel.setName(subUserDetail.getString("name"));
                                    userDetailModel.setProfile_pic_url(subUserDetail.getString("profile_pic"));
                                    subComments.setUserInfo(userDetailModel);
                                    activity.subComments.add(subComments);
                                }
                            }
                            commentModel.setSubComment(activity.subComments);
                        }

                        activity.commentLikes = new ArrayList<>();

                        // With no likes array, neither the count nor the liked flag is set, and
                        // is_liked is not read.
                        if(objComment.has("trip_comment_likes") && !objComment.isNull("trip_comment_likes")){
                            JSONArray likeArray = objComment.getJSONArray("trip_comment_likes");

                            // The count is the array length as text; three like objects give "3".
                            commentModel.setIsLikeCount(likeArray.length()+"");
                            // Read only in this branch, so it must be present whenever
                            // trip_comment_likes is; otherwise getJSONArray throws and parsing
                            // ends in the catch.
                            JSONArray isLikeArray = objComment.getJSONArray("is_liked");

                            // Only the length is checked; any entry sets the liked flag.
                            if(isLikeArray.length() == 0){
                                commentModel.setCommentLike(false);
                            }else {
                                commentModel.setCommentLike(true);
                            }

                            for (int k = 0; k < likeArray.length(); k++) {
                                JSONObject comments = likeArray.getJSONObject(k);

                                UserLikedComment commentLiked = new UserLikedComment();

                                commentLiked.setId(comments.getInt("id"));
                                commentLiked.setUserId(comments.getInt("user_id"));
                                commentLiked.setCommentId(comments.getInt("comments_id"));
                                commentLiked.setTime(comments.getString("time"));

                                activity.commentLikes.add(commentLiked);
                            }
                            commentModel.setUsersLikesComment(activity.commentLikes);
                        }
                        // Appended, so new comments keep the server's order after the rows already
                        // listed.
                        activity.comments.add(commentModel);
                    }
                    // Called once after the loop rather than once per comment.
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
            // Comments appended before the failure stay in the list. Notifying the adapter shows
            // them, and noDataView appears only if none were parsed.
            e.printStackTrace();
            activity.adapter.notifyDataSetChanged();
            activity.noDataView.setVisibility(activity.comments.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    public HangoutCommentsResponseListener(final CommentsActivityHangout activity1){
        this.activity = activity1;
    }
}
