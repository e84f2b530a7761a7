/*
 * Posts a customized trip stop to the add-customize-trip endpoint, taking its values from the
 * MemoryOptionsTwoFragment it holds. Volley calls getHeaders and getParams when it sends the
 * request, so the fragment's fields are read at send time, not at construction.
 * CustomizeTripResponseListener clears those same fields after a successful reply, so they must
 * stay set until this request has gone out. Replies go to CustomizeTripResponseListener and
 * failures go to MemoryOptionsTwoErrorListener2.
 */
package app.network2;

import android.support.v4.media.StringBuilderHelper;
import android.support.v4.media.session.ValueTextHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class AddCustomizeTripRequest2 extends StringRequest {

    public final MemoryOptionsTwoFragment fragment;

    public AddCustomizeTripRequest2(MemoryOptionsTwoFragment memoryOptionsTwoFragment, CustomizeTripResponseListener customizeTripResponseListener, MemoryOptionsTwoErrorListener2 memoryOptionsTwoErrorListener2) {
        super(Request.Method.POST, "https://www.travelplanner.example/api/user/add-customize-trip", customizeTripResponseListener, memoryOptionsTwoErrorListener2);
        this.fragment = memoryOptionsTwoFragment;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        StringBuilder builder = StringBuilderHelper.startWith("Bearer ");
        // The empty map and a builder begun with "Bearer " go to StoredHeaderHelper, along with
        // the preference key apiToken and the header name Authorization; the map returned holds
        // only what that call adds.
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, hashMap, "Authorization");
        return hashMap;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("trip_id", this.fragment.label);
        hashMap.put("time", ValueTextHelper.valueThenText(new StringBuilder(), this.fragment.timestamp, ""));
        hashMap.put("location", this.fragment.placeName);
        hashMap.put("latitude", this.fragment.latitude);
        hashMap.put("longitude", this.fragment.longitude);
        return hashMap;
    }
}
