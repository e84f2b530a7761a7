/*
 * Adjusts one muse's like count after a like or unlike call succeeds: the server's message is
 * toasted, and the "flag" field decides whether the stored count text goes up or down before the
 * redraw.
 */
package app.network;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MuseListAdapter;

import org.json.JSONObject;

public final class MuseLikeListener implements Response.Listener {
    public final MuseListAdapter adapter;
    public final int position;

    public MuseLikeListener(MuseListAdapter museListAdapter, int i) {
        adapter = museListAdapter;
        position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        String responseString = (String) obj;
        try {
            JSONObject jobject1 = new JSONObject(responseString);

            if (jobject1.getBoolean("return")) {
                Toast.makeText(adapter.context, jobject1.getString("message"), Toast.LENGTH_SHORT).show();

                // Any flag other than "liked" counts as an unlike. The count is held as text, so a
                // like turns "7" into 8 and stores "8"; text that is not a number throws, is
                // caught below, and the redraw is skipped.
                if (jobject1.getString("flag").equals("liked")) {
                    int likeCountPlus = Integer.parseInt(adapter.muses.get(position).getLikes_count()) + 1;
                    adapter.muses.get(position).setLikes_count("" + likeCountPlus);
                } else {
                    int likeCountMinus = Integer.parseInt(adapter.muses.get(position).getLikes_count()) - 1;
                    adapter.muses.get(position).setLikes_count("" + likeCountMinus);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
