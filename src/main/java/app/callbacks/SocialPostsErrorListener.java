/*
 * Volley error callback for the social posts screen; each failure goes to MyUtils.showVolleyError
 * with the literal tag "TAG" and the stored activity.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class SocialPostsErrorListener implements Response.ErrorListener
{
    public final ClasisSocoialPostes postes;

    @Override
    public final void onErrorResponse(VolleyError e)
    {
        final ClasisSocoialPostes postes = this.postes;

        MyUtils.showVolleyError(e, "TAG", postes);
    }

    public SocialPostsErrorListener(ClasisSocoialPostes postes)
    {
        this.postes = postes;
    }
}
