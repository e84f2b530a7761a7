/*
 * Applies the server's confirmation of a like or unlike to the memory at the stored position in
 * the adapter, then refreshes the list.
 */
package app.hangout.comment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Hangout.HangoutMemoryAdapter;

import org.json.JSONObject;

public final class MemoryLikeListener implements Response.Listener{
    
    public final HangoutMemoryAdapter adapter;
    public final String action;
    public final int position;

    public MemoryLikeListener(HangoutMemoryAdapter hangoutMemoryAdapter, String action, int position) {
        this.adapter = hangoutMemoryAdapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(Object response) {
        String responseString = (String) response;
        try {
            JSONObject object = new JSONObject(responseString);
            // Nothing changes locally unless the reply's return flag is true. Parse errors are
            // only printed.
            if(object.getBoolean("return")){
                if(action.equals("unlike")){
                    // Unlike clears the user's own like and lowers the total by one; for example,
                    // 5 likes become 4.
                    adapter.memories.get(position).setMy_like_count(0);
                    int likeCount = adapter.memories.get(position).getLikes_count()-1;
                    adapter.memories.get(position).setLikes_count(likeCount);
                    adapter.notifyDataSetChanged();
                }else if(action.equals("like")){
                    adapter.memories.get(position).setMy_like_count(1);
                    int likeCount = adapter.memories.get(position).getLikes_count()+1;
                    adapter.memories.get(position).setLikes_count(likeCount);
                    adapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
}
