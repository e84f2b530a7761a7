/*
 * Posts a friend request that carries only friend_id, taken as the caller's string with no
 * conversion. Replies and failures go to the friend-suggestion listeners. Unlike the other
 * requests here, its header map starts empty, so Authorization is the only header its getHeaders
 * adds.
 */
package app.network;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class SendFriendRequest extends StringRequest {
    public final String friendId;

    @Override
    public final Map<String, String> getHeaders() {
    	HashMap<String, String> headers=new HashMap<String, String>();
    	StringBuilder builder=android.support.v4.media.StringBuilderHelper.startWith("Bearer ");
    	// Authorization header built from the stored apiToken
    	androidx.viewpager2.adapter.StoredHeaderHelper.putStoredHeader(MyApplication.sharedPreferences, "apiToken", builder, headers, "Authorization");
		return headers;
	}
    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
		params.put("friend_id", friendId);
		return params;
    }
    public SendFriendRequest(FriendSuggestionResponseListener listener,FriendSuggestionErrorListener errorListener,String friendId) {
        super(Method.POST, "https://www.journeys.example/api/user/send-friend-request", listener, errorListener);
        this.friendId=friendId;
    }
}
