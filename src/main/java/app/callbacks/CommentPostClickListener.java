package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.android.material.textfield.TextInputEditText;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Model.CommentModel;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONObject;

/**
 * Submit of the reply dialog of the hangout comments: sends the trimmed text as a sub-comment of
 * the comment at position (the same sub-comment request the memory comments use). On a true
 * "return" the dialog closes, both lists are emptied and the comments are loaded again.
 */
public final class CommentPostClickListener implements View.OnClickListener, Response.Listener<String> {
    public final CommentsActivityHangout activity;
    public final TextInputEditText editText;
    public final int position;

    public CommentPostClickListener(CommentsActivityHangout activity, TextInputEditText editText, int position) {
        this.activity = activity;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (!TextInputUtils.isTextEqual(editText, "")) {
            String id = ((CommentModel) activity.comments.get(position)).getId();
            Request<String> request = new SubCommentPostRequest(this, new CommentsMemoryErrorListener2(activity), id, InputHelper.getTrimmedText(editText));
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
            MyApplication.mRequestQue.add(request);
        } else {
            editText.setError("Enter text.");
        }
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                activity.replyDialog.dismiss();
                activity.comments.clear();
                activity.subComments.clear();
                activity.swipeRefreshLayout.setRefreshing(true);
                activity.loadPreviousComment();
                Toast.makeText(activity, "" + json.getString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
