/*
 * Volley success callback for posting a comment on the souvenir comments screen. When "return" is
 * true, it toasts the server message, hides the no-data label, builds a CommentModel from the
 * reply's "comment" object, appends it to the activity's list, refreshes the adapter and clears
 * the static input field. Any exception is caught and printed. A failure partway leaves the
 * earlier steps done: the toast and the hidden label stay, but the comment is not added.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.SouvenirCommentActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class SouvenirCommentResponseListener implements Response.Listener {
    public final SouvenirCommentActivity activity;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject object = new JSONObject(json);
            if (object.getBoolean("return")) {
                Toast.makeText(activity, object.getString("message"), Toast.LENGTH_SHORT).show();
                activity.noDataText.setVisibility(View.GONE);
                JSONObject jsonObject = object.getJSONObject("comment");
                CommentModel model = new CommentModel();
                model.setId(jsonObject.getString("id"));
                model.setTripId(jsonObject.getString("trip_id"));
                model.setUserId(jsonObject.getString("user_id"));
                model.setComment(jsonObject.getString("comment"));
                model.setTime(jsonObject.getString("time"));
                // Author details come from the locally stored profile keys, not from the reply; a
                // non-numeric stored "id" makes parseInt throw, which skips the append and leaves
                // the input text in place.
                UserDetailModel userDetail = new UserDetailModel();
                userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userDetail.setName(MyApplication.sharedPreferences.getKey("name"));
                userDetail.setEmail(MyApplication.sharedPreferences.getKey("email"));
                userDetail.setMobile(MyApplication.sharedPreferences.getKey("mobile"));
                userDetail.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                model.setUserInfo(userDetail);
                activity.comments.add(model);
                activity.commentAdapter.notifyDataSetChanged();
                SouvenirCommentActivity.commentText.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SouvenirCommentResponseListener(SouvenirCommentActivity souvenirCommentActivity) {
        this.activity = souvenirCommentActivity;
    }
}
