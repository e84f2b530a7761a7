/*
 * When return is true, prefixes the site root to data.cover_pic and has Glide load that image into
 * the activity's backButton view, with upper_shadow shown as the placeholder. A false return
 * leaves the view untouched. Missing keys or bad JSON are printed and otherwise ignored.
 */
package app.callbacks;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenlazo.dralevio.Activity.ClasisPostes;
import com.fenlazo.dralevio.R;

import org.json.JSONObject;

// レスポンスの cover_pic を Glide で ClasisPostes の画像ビューに読み込む Response.Listener。
public final class CoverPicLoader implements Response.Listener {

    public final ClasisPostes activity;

    public CoverPicLoader(ClasisPostes activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.getBoolean("return")) {
                ((RequestBuilder) Glide.with(activity).load("https://www.travel.example/" + ((String) jSONObject.getJSONObject("data").get("cover_pic")))
                        .placeholder(R.drawable.upper_shadow)).into(activity.backButton);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
