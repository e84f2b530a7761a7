/*
 * Loads a cover picture from the server reply. When "return" is true, data.cover_pic is stored in
 * postes.backImage. Prefixed with the site's base address, it is then loaded by Glide into
 * postes.backgroundImage, with upper_shadow as placeholder. A false "return" or any parse error
 * leaves the image as it was, with the error only printed.
 */
package app.callbacks;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;

public final class PostCoverResponseListener implements Response.Listener<String>
{
    public final ClasisSocoialPostes postes;

    @Override
    public final void onResponse(String response)
    {
        JSONObject object;
        String cover_pic;
        try
        {
            object = new JSONObject(response);
            boolean returnObj = object.getBoolean("return");

            if (returnObj)
            {
                JSONObject dataObject = object.getJSONObject("data");
                // The cast needs cover_pic to be a JSON string; a number or JSON null there throws
                // ClassCastException, which the catch below absorbs.
                cover_pic = (String) dataObject.get("cover_pic");

                JSONObject objectPosition = object.getJSONObject("data");
                postes.backImage = (String) objectPosition.get("cover_pic");

                final ClasisSocoialPostes postes = this.postes;
                final String link = "https://www.travel-app.example/" + cover_pic;

                Glide.with(postes).load(link).placeholder(R.drawable.upper_shadow).into(postes.backgroundImage);
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public PostCoverResponseListener(ClasisSocoialPostes postes)
    {
        this.postes = postes;
    }
}
