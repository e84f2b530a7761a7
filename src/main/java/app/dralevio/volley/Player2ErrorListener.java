/*
 * Volley error callback for Player2StringRequest; passes the error, the tag "PlayerViewHolder" and
 * the holder's context to MyUtils.showVolleyError.
 */
package app.dralevio.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PlayerViewHolder;

public final class Player2ErrorListener implements Response.ErrorListener {
    public final PlayerViewHolder holder;

    public Player2ErrorListener(PlayerViewHolder player2ViewHolder) {
        this.holder = player2ViewHolder;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "PlayerViewHolder", this.holder.context);
    }
}
