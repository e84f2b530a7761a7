/*
 * Posts a customized trip entry from the memory options sheet, to the same endpoint path as the
 * trip options request. Every field is read from the held MemoryOptionsFragment when Volley builds
 * the body, and trip_id is taken from the fragment's extraInfo field.
 */
package app.network2;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class MemoryOptionsCustomizeRequest extends StringRequest {
    /**
     * Held by reference, so values changed on the fragment before the body is built are the ones
     * sent.
     */
    public final MemoryOptionsFragment fragment;

    public MemoryOptionsCustomizeRequest(MemoryOptionsFragment fragment, MemoryOptionsCheckinResponseListener listener, MemoryOptionsErrorListener6 errorListener) {
        super(Request.Method.POST, "https://www.travelhub.example/api/user/add-customize-trip", listener, errorListener);
        this.fragment = fragment;
    }


    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getString("apiToken", ""));
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();

        map.put("trip_id", fragment.extraInfo);
        // Concatenating with an empty string turns timeStamp into its text form, whatever its
        // declared type.
        map.put("time", fragment.timeStamp + "");
        map.put("location", fragment.locationName);
        map.put("latitude", fragment.latitude);
        map.put("longitude", fragment.longitude);

        return map;
    }
}
