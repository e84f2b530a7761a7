/*
 * Stand-in for the app's backend, chat and notifications: one-to-one chat channels and their
 * messages (text, and files sent as multipart), the chat list with unseen counts, and the user's
 * notifications with their type filter, read and read-all, the answers to friend requests that the
 * notifications carry, and unfriending from a chat. The live side of the chat is ChatSocket.
 * Friend requests are rows of table("friend_requests"): {id, user_id (who asks), friend_id (who is
 * asked), status "p" pending or "a" accepted}; a request's notification has type "friend_request" and
 * the request's id as related_id.
 * Answers are in the shapes that the part's listeners read.
 */
package backend;

import static backend.BackendServer.obj;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ChatRoutes {

    static final int CHATS_PER_PAGE = 10, MESSAGES_PER_PAGE = 20, NOTIFICATIONS_PER_PAGE = 10;

    final Store store;

    public ChatRoutes(BackendServer server) {
        store = server.store;
        new ChatSocket(server);
        server.get("api/user/chat-section/user-lists", this::chatList);
        server.get("api/user/is-channel-exists/{id}", call -> {
            JSONObject channel = channel(call.user().id, friend(call.vars.get("id")).id);
            return obj("return", true, "data", channel == null ? null : obj("id", channel.getInt("id")));
        });
        server.get("api/user/read-all-unseen-chat/{id}", call -> {
            int me = call.user().id;
            JSONObject channel = member(call.vars.get("id"), me);
            synchronized (messages()) {
                for (JSONObject m : messages())
                    if (m.getInt("chat_channel_id") == channel.getInt("id") && m.getInt("to") == me) m.put("notification_seen", "1");
            }
            return obj("return", true, "message", "Messages read.");
        });
        server.post("api/user/load-chat", call -> {
            JSONObject channel = member(call.required("chat_channel_id"), call.user().id);
            return obj("return", true, "messages", page(channel.getInt("id"), Integer.MAX_VALUE));
        });
        server.post("api/user/load-previous-message", call -> {
            JSONObject channel = member(call.required("channel_id"), call.user().id);
            return obj("return", true, "data", page(channel.getInt("id"), number("last_msg_id", call.required("last_msg_id"))));
        });
        server.post("api/user/send-message", call -> {
            Store.User me = call.user();
            JSONObject channel = member(call.required("channel_id"), me.id);
            return obj("return", true, "message", "Message sent.",
                    "data", send(channel, me.id, call.required("message"), call.param("type").isEmpty() ? "t" : call.param("type"), ""));
        });
        server.post("api/user/one-to-one/message-send", call -> {
            Store.User me = call.user(), friend = friend(call.required("friend_id"));
            JSONObject channel = channel(me.id, friend.id);
            if (channel == null) {
                channel = obj("id", store.nextId("chat_channels"), "user_one", me.id, "user_two", friend.id, "created_at", Store.now());
                store.table("chat_channels").add(channel);
            }
            return obj("return", true, "message", "Message sent.",
                    "data", send(channel, me.id, call.required("msgs"), call.param("type").isEmpty() ? "t" : call.param("type"), ""));
        });
        server.post("api/user/send-docs", call -> {
            Store.User me = call.user();
            JSONObject channel = member(call.required("channel_id"), me.id);
            String type = call.required("type");
            Store.Upload file = call.files.get("attatchment_file");
            if (file == null) throw BackendServer.Fail.invalid("attatchment_file", "The attatchment file field is required.");
            String url = store.saveUpload("chat", file);
            return obj("return", true, "message", "File sent.", "url", url, "data", send(channel, me.id, "", type, url));
        });

        server.post("api/user/accept-friend-request", call -> {
            Store.User me = call.user(), sender = friend(call.required("friend_id"));
            JSONObject request = friendRequest(call.required("related_id"), sender.id, me.id);
            request.put("status", "a");
            addNotification(store, sender.id, me.id, "friend_request_accept", "" + me.id, "<b>" + me.name + "</b> accepted your friend request");
            return obj("return", true, "message", "You and " + sender.name + " are friends now.");
        });
        server.get("api/user/reject-friend-request/{sender}/{related}", call -> {
            Store.User me = call.user(), sender = friend(call.vars.get("sender"));
            store.table("friend_requests").remove(friendRequest(call.vars.get("related"), sender.id, me.id));
            return obj("return", true, "message", "Friend request rejected.");
        });
        server.get("api/user/remove-friend/{id}", call -> {
            int me = call.user().id, other = friend(call.vars.get("id")).id;
            boolean removed = store.table("friend_requests").removeIf(r -> r.optString("status").equals("a")
                    && ((r.optInt("user_id") == me && r.optInt("friend_id") == other) || (r.optInt("user_id") == other && r.optInt("friend_id") == me)));
            if (!removed) throw BackendServer.Fail.invalid("friend_id", "You are not friends.");
            return obj("return", true, "message", "Friend removed.");
        });

        server.get("api/user/get-all-notification/{page}/{type}", this::notifications);
        server.get("api/user/read-notification/{id}", call -> {
            int me = call.user().id;
            synchronized (notificationRows()) {
                for (JSONObject n : notificationRows())
                    if (n.getString("id").equals(call.vars.get("id")) && n.getInt("receiver_user_id") == me) {
                        n.put("status", "y");
                        n.put("user_seen", "1");
                        return obj("return", true, "message", "Notification read.");
                    }
            }
            throw BackendServer.Fail.status(404, "No such notification.");
        });
        server.post("api/user/read-all-notification", call -> {
            int me = call.user().id;
            synchronized (notificationRows()) {
                for (JSONObject n : notificationRows())
                    if (n.getInt("receiver_user_id") == me) {
                        n.put("status", "y");
                        n.put("user_seen", "1");
                    }
            }
            return obj("return", true, "message", "All notifications read.");
        });
        server.get("api/user/get-notification-count", call -> {
            int me = call.user().id, count = 0;
            synchronized (notificationRows()) {
                for (JSONObject n : notificationRows())
                    if (n.getInt("receiver_user_id") == me && n.getString("status").equals("n")) count++;
            }
            return obj("return", true, "count", count);
        });
    }

    List<JSONObject> messages() {
        return store.table("chat_messages");
    }

    List<JSONObject> notificationRows() {
        return store.table("notifications");
    }

    /**
     * Adds a notification for a user, as the server does when something happens to them; the
     * "notify" payload and the detail text are what the app shows.
     */
    public static JSONObject addNotification(Store store, int receiver, int sender, String type, String relatedId, String detail) {
        JSONObject n = obj("id", "" + store.nextId("notifications"), "sender_id", "" + sender, "receiver_user_id", "" + receiver,
                "related_id", relatedId, "type", type, "detail", detail, "user_seen", "0", "status", "n", "time", seconds());
        store.table("notifications").add(n);
        return n;
    }

    /** The app reads times as epoch seconds in decimal text. */
    static String seconds() {
        return "" + System.currentTimeMillis() / 1000;
    }

    static int number(String key, String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid(key, "The " + key.replace('_', ' ') + " must be a number.");
        }
    }

    Store.User friend(String id) {
        Store.User u = store.user(number("friend_id", id));
        if (u == null) throw BackendServer.Fail.invalid("friend_id", "The selected friend id is invalid.");
        return u;
    }

    /** The pending request of an id from sender to receiver, else a 400 on related_id. */
    JSONObject friendRequest(String id, int sender, int receiver) {
        List<JSONObject> requests = store.table("friend_requests");
        synchronized (requests) {
            for (JSONObject r : requests)
                if (r.optString("id").equals(id.trim()) && r.optInt("user_id") == sender && r.optInt("friend_id") == receiver
                        && r.optString("status").equals("p")) return r;
        }
        throw BackendServer.Fail.invalid("related_id", "There is no such friend request.");
    }

    /** The channel between two users, or null. */
    JSONObject channel(int a, int b) {
        List<JSONObject> channels = store.table("chat_channels");
        synchronized (channels) {
            for (JSONObject c : channels) {
                int one = c.optInt("user_one"), two = c.optInt("user_two");
                if ((one == a && two == b) || (one == b && two == a)) return c;
            }
        }
        return null;
    }

    /** The channel of an id when the user is one of its two members, else a 404 or 403. */
    JSONObject member(String channelId, int user) {
        int id = number("channel_id", channelId);
        List<JSONObject> channels = store.table("chat_channels");
        synchronized (channels) {
            for (JSONObject c : channels)
                if (c.optInt("id") == id) {
                    if (c.optInt("user_one") != user && c.optInt("user_two") != user)
                        throw BackendServer.Fail.status(403, "You are not in this chat.");
                    return c;
                }
        }
        throw BackendServer.Fail.status(404, "No such chat.");
    }

    JSONObject send(JSONObject channel, int from, String text, String type, String url) throws Exception {
        int to = channel.getInt("user_one") == from ? channel.getInt("user_two") : channel.getInt("user_one");
        String now = Store.now();
        JSONObject m = obj("id", "" + store.nextId("chat_messages"), "chat_channel_id", "" + channel.getInt("id"),
                "from", "" + from, "to", "" + to, "message", text, "type", type, "url", url, "status", "1",
                "notification_seen", "0", "time", seconds(), "created_at", now, "updated_at", now);
        messages().add(m);
        return new JSONObject(m.toString());
    }

    JSONObject user(String id) {
        Store.User u = store.user(Integer.parseInt(id));
        return u == null ? null : obj("id", u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic);
    }

    /** The channel's messages before the given id, oldest first: the last page of them. */
    JSONArray page(int channelId, int beforeId) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        synchronized (messages()) {
            for (JSONObject m : messages())
                if (m.getInt("chat_channel_id") == channelId && m.getInt("id") < beforeId) rows.add(m);
        }
        JSONArray out = new JSONArray();
        for (JSONObject m : rows.subList(Math.max(0, rows.size() - MESSAGES_PER_PAGE), rows.size())) {
            JSONObject row = new JSONObject(m.toString());
            row.put("from_user", user(m.getString("from")));
            row.put("to_user", user(m.getString("to")));
            out.put(row);
        }
        return out;
    }

    /** The user's chats, newest first: each channel's last message with both users and the count unseen by the user. */
    Object chatList(BackendServer.Call call) throws Exception {
        int me = call.user().id;
        int page = call.param("page").isEmpty() ? 1 : number("page", call.param("page"));
        List<JSONObject> lasts = new ArrayList<>();
        List<JSONObject> channels = store.table("chat_channels");
        synchronized (channels) {
            for (JSONObject c : channels) {
                if (c.optInt("user_one") != me && c.optInt("user_two") != me) continue;
                JSONObject last = null;
                int unseen = 0;
                synchronized (messages()) {
                    for (JSONObject m : messages()) {
                        if (m.getInt("chat_channel_id") != c.getInt("id")) continue;
                        last = m;
                        if (m.getInt("to") == me && m.getString("notification_seen").equals("0")) unseen++;
                    }
                }
                if (last == null) continue;
                JSONObject row = new JSONObject(last.toString());
                for (String key : new String[]{"id", "chat_channel_id", "from", "to"}) row.put(key, last.getInt(key));
                row.put("unseen_msgs_count", unseen);
                row.put("from_user", user(last.getString("from")));
                row.put("to_user", user(last.getString("to")));
                lasts.add(row);
            }
        }
        lasts.sort((a, b) -> b.optInt("id") - a.optInt("id"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * CHATS_PER_PAGE; i >= 0 && i < lasts.size() && i < page * CHATS_PER_PAGE; i++) data.put(lasts.get(i));
        return obj("return", true, "friends", obj("current_page", page, "per_page", CHATS_PER_PAGE, "total", lasts.size(), "data", data));
    }

    /** One page of the user's notifications, newest first, of one type or "all". */
    Object notifications(BackendServer.Call call) throws Exception {
        int me = call.user().id;
        int page = number("page", call.vars.get("page"));
        String type = call.vars.get("type");
        List<JSONObject> rows = new ArrayList<>();
        synchronized (notificationRows()) {
            for (JSONObject n : notificationRows())
                if (n.getInt("receiver_user_id") == me && (type.equals("all") || n.getString("type").equals(type))) rows.add(0, n);
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * NOTIFICATIONS_PER_PAGE; i >= 0 && i < rows.size() && i < page * NOTIFICATIONS_PER_PAGE; i++) {
            JSONObject row = new JSONObject(rows.get(i).toString());
            row.put("receiver_user", user(row.getString("receiver_user_id")));
            row.put("sender_user", user(row.getString("sender_id")));
            data.put(row);
        }
        return obj("return", true, "data", data);
    }
}
