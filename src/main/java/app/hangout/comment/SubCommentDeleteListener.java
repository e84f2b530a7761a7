/*
 * Handles the reply to deleting a sub-comment. The progress dialog is closed first. If the return
 * flag is true, the server's message is shown in a toast, the comment at the stored position is
 * removed from the adapter and the list is refreshed.
 */
package app.hangout.comment;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Hangout.HangoutSubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubCommentDeleteListener implements Response.Listener{
    
    public final HangoutSubCommentAdapter adapter;
    public final int position;

    public SubCommentDeleteListener(HangoutSubCommentAdapter hangoutSubCommentAdapter,
                                    int position) {
            this.adapter = hangoutSubCommentAdapter;
            this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String responseStr = (String) response;
        // The dialog is closed before parsing, so it goes away even if the body is not valid JSON.
        MyUtils.dismisProgressDialog();

        try {
            JSONObject object = new JSONObject(responseStr);
            if(object.getBoolean("return")){
                Toast.makeText(adapter.context, object.getString("message"), Toast.LENGTH_SHORT).show();
                adapter.comments.remove(position);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
