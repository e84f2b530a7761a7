/*
 * Builds a GET request to the fixed data-count endpoint, with the reply going to the given
 * listeners. It sends only the Authorization entry built from the stored apiToken.
 */
package app.callbacks;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

import androidx.viewpager2.adapter.StoredHeaderHelper;
import android.support.v4.media.StringBuilderHelper;

// Authorization ヘッダー付きでデータ件数を取得する GET リクエスト。
public final class DataCountRequest3 extends StringRequest {

    public DataCountRequest3(HelloCheckResponseListener listener, AddProfileErrorListener2 errorListener) {
        super(Request.Method.GET, "https://www.travel.example/api/user/data-count", listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // The map starts empty, so no JSON Accept header is sent, unlike the requests that start
        // from the header factory.
        HashMap<String, String> hashMap = new HashMap<>();
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", StringBuilderHelper.startWith("Bearer "), hashMap, "Authorization");
        return hashMap;
    }
}
