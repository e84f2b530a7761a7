/*
 * Stand-in for the app's backend, home and feeds: the items of the mixed feeds (the
 * explore tab's explore-data-v3 and the profile home's tagged posts), built from the store's rows
 * of trips, memories, hangouts, hangout memories and pings, each with its "object_type" and the
 * fields, counts, owner and nested rows that ExploreFeedResponseListener, NewMuseFeedListener and
 * TaggedPostResponseListener read (the muses of the explore feed are MuseRoutes' own). Also the
 * hashtag blocks of the trending memories: each hashtag of the memories' texts with the country of
 * the memory's trip, how many memories carry it, their first picture and their authors.
 */
package backend;

import static backend.BackendServer.obj;
import static backend.BackendServer.put;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

final class FeedItems {

    static final String[] TRIP_KEYS = {"id", "user_id", "title", "trip_category", "cover_img", "start_location",
            "end_location", "start_lat", "start_lng", "end_lat", "end_lng", "state", "city", "country", "start_time",
            "end_time", "parent_id", "time", "holiday_location", "holiday_lat", "holiday_long"};
    static final String[] PLAN_KEYS = {"id", "user_id", "trip_id", "date_time", "location", "parent_id", "is_customize",
            "latitude", "longitude", "time"};
    static final String[] DOC_KEYS = {"id", "user_id", "trip_id", "memory_id", "experience_id", "file", "file_type", "time"};

    final Store store;

    FeedItems(Store store) {
        this.store = store;
    }

    /** Epoch seconds of a row's "time" (seconds, or the "yyyy-MM-dd HH:mm:ss" of Store.now()). */
    static long epoch(JSONObject item) {
        String time = item.optString("time").trim();
        try {
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            try {
                return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000L;
            } catch (java.text.ParseException notDate) {
                return 0;
            }
        }
    }

    /** Newest first; items of the same second keep their order. */
    static void newestFirst(List<JSONObject> items) {
        items.sort((a, b) -> Long.compare(epoch(b), epoch(a)));
    }

    /**
     * The posts of the authors the filter takes: their trips, memories, hangouts, hangout memories
     * and pings ("pingType" is the object_type of a ping: "message" in explore, "ping" in tagged posts).
     */
    List<JSONObject> posts(Store.User viewer, IntPredicate author, String pingType) {
        List<JSONObject> items = new ArrayList<>();
        synchronized (store) {
            for (JSONObject row : store.table("trips")) if (author.test(row.optInt("user_id"))) items.add(trip(row, viewer));
            for (JSONObject row : store.table("memories")) if (author.test(row.optInt("user_id"))) items.add(memory(row, viewer));
            for (JSONObject row : store.table("hangouts")) if (author.test(row.optInt("user_id"))) items.add(hangout(row, viewer));
            for (JSONObject row : store.table("hangout_memories"))
                if (author.test(row.optInt("user_id"))) {
                    JSONObject item = hangoutMemory(row, viewer);
                    if (item != null) items.add(item);
                }
            for (JSONObject row : store.table("pings")) if (author.test(row.optInt("user_id"))) items.add(ping(row, viewer, pingType));
        }
        return items;
    }

    /** The trips, hangouts and pings the user is tagged in, newest first. */
    List<JSONObject> taggedPosts(Store.User viewer, int userId) {
        List<JSONObject> items = new ArrayList<>();
        synchronized (store) {
            for (JSONObject row : store.table("trips")) if (TripRoutes.tagged(row, userId)) items.add(trip(row, viewer));
            for (JSONObject row : store.table("hangouts")) if (taggedIn(row, userId)) items.add(hangout(row, viewer));
            for (JSONObject row : store.table("pings")) if (taggedIn(row, userId)) items.add(ping(row, viewer, "ping"));
        }
        newestFirst(items);
        return items;
    }

