/*
 * Parses the comment feed reply and appends its comments to MuseFeedCommentActivity's list. It
 * first ends the loading state, then reads the "return" flag. Only when that is true does it walk
 * data.data, build a CommentModel with optional UserDetailModel per entry, and refresh the
 * adapter. Comments are appended, never replaced, so a reload must clear the list first, as the
 * swipe refresh does.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentFeedResponseListener implements Response.Listener {
    public final MuseFeedCommentActivity activity;

    public CommentFeedResponseListener(MuseFeedCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object jsonResponse) {
        MyUtils.dismisProgressDialog();
        this.activity.swipeRefresh.setRefreshing(false);
        try {
            // StringRequest delivers the body as a String, so the cast holds. A body that is not a
            // JSON object throws and lands in the catch.
            JSONObject responseObj = new JSONObject((String) jsonResponse);
            boolean returnValue = responseObj.getBoolean("return");

            // When "return" is false, neither the list nor the no-data text changes; only the
            // dialog and spinner were reset.
            if (returnValue) {
                JSONObject dataObject = responseObj.getJSONObject("data");
                JSONArray dataArray = dataObject.getJSONArray("data");

                if (dataArray.length() != 0) {
                    this.activity.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        CommentModel commentModel = new CommentModel();
                        commentModel.setId(object.getString("id"));
                        commentModel.setTripId(object.getString("muse_id"));
                        commentModel.setUserId(object.getString("user_id"));
                        commentModel.setComment(object.getString("comment"));
                        commentModel.setTime(object.getString("time"));
                        // The user block is optional: a missing key or a JSON null leaves the
                        // comment without user info instead of throwing.
                        if (object.has("user")) {
                            if (!object.isNull("user")) {
                                JSONObject userObject = object.getJSONObject("user");

                                UserDetailModel userDetailModel = new UserDetailModel();
                                userDetailModel.setUserId(userObject.getInt("id"));
                                userDetailModel.setName(userObject.getString("name"));
                                userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                                commentModel.setUserInfo(userDetailModel);
                            }
                        }

                        // Each comment gets its own new empty likes list, and afterwards the
                        // activity field refers to the one given to the last comment.
                        this.activity.commentLikes = new ArrayList<>();
                        commentModel.setUsersLikesComment(this.activity.commentLikes);

                        this.activity.comments.add(commentModel);
                    }
                    this.activity.commentAdapter.notifyDataSetChanged();
                } else {
                    // An empty page keeps earlier comments visible. For example, 5 already listed
                    // and 0 new hides the no-data text, while 0 and 0 shows it.
                    if (this.activity.comments.size() != 0) {
                        this.activity.noDataText.setVisibility(View.GONE);
                    } else {
                        this.activity.noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }

        } catch (Exception ex) {
            // A missing key or malformed JSON stops the loop. Items already added stay in the
            // list, and the adapter is notified so the screen matches it.
            ex.printStackTrace();
            this.activity.commentAdapter.notifyDataSetChanged();
        }
    }
}
