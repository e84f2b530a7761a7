/*
 * Finishes deleting an experience comment. The progress dialog always closes first. When the
 * server's "return" flag is true, the listener closes the adapter's bottom sheet, shows the server
 * message, removes the comment at the captured position and refreshes the list.
 */
package app.network3;

import android.widget.Toast;
import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteCommentSuccessListener implements Response.Listener {
    public final ExperienceCommentAdapter adapter;
    public final int position;

    public DeleteCommentSuccessListener(ExperienceCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        // The dialog is dismissed before parsing, so it closes whether the flag is false or the
        // JSON fails to parse.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jobj = new JSONObject(res);
            boolean status = jobj.getBoolean("return");
            if (status) {
                adapter.bottomSheetDialog.dismiss();
                Toast.makeText(adapter.context, jobj.getString("message"),
                        Toast.LENGTH_SHORT).show();
                // The position was captured when this listener was built, so it indexes the list
                // as it stood at that time.
                adapter.comments.remove(position);
                // A full refresh rebinds every row, so rows after the removed one rebind with
                // their new positions.
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
