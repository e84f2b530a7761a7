package app.callbacks;

import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Network.NetworkStateReceiver;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Keeps the chat socket in step with the connection: when the network comes back the socket
 * reconnects and rejoins the open channel; when it goes the user is told.
 */
public final class ChatNetworkStateListener implements NetworkStateReceiver.NetworkStateReceiverListener {
    public final ChatActivity activity;

    public ChatNetworkStateListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void networkAvailable() {
        if (!activity.socket.connected()) {
            activity.socket.connect();
        }
        if (activity.channelId != null && !activity.channelId.equals("null")) {
            activity.joinSocket(activity.channelId);
        }
    }

    @Override
    public final void networkUnavailable() {
        MyUtils.checkConnection(activity);
    }
}
