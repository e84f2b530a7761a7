/*
 * Parses the comment list response for the souvenir comment screen, appends each entry to the
 * activity's comments list, and then refreshes its adapter. Each JSON comment becomes a
 * CommentModel with its author details, nested sub-comments and list of likes. All fields are read
 * with strict getters, so any missing key aborts the parse. The progress dialog is dismissed
 * first, whatever the outcome. The no-data label is hidden when entries arrive, and on an empty
 * page it is shown only if nothing was loaded before.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.SubCommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Model.UserLikedComment;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentsLoadResponseListener implements Response.Listener<String> {

    public final SouvenirCommentActivity activity;

    public CommentsLoadResponseListener(SouvenirCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        // The dialog is dismissed before parsing, so a malformed body cannot leave it on screen.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject json = new JSONObject(response);
            // When "return" is false nothing further happens: the list is not changed and the
            // adapter is not refreshed.
            boolean success = json.getBoolean("return");
            if (success) {
                JSONArray array = json.getJSONArray("data");
                if (array.length() != 0) {
                    activity.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        CommentModel model = new CommentModel();
                        model.setId(jsonObject.getString("id"));
                        model.setTripId(jsonObject.getString("trip_id"));
                        model.setUserId(jsonObject.getString("user_id"));
                        model.setComment(jsonObject.getString("comment"));
                        model.setTime(jsonObject.getString("time"));
                        String commentsLikedCount = jsonObject.getString("is_liked_count");
                        // Liked is taken from the count text: "0" gives false, and any other text,
                        // such as "3", gives true.
                        if (commentsLikedCount.equals("0")) {
                            model.setLiked(false);
                        } else {
                            model.setLiked(true);
                        }
                        JSONObject userData = jsonObject.getJSONObject("user");
                        // getJSONObject throws instead of returning null when "user" is missing,
                        // so such a comment sends control to the catch block rather than skipping
                        // this branch.
                        if (userData != null) {
                            UserDetailModel profileModel = new UserDetailModel();
                            profileModel.setUserId(userData.getInt("id"));
                            profileModel.setName(userData.getString("name"));
                            profileModel.setProfile_pic_url(userData.getString("profile_pic"));
                            model.setUserInfo(profileModel);
                        }
                        // This activity list is replaced for every comment, so after the loop it
                        // holds only the last comment's replies, while each model keeps the
                        // reference it was given.
                        activity.subComments = new ArrayList<>();
                        JSONArray subComments = jsonObject.getJSONArray("trip_sub_comments");
                        // When a comment has no replies, setSubComment is not called and the model
                        // keeps its own default.
                        if (subComments.length() != 0) {
                            for (int j = 0; j < subComments.length(); j++) {
                                JSONObject subCommentObject = subComments.getJSONObject(j);
                                SubCommentModel subCommentModel = new SubCommentModel();
                                subCommentModel.setId(subCommentObject.getString("id"));
                                subCommentModel.setUserId(subCommentObject.getString("user_id"));
                                subCommentModel.setCommentId(subCommentObject.getString("comments_id"));
                                subCommentModel.setComment(subCommentObject.getString("comment"));
                                subCommentModel.setTime(subCommentObject.getString("time"));
                                JSONObject commentUserInfo = subCommentObject.getJSONObject("user");
                                UserDetailModel subCommentUserModel = new UserDetailModel();
                                subCommentUserModel.setUserId(commentUserInfo.getInt("id"));
                                subCommentUserModel.setName(commentUserInfo.getString("name"));
                                subCommentUserModel.setProfile_pic_url(commentUserInfo.getString("profile_pic"));
                                subCommentModel.setUserInfo(subCommentUserModel);
                                activity.subComments.add(subCommentModel);
                            }
                            model.setSubComment(activity.subComments);
                        }
                        // Unlike sub-comments, the likes list is attached to every comment, even
                        // when it is empty.
                        activity.likedComments = new ArrayList<>();
                        JSONArray likedJsonArray = jsonObject.getJSONArray("trip_comment_likes");
                        for (int j = 0; j < likedJsonArray.length(); j++) {
                            JSONObject likedObjec = likedJsonArray.getJSONObject(j);
                            UserLikedComment userLikedComment = new UserLikedComment();
                            userLikedComment.setId(likedObjec.getInt("id"));
                            userLikedComment.setUserId(likedObjec.getInt("user_id"));
                            userLikedComment.setCommentId(likedObjec.getInt("comments_id"));
                            userLikedComment.setTripId(likedObjec.getInt("trip_id"));
                            userLikedComment.setTime(likedObjec.getString("time"));
                            activity.likedComments.add(userLikedComment);
                        }
                        model.setUsersLikesComment(activity.likedComments);
                        // Models are appended to the existing list, so a second response adds to
                        // the comments already shown rather than replacing them.
                        activity.comments.add(model);
                    }
                    activity.commentAdapter.notifyDataSetChanged();
                } else {
                    // An empty page keeps the label hidden when earlier responses have already
                    // filled the list.
                    if (activity.comments.size() != 0) {
                        activity.noDataText.setVisibility(View.GONE);
                    } else {
                        activity.noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            // A parse error stops the loop partway through. The comments added before it are still
            // shown by the refresh below.
            e.printStackTrace();
            activity.commentAdapter.notifyDataSetChanged();
        }
    }
}
