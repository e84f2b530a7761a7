/*
 * Parses the comment-list response, appends one CommentModel per entry of "data" to the owning
 * screen's comments, then notifies its adapter. The body must be a JSON object whose boolean
 * "return" is true; when it is false, the only effect is that the spinner stops. Each comment gets
 * its own fields, an optional author, its replies from "trip_sub_comments" and its likes from
 * "trip_comment_likes". The reply and like lists built for each comment are also assigned to the
 * screen's subComments and commentLikes fields. After the loop those fields hold the lists of the
 * last comment parsed.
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

public final class CommentsResponseListener implements Response.Listener<String> {

    private final CommentsActivityMessage owner;

    public CommentsResponseListener(CommentsActivityMessage source) {
        this.owner = source;
    }

    @Override
    public void onResponse(String response) {
        // This runs first, so the spinner stops even when parsing fails.
        owner.refreshLayout.setRefreshing(false);
        // Any parse error ends the loop and is only logged. Comments appended before it stay in
        // the list, and the catch notifies the adapter of them.
        try {
            JSONObject object = new JSONObject(response);
            // If the "return" key is missing, or the body is not a JSON object, this throws and
            // reaches the catch with nothing added.
            boolean returnData = object.getBoolean("return");

            if (returnData == true) {
                JSONArray dataObject = object.getJSONArray("data");
                // An empty array leaves comments unchanged; it only decides whether the no-data
                // text is shown.
                if (dataObject.length() != 0) {
                    owner.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < dataObject.length(); i++) {
                        JSONObject commentObject = dataObject.getJSONObject(i);
                        CommentModel commentModel = new CommentModel();
                        // These five keys are required, and the ids are read as strings here,
                        // while the user and like ids below are read with getInt.
                        commentModel.setId(commentObject.getString("id"));
                        commentModel.setMemoryId(commentObject.getString("memory_id"));
                        commentModel.setUserId(commentObject.getString("user_id"));
                        commentModel.setComment(commentObject.getString("comment"));
                        commentModel.setTime(commentObject.getString("time"));
                        // If "user" is absent or JSON null, the comment has no user info. If it is
                        // present, it must have "id", "name" and "profile_pic".
                        if (commentObject.has("user") && !commentObject.isNull("user")) {
                            JSONObject userObject = commentObject.getJSONObject("user");
                            UserDetailModel model2 = new UserDetailModel();
                            model2.setUserId(userObject.getInt("id"));
                            model2.setName(userObject.getString("name"));
                            model2.setProfile_pic_url(userObject.getString("profile_pic"));
                            commentModel.setUserInfo(model2);
                        }
                        // Each comment gets a new list, so replies never carry over between
                        // comments. If "trip_sub_comments" is absent or null, no list is set on
                        // the model.
                        owner.subComments = new ArrayList<>();
                        if (commentObject.has("trip_sub_comments") && !commentObject.isNull("trip_sub_comments")) {
                            JSONArray subCommentArray = commentObject.getJSONArray("trip_sub_comments");
                            for (int k = 0; k < subCommentArray.length(); k++) {
                                JSONObject subComment = subCommentArray.getJSONObject(k);
                                SubCommentModel model = new SubCommentModel();
                                model.setId(subComment.getString("id"));
                                model.setUserId(subComment.getString("user_id"));
                                model.setCommentId(subComment.getString("comments_id"));
                                model.setComment(subComment.getString("comment"));
                                model.setTime(subComment.getString("time"));
                                // A reply without its user is left out, as the reply rows show each
                                // reply's user.
                                JSONObject userObject = subComment.optJSONObject("user");
                                if (userObject != null) {
                                    UserDetailModel model2 = new UserDetailModel();
                                    model2.setUserId(userObject.getInt("id"));
                                    model2.setName(userObject.getString("name"));
                                    model2.setProfile_pic_url(userObject.getString("profile_pic"));
                                    model.setUserInfo(model2);
                                    owner.subComments.add(model);
                                }
                            }
                            commentModel.setSubComment(owner.subComments);
                        }
                        owner.commentLikes = new ArrayList<>();
                        // If "trip_comment_likes" is absent or null, neither the like count nor
                        // the like flag is set on the model.
                        if (commentObject.has("trip_comment_likes") && !commentObject.isNull("trip_comment_likes")) {
                            JSONArray tripCommentLikes = commentObject.getJSONArray("trip_comment_likes");
                            // The count is the array length as text; for example, three like
                            // objects give "3".
                            commentModel.setIsLikeCount(tripCommentLikes.length() + "");
                            // "is_liked" must exist whenever "trip_comment_likes" does. Any entry
                            // in it, whatever it contains, marks the comment as liked.
                            JSONArray likeArray = commentObject.getJSONArray("is_liked");
                            if (likeArray.length() == 0) {
                                commentModel.setCommentLike(false);
                            } else {
                                commentModel.setCommentLike(true);
                            }

                            for (int j = 0; j < tripCommentLikes.length(); j++) {
                                JSONObject likeObject = tripCommentLikes.getJSONObject(j);
                                UserLikedComment likedComment = new UserLikedComment();
                                likedComment.setId(likeObject.getInt("id"));
                                likedComment.setUserId(likeObject.getInt("user_id"));
                                likedComment.setCommentId(likeObject.getInt("comments_id"));
                                likedComment.setTime(likeObject.getString("time"));
                                owner.commentLikes.add(likedComment);
                            }
                            commentModel.setUsersLikesComment(owner.commentLikes);
                        }

                        owner.comments.add(commentModel);
                    }
                    // The adapter is notified once, after the whole batch, rather than once per
                    // comment.
                    owner.commentAdapter.notifyDataSetChanged();
                } else {
                    // With an empty page, the no-data text shows only if no earlier comments
                    // remain. After a refresh, which clears the list, it always shows.
                    if (owner.comments.size() != 0) {
                        owner.noDataView.setVisibility(View.GONE);
                    } else {
                        owner.noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            owner.commentAdapter.notifyDataSetChanged();
        }

    }
}
