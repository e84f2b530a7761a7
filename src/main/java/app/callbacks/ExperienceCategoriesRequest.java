package app.callbacks;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;
import helpers.HeaderMapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * GET of all experience categories for the new-experience form, with a JSON accept header and the
 * user's bearer token.
 */
public final class ExperienceCategoriesRequest extends StringRequest {

    public ExperienceCategoriesRequest(AddExperienceCategoryListener listener, AddExperienceErrorListener errorListener) {
        super(Request.Method.GET, "https://www.travel-service.example/api/user/get-all-experience-categories", listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = HeaderMapFactory.createHeaderMap("Accept", "application/json");
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
        return headers;
    }
}
