package explore;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed page of new users is only logged; the row keeps the users it has.
 */
public final class NewUsersPageErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("NewsFeedFragment", "new users page failed", error);
    }
}
