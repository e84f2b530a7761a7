/*
 * Volley success callback for an offer delete that toasts the server message and, unless the reply
 * says failure, removes the offer from MyCheckIn's shared static list, broadcasts "back_data" and
 * refreshes the adapter.
 */
package app.network3;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.MyCheckIn;
import com.fenlazo.dralevio.MyAdapter.UserOfferAndCheckInAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to an offer delete. The message is always shown; the offer is removed unless
 * the server reports "return" false.
 */
public final class OfferDeleteListener implements Response.Listener {

    public final UserOfferAndCheckInAdapter adapter;
    public final int position;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {

            JSONObject jsonObject = new JSONObject(response);
            // If "message" is absent, getString throws before the toast, so nothing is shown or
            // removed.
            String message = jsonObject.getString("message");

            Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();

            // A missing "return" defaults to true. For example, {"message":"Deleted"} toasts and
            // proceeds, and only an explicit false stops here.
            if (!jsonObject.optBoolean("return", true)) {
                return;
            }


            // Removal matches by equals on the adapter's item at position; if
            // MyCheckIn.OfferAllDataList does not contain it, the list is left unchanged.
            MyCheckIn.OfferAllDataList.remove(adapter.items.get(position));

            // The "back_data" broadcast with plan_back=back goes out after the removal, so any
            // receiver registered for it sees the updated list.
            Intent intent = new Intent("back_data");
            intent.putExtra("plan_back", "back");
            adapter.context.sendBroadcast(intent);

            adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public OfferDeleteListener(UserOfferAndCheckInAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
