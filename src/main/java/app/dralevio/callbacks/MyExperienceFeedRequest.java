package app.dralevio.callbacks;

import android.support.v4.media.n_2;

import androidx.viewpager2.adapter.a_2;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * GET (Volley method 0) for the URL passed in, answered by MyExperienceFeedResponseListener.
 * Unlike StoriesRequest, it adds no Accept header.
 */
public final class MyExperienceFeedRequest extends StringRequest {
    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        a_2.b(MyApplication.sharedPreferences, "apiToken", n_2.b("Bearer "), headers, "Authorization");
        return headers;
    }

    public MyExperienceFeedRequest(String str, MyExperienceFeedResponseListener responseListener, MyExperienceFeedErrorListener errorListener) {
        super(0, str, responseListener, errorListener);
    }
}
