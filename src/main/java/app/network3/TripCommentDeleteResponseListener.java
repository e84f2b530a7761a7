/*
 * Volley success listener for a trip comment delete: it dismisses the progress dialog, and when
 * "return" is true it closes the bottom sheet, toasts the server message, removes the comment at
 * the stored position and refreshes the whole list.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.TripFeedCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TripCommentDeleteResponseListener implements Response.Listener {

    public final TripFeedCommentAdapter adapter;
    public final int position;

    public TripCommentDeleteResponseListener(TripFeedCommentAdapter tripFeedCommentAdapter, int i) {
        this.adapter = tripFeedCommentAdapter;
        this.position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (jSONObject.getBoolean("return")) {
                this.adapter.bottomSheetDialog.dismiss();
                Toast.makeText(this.adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The position is the one captured when the delete was requested, so it must still
                // point at the same comment.
                this.adapter.comments.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
