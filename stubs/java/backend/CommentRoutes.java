/*
 * Stand-in for the app's backend: the comment paths that every comment screen shares (trip, memory,
 * ping and hangout, hangout memory, experience, muse, souvenir and visa comments): editing and deleting
 * a comment or a reply by its id alone, and replying to an experience or hangout memory comment.
 * The comments stay in the tables of their parts' routes; those tables share one id sequence
 * (Store.nextId), so an id names one comment wherever it is. Only a comment's writer edits or deletes it.
 */
package backend;

import org.json.JSONObject;

import java.util.List;

import static backend.BackendServer.obj;

public class CommentRoutes {

    /** A comment table, the table of its replies, of its likes (and the likes' key), and the parents that count its comments. */
    static final class Kind {
        final String table, replies, likes, likeKey;
        final String[] counted;

        Kind(String table, String replies, String likes, String likeKey, String... counted) {
            this.table = table;
            this.replies = replies;
            this.likes = likes;
            this.likeKey = likeKey;
            this.counted = counted;
        }
    }

    static final Kind[] KINDS = {
            new Kind("trip_comments", "trip_sub_comments", "trip_comment_likes", "comments_id"),
            // Ping and hangout comments are rows of the memory comment table (HangoutRoutes); each parent keeps a count.
            new Kind("memory_comments", "memory_sub_comments", "memory_comment_likes", "comments_id",
                    "memories", "memory_id", "pings", "ping_id", "hangouts", "hangout_id"),
            new Kind("experience_comments", "experience_sub_comments", "experience_comment_likes", "comments_id"),
            new Kind("hangout_memory_comments", "hangout_memory_sub_comments", "hangout_memory_comment_likes", "comment_id"),
            new Kind("muse_comments", null, null, null),
            new Kind("souvenir_comments", "souvenir_sub_comments", null, null),
            new Kind("visa_comments", "visa_sub_comments", null, null),
    };

    final Store store;

    public CommentRoutes(BackendServer server) {
        store = server.store;
        server.post("api/user/comment-update/{id}", call -> edit(call, false));
        server.post("api/user/sub-comment-update/{id}", call -> edit(call, true));
        server.get("api/user/comment-delete/{id}", this::deleteComment);
        server.get("api/user/subcomment-delete/{id}", this::deleteReply);
        server.post("api/user/post-experience-sub-comment", this::reply);
    }

    /** The kind whose table (or, for a reply, whose reply table) holds the id, or null. */
    Kind kindOf(String id, boolean reply) {
        for (Kind k : KINDS) {
            String table = reply ? k.replies : k.table;
            if (table != null && HangoutRoutes.find(store.table(table), id) != null) return k;
        }
        return null;
    }

    /** The comment or reply of the id, if the user wrote it: else a 404, or a 403 for someone else's. */
    JSONObject own(Store.User u, List<JSONObject> rows, String id) {
        JSONObject row = HangoutRoutes.find(rows, id);
        if (row == null) throw BackendServer.Fail.status(404, "Comment not found.");
        if (!row.optString("user_id").equals("" + u.id)) throw BackendServer.Fail.status(403, "This comment is not yours.");
        return row;
    }

    Object edit(BackendServer.Call call, boolean reply) {
        Store.User u = call.user();
        String id = call.vars.get("id");
        String text = call.required("comment");
        Kind k = kindOf(id, reply);
        if (k == null) throw BackendServer.Fail.status(404, "Comment not found.");
        List<JSONObject> rows = store.table(reply ? k.replies : k.table);
        JSONObject row = own(u, rows, id);
        synchronized (rows) {
            BackendServer.put(row, "comment", text);
        }
        return obj("return", true, "message", "Comment updated.");
    }

    /** Deletes the comment with its replies and likes, and takes it off its parent's comment count. */
    Object deleteComment(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.vars.get("id");
        Kind k = kindOf(id, false);
        if (k == null) throw BackendServer.Fail.status(404, "Comment not found.");
        JSONObject row = own(u, store.table(k.table), id);
        store.table(k.table).remove(row);
        if (k.replies != null) removeWhere(k.replies, "comments_id", id);
        if (k.likes != null) removeWhere(k.likes, k.likeKey, id);
        for (int i = 0; i < k.counted.length; i += 2) {
            JSONObject parent = HangoutRoutes.find(store.table(k.counted[i]), row.optString(k.counted[i + 1]));
            if (parent == null) continue;
            synchronized (parent) {
                BackendServer.put(parent, "comment_count", "" + Math.max(0, parent.optInt("comment_count") - 1));
            }
        }
        return obj("return", true, "message", "Comment deleted.");
    }

    Object deleteReply(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.vars.get("id");
        Kind k = kindOf(id, true);
        if (k == null) throw BackendServer.Fail.status(404, "Comment not found.");
        store.table(k.replies).remove(own(u, store.table(k.replies), id));
        return obj("return", true, "message", "Reply deleted.");
    }

    /** ExperienceCommentAdapter and HangoutCommentActivity: a reply ("text") to the comment "comment_id". */
    Object reply(BackendServer.Call call) {
        Store.User u = call.user();
        String commentId = call.required("comment_id");
        String text = call.required("text");
        Kind k = kindOf(commentId, false);
        if (k == null || !(k.table.equals("experience_comments") || k.table.equals("hangout_memory_comments")))
            throw BackendServer.Fail.invalid("comment_id", "The selected comment id is invalid.");
        JSONObject row = obj("id", "" + store.nextId(k.replies), "comments_id", commentId, "user_id", "" + u.id,
                "comment", text, "time", MemoryRoutes.seconds());
        store.table(k.replies).add(row);
        return obj("return", true, "message", "Reply posted.", "data", row);
    }

    void removeWhere(String table, String key, String value) {
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            rows.removeIf(r -> r.optString(key).equals(value));
        }
    }
}
