/*
 * When a delete reply carries a true "return" flag, shows the server message, removes the entry at
 * the position captured at creation from the adapter's comments, and refreshes the list.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.SubCommentAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the sub comment from the list once the server confirms the deletion.
 */
public final class SubCommentRemoveResponseListener implements Response.Listener<String> {
    public final SubCommentAdapter adapter;
    public final int position;

    public SubCommentRemoveResponseListener(SubCommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onResponse(String s) {
        // Hidden first, so the progress dialog closes whatever the reply holds.
        MyUtils.dismisProgressDialog();
        try {
            JSONObject jsonObject = new JSONObject(s);
            Boolean aBoolean = jsonObject.getBoolean("return");
            if (aBoolean) {
                // A missing "message" throws before the removal, and the list is then left
                // unchanged.
                Toast.makeText(adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The int overload removes by index, not by object, and shifts later entries down
                // by one.
                adapter.comments.remove(position);
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
