/*
 * Pull-to-refresh handler for the chat screen that fetches older messages, passing the channel id
 * and, as the cursor, the id of the message at index 0.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Bean.MessageBean;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChatActivity activity;

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Loads only when the list is scrolled to its first item; messages must hold at least one
        // entry here because index 0 is read.
        if (MyUtils.isFirstItemDisplaying(this.activity.recyclerView)) {
            String id = ((MessageBean) this.activity.messages.get(0)).getId();
            ChatActivity activity = this.activity;
            activity.loadPreviousMessage(activity.channelId, id);
        }
    }

    public ChatRefreshListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }
}
