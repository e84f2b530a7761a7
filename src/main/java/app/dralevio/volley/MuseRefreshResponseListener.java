/*
 * Success callback for the player request: ignores the body and, when the holder has a context,
 * broadcasts a TAG_REFRESH_1 intent carrying the held MuseModel serialized to JSON under
 * museModel. Exceptions while serializing or sending are printed and swallowed.
 */
package app.dralevio.volley;

import android.content.Intent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Utils.PlayerViewHolder;

public final class MuseRefreshResponseListener implements Response.Listener<String> {
    public final PlayerViewHolder holder;
    public final MuseModel model;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String response) {
        try {
            if (this.holder.context != null) {
                Intent intent = new Intent("TAG_REFRESH_1");
                intent.putExtra("museModel", new Gson().toJson(this.model));
                this.holder.context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MuseRefreshResponseListener(PlayerViewHolder playerViewHolder, MuseModel museModel) {
        this.holder = playerViewHolder;
        this.model = museModel;
    }
}
