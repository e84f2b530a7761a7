/*
 * Stand-in for the app's backend, muse and stories: muse posts (create, lists of one
 * user, of the signed-in user and of everyone, show, like/unlike and who liked, comments, delete) and stories
 * (add from uploaded images, videos or audio, a user's stories of the last day, visits, viewers,
 * the friends' stories of the news feed's strip, the trip list of the story screens), and the explore screen: its feed of muses and (FeedItems) other posts (explore-data-v3), the places near the user
 * (postList: classics, cubes, banners), coupons near the user (check-in-list) and hosts' experiences. Muses are rows of table("muses"), their likes and comments
 * of table("muse_likes") and table("muse_comments"); stories of table("stories") and their views
 * of table("story_views"). Answers are {"return", "message", "data"}; bad input is a 400 in the
 * validation shape the upload screens read.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;

public class MuseRoutes {

    static final int PAGE_SIZE = 10;
    /** A story shows for one day after it was added. */
    static final long STORY_LIFETIME_S = 24 * 60 * 60;

    final Store store;

    public MuseRoutes(BackendServer server) {
        store = server.store;
        server.post("api/muse/create-v2", this::createMuse);
        server.get("api/muse/list", call -> museList(call, null));
        server.get("api/muse/list/my", call -> museList(call, call.user().id));
        server.get("api/muse/list/{id}", call -> museList(call, number(call.vars.get("id"))));
        server.get("api/muse/show/{id}", this::showMuse);
        server.get("api/muse/like-unlike/{id}", this::likeMuse);
        server.get("api/muse/get-muse-likes/{id}", this::museLikes);
        server.post("api/muse/comment", this::postComment);
        server.get("api/muse/comments/{id}", this::comments);
        BackendServer.Handler delete = this::deleteMuse;
        server.routes.add(new BackendServer.Route("DELETE", "api/muse/delete/{id}", delete));

        server.get("api/user/explore-data-v3/{page}", this::exploreMuses);
        server.post("api/user/postList", this::exploreHome);
        server.post("api/user/check-in-list", this::nearbyCoupons);
        server.get("api/user/experience-list/{page}", this::hostExperiences);

        server.post("api/user/add-story", this::addStory);
        server.get("api/user/get-trip/{id}/{status}", this::storyTrips);
        server.get("api/user/get-user-all-story/{id}", this::userStories);
        server.get("api/user/get-all-story", this::friendsStories);
        server.post("api/user/visit-story", this::visitStory);
        server.post("api/user/story-status-update", this::visitStory);
        server.get("api/user/story-views/{id}", this::storyViews);
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    JSONObject row(String table, int id) {
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optInt("id") == id) return row;
        }
        return null;
    }

    /** A user in the fields the muse listeners read, with the numbers they read with getInt. */
    JSONObject user(int id) {
        return new FeedItems(store).user(id);
    }

    // ---- muses ----

    /** The multipart form of MuseActivity: a title, the country text, file_type i or v and the photo file. */
    Object createMuse(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        String type = call.required("file_type");
        if (!type.equals("i") && !type.equals("v"))
            throw BackendServer.Fail.invalid("file_type", "The selected file type is invalid.");
        Store.Upload photo = call.files.get("photo");
        if (photo == null || photo.bytes.length == 0)
            throw BackendServer.Fail.invalid("photo", "The photo field is required.");
        String country = call.param("country");
        synchronized (store) {
            JSONObject row = obj("id", store.nextId("muses"), "user_id", u.id, "title", title,
                    "country_id", country.isEmpty() || country.equalsIgnoreCase("Select country") ? null : country,
                    "type", type, "photo", store.saveUpload("muse", photo), "time", "" + now());
            store.table("muses").add(row);
            return obj("return", true, "message", "Muse created successfully.", "data", museJson(row));
        }
    }

    List<JSONObject> where(String table, String key, int value) {
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optInt(key) == value) found.add(row);
        }
        return found;
    }

    /** A muse with its counts, owner, the latest users who liked it and the latest commenters. */
    JSONObject museJson(JSONObject row) {
        int id = row.optInt("id");
        List<JSONObject> likes = where("muse_likes", "muse_id", id);
        List<JSONObject> comments = where("muse_comments", "muse_id", id);
        JSONObject m = new JSONObject();
        for (String key : new String[]{"id", "user_id", "title", "country_id", "type", "photo", "time"})
            BackendServer.put(m, key, row.opt(key));
        BackendServer.put(m, "id", "" + id);
        BackendServer.put(m, "user_id", "" + row.optInt("user_id"));
        BackendServer.put(m, "likes_count", "" + likes.size());
        BackendServer.put(m, "comments_count", "" + comments.size());
        BackendServer.put(m, "trip_count", "" + where("trips", "user_id", row.optInt("user_id")).size());
        JSONArray flyHigh = new JSONArray();
        for (int i = likes.size() - 1; i >= 0 && flyHigh.length() < 3; i--) {
            JSONObject liker = user(likes.get(i).optInt("user_id"));
            if (liker != null) flyHigh.put(liker);
        }
        BackendServer.put(m, "fligh_high_latest_user", flyHigh);
        JSONArray commented = new JSONArray();
        for (int i = comments.size() - 1; i >= 0 && commented.length() < 2; i--) {
            JSONObject c = comments.get(i);
            commented.put(obj("id", c.optInt("id"), "muse_id", "" + id, "user_souvenir_id", "", "user_id", c.optInt("user_id"),
                    "comment", c.optString("comment"), "type", "muse", "time", c.optString("time"),
                    "user", user(c.optInt("user_id"))));
        }
        BackendServer.put(m, "latest_commented_user", commented);
        BackendServer.put(m, "user", user(row.optInt("user_id")));
        return m;
    }

    /** One page, newest first, of one user's muses, or of everyone's when userId is null. */
    Object museList(BackendServer.Call call, Integer userId) {
        call.user();
        int page = Math.max(1, number(call.param("page")));
        List<JSONObject> chosen = new ArrayList<>();
        synchronized (store) {
            List<JSONObject> rows = store.table("muses");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (userId == null || rows.get(i).optInt("user_id") == userId) chosen.add(rows.get(i));
            }
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(chosen.size(), page * PAGE_SIZE); i++)
                data.put(museJson(chosen.get(i)));
            int lastPage = Math.max(1, (chosen.size() + PAGE_SIZE - 1) / PAGE_SIZE);
            return obj("return", true, "message", "Muse list.",
                    "data", obj("current_page", page, "last_page", lastPage, "total", chosen.size(), "data", data));
        }
    }

    /**
     * The explore feed: one page (ten), newest first, of the posts of everyone but the viewer and
     * the people the viewer follows: muses, each with "object_type" "muse" and its latest comments
     * in the explore comment shape, and (FeedItems) trips, memories, hangouts, hangout memories
     * and pings ("message"). "next_page_no" is the page to ask for next (0 after the last one).
     */
    Object exploreMuses(BackendServer.Call call) {
        Store.User viewer = call.user();
        int page = number(call.vars.get("page"));
        if (page < 1) throw BackendServer.Fail.invalid("page", "The page must be a number.");
        synchronized (store) {
            java.util.function.IntPredicate stranger = author -> author != viewer.id && !follows(viewer.id, author);
            List<JSONObject> chosen = new FeedItems(store).posts(viewer, stranger, "message");
            List<JSONObject> rows = store.table("muses");
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (!stranger.test(rows.get(i).optInt("user_id"))) continue;
                JSONObject m = museJson(rows.get(i));
                BackendServer.put(m, "object_type", "muse");
                JSONArray commented = m.optJSONArray("latest_commented_user");
                for (int c = 0; c < commented.length(); c++) {
                    for (String key : new String[]{"memory_id", "trip_id", "user_visa_id", "hangout_memory_id", "ping_id", "hangout_id"})
                        BackendServer.put(commented.optJSONObject(c), key, "");
                }
                chosen.add(m);
            }
            FeedItems.newestFirst(chosen);
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(chosen.size(), page * PAGE_SIZE); i++) data.put(chosen.get(i));
            return obj("return", true, "message", "Explore.", "next_page_no", page * PAGE_SIZE < chosen.size() ? page + 1 : 0,
                    "data", data);
        }
    }

    static final String[] CUBE_TYPES = {"Things to do", "Food", "Festivals", "Culture"};

    /**
     * The explore screen's places: the classic posts of places within "distance" km of (lat, lng),
     * nearest first ("data"), the nearest of each kind as its cube ("cubeData"), and the highlight
     * banners of table("banners") (id, name, country_name, description, url, image).
     */
    Object exploreHome(BackendServer.Call call) {
        call.user();
        double lat = FeedRoutes.degrees(call, "lat"), lng = FeedRoutes.degrees(call, "lng"),
                distance = FeedRoutes.degrees(call, "distance");
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject row : copy("classics")) {
            if (FeedRoutes.km(lat, lng, row.optDouble("latitude", Double.NaN), row.optDouble("longitude", Double.NaN)) <= distance)
                near.add(row);
        }
        near.sort((a, b) -> Double.compare(
                FeedRoutes.km(lat, lng, a.optDouble("latitude"), a.optDouble("longitude")),
                FeedRoutes.km(lat, lng, b.optDouble("latitude"), b.optDouble("longitude"))));
        JSONArray data = new JSONArray(), cubes = new JSONArray(), banners = new JSONArray();
        for (JSONObject row : near) data.put(PlaceRoutes.classicJson(row));
        for (String type : CUBE_TYPES) {
            for (JSONObject row : near) {
                if (row.optString("type").equalsIgnoreCase(type)) {
                    cubes.put(PlaceRoutes.classicJson(row));
                    break;
                }
            }
        }
        for (JSONObject row : copy("banners")) {
            JSONObject b = new JSONObject();
            for (String key : new String[]{"id", "name", "country_name", "description", "url", "image"})
                BackendServer.put(b, key, PlaceRoutes.text(row, key));
            banners.put(b);
        }
        return obj("return", true, "message", "Explore places.", "cubeData", cubes, "data", data, "bannerData", banners);
    }

    /**
     * The coupons of table("coupons") (id, vendor_id, coupon_code_name, promocode_name, value,
     * start_date, end_date as yyyy-MM-dd) still valid today, each with its vendor of table("vendors")
     * (id, vendor_name, address1, area, city_id, banner_image, latitude, longitude), the vendors
     * nearest to (latitude, longitude) first.
     */
    Object nearbyCoupons(BackendServer.Call call) {
        call.user();
        double lat = FeedRoutes.degrees(call, "latitude"), lng = FeedRoutes.degrees(call, "longitude");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
        List<JSONObject> valid = new ArrayList<>();
        for (JSONObject row : copy("coupons")) {
            if (row.optString("start_date").compareTo(today) <= 0 && row.optString("end_date").compareTo(today) >= 0
                    && vendor(row) != null) valid.add(row);
        }
        valid.sort((a, b) -> Double.compare(
                FeedRoutes.km(lat, lng, vendor(a).optDouble("latitude"), vendor(a).optDouble("longitude")),
                FeedRoutes.km(lat, lng, vendor(b).optDouble("latitude"), vendor(b).optDouble("longitude"))));
        JSONArray data = new JSONArray();
        for (JSONObject row : valid) {
            JSONObject c = obj("type", "coupon");
            for (String key : new String[]{"id", "vendor_id", "coupon_code_name", "promocode_name", "value", "start_date", "end_date"})
                BackendServer.put(c, key, PlaceRoutes.text(row, key));
            JSONObject v = new JSONObject();
            for (String key : new String[]{"id", "vendor_name", "address1", "area", "city_id", "banner_image"})
                BackendServer.put(v, key, PlaceRoutes.text(vendor(row), key));
            BackendServer.put(c, "vendor", v);
            data.put(c);
        }
        return obj("return", true, "message", "Coupons.", "data", data);
    }

    JSONObject vendor(JSONObject coupon) {
        for (JSONObject v : copy("vendors")) if (v.optInt("id") == coupon.optInt("vendor_id")) return v;
        return null;
    }

    /** One page (ten) of the experiences hosts offer (table("admin_experiences")), in the order they were added. */
    Object hostExperiences(BackendServer.Call call) {
        call.user();
        int page = number(call.vars.get("page"));
        if (page < 1) throw BackendServer.Fail.invalid("page", "The page must be a number.");
        List<JSONObject> all = copy("admin_experiences");
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            JSONObject e = new JSONObject();
            for (String key : new String[]{"id", "name", "city_name", "country_name", "cost", "picture"})
                BackendServer.put(e, key, PlaceRoutes.text(all.get(i), key));
            data.put(e);
        }
        return obj("return", true, "message", "Experiences.", "data", data);
    }

    List<JSONObject> copy(String table) {
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** Whether the follower follows the other user (an accepted row of table("follows")). */
    boolean follows(int follower, int followed) {
        List<JSONObject> rows = store.table("follows");
        synchronized (rows) {
            for (JSONObject f : rows)
                if (f.optInt("user_id") == follower && f.optInt("friend_id") == followed && f.optString("status").equals("a")) return true;
        }
        return false;
    }

    JSONObject muse(BackendServer.Call call) {
        JSONObject row = row("muses", number(call.vars.get("id")));
        if (row == null) throw BackendServer.Fail.status(404, "Muse not found.");
        return row;
    }

    Object showMuse(BackendServer.Call call) {
        call.user();
        synchronized (store) {
            return obj("return", true, "message", "Muse.", "data", museJson(muse(call)));
        }
    }

    /** Likes the muse, or takes the caller's like back when there is one. */
    Object likeMuse(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            JSONObject row = muse(call);
            int id = row.optInt("id");
            List<JSONObject> likes = store.table("muse_likes");
            JSONObject mine = null;
            for (JSONObject like : where("muse_likes", "muse_id", id)) if (like.optInt("user_id") == u.id) mine = like;
            if (mine != null) likes.remove(mine);
            else likes.add(obj("id", store.nextId("muse_likes"), "muse_id", id, "user_id", u.id, "time", "" + now()));
            return obj("return", true, "message", mine != null ? "Muse unliked." : "Muse liked.",
                    "data", obj("likes_count", "" + where("muse_likes", "muse_id", id).size()));
        }
    }

    /** One page ("page"), newest first, of who liked the muse, under data.data, each like with its "user". */
    Object museLikes(BackendServer.Call call) {
        call.user();
        int page = Math.max(1, number(call.param("page")));
        synchronized (store) {
            List<JSONObject> likes = where("muse_likes", "muse_id", muse(call).optInt("id"));
            JSONArray data = new JSONArray();
            for (int i = likes.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && i > likes.size() - 1 - page * PAGE_SIZE; i--) {
                JSONObject like = likes.get(i);
                Store.User u = store.user(like.optInt("user_id"));
                data.put(obj("id", like.optInt("id"), "muse_id", like.optInt("muse_id"), "user_id", like.optInt("user_id"),
                        "time", like.optString("time"),
                        "user", u == null ? null : obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic)));
            }
            return obj("return", true, "message", "Likes.", "data", obj("current_page", page, "data", data));
        }
    }

    Object postComment(BackendServer.Call call) {
        Store.User u = call.user();
        int museId = number(call.required("muse_id"));
        String text = call.required("comment");
        synchronized (store) {
            if (row("muses", museId) == null) throw BackendServer.Fail.invalid("muse_id", "The selected muse id is invalid.");
            JSONObject c = obj("id", store.nextId("muse_comments"), "muse_id", museId, "user_id", u.id,
                    "comment", text, "time", "" + now());
            store.table("muse_comments").add(c);
            return obj("return", true, "message", "Comment posted.", "data", commentJson(c));
        }
    }

    JSONObject commentJson(JSONObject c) {
        JSONObject owner = user(c.optInt("user_id"));
        return obj("id", "" + c.optInt("id"), "muse_id", "" + c.optInt("muse_id"), "user_id", "" + c.optInt("user_id"),
                "comment", c.optString("comment"), "time", c.optString("time"),
                "user", owner == null ? null : obj("id", owner.optInt("id"), "name", owner.optString("name"),
                        "profile_pic", owner.optString("profile_pic")));
    }

    /** All comments of a muse, oldest first. */
    Object comments(BackendServer.Call call) {
        call.user();
        synchronized (store) {
            int id = muse(call).optInt("id");
            JSONArray data = new JSONArray();
            for (JSONObject c : where("muse_comments", "muse_id", id)) data.put(commentJson(c));
            return obj("return", true, "message", "Comments.", "data", obj("current_page", 1, "data", data));
        }
    }

    /** Only the owner may delete a muse; its likes and comments go with it. */
    Object deleteMuse(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            JSONObject row = muse(call);
            if (row.optInt("user_id") != u.id) throw BackendServer.Fail.status(403, "You can delete only your own muse.");
            int id = row.optInt("id");
            store.table("muses").remove(row);
            store.table("muse_likes").removeAll(where("muse_likes", "muse_id", id));
            store.table("muse_comments").removeAll(where("muse_comments", "muse_id", id));
            return obj("return", true, "message", "Muse deleted successfully.");
        }
    }

    // ---- stories ----

    /**
     * The multipart form of the add-story screens: type i, v or a, an optional trip_id ("0" or
     * empty for none) and one or more files named file[...]; each file becomes a story.
     */
    Object addStory(BackendServer.Call call) {
        Store.User u = call.user();
        String type = call.required("type");
        if (!type.equals("i") && !type.equals("v") && !type.equals("a"))
            throw BackendServer.Fail.invalid("type", "The selected type is invalid.");
        int tripId = number(call.param("trip_id"));
        List<Store.Upload> files = new ArrayList<>();
        for (Map.Entry<String, Store.Upload> file : call.files.entrySet())
            if (file.getKey().startsWith("file[") && file.getValue().bytes.length > 0) files.add(file.getValue());
        if (files.isEmpty()) throw BackendServer.Fail.invalid("file", "The file field is required.");
        synchronized (store) {
            if (tripId > 0) {
                JSONObject trip = row("trips", tripId);
                if (trip == null || trip.optInt("user_id") != u.id)
                    throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            }
            for (Store.Upload file : files) {
                store.table("stories").add(obj("id", store.nextId("stories"), "user_id", u.id,
                        "trip_id", tripId > 0 ? tripId : 0, "file", store.saveUpload("story", file),
                        "file_type", type, "time", "" + now()));
            }
            return obj("return", true, "message", files.size() == 1 ? "Story added successfully." : files.size() + " stories added successfully.");
        }
    }

    /** The user's trips for the story screens' spinner: "o" the ongoing ones, any other status all. */
    Object storyTrips(BackendServer.Call call) {
        call.user();
        int userId = number(call.vars.get("id"));
        boolean ongoing = call.vars.get("status").equals("o");
        long now = now();
        synchronized (store) {
            JSONArray data = new JSONArray();
            for (JSONObject trip : where("trips", "user_id", userId)) {
                long start = trip.isNull("start_time") ? -1 : Long.parseLong(trip.optString("start_time", "-1"));
                long end = trip.isNull("end_time") ? -1 : Long.parseLong(trip.optString("end_time", "-1"));
                if (ongoing && !(start >= 0 && start <= now && (end < 0 || end >= now))) continue;
                data.put(obj("id", "" + trip.optInt("id"), "title", trip.optString("title")));
            }
            return obj("return", true, "message", "Trips.", "data", data);
        }
    }

    /** The user's stories of the last day, oldest first. */
    Object userStories(BackendServer.Call call) {
        call.user();
        int userId = number(call.vars.get("id"));
        long since = now() - STORY_LIFETIME_S;
        synchronized (store) {
            JSONArray data = new JSONArray();
            for (JSONObject s : where("stories", "user_id", userId)) {
                if (Long.parseLong(s.optString("time")) < since) continue;
                data.put(obj("id", "" + s.optInt("id"), "user_id", "" + userId, "trip_id", "" + s.optInt("trip_id"),
                        "file", s.optString("file"), "file_type", s.optString("file_type"), "time", s.optString("time")));
            }
            return obj("return", true, "message", data.length() == 0 ? "No story found." : "Stories.", "data", data);
        }
    }

    /**
     * The news feed's story strip: an entry (the friend's id and "storyModel") for each friend (accepted
     * friend request) with stories of the last day, oldest first, each with its user, its trip if it has
     * one, and "seenstatus" "1" once the caller has visited it, else "0".
     */
    Object friendsStories(BackendServer.Call call) {
        Store.User u = call.user();
        long since = now() - STORY_LIFETIME_S;
        synchronized (store) {
            JSONArray data = new JSONArray();
            for (String friendId : HangoutRoutes.friendIds(store, u.id)) {
                Store.User friend = store.user(number(friendId));
                JSONArray stories = new JSONArray();
                for (JSONObject s : where("stories", "user_id", friend.id)) {
                    if (Long.parseLong(s.optString("time")) < since) continue;
                    boolean seen = viewed(s.optInt("id"), u.id);
                    JSONObject trip = row("trips", s.optInt("trip_id"));
                    stories.put(obj("id", s.optInt("id"), "user_id", friend.id, "trip_id", s.optInt("trip_id"), "file", s.optString("file"),
                            "file_type", s.optString("file_type"), "time", s.optString("time"), "seenstatus", seen ? "1" : "0",
                            "userBean", obj("id", "" + friend.id, "name", friend.name, "profile_pic", friend.profilePic),
                            "tripModel", trip == null ? null : obj("title", trip.optString("title"), "end_location", trip.optString("end_location"))));
                }
                if (stories.length() > 0) data.put(obj("id", "" + friend.id, "storyModel", stories));
            }
            return obj("return", true, "message", data.length() == 0 ? "No story found." : "Stories.", "data", data);
        }
    }

    JSONObject story(String id) {
        JSONObject s = row("stories", number(id));
        if (s == null) throw BackendServer.Fail.invalid("story_id", "The selected story id is invalid.");
        return s;
    }

    /** Whether the user is counted as a viewer of the story. */
    boolean viewed(int storyId, int userId) {
        for (JSONObject view : where("story_views", "trip_story_id", storyId)) if (view.optInt("user_id") == userId) return true;
        return false;
    }

    /** Counts the caller once as a viewer of someone else's story. */
    Object visitStory(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            JSONObject s = story(call.required("story_id"));
            int id = s.optInt("id");
            if (s.optInt("user_id") != u.id && !viewed(id, u.id)) store.table("story_views").add(obj("id", store.nextId("story_views"), "trip_story_id", id,
                    "user_id", u.id, "time", "" + now()));
            return obj("return", true, "message", "Story visited.");
        }
    }

    /** Who has seen a story; only its owner may ask. */
    Object storyViews(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            JSONObject s = story(call.vars.get("id"));
            if (s.optInt("user_id") != u.id) throw BackendServer.Fail.status(403, "Only the owner can see the viewers of a story.");
            JSONArray data = new JSONArray();
            for (JSONObject view : where("story_views", "trip_story_id", s.optInt("id"))) {
                Store.User viewer = store.user(view.optInt("user_id"));
                data.put(obj("id", "" + view.optInt("id"), "user_id", "" + view.optInt("user_id"),
                        "trip_story_id", "" + view.optInt("trip_story_id"), "time", view.optString("time"),
                        "user", obj("id", "" + viewer.id, "name", viewer.name, "profile_pic", viewer.profilePic)));
            }
            return obj("return", true, "message", "Story views.", "data", data);
        }
    }
}
