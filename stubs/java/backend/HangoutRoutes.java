/*
 * Stand-in for the app's backend, hangouts, pings and check-ins: posting pings, questions
 * and check-in pings and reading them back as a feed or one by one, their comments; planning
 * hangouts (multipart, with a cover image and tagged friends), listing them and their comments;
 * and check-ins at a place (multipart, with an image). Friends are the accepted friend requests of
 * table("friend_requests") (ChatRoutes); a user with privacy "y" shows hangouts to friends only.
 * Answers are {"return": true|false, "message": ..., "data": ...}; bad input is a 400 in the
 * validation shape of BackendServer.Fail.invalid.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.obj;

public class HangoutRoutes {

    static final int PAGE_SIZE = 10;
    static final List<String> PING_TYPES = List.of("ping", "question", "checkin");

    final Store store;

    public HangoutRoutes(BackendServer server) {
        store = server.store;
        server.post("api/user/create-hello-world", this::createPing);
        server.get("api/user/show-hello-world-v3", this::pingFeed);
        server.get("api/user/show-hello-world", this::pingFeed);
        server.get("api/user/show-ping/{id}", this::showPing);
        server.get("api/user/get-ping-comments/{id}/{page}", call -> comments(call, "ping_id"));
        server.post("api/user/post-ping-comment", call -> postComment(call, "pings", "ping_id"));
        server.post("api/hangout", this::createHangout);
        server.get("api/hangout/list", this::hangoutList);
        server.get("api/hangout/friends", this::friendsHangouts);
        server.get("api/hangout/explore", this::exploreHangouts);
        server.get("api/hangout/friend/{id}", this::oneFriendsHangouts);
        server.get("api/user/get-friends/{text}", this::searchFriends);
        server.get("api/hangout/get-hangout-comments/{id}/{page}", call -> comments(call, "hangout_id"));
        server.post("api/hangout/post-hangout-comment", call -> postComment(call, "hangouts", "hangout_id"));
        server.post("api/user/add-check-in-vendor", this::addCheckIn);
        server.get("api/user/hangout-detail/{id}", this::hangoutDetail);
        server.get("api/hangout/memory/get-hangout-comments/{id}", this::memoryComments);
        server.post("api/hangout/memory/post-hangout-comment", this::postMemoryComment);
        server.get("api/hangout/memory/{id}", this::hangoutMemories);
        server.post("api/hangout/hangout-like-unlike", this::likeHangout);
        server.post("api/hangout/memory/hangout-like-unlike", this::likeMemory);
        server.post("api/hangout/memory/hangout-comment-likeunlike", this::likeMemoryComment);
        server.post("api/user/ping-like-unlike", this::likePing);
        server.get("api/user/get-ping-likes/{id}", call -> likers(call, "ping_likes", "ping_id"));
        server.get("api/hangout/get-hangout-likes/{id}", call -> likers(call, "hangout_likes", "hangout_id"));
        server.get("api/hangout/memory/get-hangoutmemory-likes/{id}", call -> likers(call, "hangout_memory_likes", "hangout_memory_id"));
        server.get("api/user/ping-delete/{id}", call -> delete(call, "pings", "Ping deleted."));
        server.get("api/hangout/{id}/delete", call -> delete(call, "hangouts", "Hangout deleted."));
        server.get("api/hangout/memory/{id}/delete", call -> delete(call, "hangout_memories", "Memory deleted."));
        server.post("api/user/user-check-in-list", this::myCheckIns);
        server.post("api/user/specific-user-check-in-list", call -> checkInsOf(call, call.required("user_id")));
        server.post("api/user/add-customize-trip", this::addPlan);
        server.get("api/user/my-check-ins-non-trip/{id}/{page}", this::nonTripCheckIns);
        server.routes.add(new BackendServer.Route("DELETE", "api/user/delete-user-check-in/{id}", this::deleteCheckIn));
    }

    /** The user fields that the feed listeners read for a post's author. */
    JSONObject author(int userId) {
        return new FeedItems(store).author(userId);
    }

    static JSONObject find(List<JSONObject> rows, String id) {
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString("id").equals(id)) return row;
        }
        return null;
    }

    static int page(BackendServer.Call call) {
        try {
            return Math.max(1, Integer.parseInt(call.param("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Newest first, one page of PAGE_SIZE, in the {"data": {"data": [...]}} page shape. */
    static JSONObject pageOf(List<JSONObject> rows, int page) {
        JSONArray data = new JSONArray();
        for (int i = rows.size() - 1 - (page - 1) * PAGE_SIZE, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) data.put(rows.get(i));
        return obj("current_page", page, "data", data, "per_page", PAGE_SIZE, "total", rows.size());
    }

    /** The friend ids of a "4,7" or friend_id[0], friend_id[1] form, each a known user. */
    JSONArray tags(BackendServer.Call call, String ownerKey, String ownerId) {
        List<String> ids = new ArrayList<>();
        for (String id : call.param("friend_id").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        for (int i = 0; call.params.containsKey("friend_id[" + i + "]"); i++) ids.add(call.param("friend_id[" + i + "]"));
        JSONArray tags = new JSONArray();
        for (String id : ids) {
            Store.User friend;
            try {
                friend = store.user(Integer.parseInt(id));
            } catch (NumberFormatException e) {
                friend = null;
            }
            if (friend == null) throw BackendServer.Fail.invalid("friend_id", "The selected friend id is invalid.");
            tags.put(obj("id", "" + store.nextId("tags"), "friend_id", id, ownerKey, ownerId,
                    "friend", obj("id", "" + friend.id, "name", friend.name, "profile_pic", friend.profilePic)));
        }
        return tags;
    }

    Object createPing(BackendServer.Call call) {
        Store.User u = call.user();
        String message = call.required("message");
        String type = call.param("type");
        if (!PING_TYPES.contains(type)) throw BackendServer.Fail.invalid("type", "The selected type is invalid.");
        if (type.equals("checkin")) call.required("location");
        String id = "" + store.nextId("pings");
        JSONObject ping = obj("id", id, "user_id", "" + u.id, "message", message, "location", call.param("location"),
                "lat", call.param("lat"), "lng", call.param("lng"), "type", type, "time", Store.now(),
                "like_count", "0", "comment_count", "0", "tags", tags(call, "ping_id", id), "user", author(u.id));
        store.table("pings").add(ping);
        return obj("return", true, "message", "Your " + (type.equals("question") ? "question" : type.equals("checkin") ? "check in" : "ping") + " has been posted.", "data", ping);
    }

    /** The signed-in user's pings, or a friend's (friend_id), newest first. */
    Object pingFeed(BackendServer.Call call) {
        Store.User u = call.user();
        String owner = call.param("friend_id").isEmpty() ? "" + u.id : call.param("friend_id");
        List<JSONObject> rows = store.table("pings"), mine = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString("user_id").equals(owner)) mine.add(row);
        }
        return obj("return", true, "message", "Pings.", "data", pageOf(mine, page(call)));
    }

    Object showPing(BackendServer.Call call) {
        call.user();
        JSONObject ping = find(store.table("pings"), call.vars.get("id"));
        if (ping == null) return obj("return", false, "message", "Ping not found.");
        return obj("return", true, "message", "Ping.", "data", ping);
    }

    /**
     * The comments of one ping or hangout, oldest first, in the fields the comment listeners read
     * (their time in Unix seconds, as MemoryCommentAdapter shows it). They are rows of MemoryRoutes'
     * table("memory_comments") under "ping_id" or "hangout_id", since the comment screens reply to
     * them and like them through the memory comment paths; their replies and likes come from the
     * same tables as a memory comment's.
     */
    Object comments(BackendServer.Call call, String ownerKey) throws Exception {
        Store.User viewer = call.user();
        String owner = call.vars.get("id");
        List<JSONObject> rows = store.table("memory_comments"), theirs = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString(ownerKey).equals(owner)) theirs.add(row);
        }
        JSONArray data = new JSONArray();
        for (JSONObject row : theirs) {
            JSONObject comment = obj("id", row.optString("id"), ownerKey, owner, "memory_id", "", "hangout_memory_id", "",
                    "type", row.optString("type"), "user_id", row.optString("user_id"), "comment", row.optString("comment"),
                    "time", row.optString("time"), "user", author(row.optInt("user_id")));
            JSONArray replies = new JSONArray(), likes = new JSONArray(), mine = new JSONArray();
            for (JSONObject reply : likesOf("memory_sub_comments", "comments_id", row.optString("id")))
                replies.put(obj("id", reply.optString("id"), "user_id", reply.optString("user_id"), "comments_id", row.optString("id"),
                        "comment", reply.optString("comment"), "time", reply.optString("time"), "user", author(reply.optInt("user_id"))));
            for (JSONObject like : likesOf("memory_comment_likes", "comments_id", row.optString("id"))) {
                likes.put(like);
                if (like.optInt("user_id") == viewer.id) mine.put(like);
            }
            data.put(comment.put("trip_sub_comments", replies).put("trip_comment_likes", likes).put("is_liked", mine));
        }
        return obj("return", true, "message", "Comments.", "data", data);
    }

    Object postComment(BackendServer.Call call, String ownerTable, String ownerKey) throws Exception {
        Store.User u = call.user();
        String ownerId = call.required(ownerKey);
        String text = call.required("text");
        JSONObject owner = find(store.table(ownerTable), ownerId);
        if (owner == null) throw BackendServer.Fail.invalid(ownerKey, "The selected " + ownerKey.replace('_', ' ') + " is invalid.");
        JSONObject comment = obj("id", "" + store.nextId("memory_comments"), ownerKey, ownerId, "memory_id", "", "hangout_memory_id", "",
                "type", ownerTable.equals("pings") ? "ping" : "hangout", "user_id", "" + u.id,
                "comment", text, "time", MemoryRoutes.seconds(), "user", obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic),
                "trip_sub_comments", new JSONArray(), "trip_comment_likes", new JSONArray(), "is_liked", new JSONArray());
        store.table("memory_comments").add(comment);
        synchronized (owner) {
            owner.put("comment_count", "" + (owner.optInt("comment_count") + 1));
        }
        // The comment screens' post listeners read the new comment under "comment".
        return obj("return", true, "message", "Comment added.", "comment", comment);
    }

    /** PlanHangoutActivity and NewHangoutActivity: the multipart form with the cover in "cover_image". */
    Object createHangout(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        String location = call.required("location");
        String datetime = call.required("datetime");
        Store.Upload cover = call.files.get("cover_image");
        if (cover == null) throw BackendServer.Fail.invalid("cover_image", "The cover image field is required.");
        String id = "" + store.nextId("hangouts");
        JSONObject hangout = obj("id", id, "user_id", "" + u.id, "title", title, "location", location,
                "location_address", call.param("location_address"), "latitude", call.param("latitude"),
                "longitude", call.param("longitude"), "place_id", call.param("place_id"), "datetime", datetime,
                "cover_image", store.saveUpload("hangouts", cover), "like_count", "0", "comment_count", "0",
                "time", MemoryRoutes.seconds(), "tags", tags(call, "hangout_id", id), "user", author(u.id));
        store.table("hangouts").add(hangout);
        return obj("return", true, "message", "Hangout created successfully.", "data", hangout);
    }

    /**
     * The signed-in user's hangouts and those they are tagged in, or a friend's (friend_id). The
     * list screens (HangoutFragment, FriendHangoutFragment, MyHongoutGridFragment, the hangout
     * image memory screen) read "message" equal to "Success" and the page under data.data.
     */
    Object hangoutList(BackendServer.Call call) {
        Store.User u = call.user();
        String who = call.param("friend_id").isEmpty() ? "" + u.id : call.param("friend_id");
        List<JSONObject> rows = store.table("hangouts"), theirs = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) {
                boolean tagged = false;
                JSONArray tags = row.optJSONArray("tags");
                for (int i = 0; tags != null && i < tags.length(); i++) tagged |= tags.optJSONObject(i).optString("friend_id").equals(who);
                if (row.optString("user_id").equals(who) || tagged) theirs.add(row);
            }
        }
        return obj("return", true, "message", "Success", "data", pageOf(theirs, page(call)));
    }

    /** The ids of the user's friends: accepted friend requests, either way round. */
    static List<String> friendIds(Store store, int userId) {
        List<String> ids = new ArrayList<>();
        List<JSONObject> rows = store.table("friend_requests");
        synchronized (rows) {
            for (JSONObject row : rows) {
                if (!row.optString("status").equals("a")) continue;
                if (row.optInt("user_id") == userId) ids.add(row.optString("friend_id"));
                else if (row.optInt("friend_id") == userId) ids.add(row.optString("user_id"));
            }
        }
        return ids;
    }

    /** The hangouts whose planner is one of "who", in the order they were made. */
    List<JSONObject> hangoutsBy(java.util.function.Predicate<String> who) {
        List<JSONObject> rows = store.table("hangouts"), theirs = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) if (who.test(row.optString("user_id"))) theirs.add(row);
        }
        return theirs;
    }

    /** The friend pickers of the hangout and trip forms: the user's friends whose name holds the typed text. */
    Object searchFriends(BackendServer.Call call) throws Exception {
        Store.User u = call.user();
        String text = call.vars.get("text").trim().toLowerCase(java.util.Locale.ROOT);
        JSONArray data = new JSONArray();
        for (String id : friendIds(store, u.id)) {
            Store.User friend = store.user(Integer.parseInt(id));
            if (friend != null && friend.name.toLowerCase(java.util.Locale.ROOT).contains(text))
                data.put(obj("id", "" + friend.id, "name", friend.name, "profile_pic", friend.profilePic));
        }
        return obj("return", true, "message", data.length() == 0 ? "No friend found." : "Friends.", "data", data);
    }

    /** FriendHangoutFragment: the hangouts the user's friends planned, a page at a time. */
    Object friendsHangouts(BackendServer.Call call) {
        Store.User u = call.user();
        List<String> friends = friendIds(store, u.id);
        return obj("return", true, "message", "Success", "data", pageOf(hangoutsBy(friends::contains), page(call)));
    }

    /**
     * UnknownFragmentFragment: hangouts to discover, those of people who are neither the user nor
     * a friend, from public accounts only.
     */
    Object exploreHangouts(BackendServer.Call call) {
        Store.User u = call.user();
        List<String> friends = friendIds(store, u.id);
        return obj("return", true, "message", "Success", "data", pageOf(hangoutsBy(id -> {
            Store.User planner = store.user(Integer.parseInt(id));
            return !id.equals("" + u.id) && !friends.contains(id) && planner != null && !"y".equals(planner.privacySetting);
        }), page(call)));
    }

    /**
     * FriendHangoutActivity: the hangouts one user planned, page "page_no"; a private account's
     * only for its friends (and itself).
     */
    Object oneFriendsHangouts(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.vars.get("id");
        Store.User planner;
        try {
            planner = store.user(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            planner = null;
        }
        if (planner == null) throw BackendServer.Fail.status(404, "User not found.");
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.param("page_no")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        boolean hidden = "y".equals(planner.privacySetting) && planner.id != u.id && !friendIds(store, u.id).contains(id);
        List<JSONObject> theirs = hidden ? new ArrayList<>() : hangoutsBy(id::equals);
        return obj("return", true, "message", "Success", "data", pageOf(theirs, page));
    }

    /** MySingleHangoutActivity: one hangout, as the list has it. */
    Object hangoutDetail(BackendServer.Call call) {
        call.user();
        JSONObject hangout = find(store.table("hangouts"), call.vars.get("id"));
        if (hangout == null) return obj("return", false, "message", "Hangout not found.");
        return obj("return", true, "message", "Hangout.", "data", hangout);
    }

    /**
     * HangoutMemoryActivity: the memories of a hangout (MemoryRoutes adds them), newest first, each
     * with its author and hangout, its likes and the viewer's own ("mylikes"), in {"status": "Success", "data": {"data": [...]}}.
     */
    Object hangoutMemories(BackendServer.Call call) throws Exception {
        Store.User viewer = call.user();
        String hangoutId = call.vars.get("id");
        JSONObject hangout = find(store.table("hangouts"), hangoutId);
        if (hangout == null) return obj("return", false, "status", "Fail", "message", "Hangout not found.");
        List<JSONObject> rows = store.table("hangout_memories"), theirs = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) {
                if (!row.optString("hangout_id").equals(hangoutId)) continue;
                JSONObject memory = new JSONObject(row.toString());
                memory.put("user", author(row.optInt("user_id"))).put("hangout", hangout);
                JSONArray likes = new JSONArray(), mine = new JSONArray();
                for (JSONObject like : likesOf("hangout_memory_likes", "hangout_memory_id", row.optString("id"))) {
                    likes.put(like);
                    if (like.optString("user_id").equals("" + viewer.id)) mine.put(like);
                }
                memory.put("likes", likes).put("mylikes", mine);
                theirs.add(memory);
            }
        }
        return obj("return", true, "status", "Success", "message", "Memories.", "data", pageOf(theirs, page(call)));
    }

    /** The like rows of table whose ownerKey is ownerId. */
    List<JSONObject> likesOf(String table, String ownerKey, String ownerId) {
        List<JSONObject> rows = store.table(table), found = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString(ownerKey).equals(ownerId)) found.add(row);
        }
        return found;
    }

    /**
     * Adds ("like") or takes back ("unlike") the user's like of the row ownerId in table; false when
     * the like is already so. Answers whether it changed.
     */
    boolean setLike(String table, String ownerKey, String ownerId, Store.User u, boolean like) {
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            JSONObject mine = null;
            for (JSONObject row : rows)
                if (row.optString(ownerKey).equals(ownerId) && row.optString("user_id").equals("" + u.id)) mine = row;
            if (like == (mine != null)) return false;
            if (like) rows.add(obj("id", "" + store.nextId(table), ownerKey, ownerId, "user_id", "" + u.id, "time", MemoryRoutes.seconds()));
            else rows.remove(mine);
            return true;
        }
    }

    static boolean action(BackendServer.Call call) {
        String action = call.required("action");
        if (!action.equals("like") && !action.equals("unlike")) throw BackendServer.Fail.invalid("action", "The selected action is invalid.");
        return action.equals("like");
    }

    /** HangoutAdapter's fly-high: the hangout's like_count follows its likes. */
    Object likeHangout(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.required("hangout_id");
        boolean like = action(call);
        JSONObject hangout = find(store.table("hangouts"), id);
        if (hangout == null) throw BackendServer.Fail.invalid("hangout_id", "The selected hangout id is invalid.");
        if (!setLike("hangout_likes", "hangout_id", id, u, like))
            return obj("return", false, "message", like ? "You already like this hangout." : "You don't like this hangout.");
        synchronized (hangout) {
            BackendServer.put(hangout, "like_count", "" + likesOf("hangout_likes", "hangout_id", id).size());
        }
        return obj("return", true, "message", like ? "Hangout liked." : "Hangout unliked.");
    }

    /** HangoutMemoryAdapter's fly-high on a memory of the hangout "hangout_id". */
    Object likeMemory(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.required("hangout_memory_id");
        boolean like = action(call);
        JSONObject memory = find(store.table("hangout_memories"), id);
        if (memory == null || !call.param("hangout_id").isEmpty() && !memory.optString("hangout_id").equals(call.param("hangout_id")))
            throw BackendServer.Fail.invalid("hangout_memory_id", "The selected hangout memory id is invalid.");
        if (!setLike("hangout_memory_likes", "hangout_memory_id", id, u, like))
            return obj("return", false, "message", like ? "You already like this memory." : "You don't like this memory.");
        return obj("return", true, "message", like ? "Memory liked." : "Memory unliked.");
    }

    /** HangoutCommentAdapter: one tap likes a comment of the memory, the next takes the like back; "status" says which. */
    Object likeMemoryComment(BackendServer.Call call) {
        Store.User u = call.user();
        String memoryId = call.required("hangout_memory_id"), commentId = call.required("comment_id");
        JSONObject comment = find(store.table("hangout_memory_comments"), commentId);
        if (comment == null || !comment.optString("hangout_memory_id").equals(memoryId))
            throw BackendServer.Fail.invalid("comment_id", "The selected comment id is invalid.");
        boolean liked = setLike("hangout_memory_comment_likes", "comment_id", commentId, u, true);
        if (!liked) setLike("hangout_memory_comment_likes", "comment_id", commentId, u, false);
        return obj("return", true, "status", liked ? "like" : "unlike", "message", liked ? "Comment liked." : "Comment unliked.");
    }

    /** The feed's fly-high on a ping: "like"/"like_ping" or "unlike"/"unlike_ping"; like_count follows. */
    Object likePing(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.required("ping_id");
        String action = call.required("action").replace("_ping", "");
        if (!action.equals("like") && !action.equals("unlike")) throw BackendServer.Fail.invalid("action", "The selected action is invalid.");
        JSONObject ping = find(store.table("pings"), id);
        if (ping == null) throw BackendServer.Fail.invalid("ping_id", "The selected ping id is invalid.");
        boolean like = action.equals("like");
        if (!setLike("ping_likes", "ping_id", id, u, like))
            return obj("return", false, "message", like ? "You already like this ping." : "You don't like this ping.");
        synchronized (ping) {
            BackendServer.put(ping, "like_count", "" + likesOf("ping_likes", "ping_id", id).size());
        }
        return obj("return", true, "message", like ? "Ping liked." : "Ping unliked.");
    }

    /** The people who flew high on a ping, hangout or hangout memory, newest first, a page at a time. */
    Object likers(BackendServer.Call call, String table, String ownerKey) throws Exception {
        call.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject like : likesOf(table, ownerKey, call.vars.get("id")))
            rows.add(new JSONObject(like.toString()).put("user", author(like.optInt("user_id"))));
        return obj("return", true, "message", "Likes.", "data", pageOf(rows, page(call)));
    }

    /** A ping, hangout or hangout memory, deleted by the one who made it. */
    Object delete(BackendServer.Call call, String table, String message) {
        Store.User u = call.user();
        JSONObject row = find(store.table(table), call.vars.get("id"));
        if (row == null || !row.optString("user_id").equals("" + u.id)) throw BackendServer.Fail.status(404, "Not found.");
        store.table(table).remove(row);
        return obj("return", true, "status", "Success", "message", message);
    }

    /** HangoutCommentActivity: the comments of a hangout memory, oldest first, in {"data": {"data": [...]}}. */
    Object memoryComments(BackendServer.Call call) throws Exception {
        call.user();
        String memoryId = call.vars.get("id");
        List<JSONObject> rows = store.table("hangout_memory_comments");
        JSONArray data = new JSONArray();
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString("hangout_memory_id").equals(memoryId)) data.put(row);
        }
        // The replies (CommentRoutes' post-experience-sub-comment) come with each comment under "sub_comment".
        for (int i = 0; i < data.length(); i++) {
            JSONObject comment = new JSONObject(data.getJSONObject(i).toString());
            JSONArray replies = new JSONArray();
            for (JSONObject r : likesOf("hangout_memory_sub_comments", "comments_id", comment.optString("id")))
                replies.put(new JSONObject(r.toString()).put("user", author(r.optInt("user_id"))));
            data.put(i, comment.put("sub_comment", replies));
        }
        return obj("return", true, "message", "Comments.", "data", obj("data", data));
    }

    Object postMemoryComment(BackendServer.Call call) {
        Store.User u = call.user();
        String memoryId = call.required("hangout_memory_id");
        String text = call.required("text");
        if (find(store.table("hangout_memories"), memoryId) == null)
            throw BackendServer.Fail.invalid("hangout_memory_id", "The selected hangout memory id is invalid.");
        JSONObject comment = obj("id", "" + store.nextId("hangout_memory_comments"), "experience_id", "", "hangout_memory_id", memoryId,
                "user_id", "" + u.id, "comment", text, "type", "hangout_memory", "time", MemoryRoutes.seconds(),
                "user", obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic), "sub_comment", new JSONArray());
        store.table("hangout_memory_comments").add(comment);
        return obj("return", true, "message", "Comment added.", "comment", comment);
    }

    /** CreateCheckin: a place the user checked in at, with its image in "image". */
    Object addCheckIn(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        call.required("latitude");
        call.required("longitude");
        String place = call.required("location_name");
        Store.Upload image = call.files.get("image");
        if (image == null) throw BackendServer.Fail.invalid("image", "The image field is required.");
        JSONObject checkIn = obj("id", "" + store.nextId("check_ins"), "type", "checkIn", "user_id", "" + u.id, "vendor_id", call.param("vendor_id"),
                "title", title, "description", call.param("description"), "tags", call.param("tags"),
                "latitude", call.param("latitude"), "longitude", call.param("longitude"), "location_name", place,
                "image", store.saveUpload("check-ins", image), "time", Store.now(), "user", author(u.id));
        store.table("check_ins").add(checkIn);
        return obj("return", true, "message", "Checked in at " + place + ".", "data", checkIn);
    }

    /** The check-ins of a user, newest first, as {"return": true, "data": [...]} (FriendCheckIn, MyCheckIn). */
    Object checkInsOf(BackendServer.Call call, String userId) {
        call.user();
        return obj("return", true, "message", "Check-ins.", "data", checkIns(userId, null, 0));
    }

    /** MyCheckIn: the signed-in user's check-ins within "distance" km of latitude/longitude (all of them without a position). */
    Object myCheckIns(BackendServer.Call call) {
        Store.User u = call.user();
        double[] at = null;
        try {
            at = new double[]{Double.parseDouble(call.param("latitude")), Double.parseDouble(call.param("longitude"))};
        } catch (NumberFormatException e) {
            // no position known: no distance limit
        }
        double km = call.param("distance").isEmpty() ? 0 : Double.parseDouble(call.param("distance"));
        return obj("return", true, "message", "Check-ins.", "data", checkIns("" + u.id, at, km));
    }

    JSONArray checkIns(String userId, double[] near, double km) {
        List<JSONObject> rows = store.table("check_ins");
        JSONArray data = new JSONArray();
        synchronized (rows) {
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject row = rows.get(i);
                if (!row.optString("user_id").equals(userId)) continue;
                if (near != null && km > 0 && distanceKm(near[0], near[1], row.optDouble("latitude"), row.optDouble("longitude")) > km) continue;
                data.put(row);
            }
        }
        return data;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * A place and time the user means to visit (table("customize_plans"), as TripRoutes reads a
     * trip's plan): with "trip_id" it joins one of the user's trips, without it (HappeningDetailActivity)
     * it is a check-in of its own. "time" is the visit's Unix seconds, answered as "date_time".
     */
    Object addPlan(BackendServer.Call call) {
        Store.User u = call.user();
        String location = call.required("location");
        String when = call.required("time");
        call.required("latitude");
        call.required("longitude");
        if (!when.matches("\\d+")) throw BackendServer.Fail.invalid("time", "The time must be a number.");
        Object tripId = "";
        if (!call.param("trip_id").isEmpty()) {
            JSONObject trip = find(store.table("trips"), call.param("trip_id"));
            if (trip == null || trip.optInt("user_id") != u.id) throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            tripId = trip.optInt("id");
        }
        JSONObject plan = obj("id", store.nextId("customize_plans"), "user_id", u.id, "trip_id", tripId, "date_time", when,
                "location", location, "latitude", call.param("latitude"), "longitude", call.param("longitude"),
                "parent_id", "0", "is_customize", "1", "time", MemoryRoutes.seconds());
        store.table("customize_plans").add(plan);
        return obj("return", true, "message", "Check in added for " + location + ".", "data", plan);
    }

    /** MyCheckInsFragment1/2: the user's check-ins that belong to no trip, in the order made, a page at a time under "all_experiences". */
    Object nonTripCheckIns(BackendServer.Call call) {
        call.user();
        String userId = call.vars.get("id");
        int page = MemoryRoutes.number(call.vars.get("page"));
        List<JSONObject> rows = store.table("customize_plans"), theirs = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows)
                if (row.optString("user_id").equals(userId) && (row.optString("trip_id").isEmpty() || row.optInt("trip_id") == 0)) theirs.add(row);
        }
        JSONArray data = new JSONArray();
        for (int i = (Math.max(page, 1) - 1) * PAGE_SIZE; i < theirs.size() && data.length() < PAGE_SIZE; i++) data.put(theirs.get(i));
        return obj("return", true, "message", "Check-ins.", "all_experiences", data);
    }

    /** The check-in grid's long press: only its owner deletes a check-in. */
    Object deleteCheckIn(BackendServer.Call call) {
        Store.User u = call.user();
        JSONObject row = find(store.table("check_ins"), call.vars.get("id"));
        if (row == null || !row.optString("user_id").equals("" + u.id))
            throw BackendServer.Fail.status(404, "Check-in not found.");
        store.table("check_ins").remove(row);
        return obj("return", true, "message", "Check-in deleted.");
    }
}
