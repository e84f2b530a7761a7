/*
 * Handles the reply to a souvenir comment delete. It closes the progress dialog first, whatever
 * the outcome. If the JSON "return" is true, it toasts the server's "message", removes the comment
 * at the stored position from adapter.comments and refreshes the whole list. A false reply or bad
 * JSON leaves the list as it was.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SouvenirCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SouvenirCommentDeleteListener implements Response.Listener {

    public SouvenirCommentDeleteListener(SouvenirCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final SouvenirCommentAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            boolean isSuccess = jsonObject.getBoolean("return");
            if (isSuccess) {
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // remove(position) shifts every later comment down by one. The position was fixed
                // when the listener was created.
                adapter.comments.remove(position);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
}
