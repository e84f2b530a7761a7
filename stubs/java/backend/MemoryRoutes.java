/*
 * Stand-in for the app's backend, memories: the trip list of the add-memory screens,
 * adding an image, video or audio memory to a trip or to a hangout (multipart, the files in
 * "file" or "file[...]" parts), and liking memories.
 * Trip memories are rows of table("memories") with their trip's "trip_id" (TripRoutes' timeline
 * reads them, with their files in "memory_doc"); hangout memories are rows of
 * table("hangout_memories") with their files in "memory_docs".
 * One memory as the view screen reads it, its likes ("fligh high": table("memory_likes"), the count kept in the
 * memory's "fligh_high_count") and its comments (table("memory_comments"), the count in "comment_count").
 * The owner's edit form reads the memory (memory-edit) and saves it (memory-update): new pictures are added to
 * a picture memory, a new video or audio file takes the place of the old one.
 * Comments on an experience (a row of table("experiences")) are rows of table("experience_comments"), their
 * likes of table("experience_comment_likes"); "is_liked_count" of a comment is the viewer's like (1 or 0).
 * The memory feed pager (single-memory-v3, no id sent) reads all the viewer's trip memories, newest first.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;

public class MemoryRoutes {

    static final List<String> FILE_TYPES = List.of("i", "v", "a");

    final Store store;

    public MemoryRoutes(BackendServer server) {
        store = server.store;
        server.get("api/user/get-all-trip-v3", this::allTrips);
        server.post("api/user/create-trip-memory-v3", this::createTripMemory);
        server.post("api/hangout/memory", this::createHangoutMemory);
        server.get("api/user/single-memory/{id}", this::singleMemory);
        server.post("api/user/memory-like-unlike", this::likeUnlike);
        server.get("api/user/get-memory-likes/{id}", this::likes);
        server.get("api/user/get-memory-comments/{id}/{page}", this::comments);
        server.post("api/user/post-memory-comment", this::postComment);
        server.post("api/user/post-memory-sub-comment", this::postSubComment);
        server.post("api/user/memory-delete", this::delete);
        server.get("api/user/memory-edit/{id}", this::editDetails);
        server.get("api/user/get-all-memory-v3/{page}", this::allMemories);
        server.post("api/user/memory-comment-like", call -> likeComment(call, true, "memory_comments", "memory_comment_likes"));
        server.post("api/user/memory-comment-unlike", call -> likeComment(call, false, "memory_comments", "memory_comment_likes"));
        server.get("api/user/get-experience-comments/{id}/{page}", this::experienceComments);
        server.post("api/user/post-experience-comment", this::postExperienceComment);
        server.post("api/user/experience-comment-like", call -> likeComment(call, true, "experience_comments", "experience_comment_likes"));
        server.post("api/user/experience-comment-unlike", call -> likeComment(call, false, "experience_comments", "experience_comment_likes"));
        server.post("api/user/memory-update", this::update);
        server.get("api/user/single-memory-v3", this::myFeed);
    }

    static final int PAGE_SIZE = 10;

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static List<JSONObject> rowsOf(List<JSONObject> rows, String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString(key).equals(value)) found.add(row);
        }
        return found;
    }

    /** The memory of the path's or form's id, or a 404. */
    JSONObject memory(String id) {
        JSONObject memory = find(store.table("memories"), "" + number(id));
        if (memory == null) throw BackendServer.Fail.status(404, "Memory not found.");
        return memory;
    }

    JSONObject likeOf(String memoryId, int userId) {
        for (JSONObject like : rowsOf(store.table("memory_likes"), "memory_id", memoryId))
            if (like.optInt("user_id") == userId) return like;
        return null;
    }

    /** The memory with its documents, trip and owner, and whether the viewer likes it ("is_liked_count" 1 or 0). */
    Object singleMemory(BackendServer.Call call) throws Exception {
        Store.User viewer = call.user();
        JSONObject m = memory(call.vars.get("id"));
        String id = m.optString("id");
        JSONObject out = new JSONObject();
        for (String key : new String[]{"id", "user_id", "trip_id", "post_text", "location", "lat", "lng", "time"})
            BackendServer.put(out, key, m.optString(key));
        BackendServer.put(out, "deleted_at", "");
        BackendServer.put(out, "fligh_high_count", m.optString("fligh_high_count", "0"));
        BackendServer.put(out, "comment_count", m.optString("comment_count", "0"));
        BackendServer.put(out, "is_liked_count", likeOf(id, viewer.id) == null ? "0" : "1");
        JSONArray likers = new JSONArray();
        for (JSONObject like : rowsOf(store.table("memory_likes"), "memory_id", id)) {
            Store.User liker = store.user(like.optInt("user_id"));
            if (liker != null) likers.put(liker.toJson());
        }
        BackendServer.put(out, "fligh_high_latest_user", likers);
        JSONArray docs = new JSONArray();
        JSONArray rows = m.optJSONArray("memory_doc");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject doc = new JSONObject(rows.optJSONObject(i).toString());
            BackendServer.put(doc, "deleted_at", "");
            docs.put(doc);
        }
        BackendServer.put(out, "memory_doc", docs);
        JSONObject trip = tripOf(m);
        if (trip != null) BackendServer.put(out, "trip", trip);
        Store.User owner = store.user(m.optInt("user_id"));
        BackendServer.put(out, "user", owner == null ? null : owner.toJson());
        return obj("return", true, "message", "Memory.", "data", out);
    }

    /** The viewer's trip memories, newest first (the order of the profile's memories grid), as the feed pager reads them. */
    Object myFeed(BackendServer.Call call) {
        Store.User viewer = call.user();
        synchronized (store) {
            List<JSONObject> mine = rowsOf(store.table("memories"), "user_id", "" + viewer.id);
            JSONArray data = new JSONArray();
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject m = mine.get(i);
                JSONObject item = new JSONObject();
                for (String key : new String[]{"id", "user_id", "trip_id", "post_text", "location", "lat", "lng", "time"})
                    BackendServer.put(item, key, m.optString(key));
                BackendServer.put(item, "deleted_at", "");
                BackendServer.put(item, "fligh_high_count", m.optString("fligh_high_count", "0"));
                BackendServer.put(item, "comment_count", m.optString("comment_count", "0"));
                BackendServer.put(item, "is_liked_count", likeOf(m.optString("id"), viewer.id) == null ? "0" : "1");
                BackendServer.put(item, "trip", tripOf(m));
                BackendServer.put(item, "memory_doc", m.optJSONArray("memory_doc") == null ? new JSONArray() : m.optJSONArray("memory_doc"));
                BackendServer.put(item, "user", obj("id", "" + viewer.id, "name", viewer.name, "email", viewer.email,
                        "mobile", viewer.mobile, "profile_pic", viewer.profilePic));
                data.put(item);
            }
            if (data.length() == 0) return obj("return", false, "message", "No memory found.");
            return obj("return", true, "message", "Memories.", "data", data);
        }
    }

    /** The memory's trip, in the fields the memory screens read. */
    JSONObject tripOf(JSONObject m) {
        JSONObject trip = find(store.table("trips"), m.optString("trip_id"));
        if (trip == null) return null;
        JSONObject t = new JSONObject();
        BackendServer.put(t, "id", trip.optInt("id"));
        BackendServer.put(t, "user_id", trip.optInt("user_id"));
        int category = number(trip.optString("trip_category"));
        BackendServer.put(t, "trip_category", category < 0 ? JSONObject.NULL : category);
        for (String key : new String[]{"title", "cover_img", "start_location", "end_location", "start_lat", "start_lng",
                "end_lat", "end_lng", "city", "state", "country", "start_time", "end_time", "parent_id", "time"})
            BackendServer.put(t, key, trip.optString(key));
        return t;
    }

    /**
     * One page, newest first, of the memories of the viewer (or of "friend_id") as the profile's memories grid
     * reads them ("object_type": "memories"); an empty first page answers "return": false.
     */
    Object allMemories(BackendServer.Call call) {
        Store.User viewer = call.user();
        String owner = call.param("friend_id").isEmpty() ? "" + viewer.id : call.param("friend_id");
        int page = Math.max(1, number(call.vars.get("page")));
        synchronized (store) {
            List<JSONObject> mine = rowsOf(store.table("memories"), "user_id", owner);
            JSONArray data = new JSONArray();
            for (int i = mine.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && i > mine.size() - 1 - page * PAGE_SIZE; i--) {
                JSONObject m = mine.get(i);
                JSONObject item = obj("object_type", "memories");
                for (String key : new String[]{"id", "user_id", "trip_id", "post_text", "location", "lat", "lng", "time"})
                    BackendServer.put(item, key, m.optString(key));
                BackendServer.put(item, "fligh_high_count", m.optString("fligh_high_count", "0"));
                BackendServer.put(item, "comment_count", m.optString("comment_count", "0"));
                BackendServer.put(item, "trip", tripOf(m));
                Store.User u = store.user(m.optInt("user_id"));
                BackendServer.put(item, "user", u == null ? null : obj("id", "" + u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic));
                BackendServer.put(item, "memory_doc", m.optJSONArray("memory_doc") == null ? new JSONArray() : m.optJSONArray("memory_doc"));
                data.put(item);
            }
            if (data.length() == 0 && page == 1) return obj("return", false, "message", "No memory found.");
            return obj("return", true, "message", "Memories.", "data", data);
        }
    }

    /** "like..." (like_trip, like) adds the user's like once, "unlike..." takes it back. */
    Object likeUnlike(BackendServer.Call call) {
        Store.User u = call.user();
        String action = call.required("action");
        synchronized (store) {
            JSONObject m = memory(call.required("memory_id"));
            String id = m.optString("id");
            JSONObject like = likeOf(id, u.id);
            int count = number(m.optString("fligh_high_count", "0"));
            if (action.startsWith("like")) {
                if (like != null) return obj("return", false, "message", "Already liked.");
                store.table("memory_likes").add(obj("id", store.nextId("memory_likes"), "memory_id", id, "user_id", u.id, "time", seconds()));
                BackendServer.put(m, "fligh_high_count", "" + (count + 1));
                return obj("return", true, "message", "Memory liked.");
            }
            if (!action.startsWith("unlike")) throw BackendServer.Fail.invalid("action", "The selected action is invalid.");
            if (like == null) return obj("return", false, "message", "Not liked.");
            store.table("memory_likes").remove(like);
            BackendServer.put(m, "fligh_high_count", "" + Math.max(0, count - 1));
            return obj("return", true, "message", "Memory unliked.");
        }
    }

    /** One page, newest first, of the users who like the memory: {"data": {"current_page", "last_page", "data": [{"user"}]}}. */
    Object likes(BackendServer.Call call) {
        call.user();
        JSONObject m = memory(call.vars.get("id"));
        int page = Math.max(1, number(call.param("page")));
        List<JSONObject> likes = rowsOf(store.table("memory_likes"), "memory_id", m.optString("id"));
        JSONArray data = new JSONArray();
        for (int i = likes.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && i > likes.size() - 1 - page * PAGE_SIZE; i--) {
            JSONObject like = likes.get(i);
            Store.User liker = store.user(like.optInt("user_id"));
            data.put(obj("id", like.optInt("id"), "memory_id", like.optString("memory_id"), "user_id", like.optInt("user_id"),
                    "time", like.optString("time"), "user", liker == null ? null : obj("id", "" + liker.id, "name", liker.name,
                            "profile_pic", liker.profilePic)));
        }
        int last = Math.max(1, (likes.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return obj("return", true, "message", "Likes.", "data", obj("current_page", page, "last_page", last, "total", likes.size(), "data", data));
    }

    JSONObject commenter(int userId) {
        Store.User u = store.user(userId);
        return u == null ? null : obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic);
    }

    JSONArray replies(String commentId) {
        JSONArray out = new JSONArray();
        for (JSONObject r : rowsOf(store.table("memory_sub_comments"), "comments_id", commentId))
            out.put(obj("id", r.optString("id"), "user_id", r.optString("user_id"), "comments_id", commentId,
                    "comment", r.optString("comment"), "time", r.optString("time"), "user", commenter(r.optInt("user_id"))));
        return out;
    }

    /** The likes of a comment, or the viewer's only. */
    JSONArray commentLikes(String commentId, int onlyUser) {
        JSONArray out = new JSONArray();
        for (JSONObject l : rowsOf(store.table("memory_comment_likes"), "comments_id", commentId))
            if (onlyUser < 0 || l.optInt("user_id") == onlyUser)
                out.put(obj("id", l.optInt("id"), "user_id", l.optInt("user_id"), "comments_id", number(commentId), "time", l.optString("time")));
        return out;
    }

    /** A user likes a comment (of a memory or an experience) once, or takes the like back. */
    Object likeComment(BackendServer.Call call, boolean like, String comments, String likes) {
        Store.User u = call.user();
        String commentId = call.required("comment_id");
        synchronized (store) {
            JSONObject comment = find(store.table(comments), commentId);
            if (comment == null) throw BackendServer.Fail.invalid("comment_id", "The selected comment id is invalid.");
            JSONObject mine = null;
            for (JSONObject l : rowsOf(store.table(likes), "comments_id", commentId))
                if (l.optInt("user_id") == u.id) mine = l;
            if (like) {
                if (mine != null) return obj("return", false, "message", "Already liked.");
                store.table(likes).add(obj("id", store.nextId(likes), "comments_id", commentId,
                        "memory_id", comment.optString("memory_id"), "user_id", u.id, "time", seconds()));
                return obj("return", true, "message", "Comment liked.");
            }
            if (mine == null) return obj("return", false, "message", "Not liked.");
            store.table(likes).remove(mine);
            return obj("return", true, "message", "Comment unliked.");
        }
    }

    /** The memory's comments, oldest first, with their replies and likes ("is_liked": the viewer's). */
    Object comments(BackendServer.Call call) {
        Store.User viewer = call.user();
        JSONObject m = memory(call.vars.get("id"));
        int page = Math.max(1, number(call.vars.get("page")));
        List<JSONObject> comments = rowsOf(store.table("memory_comments"), "memory_id", m.optString("id"));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE * 5; i < Math.min(comments.size(), page * PAGE_SIZE * 5); i++) {
            JSONObject c = comments.get(i);
            data.put(obj("id", c.optString("id"), "memory_id", c.optString("memory_id"), "user_id", c.optString("user_id"),
                    "comment", c.optString("comment"), "time", c.optString("time"), "user", commenter(c.optInt("user_id")),
                    "trip_sub_comments", replies(c.optString("id")), "trip_comment_likes", commentLikes(c.optString("id"), -1), "is_liked", commentLikes(c.optString("id"), viewer.id)));
        }
        return obj("return", true, "message", "Comments.", "data", data);
    }

    /** Adds the user's comment to the memory and answers it as "comment". */
    Object postComment(BackendServer.Call call) {
        Store.User u = call.user();
        String text = call.required("text");
        synchronized (store) {
            JSONObject m = memory(call.required("memory_id"));
            JSONObject comment = obj("id", "" + store.nextId("memory_comments"), "memory_id", m.optString("id"), "user_id", "" + u.id,
                    "comment", text, "time", seconds());
            store.table("memory_comments").add(comment);
            BackendServer.put(m, "comment_count", "" + (number(m.optString("comment_count", "0")) + 1));
            return obj("return", true, "message", "Comment added.", "comment", comment);
        }
    }

    static String seconds() {
        return "" + System.currentTimeMillis() / 1000L;
    }

    static JSONObject find(List<JSONObject> rows, String id) {
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString("id").equals(id)) return row;
        }
        return null;
    }

    /** The signed-in user's trips, oldest first, as {"id", "title"} rows. */
    Object allTrips(BackendServer.Call call) {
        Store.User u = call.user();
        List<JSONObject> rows = store.table("trips");
        JSONArray data = new JSONArray();
        synchronized (rows) {
            for (JSONObject trip : rows)
                if (trip.optInt("user_id") == u.id) data.put(obj("id", "" + trip.optInt("id"), "title", trip.optString("title")));
        }
        return obj("return", true, "message", "Trips.", "data", data);
    }

    /** The file type of the form ("i", "v" or "a") and its uploaded files, at least one. */
    static String fileType(BackendServer.Call call) {
        String type = call.required("file_type");
        if (!FILE_TYPES.contains(type)) throw BackendServer.Fail.invalid("file_type", "The selected file type is invalid.");
        return type;
    }

    static List<Store.Upload> files(BackendServer.Call call) {
        List<Store.Upload> files = new ArrayList<>();
        for (Map.Entry<String, Store.Upload> e : call.files.entrySet())
            if (e.getKey().equals("file") || e.getKey().startsWith("file[")) files.add(e.getValue());
        if (files.isEmpty()) throw BackendServer.Fail.invalid("file", "The file field is required.");
        return files;
    }

    Object createTripMemory(BackendServer.Call call) {
        Store.User u = call.user();
        String tripId = call.required("trip_id");
        String type = fileType(call);
        JSONObject trip = find(store.table("trips"), tripId);
        if (trip == null || trip.optInt("user_id") != u.id)
            throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
        List<Store.Upload> files = files(call);
        int id = store.nextId("memories");
        String time = seconds();
        JSONArray docs = new JSONArray();
        for (Store.Upload file : files)
            docs.put(obj("id", "" + store.nextId("memory_docs"), "user_id", "" + u.id, "trip_id", tripId, "memory_id", "" + id,
                    "experience_id", "", "file", store.saveUpload("memories", file), "file_type", type, "time", time, "deleted_at", ""));
        JSONObject memory = obj("id", id, "user_id", u.id, "trip_id", trip.optInt("id"), "post_text", call.param("about_post"),
                "location", call.param("location"), "lat", call.param("lat"), "lng", call.param("lng"), "time", time,
                "fligh_high_count", "0", "comment_count", "0", "is_liked_count", "0", "memory_doc", docs);
        store.table("memories").add(memory);
        return obj("return", true, "message", "Memory added successfully.", "data", memory);
    }

    /** A memory of a hangout the user planned or is tagged in; it takes the hangout's place. */
    Object createHangoutMemory(BackendServer.Call call) {
        Store.User u = call.user();
        String hangoutId = call.required("hangout_id");
        String type = fileType(call);
        JSONObject hangout = find(store.table("hangouts"), hangoutId);
        boolean tagged = false;
        JSONArray tags = hangout == null ? null : hangout.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) tagged |= tags.optJSONObject(i).optString("friend_id").equals("" + u.id);
        if (hangout == null || !(hangout.optString("user_id").equals("" + u.id) || tagged))
            throw BackendServer.Fail.invalid("hangout_id", "The selected hangout id is invalid.");
        List<Store.Upload> files = files(call);
        String id = "" + store.nextId("hangout_memories");
        String time = seconds(); // HangoutMemoryAdapter shows it as Unix seconds
        JSONArray docs = new JSONArray();
        for (Store.Upload file : files)
            docs.put(obj("id", "" + store.nextId("hangout_memory_docs"), "hangout_memory_id", id, "user_id", "" + u.id,
                    "file", store.saveUpload("hangout-memories", file), "file_type", type, "time", time));
        JSONObject memory = obj("id", id, "hangout_id", hangoutId, "user_id", "" + u.id, "post_text", call.param("about_post"),
                "location_address", hangout.optString("location_address"), "latitude", hangout.optString("latitude"),
                "longitude", hangout.optString("longitude"), "time", time, "memory_docs", docs,
                "likes", new JSONArray(), "mylikes", new JSONArray());
        store.table("hangout_memories").add(memory);
        return obj("return", true, "message", "Memory added successfully.", "data", memory);
    }

    /** A reply to a comment of a memory. */
    Object postSubComment(BackendServer.Call call) {
        Store.User u = call.user();
        String commentId = call.required("comment_id");
        String text = call.required("text");
        synchronized (store) {
            if (find(store.table("memory_comments"), commentId) == null)
                throw BackendServer.Fail.invalid("comment_id", "The selected comment id is invalid.");
            JSONObject reply = obj("id", "" + store.nextId("memory_sub_comments"), "comments_id", commentId, "user_id", "" + u.id,
                    "comment", text, "time", seconds());
            store.table("memory_sub_comments").add(reply);
            return obj("return", true, "message", "Reply added.", "data", reply);
        }
    }

    JSONObject ownMemory(Store.User u, String id) {
        JSONObject m = memory(id);
        if (m.optInt("user_id") != u.id) throw BackendServer.Fail.status(403, "This memory is not yours.");
        return m;
    }

    /** The memory as the edit form and the memory sheets read it: its text, place, time, trip and files. */
    Object editDetails(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            JSONObject m = ownMemory(u, call.vars.get("id"));
            JSONObject out = new JSONObject();
            for (String key : new String[]{"id", "user_id", "trip_id", "post_text", "location", "lat", "lng"})
                BackendServer.put(out, key, m.optString(key));
            BackendServer.put(out, "time", number(m.optString("time")));
            BackendServer.put(out, "memory_doc", m.optJSONArray("memory_doc") == null ? new JSONArray() : m.optJSONArray("memory_doc"));
            return obj("return", true, "message", "Memory.", "data", out);
        }
    }

    /** Saves the owner's changes: trip, text, place, and the files sent with them. */
    Object update(BackendServer.Call call) {
        Store.User u = call.user();
        String tripId = call.required("trip_id");
        String type = fileType(call);
        String text = call.required("about_post");
        synchronized (store) {
            JSONObject m = ownMemory(u, call.required("memory_id"));
            JSONObject trip = find(store.table("trips"), tripId);
            if (trip == null || trip.optInt("user_id") != u.id)
                throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            JSONArray docs = m.optJSONArray("memory_doc") == null ? new JSONArray() : m.optJSONArray("memory_doc");
            boolean sent = false;
            for (Map.Entry<String, Store.Upload> e : call.files.entrySet()) sent |= e.getKey().equals("file") || e.getKey().startsWith("file[");
            if (sent) {
                if (!type.equals("i")) docs = new JSONArray();
                for (Store.Upload file : files(call))
                    docs.put(obj("id", "" + store.nextId("memory_docs"), "user_id", "" + u.id, "trip_id", tripId, "memory_id", m.optString("id"),
                            "experience_id", "", "file", store.saveUpload("memories", file), "file_type", type, "time", seconds(), "deleted_at", ""));
            }
            for (int i = 0; i < docs.length(); i++) BackendServer.put(docs.optJSONObject(i), "trip_id", tripId);
            BackendServer.put(m, "trip_id", trip.optInt("id"));
            BackendServer.put(m, "post_text", text);
            BackendServer.put(m, "location", call.param("location"));
            BackendServer.put(m, "memory_doc", docs);
            return obj("return", true, "message", "Memory updated successfully.", "data", m);
        }
    }

    JSONObject experience(String id) {
        JSONObject e = find(store.table("experiences"), "" + number(id));
        if (e == null) throw BackendServer.Fail.invalid("experience_id", "The selected experience id is invalid.");
        return e;
    }

    /** The experience's comments, oldest first, with their likes and replies. */
    Object experienceComments(BackendServer.Call call) {
        Store.User viewer = call.user();
        synchronized (store) {
            String id = experience(call.vars.get("id")).optString("id");
            int page = Math.max(1, number(call.vars.get("page")));
            List<JSONObject> comments = rowsOf(store.table("experience_comments"), "experience_id", id);
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE * 5; i < Math.min(comments.size(), page * PAGE_SIZE * 5); i++) {
                JSONObject c = comments.get(i);
                JSONArray likes = new JSONArray();
                int mine = 0;
                for (JSONObject l : rowsOf(store.table("experience_comment_likes"), "comments_id", c.optString("id"))) {
                    likes.put(obj("id", l.optInt("id"), "user_id", l.optInt("user_id"), "comments_id", number(c.optString("id")),
                            "trip_id", 0, "time", l.optString("time")));
                    if (l.optInt("user_id") == viewer.id) mine = 1;
                }
                JSONArray replies = new JSONArray();
                for (JSONObject r : rowsOf(store.table("experience_sub_comments"), "comments_id", c.optString("id")))
                    replies.put(obj("id", r.optString("id"), "user_id", r.optString("user_id"), "comments_id", c.optString("id"),
                            "comment", r.optString("comment"), "time", r.optString("time"), "user", commenter(r.optInt("user_id"))));
                data.put(obj("id", c.optString("id"), "experience_id", id, "user_id", c.optString("user_id"), "comment", c.optString("comment"),
                        "time", c.optString("time"), "is_liked_count", "" + mine, "user", commenter(c.optInt("user_id")),
                        "trip_sub_comments", replies, "trip_comment_likes", likes));
            }
            return obj("return", true, "message", "Comments.", "data", data);
        }
    }

    Object postExperienceComment(BackendServer.Call call) {
        Store.User u = call.user();
        String text = call.required("text");
        synchronized (store) {
            String id = experience(call.required("experience_id")).optString("id");
            JSONObject comment = obj("id", "" + store.nextId("experience_comments"), "experience_id", id, "user_id", "" + u.id,
                    "comment", text, "type", "comment", "time", seconds());
            store.table("experience_comments").add(comment);
            return obj("return", true, "message", "Comment added.", "comment", comment);
        }
    }

    /** The owner deletes the memory, with its likes and comments. */
    Object delete(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            JSONObject m = memory(call.required("memory_id"));
            if (m.optInt("user_id") != u.id) throw BackendServer.Fail.status(403, "This memory is not yours.");
            String id = m.optString("id");
            store.table("memories").remove(m);
            store.table("memory_likes").removeAll(rowsOf(store.table("memory_likes"), "memory_id", id));
            store.table("memory_comments").removeAll(rowsOf(store.table("memory_comments"), "memory_id", id));
            store.table("memory_comment_likes").removeAll(rowsOf(store.table("memory_comment_likes"), "memory_id", id));
            return obj("return", true, "message", "Memory deleted successfully.");
        }
    }
}
