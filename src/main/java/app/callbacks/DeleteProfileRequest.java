/*
 * Builds a GET request to the fixed delete-profile endpoint, with the reply and any error going to
 * the settings listeners. It sends a JSON Accept header and a bearer Authorization header from the
 * stored apiToken.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.StringBuilderHelper;
import helpers.HeaderMapFactory;

// Accept と Authorization ヘッダー付きでプロフィール削除 API を呼ぶ GET リクエスト。
public final class DeleteProfileRequest extends StringRequest {

    public DeleteProfileRequest(SettingResponseListener listener, SettingErrorListener2 errorListener) {
        super(Request.Method.GET, "https://www.travel.example/api/user/delete-profile", listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map starts with Accept set, and the helper then adds Authorization from the apiToken
        // preference with the "Bearer " prefix.
        HashMap headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), headers, "Authorization");
        return headers;
    }
}
