/*
 * Parses one page of comments and appends it to the activity's list, then refreshes the adapter.
 * For each comment it reads the comment's own fields, its optional author, its replies and its
 * likes into models. Replies and likes go into fresh lists that are stored both on the comment and
 * in the activity's shared fields. The activity owns the list, the adapter and the no-data text,
 * so initView must have created them before a response is handled.
 */
package com.fenlazo.dralevio.Activity.Visa;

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

public final class CommentsListener implements Response.Listener<String>
{
    private final TalraRenActivity activity;

    public CommentsListener(TalraRenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        // Closed first so the dialog goes away on every path, including a parse failure.
        MyUtils.dismisProgressDialog();
        // Any missing key or wrong type throws and lands in the catch, which logs and shows the
        // comments already added. The rest of the page is then skipped.
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // When the flag is false the page is ignored: nothing is added, the adapter is not
            // notified and the no-data text keeps its state.
            boolean returnStatus = jsonObject.getBoolean("return");
            if (returnStatus)
            {
                JSONArray data = jsonObject.getJSONArray("data");
                //Check wheather any comment exists
                if (data.length() != 0)
                {
                    //hide no data text
                    activity.noDataText.setVisibility(View.GONE);

                    //all comments
                    for (int i = 0; i < data.length(); i++)
                    {
                        JSONObject commentObj = data.getJSONObject(i);
                        CommentModel commentModel = new CommentModel();
                        commentModel.setId(commentObj.getString("id"));
                        commentModel.setTripId(commentObj.getString("trip_id"));
                        commentModel.setUserId(commentObj.getString("user_id"));
                        commentModel.setComment(commentObj.getString("comment"));
                        commentModel.setTime(commentObj.getString("time"));

                        //get user liked the comment
                        if (commentObj.has("is_liked_count"))
                        {
                            // The count arrives as a string: "0" means not liked, and any other
                            // value, such as "2", means liked. When the key is missing, the
                            // model's liked flag is left as it was.
                            if (commentObj.getString("is_liked_count").equals("0"))
                            {
                                commentModel.setLiked(false);
                            }
                            else
                            {
                                commentModel.setLiked(true);
                            }
                        }

                        //usr info
                        JSONObject user = commentObj.optJSONObject("user");
                        // The comment's author is optional, but when it is present all three keys
                        // must be there or the parse fails.
                        if (user != null)
                        {
                            UserDetailModel userDetailModel = new UserDetailModel();
                            userDetailModel.setUserId(user.getInt("id"));
                            userDetailModel.setName(user.getString("name"));
                            userDetailModel.setProfile_pic_url(user.getString("profile_pic"));
                            commentModel.setUserInfo(userDetailModel);
                        }

                        //check has sub comment
                        activity.subComments = new ArrayList<>();
                        // A fresh list is made for each comment, so every comment keeps its own
                        // replies, and after the loop the activity field holds the last comment's
                        // replies. The array itself is required. An empty array leaves the
                        // comment's reply list unset rather than empty.
                        JSONArray sub_comments = commentObj.getJSONArray("trip_sub_comments");
                        if (sub_comments.length() != 0)
                        {//has sub comment
                            for (int k = 0; k < sub_comments.length(); k++)
                            {
                                JSONObject sub_commentsJSONObject = sub_comments.getJSONObject(k);
                                SubCommentModel model = new SubCommentModel();
                                model.setId(sub_commentsJSONObject.getString("id"));
                                model.setUserId(sub_commentsJSONObject.getString("user_id"));
                                model.setCommentId(sub_commentsJSONObject.getString("comments_id"));
                                model.setComment(sub_commentsJSONObject.getString("comment"));
                                model.setTime(sub_commentsJSONObject.getString("time"));

                                //user info
                                JSONObject subCommentUser = sub_commentsJSONObject.getJSONObject("user");
                                // Unlike the comment's author, a reply's author is required,
                                // because getJSONObject throws when "user" is absent.
                                UserDetailModel userDetailModel = new UserDetailModel();
                                userDetailModel.setUserId(subCommentUser.getInt("id"));
                                userDetailModel.setName(subCommentUser.getString("name"));
                                userDetailModel.setProfile_pic_url(subCommentUser.getString("profile_pic"));
                                model.setUserInfo(userDetailModel);

                                activity.subComments.add(model);
                            }
                            //set has sub comment list to comment model
                            commentModel.setSubComment(activity.subComments);
                        }


                        //get users who liked the comment
                        activity.userLikedComments = new ArrayList<>();
                        // Likes are always attached, even as an empty list, unlike replies. Their
                        // ids are read as ints, so a non-numeric id throws, while the comment's
                        // own ids above are kept as strings.
                        JSONArray commentLikes = commentObj.getJSONArray("trip_comment_likes");
                        for (int k = 0; k < commentLikes.length(); k++)
                        {
                            JSONObject jsonObject1 = commentLikes.getJSONObject(k);
                            UserLikedComment userLikedComment = new UserLikedComment();
                            userLikedComment.setId(jsonObject1.getInt("id"));
                            userLikedComment.setUserId(jsonObject1.getInt("user_id"));
                            userLikedComment.setCommentId(jsonObject1.getInt("comments_id"));
                            userLikedComment.setTripId(jsonObject1.getInt("trip_id"));
                            userLikedComment.setTime(jsonObject1.getString("time"));
                            activity.userLikedComments.add(userLikedComment);
                        }
                        //add list
                        commentModel.setUsersLikesComment(activity.userLikedComments);

                        // finally add comment model to the list
                        activity.comments.add(commentModel);
                    }
                    //notify the adapter
                    activity.adapter.notifyDataSetChanged();
                }
                else
                { //if no data found
                    //check whether adapter already has data
                    if (activity.comments.size() != 0)
                    {//Adapter has data
                        //hide no data text
                        activity.noDataText.setVisibility(View.GONE);
                    }
                    else
                    {
                        // Shown only while the list is still empty. An empty later page that
                        // arrives after, say, 10 loaded comments takes the branch above and keeps
                        // the text hidden.
                        activity.noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        catch (Exception e)
        {
            // A failure partway through a page keeps the comments parsed before it. For example,
            // if the third of five fails, two are added and shown by the refresh below, and the
            // last three are dropped.
            e.printStackTrace();
            //show comments added before the failure
            activity.adapter.notifyDataSetChanged();
        }
    }
}
