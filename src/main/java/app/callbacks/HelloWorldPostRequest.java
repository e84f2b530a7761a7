/*
 * Volley POST to the create-hello-world endpoint whose body is read from HelloWorldActivity only
 * when Volley asks for it. Headers carry Authorization from the stored "apiToken" preference
 * behind "Bearer ". getParams sends the message with hashtags run through
 * PostTextMarkup.replaceHashTag and trimmed, location fields picked by the selected ping type, and
 * the tagged friends' ids. Nothing is copied at construction, so the activity's views and fields
 * must still hold the input when the request is sent.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.PostTextMarkup;

import android.support.v4.media.StringBuilderHelper;
import androidx.viewpager2.adapter.StoredHeaderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public final class HelloWorldPostRequest extends StringRequest {
    public final HelloWorldActivity activity;

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        StringBuilder bearer = StringBuilderHelper.startWith("Bearer ");
        StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", bearer, headers, "Authorization");
        return headers;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap params = new HashMap<>();
        params.put("message", PostTextMarkup.replaceHashTag(this.activity.shareTextView.getTagText().toString()).toString().trim());
        // Ping and Question send the stored current_lat and current_lng, while Check In sends the
        // activity's own latitude and longitude. Any other type string sends no lat, lng, location
        // or type, and matching ignores case.
        if (this.activity.selectedPingType.equalsIgnoreCase("Ping")) {
            params.put("lat", MyApplication.sharedPreferences.getKey("current_lat"));
            params.put("lng", MyApplication.sharedPreferences.getKey("current_lng"));
            params.put("location", this.activity.locationTv.getText().toString().trim());
            params.put("type", "ping");
        } else if (this.activity.selectedPingType.equalsIgnoreCase("Question")) {
            params.put("lat", MyApplication.sharedPreferences.getKey("current_lat"));
            params.put("lng", MyApplication.sharedPreferences.getKey("current_lng"));
            params.put("location", this.activity.locationTv.getText().toString().trim());
            params.put("type", "question");
        } else if (this.activity.selectedPingType.equalsIgnoreCase("Check In")) {
            // Both coordinates become strings by concatenation with an empty string.
            params.put("lat", StringBuilderHelper.startWith("").append(this.activity.latitude).toString());
            params.put("lng", "" + this.activity.longitude);
            params.put("location", this.activity.locationTv.getText().toString().trim());
            params.put("type", "checkin");
        }

        try {
            // Ids are joined with commas in tag order; for example, ids 4, 9 and 15 give "4,9,15".
            // With no tags, friend_id is sent empty.
            if (this.activity.shareTextView.contentFriendsTagList.size() > 0 && !this.activity.shareTextView.contentFriendsTagList.isEmpty()) {
                ArrayList friendIds = new ArrayList<>();
                for (int index = 0; index < this.activity.shareTextView.contentFriendsTagList.size(); ++index) {
                    friendIds.add(this.activity.shareTextView.contentFriendsTagList.get(index).getId());
                }
                String joinedIds = (String) friendIds.stream().collect(Collectors.joining(","));
                System.out.println(joinedIds);
                params.put("friend_id", "" + joinedIds);
            } else {
                params.put("friend_id", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public HelloWorldPostRequest(HelloWorldActivity activity, HelloWorldResponseListener2 listener, HelloWorldErrorListener2 errorListener) {
        super(Method.POST, "https://www.app-backend.example/api/user/create-hello-world", listener, errorListener);
        this.activity = activity;
    }
}
