/*
 * Success callback for removing a muse: after showing the reply's message it deletes the matching
 * item from the static MuseFragment2.list, broadcasts a "back_data" intent with plan_back set to
 * "back" and refreshes the adapter.
 */
package app.network;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MuseAdapter;
import com.fenlazo.dralevio.Fragment.NewsFeed.MuseFragment2;

import org.json.JSONException;
import org.json.JSONObject;

public final class MuseRemoveListener implements Response.Listener<String> {
    public final MuseAdapter adapter;
    public final int position;

    public MuseRemoveListener(MuseAdapter museAdapter, int position) {
        this.adapter = museAdapter;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {
            // Shows "message" whenever it parses; the item is removed only when "return" is true.
            JSONObject json = new JSONObject(response);
            String message = json.getString("message");
            Toast.makeText(this.adapter.context, message, Toast.LENGTH_SHORT).show();
            // optBoolean yields false when "return" is absent, so such a reply shows its message
            // and removes nothing.
            if (!json.optBoolean("return")) return;
            // Removes by object, not index: the element at position in adapter.muses is looked up
            // and its first equal entry in MuseFragment2.list is dropped.
            MuseFragment2.list.remove(this.adapter.muses.get(this.position));
            Intent intent = new Intent("back_data");
            intent.putExtra("plan_back", "back");
            this.adapter.context.sendBroadcast(intent);
            this.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
