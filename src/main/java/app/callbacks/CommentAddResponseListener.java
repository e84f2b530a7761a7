/*
 * Handles the reply to posting a comment: it builds a CommentModel from the returned "comment"
 * object, fills the author from the logged-in user's stored preferences, appends it to the
 * activity's list and refreshes the adapter. The static input field on CommentsActivityMessage is
 * cleared as part of this.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

/**
 * Adds the comment returned by the server to the comment list and clears the input.
 */
public final class CommentAddResponseListener implements Response.Listener<String> {

        /**
         * Gives access to the activity's list, adapter and empty-state view.
         */
        public final CommentsActivityMessage commentsMessageActivity;

        public CommentAddResponseListener(CommentsActivityMessage listener) {
            commentsMessageActivity = listener;
        }


        @Override
        public void onResponse(String response) {
            // Result handling
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.getBoolean("return")) {
                    JSONObject comObj = jsonObject.getJSONObject("comment");
                    CommentModel model = new CommentModel();

                    model.setId(comObj.getString("id"));
                    model.setMemoryId(comObj.optString("memory_id"));
                    model.setComment(comObj.getString("comment"));
                    model.setTime(comObj.getString("time"));
                    // A new comment starts with a like count of "0", since the reply is not read
                    // for one.
                    model.setIsLikeCount("0");
                    // The input is cleared only on a successful reply, so a failed post leaves the
                    // typed text in place.
                    CommentsActivityMessage.commentText.setText("");
                    // The author comes from preferences, not from the server reply.
                    model.setUserId(MyApplication.sharedPreferences.getKey("id"));
                    UserDetailModel user = new UserDetailModel();

                    // A stored "id" that is absent or not numeric makes parseInt throw, so the
                    // catch runs and the comment is not added, though the input has already been
                    // cleared.
                    user.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                    user.setName(MyApplication.sharedPreferences.getKey("name"));
                    user.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));

                    model.setUserInfo(user);

                    // The empty-state view is hidden before the first comment is added.
                    commentsMessageActivity.noDataView.setVisibility(View.GONE);
                    commentsMessageActivity.comments.add(model);
                    commentsMessageActivity.commentAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