    /** A hangout's or ping's "tags" that name the user as "friend_id". */
    static boolean taggedIn(JSONObject row, int userId) {
        JSONArray tags = row.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++)
            if (tags.optJSONObject(i).optString("friend_id").equals("" + userId)) return true;
        return false;
    }

    List<JSONObject> rows(String table, String key, String value) {
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString(key).equals(value)) found.add(row);
        }
        return found;
    }

    boolean mine(List<JSONObject> likes, Store.User viewer) {
        for (JSONObject like : likes) if (like.optString("user_id").equals("" + viewer.id)) return true;
        return false;
    }

    static JSONObject copy(JSONObject row, String... keys) {
        JSONObject out = new JSONObject();
        for (String key : keys) put(out, key, row.has(key) ? row.opt(key) : "");
        return out;
    }

    static JSONObject copy(JSONObject row) {
        try {
            return new JSONObject(row.toString());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user with the numbers that the listeners read with getInt. */
    JSONObject user(int id) {
        Store.User u = store.user(id);
        if (u == null) return null;
        JSONObject json = u.toJson();
        put(json, "id", u.id);
        int code;
        try {
            code = Integer.parseInt(u.countryCode.trim());
        } catch (NumberFormatException e) {
            code = 0;
        }
        put(json, "country_code", code);
        put(json, "verify_status", u.verifyStatus);
        put(json, "mobile_verified", u.mobileVerified);
        return json;
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    JSONObject trip(JSONObject row, Store.User viewer) {
        JSONObject t = copy(row, TRIP_KEYS);
        put(t, "object_type", "trip");
        String id = row.optString("id");
        List<JSONObject> likes = rows("trip_likes", "trip_id", id);
        put(t, "fligh_high_count", "" + likes.size());
        put(t, "comment_count", "" + rows("trip_comments", "trip_id", id).size());
        put(t, "is_liked_count", mine(likes, viewer) ? "1" : "0");
        List<JSONObject> beenThere = rows("trip_been_there", "trip_id", id);
        put(t, "been_there_count", mine(beenThere, viewer) ? "1" : "0");
        put(t, "been_there_user_count", "" + beenThere.size());
        put(t, "user", user(row.optInt("user_id")));
        JSONObject category = TripRoutes.category(number(row.optString("trip_category")));
        put(t, "category", category);
        JSONArray tags = new JSONArray();
        JSONArray tagged = row.optJSONArray("tagged");
        for (int i = 0; tagged != null && i < tagged.length(); i++) {
            Store.User friend = store.user(tagged.optInt(i));
            tags.put(obj("id", i + 1, "user_id", tagged.optInt(i), "owner_user_id", row.optInt("user_id"), "trip_id", row.optInt("id"),
                    "time", row.optString("time"), "user", friend == null ? null : obj("id", friend.id, "name", friend.name,
                            "email", friend.email, "profile_pic", friend.profilePic, "mobile", friend.mobile)));
        }
        put(t, "tagged_peoples", tags);
        JSONArray plans = new JSONArray();
        for (JSONObject plan : rows("customize_plans", "trip_id", id)) plans.put(copy(plan, PLAN_KEYS));
        put(t, "customize_plans", plans);
        return t;
    }

    JSONObject memory(JSONObject row, Store.User viewer) {
        JSONObject m = copy(row, "id", "user_id", "trip_id", "post_text", "location", "lat", "lng", "time");
        put(m, "object_type", "memory");
        String id = row.optString("id");
        List<JSONObject> likes = rows("memory_likes", "memory_id", id);
        put(m, "fligh_high_count", "" + likes.size());
        put(m, "comment_count", "" + rows("memory_comments", "memory_id", id).size());
        put(m, "is_liked_count", mine(likes, viewer) ? "1" : "0");
        StringBuilder hashtags = new StringBuilder();
        java.util.regex.Matcher tag = HASHTAG.matcher(row.optString("post_text"));
        while (tag.find()) hashtags.append(hashtags.length() == 0 ? "" : " ").append(tag.group());
        put(m, "hastag", hashtags.toString());
        JSONObject trip = HangoutRoutes.find(store.table("trips"), row.optString("trip_id"));
        put(m, "country", trip == null ? "" : trip.optString("country"));
        if (trip != null) {
            JSONObject nested = copy(trip, TRIP_KEYS);
            put(nested, "id", trip.optInt("id"));
            put(nested, "user_id", trip.optInt("user_id"));
            int category = number(trip.optString("trip_category"));
            put(nested, "trip_category", category < 0 ? null : category);
            put(m, "trip", nested);
        }
        put(m, "user", user(row.optInt("user_id")));
        JSONArray docs = new JSONArray(), stored = row.optJSONArray("memory_doc");
        for (int i = 0; stored != null && i < stored.length(); i++) docs.put(copy(stored.optJSONObject(i), DOC_KEYS));
        put(m, "memory_doc", docs);
        return m;
    }

    JSONObject hangout(JSONObject row, Store.User viewer) {
        JSONObject h = copy(row);
        put(h, "object_type", "hangout");
        String id = row.optString("id");
        List<JSONObject> likes = rows("hangout_likes", "hangout_id", id);
        put(h, "like_count", "" + likes.size());
        put(h, "is_liked_count", mine(likes, viewer) ? "1" : "0");
        put(h, "comment_count", "" + rows("memory_comments", "hangout_id", id).size());
        if (!h.has("tags")) put(h, "tags", new JSONArray());
        return h;
    }

    /** A memory of a hangout with the hangout it belongs to; null when that hangout is gone. */
    JSONObject hangoutMemory(JSONObject row, Store.User viewer) {
        JSONObject hangout = HangoutRoutes.find(store.table("hangouts"), row.optString("hangout_id"));
        if (hangout == null) return null;
        JSONObject m = copy(row);
        put(m, "object_type", "hangout_memory");
        String id = row.optString("id");
        List<JSONObject> likes = rows("hangout_memory_likes", "hangout_memory_id", id);
        put(m, "likes_count", "" + likes.size());
        put(m, "mylikes_count", mine(likes, viewer) ? "1" : "0");
        put(m, "comment_count", "" + rows("hangout_memory_comments", "hangout_memory_id", id).size());
        put(m, "hangout", hangout(hangout, viewer));
        if (!m.has("user")) put(m, "user", author(row.optInt("user_id")));
        return m;
    }

    /** A ping as the feeds give it, its time in epoch seconds as the feed adapters read it. */
    JSONObject ping(JSONObject row, Store.User viewer, String type) {
        JSONObject p = copy(row);
        put(p, "object_type", type);
        put(p, "time", "" + epoch(row));
        String id = row.optString("id");
        List<JSONObject> likes = rows("ping_likes", "ping_id", id);
        put(p, "like_count", "" + likes.size());
        put(p, "is_liked_count", mine(likes, viewer) ? "1" : "0");
        put(p, "comment_count", "" + rows("memory_comments", "ping_id", id).size());
        if (!p.has("tags")) put(p, "tags", new JSONArray());
        return p;
    }

    /** The author fields (id, name, email, profile_pic) that a post's "user" carries. */
    JSONObject author(int userId) {
        Store.User u = store.user(userId);
        if (u == null) return obj("id", "" + userId, "name", "", "email", "", "profile_pic", "", "mobile", "");
        return obj("id", "" + u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic, "mobile", u.mobile);
    }

    static final java.util.regex.Pattern HASHTAG = java.util.regex.Pattern.compile("#[\\p{L}\\p{N}_]+");
}
