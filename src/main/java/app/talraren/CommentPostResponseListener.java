/*
 * Handles the server's reply to a comment post. When the JSON return flag is true, it shows the
 * message, hides the empty-state text and builds a CommentModel from the reply's comment object.
 * It attaches the current user's details read from stored preferences, appends the comment to the
 * activity's list, refreshes the adapter and clears the input. Any failure is caught and only
 * printed.
 */
package app.talraren;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.Visa.TalraRenActivity;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

public final class CommentPostResponseListener implements Response.Listener
{

    public CommentPostResponseListener(TalraRenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o)
    {
        // The raw Listener type hands over the body as Object, and the cast expects the String
        // that a StringRequest delivers.
        String response = (String) o;
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // A false flag leaves the screen unchanged and shows no message.
            if (jsonObject.getBoolean("return"))
            {
                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                activity.noDataText.setVisibility(View.GONE);
                jsonObject = jsonObject.getJSONObject("comment");
                CommentModel comment = new CommentModel();
                comment.setId(jsonObject.getString("id"));
                comment.setTripId(jsonObject.getString("user_visa_id"));
                comment.setUserId(jsonObject.getString("user_id"));
                comment.setComment(jsonObject.getString("comment"));
                comment.setTime(jsonObject.getString("time"));
                UserDetailModel userDetail = new UserDetailModel();
                // parseInt throws if the stored id is not a decimal integer. By then the toast and
                // the hidden empty text have already taken effect, but the comment is never added.
                userDetail.setUserId(Integer.parseInt(MyApplication.sharedPreferences.getKey("id")));
                userDetail.setName(MyApplication.sharedPreferences.getKey("name"));
                userDetail.setEmail(MyApplication.sharedPreferences.getKey("email"));
                userDetail.setMobile(MyApplication.sharedPreferences.getKey("mobile"));
                userDetail.setProfile_pic_url(MyApplication.sharedPreferences.getKey("profile_img"));
                comment.setUserInfo(userDetail);
                // The list is changed before notifyDataSetChanged so the adapter sees the new
                // item.
                activity.comments.add(comment);
                activity.adapter.notifyDataSetChanged();
                // commentText is a static field of the activity, not a field of this instance.
                TalraRenActivity.commentText.setText("");
            }
        }
        catch (Exception e)
        {
            // Parse errors, missing keys and bad ids all end here without a user-visible error.
            e.printStackTrace();
        }
    }

    public final TalraRenActivity activity;
}
