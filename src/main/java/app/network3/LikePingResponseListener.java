/*
 * Volley success listener that, when the JSON reply has "return" true, changes the like count of
 * one HelloWorldAdapter item and redraws only that row.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.HelloWorldAdapter;

import org.json.JSONObject;

public final class LikePingResponseListener implements Response.Listener {

    public final HelloWorldAdapter adapter;
    public final String action;
    public final int position;

    public LikePingResponseListener(HelloWorldAdapter helloWorldAdapter, String action, int i) {
        this.adapter = helloWorldAdapter;
        this.action = action;
        this.position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            if (new JSONObject((String) obj).getBoolean("return")) {
                // Any action other than "like_ping" decrements; for example, a stored count "5"
                // becomes "6" for like_ping and "4" for anything else.
                if (this.action.equals("like_ping")) {
                    HelloWorldAdapter helloWorldAdapter = this.adapter;
                    // The count is stored as a string; a non-numeric value throws
                    // NumberFormatException, which the catch below prints, leaving the row
                    // unchanged.
                    helloWorldAdapter.items.get(this.position).setLike_count("" + (Integer.parseInt(helloWorldAdapter.items.get(this.position).getLike_count()) + 1));
                } else {
                    HelloWorldAdapter helloWorldAdapter2 = this.adapter;
                    helloWorldAdapter2.items.get(this.position).setLike_count("" + (Integer.parseInt(helloWorldAdapter2.items.get(this.position).getLike_count()) - 1));
                }
                this.adapter.notifyItemChanged(this.position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
