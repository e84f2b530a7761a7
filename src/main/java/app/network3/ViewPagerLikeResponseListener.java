/*
 * Handles the response to a muse like toggle from the pager adapter. On a true return it shows the
 * server message and moves the row's like count up or down according to the returned flag. It then
 * refreshes the adapter.
 */
package app.network3;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.ViewPagerAdapterNew;

import org.json.JSONObject;

public final class ViewPagerLikeResponseListener implements Response.Listener<String> {
    public final ViewPagerAdapterNew adapter;
    public final int position;

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                Toast.makeText(adapter.context, jSONObject.getString("message"), Toast.LENGTH_SHORT).show();
                // A flag of "liked" turns a count of "4" into "5", and any other flag turns it
                // into "3". A non-numeric count throws; the catch prints the error, so the refresh
                // is skipped even though the toast has already been shown.
                if (jSONObject.getString("flag").equals("liked")) {
                    adapter.muses.get(position).setLikes_count("" + (Integer.parseInt(adapter.muses.get(position).getLikes_count()) + 1));
                } else {
                    adapter.muses.get(position).setLikes_count("" + (Integer.parseInt(adapter.muses.get(position).getLikes_count()) - 1));
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ViewPagerLikeResponseListener(ViewPagerAdapterNew viewPagerAdapterNew, int i) {
        this.adapter = viewPagerAdapterNew;
        this.position = i;
    }
}
