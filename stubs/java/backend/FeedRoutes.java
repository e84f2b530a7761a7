/*
 * Stand-in for the app's backend, home and feeds: the counts of the profile home, the
 * user's trips (rows of table("trips") with their "user_id") and points (rows of table("points"):
 * user_id, points, awarded by the server; nothing in the app awards them); the newest users of the
 * feed, a page at a time; the check-ins of the radar map near a point; the trending feed (everyone's
 * trips and memories, the most liked first), the explore feed (those of the people the user does not
 * follow), and the friends' feed (those of the people the user follows); the news feed's trending
 * tab (trending memories, bloggers, travellers), the trending memories and bloggers a page at a
 * time, and the posts a user is tagged in (FeedItems).
 * Answers are {"return": true|false, ...} in the shapes that the part's listeners read.
 */
package backend;

import static backend.BackendServer.obj;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class FeedRoutes {

    final Store store;

    public FeedRoutes(BackendServer server) {
        store = server.store;
        newsFeedRoutes(server);
        server.get("api/user/get-trip-count", call -> obj("return", true, "message", "Trip count.",
                "data", count("trips", call.user().id, null)));
        server.get("api/users-point-details", call -> obj("return", true, "message", "Points.",
                "total_points", count("points", call.user().id, "points")));
        server.get("api/user/new-users/{page}", this::newUsers);
        server.post("api/user/map-check-in-list", this::mapCheckIns);
        server.get("api/user/trending-data/{page}", this::trending);
        server.get("api/user/trending-data-v3/{page}", this::trending);
        server.get("api/user/explore-data/{page}", this::explore);
        server.get("api/user/friend-data", this::friendData);
        server.get("api/user/get-block-of-country", this::countryBlocks);
        // feed5: the friends' feed of the news feed
        server.get("api/user/friend-data-v3/{page}", this::friendFeed);
        server.get("api/user/suggested-users/{page}", this::suggestedUsers);
    }

    static int page(String value) {
        try {
            return Math.max(1, Integer.parseInt(value == null || value.trim().isEmpty() ? "1" : value.trim()));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("page", "The page must be a number.");
        }
    }

    /**
     * One page (ten) of everyone's trips and memories, "trndingType" "trip" or "memory", the most
     * liked first and the newest first among equals.
     */
    Object trending(BackendServer.Call call) {
        Store.User viewer = call.user();
        List<JSONObject> posts = posts(viewer, u -> true, "trndingType");
        posts.sort((a, b) -> {
            int likes = Integer.compare(b.optInt("fligh_high_count"), a.optInt("fligh_high_count"));
            return likes != 0 ? likes : b.optString("time").compareTo(a.optString("time"));
        });
        return obj("return", true, "message", "Trending.", "data", page(posts, page(call.vars.get("page"))));
    }

    /** One page (ten), newest first, of the trips and memories of the people the viewer does not follow. */
    Object explore(BackendServer.Call call) {
        Store.User viewer = call.user();
        List<JSONObject> posts = posts(viewer, u -> u != viewer.id && !follows(viewer.id, u), "exploreType");
        posts.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return obj("return", true, "message", "Explore.", "data", page(posts, page(call.vars.get("page"))));
    }

    /** The trips ("allTrips") and memories ("allMemories") of the people the viewer follows, newest first. */
    Object friendData(BackendServer.Call call) {
        Store.User viewer = call.user();
        JSONArray trips = new JSONArray(), memories = new JSONArray();
        List<JSONObject> posts = posts(viewer, u -> follows(viewer.id, u), "type");
        posts.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        for (JSONObject post : posts) (post.optString("type").equals("trip") ? trips : memories).put(post);
        return obj("return", true, "message", "Friends' posts.", "allTrips", trips, "allMemories", memories);
    }

    boolean follows(int follower, int followed) {
        List<JSONObject> rows = store.table("follows");
        synchronized (rows) {
            for (JSONObject f : rows)
                if (f.optInt("user_id") == follower && f.optInt("friend_id") == followed && f.optString("status").equals("a")) return true;
        }
        return false;
    }

    static JSONArray page(List<JSONObject> posts, int page) {
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * USERS_PAGE; i < Math.min(posts.size(), page * USERS_PAGE); i++) data.put(posts.get(i));
        return data;
    }

    /**
     * The trips and memories of the users the filter takes, each marked "trip" or "memory" under
     * typeKey: trips with their owner and category, memories with their files, trip and owner.
     */
    List<JSONObject> posts(Store.User viewer, java.util.function.IntPredicate author, String typeKey) {
        List<JSONObject> posts = new ArrayList<>();
        synchronized (store) {
            for (JSONObject trip : store.table("trips"))
                if (author.test(trip.optInt("user_id"))) {
                    JSONObject t = trendingTrip(trip);
                    BackendServer.put(t, typeKey, "trip");
                    posts.add(t);
                }
            for (JSONObject memory : store.table("memories")) {
                if (!author.test(memory.optInt("user_id"))) continue;
                JSONObject out = new JSONObject();
                for (String key : new String[]{"id", "user_id", "trip_id", "post_text", "location", "lat", "lng", "time"})
                    BackendServer.put(out, key, memory.has(key) ? memory.opt(key) : "");
                BackendServer.put(out, "hastag", new FeedItems(store).memory(memory, viewer).optString("hastag"));
                BackendServer.put(out, typeKey, "memory");
                BackendServer.put(out, "fligh_high_count", memory.optString("fligh_high_count", "0"));
                BackendServer.put(out, "comment_count", "" + countWhere("memory_comments", "memory_id", memory.optInt("id")));
                boolean liked = false;
                for (JSONObject like : store.table("memory_likes"))
                    liked |= like.optInt("memory_id") == memory.optInt("id") && like.optInt("user_id") == viewer.id;
                BackendServer.put(out, "is_liked_count", liked ? "1" : "0");
                BackendServer.put(out, "memory_doc", memory.has("memory_doc") ? memory.opt("memory_doc") : new JSONArray());
                JSONObject trip = null;
                for (JSONObject t : store.table("trips")) if (t.optInt("id") == memory.optInt("trip_id")) trip = t;
                BackendServer.put(out, "trip", trip == null ? null : trendingTrip(trip));
                Store.User owner = store.user(memory.optInt("user_id"));
                BackendServer.put(out, "user", owner == null ? null : owner.toJson());
                posts.add(out);
            }
        }
        return posts;
    }

    /** A trip as the trending listeners read it, with its owner and category. */
    JSONObject trendingTrip(JSONObject row) {
        JSONObject t = new JSONObject();
        for (String key : new String[]{"id", "user_id", "title", "trip_category", "cover_img", "start_location",
                "end_location", "start_lat", "start_lng", "end_lat", "end_lng", "state", "city", "country", "start_time",
                "end_time", "parent_id", "time", "holiday_location", "holiday_lat", "holiday_long"})
            BackendServer.put(t, key, row.has(key) ? row.opt(key) : "");
        BackendServer.put(t, "fligh_high_count", 0);
        BackendServer.put(t, "comment_count", countWhere("trip_comments", "trip_id", row.optInt("id")));
        BackendServer.put(t, "is_liked_count", 0);
        Store.User owner = store.user(row.optInt("user_id"));
        BackendServer.put(t, "user", owner == null ? null : owner.toJson());
        int category;
        try {
            category = Integer.parseInt(row.optString("trip_category").trim());
        } catch (NumberFormatException e) {
            category = 0;
        }
        JSONObject named = TripRoutes.category(category);
        BackendServer.put(t, "category", named == null ? obj("id", "", "name", "", "time", "") : named);
        BackendServer.put(t, "tagged_peoples", new JSONArray());
        BackendServer.put(t, "customize_plans", new JSONArray());
        return t;
    }

    /** The rows of a table whose key holds the number. */
    int countWhere(String table, String key, int value) {
        int n = 0;
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optInt(key, -1) == value) n++;
        }
        return n;
    }

    static final int USERS_PAGE = 10;

    /** The other users, newest first, ten a page; a page past the end has an empty list. */
    Object newUsers(BackendServer.Call call) {
        Store.User me = call.user();
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.vars.get("page").trim()));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("page", "The page must be a number.");
        }
        List<Store.User> others = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users) if (u.id != me.id) others.add(0, u);
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * USERS_PAGE; i < Math.min(others.size(), page * USERS_PAGE); i++) {
            JSONObject user = others.get(i).toJson();
            BackendServer.put(user, "api_token", "");
            data.put(user);
        }
        return obj("return", true, "message", "New users.", "data", data);
    }

    /** The check-ins within "distance" km of latitude/longitude, each with its type and author. */
    Object mapCheckIns(BackendServer.Call call) {
        call.user();
        double lat = degrees(call, "latitude"), lng = degrees(call, "longitude"), distance = degrees(call, "distance");
        JSONArray data = new JSONArray();
        List<JSONObject> rows = store.table("check_ins");
        synchronized (rows) {
            for (JSONObject row : rows) {
                double km = km(lat, lng, row.optDouble("latitude", Double.NaN), row.optDouble("longitude", Double.NaN));
                if (!(km <= distance)) continue;
                JSONObject entry = new JSONObject();
                for (java.util.Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    BackendServer.put(entry, key, row.opt(key));
                }
                BackendServer.put(entry, "type", "checkIn");
                Store.User author = store.user(row.optInt("user_id"));
                BackendServer.put(entry, "user", author == null ? null : author.toJson());
                data.put(entry);
            }
        }
        return obj("return", true, "message", "Check-ins.", "data", data);
    }

    static double degrees(BackendServer.Call call, String key) {
        try {
            return Double.parseDouble(call.required(key).trim());
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid(key, "The " + key + " must be a number.");
        }
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The explore header's country blocks, ten a page ("page"): each hashtag of the memories' texts
     * with the country of the memory's trip, how many memories carry it ("totalhastag") and their
     * authors, the most used first. country_code is the number of the countries row (0 when none).
     */
    Object countryBlocks(BackendServer.Call call) {
        call.user();
        int page = page(call.param("page"));
        return obj("return", true, "message", "Country blocks.", "data", obj("current_page", page, "data", page(hashtagBlocks(), page)));
    }

    /** The hashtag blocks of everyone's memories, the most used first, with the first picture ("image"). */
    List<JSONObject> hashtagBlocks() {
        java.util.Map<String, JSONObject> blocks = new java.util.LinkedHashMap<>();
        synchronized (store) {
            for (JSONObject memory : store.table("memories")) {
                JSONObject trip = null;
                for (JSONObject t : store.table("trips")) if (t.optInt("id") == memory.optInt("trip_id")) trip = t;
                String country = trip == null ? "" : trip.optString("country").trim();
                if (country.isEmpty()) continue;
                java.util.regex.Matcher tag = java.util.regex.Pattern.compile("#[\\p{L}\\p{N}_]+").matcher(memory.optString("post_text"));
                java.util.Set<String> seen = new java.util.HashSet<>();
                while (tag.find()) {
                    String hashtag = tag.group();
                    if (!seen.add(hashtag.toLowerCase())) continue;
                    JSONObject block = blocks.computeIfAbsent((country + hashtag).toLowerCase(), k -> obj("hastag", hashtag,
                            "country_code", countryNumber(country), "country", country, "totalhastag", 0, "user", new JSONArray()));
                    BackendServer.put(block, "totalhastag", block.optInt("totalhastag") + 1);
                    if (!block.has("image")) {
                        JSONArray docs = memory.optJSONArray("memory_doc");
                        for (int d = 0; docs != null && d < docs.length(); d++)
                            if (docs.optJSONObject(d).optString("file_type").equals("i")) {
                                BackendServer.put(block, "image", docs.optJSONObject(d).optString("file"));
                                break;
                            }
                    }
                    Store.User author = store.user(memory.optInt("user_id"));
                    JSONArray users = block.optJSONArray("user");
                    boolean listed = false;
                    for (int i = 0; i < users.length(); i++) listed |= users.optJSONObject(i).optString("id").equals("" + memory.optInt("user_id"));
                    if (author != null && !listed) users.put(author.toJson());
                }
            }
        }
        List<JSONObject> sorted = new ArrayList<>(blocks.values());
        sorted.sort((a, b) -> Integer.compare(b.optInt("totalhastag"), a.optInt("totalhastag")));
        return sorted;
    }

    // ---- news feed (HomeParentNewsFragment's tabs, the trending main screen, the tagged posts) ----

    void newsFeedRoutes(BackendServer server) {
        server.get("api/user/new-trending-memory/{page}", this::newTrending);
        server.get("api/user/trending-memory", call -> {
            call.user();
            int page = page(call.param("page"));
            return obj("return", true, "message", "Trending memories.", "data", obj("current_page", page, "data", page(trendingMemories(), page)));
        });
        server.get("api/blogger/list/{page}", call -> {
            int page = page(call.vars.get("page"));
            return obj("return", true, "message", "Bloggers.", "data", obj("current_page", page, "data", page(bloggers(call.user()), page)));
        });
        server.get("api/user/tagged-post", this::taggedPosts);
    }

    /**
     * The trending memories: the hashtag blocks of everyone's memories (countryBlocks), each with
     * its count as "reviewCount" and the first picture of its memories as "image" ("" when none).
     */
    List<JSONObject> trendingMemories() {
        List<JSONObject> blocks = hashtagBlocks();
        for (JSONObject block : blocks) {
            BackendServer.put(block, "reviewCount", "" + block.optInt("totalhastag"));
            if (!block.has("image")) BackendServer.put(block, "image", "");
        }
        return blocks;
    }

    /** The bloggers ("Blogger" "1"), each with whether the viewer follows them ("is_follow" "1"). */
    List<JSONObject> bloggers(Store.User viewer) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users)
                if (u.blogger.equals("1"))
                    list.add(obj("id", "" + u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic, "website_name", u.websiteName,
                            "verify_status", "" + u.verifyStatus, "country", u.country, "is_follow", follows(viewer.id, u.id) ? "1" : "0"));
        }
        return list;
    }

    /**
     * The news feed's trending tab, a page (ten of each) at a time: the trending memories
     * ("memory"), the bloggers ("blogger") and the other travellers with the most trips and
     * memories ("traveller"); a page past the end of all three is empty.
     */
    Object newTrending(BackendServer.Call call) {
        Store.User viewer = call.user();
        int page = page(call.vars.get("page"));
        JSONArray data = new JSONArray();
        for (JSONObject memory : list(page(trendingMemories(), page))) data.put(with(memory, "object_type", "memory"));
        for (JSONObject blogger : list(page(bloggers(viewer), page))) data.put(with(blogger, "object_type", "blogger"));
        List<JSONObject> travellers = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users) {
                int trips = count("trips", u.id, null), memories = count("memories", u.id, null);
                if (u.id == viewer.id || trips + memories == 0) continue;
                travellers.add(obj("object_type", "traveller", "uid", "" + u.id, "name", u.name, "email", u.email,
                        "profile_pic", u.profilePic, "trips_count", "" + trips, "experiences_count", "" + memories));
            }
        }
        travellers.sort((a, b) -> (b.optInt("trips_count") + b.optInt("experiences_count")) - (a.optInt("trips_count") + a.optInt("experiences_count")));
        for (JSONObject traveller : list(page(travellers, page))) data.put(traveller);
        return obj("return", true, "message", "Trending.", "data", data);
    }

    /**
     * The posts the user ("friend_id", else the signed-in user) is tagged in: trips, hangouts and
     * pings ("ping"), newest first, ten a page ("page").
     */
    Object taggedPosts(BackendServer.Call call) {
        Store.User viewer = call.user();
        String friend = call.param("friend_id").trim();
        Store.User whose = friend.isEmpty() ? viewer : store.user(FeedItems.number(friend));
        if (whose == null) throw BackendServer.Fail.invalid("friend_id", "The selected friend id is invalid.");
        return obj("return", true, "message", "Tagged posts.",
                "data", page(new FeedItems(store).taggedPosts(viewer, whose.id), page(call.param("page"))));
    }

    static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.optJSONObject(i));
        return list;
    }

    static JSONObject with(JSONObject o, String key, Object value) {
        BackendServer.put(o, key, value);
        return o;
    }

    int countryNumber(String country) {
        for (JSONObject row : store.table("countries"))
            if (row.optString("country").equalsIgnoreCase(country) || row.optString("country_code").equalsIgnoreCase(country)) {
                try {
                    return Integer.parseInt(row.optString("country_code").trim());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        return 0;
    }

    /** The number of the user's rows of a table, or the sum of one of their fields. */
    int count(String table, int userId, String field) {
        List<JSONObject> rows = store.table(table);
        int total = 0;
        synchronized (rows) {
            for (JSONObject row : rows)
                if (row.optInt("user_id") == userId) total += field == null ? 1 : row.optInt(field);
        }
        return total;
    }

    // ---- feed5: the friends' feed (friend-data-v3) and the suggested users beside it ----

    /**
     * One page (ten), newest first, of the posts of the people the viewer follows: trips ("trips",
     * "type" "s" when it has a start and an end location), memories, hangouts, pings ("message")
     * and muses, each under "object_type" with its counts and the viewer's own like / been-there (a ping's time in
     * epoch seconds, as the feed adapters read it).
     */
    Object friendFeed(BackendServer.Call call) {
        Store.User viewer = call.user();
        int page = page(call.vars.get("page"));
        List<JSONObject> posts = new ArrayList<>();
        synchronized (store) {
            for (JSONObject row : store.table("trips")) {
                if (!follows(viewer.id, row.optInt("user_id"))) continue;
                JSONObject t = trendingTrip(row);
                String id = row.optString("id");
                boolean ends = !row.optString("start_location").trim().isEmpty() && !row.optString("end_location").trim().isEmpty();
                BackendServer.put(t, "type", ends ? "s" : "u");
                BackendServer.put(t, "fligh_high_count", "" + marks("trip_likes", "trip_id", id, -1));
                BackendServer.put(t, "is_liked_count", "" + marks("trip_likes", "trip_id", id, viewer.id));
                BackendServer.put(t, "been_there_count", "" + marks("trip_been_there", "trip_id", id, viewer.id));
                BackendServer.put(t, "been_there_user_count", "" + marks("trip_been_there", "trip_id", id, -1));
                posts.add(typed(t, "trips"));
            }
            for (JSONObject memory : posts(viewer, u -> follows(viewer.id, u), "object_type"))
                if (memory.optString("object_type").equals("memory")) {
                    JSONObject row = null;
                    for (JSONObject m : store.table("memories")) if (m.optInt("id") == memory.optInt("id")) row = m;
                    for (String key : new String[]{"lat", "lng", "hastag"})
                        BackendServer.put(memory, key, row != null && row.has(key) ? row.opt(key) : "");
                    posts.add(memory);
                }
            for (JSONObject row : store.table("hangouts"))
                if (follows(viewer.id, row.optInt("user_id"))) {
                    JSONObject h = FeedItems.copy(row);
                    BackendServer.put(h, "is_liked_count", "" + marks("hangout_likes", "hangout_id", row.optString("id"), viewer.id));
                    if (!h.has("tags")) BackendServer.put(h, "tags", new JSONArray());
                    posts.add(typed(h, "hangout"));
                }
            for (JSONObject row : store.table("pings"))
                if (follows(viewer.id, row.optInt("user_id"))) {
                    JSONObject p = FeedItems.copy(row);
                    BackendServer.put(p, "time", "" + FeedItems.epoch(row));
                    BackendServer.put(p, "is_liked_count", "" + marks("ping_likes", "ping_id", row.optString("id"), viewer.id));
                    posts.add(typed(p, "message"));
                }
            for (JSONObject row : store.table("muses"))
                if (follows(viewer.id, row.optInt("user_id"))) {
                    JSONObject m = new JSONObject();
                    for (String key : new String[]{"id", "user_id", "title", "photo", "country_id", "time", "type"})
                        BackendServer.put(m, key, row.has(key) ? "" + row.opt(key) : "");
                    BackendServer.put(m, "likes_count", "" + marks("muse_likes", "muse_id", row.optString("id"), -1));
                    BackendServer.put(m, "comments_count", "" + marks("muse_comments", "muse_id", row.optString("id"), -1));
                    BackendServer.put(m, "trip_count", "" + count("trips", row.optInt("user_id"), null));
                    Store.User owner = store.user(row.optInt("user_id"));
                    BackendServer.put(m, "user", owner == null ? null : owner.toJson());
                    posts.add(typed(m, "muse"));
                }
        }
        FeedItems.newestFirst(posts);
        return obj("return", true, "message", "Friends' feed.", "data", page(posts, page));
    }

    /** Ten a page of the users the viewer neither is nor follows: id, name, profile_pic and country. */
    Object suggestedUsers(BackendServer.Call call) {
        Store.User viewer = call.user();
        int page = page(call.vars.get("page"));
        List<JSONObject> users = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users)
                if (u.id != viewer.id && !follows(viewer.id, u.id))
                    users.add(obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic, "country", u.country));
        }
        return obj("return", true, "message", "Suggested users.", "data", page(users, page));
    }

    static JSONObject typed(JSONObject post, String type) {
        BackendServer.put(post, "object_type", type);
        return post;
    }

    /** The rows of a table marking the post (key = id), or only the user's own when userId is not -1. */
    int marks(String table, String key, String id, int userId) {
        int n = 0;
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            for (JSONObject row : rows)
                if (row.optString(key).equals(id) && (userId == -1 || row.optString("user_id").equals("" + userId))) n++;
        }
        return n;
    }
}
