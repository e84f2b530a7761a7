/*
 * Posts the country code this activity was started with to the cover-picture endpoint as a form
 * field, with headers that ask for JSON and carry the stored bearer token. Volley calls getParams
 * and getHeaders only when it sends the request.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.ClasisSocoialPostes;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class CountryCoverPicRequest2 extends StringRequest {
    public final ClasisSocoialPostes postes;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        StringBuilder builder = new StringBuilder("Bearer ");
        builder.append(MyApplication.sharedPreferences.getKey("apiToken"));
        params.put("Authorization", builder.toString());
        return params;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The value comes from the activity's "Country_code" intent extra, read at send time, so
        // that activity's intent must still hold it.
        params.put("country_code", this.postes.getIntent().getStringExtra("Country_code"));
        params.toString();
        return params;
    }

    public CountryCoverPicRequest2(ClasisSocoialPostes postes, PostCoverResponseListener responseListener, SocialPostsErrorListener errorListener) {
        super(Method.POST, "https://www.appserver.example/api/get-country-coverpic", responseListener, errorListener);
        this.postes = postes;
    }
}
