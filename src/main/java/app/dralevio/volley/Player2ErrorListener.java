package app.dralevio.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.Player2ViewHolder;

/**
 * Reports any failure of a player request through the shared Volley error display, tagged
 * "PlayerViewHolder".
 */
public final class Player2ErrorListener implements Response.ErrorListener {
    public final Player2ViewHolder holder;

    public Player2ErrorListener(Player2ViewHolder player2ViewHolder) {
        this.holder = player2ViewHolder;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        MyUtils.showVolleyError(volleyError, "PlayerViewHolder", this.holder.context);
    }
}
