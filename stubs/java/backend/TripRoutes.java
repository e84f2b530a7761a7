/*
 * Stand-in for the app's backend, trips: trip categories, creating a trip (multipart, with
 * a cover image and tagged friends), the trip lists of a user (all, ongoing "o", upcoming "u",
 * completed "c"), one trip by id, a trip's timeline of memories, and the comments and replies of a
 * trip. Trips are rows of table("trips") with their owner's "user_id"; memories of the timeline are
 * the rows of table("memories") with the trip's "trip_id" (written by the memory part).
 * Copying a trip (a new trip whose "parent_id" is the source) and editing one's own trip (its fields
 * and tagged friends), with the tagged friends of a trip; the trips of a city; deleting one's own trip.
 * A user's wish list and favourites (tables "trip_wishlist", "trip_favourites": trip_id, user_id, the
 * lists "w" and "f"), likes and been-there marks ("trip_likes", "trip_been_there") with who made them,
 * all trips of a user or friend, the trips still to customize, fellow travellers (others' trips to the
 * same holiday location), the travel calendar, the places of a trip's plan ("customize_plans"; the owner edits
 * or removes a place) and the
 * stories of a trip (the muse part's table("stories") rows with its "trip_id"); a user's likes of trip comments
 * ("trip_comment_likes": trip_id, comments_id, user_id) and the trips a user follows ("trip_followers").
 * A favourite trip made at sign-up (create-fav-trip: a title, a holiday location and a base64 cover; the trip is
 * the user's and in their favourites), and a user's trips with the places of their plans (my-check-ins/{id}).
 * Times are epoch seconds as strings, as MyUtils reads them. Answers use the shapes the trip
 * listeners parse: {"return": true, "data": ...}.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.obj;

public class TripRoutes {

    static final int PAGE_SIZE = 10;
    static final String[] CATEGORIES = {"Adventure", "Business", "Family", "Friends", "Honeymoon", "Solo"};

    final Store store;

    public TripRoutes(BackendServer server) {
        store = server.store;
        server.get("api/user/get-trip-category", this::categories);
        server.post("api/user/create-trip-v2", this::createTrip);
        server.get("api/user/get-trip-v2/{id}/{page}", call -> trips(call, "", call.vars.get("page")));
        server.get("api/user/get-trip/{id}/{status}/{page}", call -> trips(call, call.vars.get("status"), call.vars.get("page")));
        server.get("api/user/get-trip-by-id/{id}", this::tripById);
        server.get("api/user/get-trip-timeline/{id}/{page}", this::timeline);
        server.get("api/user/get-trip-comments/{id}/{page}", this::comments);
        server.post("api/user/post-trip-comment", this::postComment);
        server.post("api/user/post-trip-sub-comment", this::postSubComment);
        server.post("api/user/trip-follow", this::followTrip);
        server.post("api/user/trip-comment-like", call -> likeComment(call, true));
        server.post("api/user/trip-comment-unlike", call -> likeComment(call, false));
        server.post("api/user/copy-trip", this::copyTrip);
        server.post("api/user/trip-edit", this::editTrip);
        server.get("api/user/get-trip-tag-users/{id}", this::tagUsers);
        server.get("api/user/get-trip-by-city/{city}/{page}", this::tripsByCity);
        server.post("api/user/trip-delete", this::deleteTrip);
        server.get("api/user/get-user-all-trip-v3", this::userAllTrips);
        server.get("api/user/get-trip-for-customize/{id}/{page}", this::tripsToCustomize);
        server.get("api/user/get-fellow-traveller", this::fellowTravellers);
        server.get("api/user/get-travel-time-table/{id}", this::timeTable);
        server.get("api/user/get-customize-places/{id}", this::customizePlaces);
        server.get("api/user/get-customize-trip/{id}", this::customizePlaces);
        server.post("api/user/edit-customize-trip", this::editPlan);
        server.get("api/user/remove-customize-trip/{id}", this::removePlan);
        server.get("api/user/story-acc-to-trip/{id}", this::tripStories);
        server.post("api/user/get-friend-trip-story", this::tripWithStories);
        server.post("api/user/trip-add-to-wishlist", call -> mark(call, "trip_wishlist", true, "Trip added to your wish list."));
        server.post("api/user/trip-remove-from-wishlist", call -> mark(call, "trip_wishlist", false, "Trip removed from your wish list."));
        server.post("api/user/trip-add-to-favourite", call -> mark(call, "trip_favourites", true, "Trip added to your favourites."));
        server.post("api/user/trip-remove-from-favourite", call -> mark(call, "trip_favourites", false, "Trip removed from your favourites."));
        server.post("api/user/trip-like-unlike", call -> toggle(call, "trip_likes", "like_trip", "unlike_trip"));
        server.post("api/user/trip-beenthere-notbeenthere", call -> toggle(call, "trip_been_there", "been_there", "not_been_there"));
        server.get("api/user/get-trip-likes/{id}", call -> markedBy(call, "trip_likes", call.vars.get("id"), true));
        server.get("api/user/get-beenthere-list", call -> markedBy(call, "trip_been_there", call.param("trip_id"), false));
        server.post("api/user/create-fav-trip", this::createFavouriteTrip);
        server.get("api/user/my-check-ins/{id}", call -> {
            Store.User viewer = call.user();
            int userId = number(call.vars.get("id"));
            JSONArray data = new JSONArray();
            synchronized (store) {
                for (JSONObject row : rowsOf("trips", "user_id", userId))
                    if (!rowsOf("customize_plans", "trip_id", row.optInt("id")).isEmpty()) data.put(tripJson(row, viewer));
            }
            return obj("return", true, "message", "Check-ins.", "all_experiences", data);
        });
    }

    static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    Object categories(BackendServer.Call call) {
        call.user();
        JSONArray data = new JSONArray();
        for (int i = 0; i < CATEGORIES.length; i++) data.put(category(i + 1));
        return obj("return", true, "message", "Trip categories.", "data", data);
    }

    static JSONObject category(int id) {
        if (id < 1 || id > CATEGORIES.length) return null;
        return obj("id", "" + id, "name", CATEGORIES[id - 1], "time", "0");
    }

    /** The multipart form of CreateTripActivity: title, category and cover image are required. */
    Object createTrip(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        int category = number(call.required("trip_category_id"));
        if (category(category) == null)
            throw BackendServer.Fail.invalid("trip_category_id", "The selected trip category id is invalid.");
        Store.Upload cover = call.files.get("cover_image");
        if (cover == null) throw BackendServer.Fail.invalid("cover_image", "The cover image field is required.");
        String[] times = times(call);
        String start = times[0], end = times[1];
        JSONArray tagged = friends(call);
        synchronized (store) {
            JSONObject row = obj("id", store.nextId("trips"), "user_id", u.id, "title", title,
                    "trip_category", "" + category, "cover_img", store.saveUpload("trips", cover),
                    "start_location", call.param("start_location"), "end_location", call.param("end_location"),
                    "start_lat", call.param("start_lat"), "start_lng", call.param("start_lng"),
                    "end_lat", call.param("end_lat"), "end_lng", call.param("end_lng"),
                    "city", call.param("city"), "state", call.param("state"), "country", call.param("country"),
                    "holiday_location", call.param("holiday_location"), "holiday_lat", call.param("holiday_lat"),
                    "holiday_long", call.param("holiday_long"),
                    "start_time", start.isEmpty() ? null : start, "end_time", end.isEmpty() ? null : end,
                    "parent_id", "0", "time", "" + now(), "tagged", tagged);
            store.table("trips").add(row);
            return obj("return", true, "message", "Trip created successfully.", "data", tripJson(row, u));
        }
    }

    /** HelloWorldActivity2: a trip of the caller from title, holiday_location and cover_image (base64), put in their favourites. */
    Object createFavouriteTrip(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        String location = call.required("holiday_location");
        byte[] cover;
        try {
            cover = java.util.Base64.getMimeDecoder().decode(call.required("cover_image"));
        } catch (IllegalArgumentException e) {
            throw BackendServer.Fail.invalid("cover_image", "The cover image must be a base64 image.");
        }
        synchronized (store) {
            JSONObject row = obj("id", store.nextId("trips"), "user_id", u.id, "title", title, "trip_category", null,
                    "cover_img", store.saveUpload("trips", new Store.Upload("cover.jpg", "image/jpeg", cover)),
                    "start_location", "", "end_location", "", "start_lat", "", "start_lng", "", "end_lat", "", "end_lng", "",
                    "city", "", "state", "", "country", "", "holiday_location", location, "holiday_lat", "", "holiday_long", "",
                    "start_time", null, "end_time", null, "parent_id", "0", "time", "" + now(), "tagged", new JSONArray());
            store.table("trips").add(row);
            store.table("trip_favourites").add(obj("id", store.nextId("trip_favourites"), "trip_id", row.optInt("id"), "user_id", u.id, "time", "" + now()));
            return obj("return", true, "message", "Trip created successfully.", "data", tripJson(row, u));
        }
    }

    /** The start and end times of a form: both optional, the end not before the start. */
    static String[] times(BackendServer.Call call) {
        String start = call.param("start_time"), end = call.param("end_time");
        try {
            if (!start.isEmpty() && !end.isEmpty() && Long.parseLong(end) < Long.parseLong(start))
                throw BackendServer.Fail.invalid("end_time", "The end time must be after the start time.");
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("start_time", "The start time must be a number.");
        }
        return new String[]{start, end};
    }

    /** The "friends[i]" fields of a form as user ids; each must be a user. */
    JSONArray friends(BackendServer.Call call) {
        JSONArray tagged = new JSONArray();
        for (int i = 0; !call.param("friends[" + i + "]").isEmpty(); i++) {
            int friend = number(call.param("friends[" + i + "]"));
            if (store.user(friend) == null) throw BackendServer.Fail.invalid("friends", "The selected friend is invalid.");
            tagged.put(friend);
        }
        return tagged;
    }

    /** The multipart form of CopyTripActivity: a new trip from the source trip, with its cover unless a new one comes. */
    Object copyTrip(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        int category = number(call.required("trip_category_id"));
        if (category(category) == null)
            throw BackendServer.Fail.invalid("trip_category_id", "The selected trip category id is invalid.");
        String[] times = times(call);
        JSONArray tagged = friends(call);
        synchronized (store) {
            JSONObject source = trip(number(call.required("trip_id")));
            if (source == null) throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            Store.Upload cover = call.files.get("cover_image");
            JSONObject row = obj("id", store.nextId("trips"), "user_id", u.id, "title", title,
                    "trip_category", "" + category,
                    "cover_img", cover == null ? source.optString("cover_img") : store.saveUpload("trips", cover),
                    "start_location", call.param("start_location"), "end_location", call.param("end_location"),
                    "start_lat", call.param("start_lat"), "start_lng", call.param("start_lng"),
                    "end_lat", call.param("end_lat"), "end_lng", call.param("end_lng"),
                    "city", source.optString("city"), "state", source.optString("state"), "country", source.optString("country"),
                    "holiday_location", source.optString("holiday_location"), "holiday_lat", source.optString("holiday_lat"),
                    "holiday_long", source.optString("holiday_long"),
                    "start_time", times[0].isEmpty() ? null : times[0], "end_time", times[1].isEmpty() ? null : times[1],
                    "parent_id", "" + source.optInt("id"), "time", "" + now(), "tagged", tagged);
            store.table("trips").add(row);
            return obj("return", true, "message", "Trip copied successfully.", "data", tripJson(row, u));
        }
    }

    /** The multipart form of EditTripActivity: only the trip's owner changes it; its tagged friends are replaced. */
    Object editTrip(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        int category = number(call.required("trip_category_id"));
        if (category(category) == null)
            throw BackendServer.Fail.invalid("trip_category_id", "The selected trip category id is invalid.");
        String[] times = times(call);
        JSONArray tagged = friends(call);
        synchronized (store) {
            JSONObject row = trip(number(call.required("trip_id")));
            if (row == null || row.optInt("user_id") != u.id)
                throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            Store.Upload cover = call.files.get("cover_image");
            BackendServer.put(row, "title", title);
            BackendServer.put(row, "trip_category", "" + category);
            BackendServer.put(row, "start_location", call.param("start_location"));
            BackendServer.put(row, "end_location", call.param("end_location"));
            BackendServer.put(row, "start_time", times[0].isEmpty() ? null : times[0]);
            BackendServer.put(row, "end_time", times[1].isEmpty() ? null : times[1]);
            BackendServer.put(row, "tagged", tagged);
            if (cover != null) BackendServer.put(row, "cover_img", store.saveUpload("trips", cover));
            return obj("return", true, "message", "Trip updated successfully.", "data", tripJson(row, u));
        }
    }

    /** The trip sheet's delete: only the owner deletes a trip, and its comments go with it. */
    Object deleteTrip(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            JSONObject row = trip(number(call.required("trip_id")));
            if (row == null || row.optInt("user_id") != u.id)
                throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            store.table("trips").remove(row);
            store.table("trip_comments").removeAll(rowsOf("trip_comments", "trip_id", row.optInt("id")));
            return obj("return", true, "message", "Trip deleted successfully.");
        }
    }

    /** The trip's tagged friends, each as its "tag_user". */
    Object tagUsers(BackendServer.Call call) {
        call.user();
        synchronized (store) {
            JSONObject row = trip(number(call.vars.get("id")));
            JSONArray data = new JSONArray();
            JSONArray tagged = row == null ? null : row.optJSONArray("tagged");
            for (int i = 0; tagged != null && i < tagged.length(); i++) {
                Store.User friend = store.user(tagged.optInt(i));
                data.put(obj("id", i + 1, "trip_id", row.optInt("id"), "user_id", tagged.optInt(i),
                        "tag_user", friend == null ? null : obj("id", "" + friend.id, "name", friend.name, "profile_pic", friend.profilePic)));
            }
            return obj("return", row != null, "message", row == null ? "Trip not found." : "Tagged users.", "data", data);
        }
    }

    /** "o": started and not ended; "u": not started; "c": ended; "": all. */
    static boolean hasStatus(JSONObject row, String status) {
        long now = now();
        long start = row.isNull("start_time") ? -1 : Long.parseLong(row.optString("start_time"));
        long end = row.isNull("end_time") ? -1 : Long.parseLong(row.optString("end_time"));
        switch (status) {
            case "o": return start >= 0 && start <= now && (end < 0 || end >= now);
            case "u": return start > now;
            case "c": return end >= 0 && end < now;
            default: return true;
        }
    }

    /** One page, newest first, of the trips a user made or is tagged in. */
    Object trips(BackendServer.Call call, String status, String pageText) {
        Store.User viewer = call.user();
        int userId = number(call.vars.get("id"));
        int page = Math.max(1, number(pageText));
        List<JSONObject> mine = new ArrayList<>();
        synchronized (store) {
            List<JSONObject> rows = store.table("trips");
            for (int i = rows.size() - 1; i >= 0; i--) {
                JSONObject row = rows.get(i);
                if (status.equals("w") || status.equals("f")) {
                    if (marked(status.equals("w") ? "trip_wishlist" : "trip_favourites", row.optInt("id"), userId)) mine.add(row);
                } else if ((row.optInt("user_id") == userId || tagged(row, userId)) && hasStatus(row, status)) mine.add(row);
            }
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++)
                data.put(tripJson(mine.get(i), viewer));
            return obj("return", true, "message", "Trips.", "data", data);
        }
    }

    /** One page, newest first, of everyone's trips in the city (its name in any case). */
    Object tripsByCity(BackendServer.Call call) {
        Store.User viewer = call.user();
        String city = call.vars.get("city").trim();
        int page = Math.max(1, number(call.vars.get("page")));
        List<JSONObject> found = new ArrayList<>();
        synchronized (store) {
            List<JSONObject> rows = store.table("trips");
            for (int i = rows.size() - 1; i >= 0; i--)
                if (rows.get(i).optString("city").equalsIgnoreCase(city)) found.add(rows.get(i));
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++)
                data.put(tripJson(found.get(i), viewer));
            return obj("return", true, "message", "Trips.", "data", data);
        }
    }

    static boolean tagged(JSONObject row, int userId) {
        JSONArray tagged = row.optJSONArray("tagged");
        for (int i = 0; tagged != null && i < tagged.length(); i++) if (tagged.optInt(i) == userId) return true;
        return false;
    }

    JSONObject trip(int id) {
        List<JSONObject> rows = store.table("trips");
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optInt("id") == id) return row;
        }
        return null;
    }

    Object tripById(BackendServer.Call call) {
        Store.User viewer = call.user();
        synchronized (store) {
            JSONObject row = trip(number(call.vars.get("id")));
            if (row == null) return obj("return", false, "message", "Trip not found.", "data", null);
            return obj("return", true, "message", "Trip.", "data", tripJson(row, viewer));
        }
    }

    /** The trip in the fields the trip listeners read, with its owner, category, tags and counts. */
    JSONObject tripJson(JSONObject row, Store.User viewer) {
        JSONObject t = new JSONObject();
        for (String key : new String[]{"id", "user_id", "title", "trip_category", "cover_img", "start_location",
                "end_location", "start_lat", "start_lng", "end_lat", "end_lng", "city", "state", "country",
                "start_time", "end_time", "parent_id", "time", "holiday_location", "holiday_lat", "holiday_long"})
            BackendServer.put(t, key, row.opt(key));
        int id = row.optInt("id");
        BackendServer.put(t, "comment_count", rowsOf("trip_comments", "trip_id", id).size());
        List<JSONObject> likes = rowsOf("trip_likes", "trip_id", id), beenThere = rowsOf("trip_been_there", "trip_id", id);
        BackendServer.put(t, "fligh_high_count", likes.size());
        BackendServer.put(t, "is_liked_count", marked("trip_likes", id, viewer.id) ? 1 : 0);
        BackendServer.put(t, "been_there_count", marked("trip_been_there", id, viewer.id) ? "1" : "0");
        BackendServer.put(t, "been_there_user_count", "" + beenThere.size());
        BackendServer.put(t, "trip_type", "trip");
        Store.User owner = store.user(row.optInt("user_id"));
        BackendServer.put(t, "user", owner == null ? null : owner.toJson());
        BackendServer.put(t, "category", category(number(row.optString("trip_category"))));
        JSONArray tags = new JSONArray();
        JSONArray tagged = row.optJSONArray("tagged");
        for (int i = 0; tagged != null && i < tagged.length(); i++) {
            Store.User friend = store.user(tagged.optInt(i));
            tags.put(obj("id", i + 1, "user_id", tagged.optInt(i), "owner_user_id", row.optInt("user_id"), "trip_id", id,
                    "time", row.optString("time"), "deleted_at", null, "user", friend == null ? null : friend.toJson()));
        }
        BackendServer.put(t, "tagged_peoples", tags);
        JSONArray plans = new JSONArray();
        for (JSONObject plan : rowsOf("customize_plans", "trip_id", id)) plans.put(plan);
        BackendServer.put(t, "customize_plans", plans);
        BackendServer.put(t, "fligh_high_latest_user", new JSONArray());
        BackendServer.put(t, "latest_commented_user", new JSONArray());
        return t;
    }

    /** The rows of a table whose key holds the number, in the order they were made. */
    List<JSONObject> rowsOf(String table, String key, int value) {
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> rows = store.table(table);
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optInt(key, -1) == value) found.add(row);
        }
        return found;
    }

    /** One page, oldest first, of the trip's memories, each with its trip, owner and documents. */
    Object timeline(BackendServer.Call call) {
        Store.User viewer = call.user();
        int page = Math.max(1, number(call.vars.get("page")));
        synchronized (store) {
            JSONObject trip = trip(number(call.vars.get("id")));
            if (trip == null) return obj("return", false, "message", "Trip not found.", "data", new JSONArray());
            List<JSONObject> memories = rowsOf("memories", "trip_id", trip.optInt("id"));
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(memories.size(), page * PAGE_SIZE); i++) {
                JSONObject m = memories.get(i);
                JSONObject out = new JSONObject();
                for (String key : new String[]{"id", "user_id", "trip_id", "post_text", "location", "lat", "lng", "time"})
                    BackendServer.put(out, key, m.has(key) ? m.opt(key) : "");
                BackendServer.put(out, "deleted_at", null);
                BackendServer.put(out, "fligh_high_count", m.optString("fligh_high_count", "0"));
                BackendServer.put(out, "comment_count", m.optString("comment_count", "0"));
                BackendServer.put(out, "is_liked_count", m.optString("is_liked_count", "0"));
                BackendServer.put(out, "memory_doc", m.has("memory_doc") ? m.opt("memory_doc") : new JSONArray());
                BackendServer.put(out, "trip", tripJson(trip, viewer));
                Store.User owner = store.user(m.optInt("user_id"));
                BackendServer.put(out, "user", owner == null ? null : owner.toJson());
                data.put(out);
            }
            return obj("return", true, "message", "Trip timeline.", "data", data);
        }
    }

    JSONObject commenter(int userId) {
        Store.User u = store.user(userId);
        return u == null ? null : obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic);
    }

    /** The trip's comments, oldest first, each with its replies and likes. */
    Object comments(BackendServer.Call call) {
        Store.User viewer = call.user();
        int tripId = number(call.vars.get("id"));
        int page = Math.max(1, number(call.vars.get("page")));
        synchronized (store) {
            if (trip(tripId) == null) return obj("return", false, "message", "Trip not found.", "data", new JSONArray());
            List<JSONObject> comments = rowsOf("trip_comments", "trip_id", tripId);
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE * 5; i < Math.min(comments.size(), page * PAGE_SIZE * 5); i++) {
                JSONObject c = comments.get(i);
                JSONArray subs = new JSONArray();
                for (JSONObject s : rowsOf("trip_sub_comments", "comments_id", c.optInt("id")))
                    subs.put(obj("id", "" + s.optInt("id"), "user_id", "" + s.optInt("user_id"), "comments_id", "" + c.optInt("id"),
                            "comment", s.optString("comment"), "time", s.optString("time"), "user", commenter(s.optInt("user_id"))));
                JSONArray likes = new JSONArray();
                boolean liked = false;
                for (JSONObject l : rowsOf("trip_comment_likes", "comments_id", c.optInt("id"))) {
                    likes.put(l);
                    liked |= l.optInt("user_id") == viewer.id;
                }
                data.put(obj("id", "" + c.optInt("id"), "trip_id", "" + tripId, "user_id", "" + c.optInt("user_id"),
                        "comment", c.optString("comment"), "time", c.optString("time"), "is_liked_count", liked ? "1" : "0",
                        "user", commenter(c.optInt("user_id")), "trip_sub_comments", subs, "trip_comment_likes", likes));
            }
            return obj("return", true, "message", "Trip comments.", "data", data);
        }
    }

    Object postComment(BackendServer.Call call) {
        Store.User u = call.user();
        int tripId = number(call.required("trip_id"));
        String text = call.required("text");
        synchronized (store) {
            if (trip(tripId) == null) throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            JSONObject row = obj("id", store.nextId("trip_comments"), "trip_id", tripId, "user_id", u.id,
                    "comment", text, "time", "" + now());
            store.table("trip_comments").add(row);
            return obj("return", true, "message", "Comment posted.", "comment", obj("id", "" + row.optInt("id"),
                    "trip_id", "" + tripId, "user_id", "" + u.id, "comment", text, "time", row.optString("time")));
        }
    }

    Object postSubComment(BackendServer.Call call) {
        Store.User u = call.user();
        int commentId = number(call.required("comment_id"));
        String text = call.required("text");
        synchronized (store) {
            boolean known = false;
            for (JSONObject c : store.table("trip_comments")) known |= c.optInt("id") == commentId;
            if (!known) throw BackendServer.Fail.invalid("comment_id", "The selected comment id is invalid.");
            store.table("trip_sub_comments").add(obj("id", store.nextId("trip_sub_comments"), "comments_id", commentId,
                    "user_id", u.id, "comment", text, "time", "" + now()));
            return obj("return", true, "message", "Reply posted.");
        }
    }

    /** The caller's like of a comment of the trip (rows of "trip_comment_likes"): set once, cleared when there. */
    Object likeComment(BackendServer.Call call, boolean like) {
        Store.User u = call.user();
        int tripId = number(call.required("trip_id"));
        int commentId = number(call.required("comment_id"));
        synchronized (store) {
            boolean known = false;
            for (JSONObject c : rowsOf("trip_comments", "trip_id", tripId)) known |= c.optInt("id") == commentId;
            if (!known) throw BackendServer.Fail.invalid("comment_id", "The selected comment id is invalid.");
            JSONObject mine = null;
            for (JSONObject l : rowsOf("trip_comment_likes", "comments_id", commentId)) if (l.optInt("user_id") == u.id) mine = l;
            if (like && mine != null) return obj("return", false, "message", "You already like this comment.");
            if (!like && mine == null) return obj("return", false, "message", "You do not like this comment.");
            if (like) store.table("trip_comment_likes").add(obj("id", store.nextId("trip_comment_likes"), "trip_id", tripId,
                    "comments_id", commentId, "user_id", u.id, "time", "" + now()));
            else store.table("trip_comment_likes").remove(mine);
            return obj("return", true, "message", like ? "Comment liked." : "Comment unliked.",
                    "count", rowsOf("trip_comment_likes", "comments_id", commentId).size());
        }
    }

    /** One page of the rows, newest first, as the trips of the lists. */
    JSONArray page(List<JSONObject> newestFirst, int page, Store.User viewer) {
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(newestFirst.size(), page * PAGE_SIZE); i++)
            data.put(tripJson(newestFirst.get(i), viewer));
        return data;
    }

    /** Whether the user has a row for the trip in the table (wish list, favourites, likes, been there). */
    boolean marked(String table, int tripId, int userId) {
        for (JSONObject row : rowsOf(table, "trip_id", tripId)) if (row.optInt("user_id") == userId) return true;
        return false;
    }

    /** Adds the trip to, or takes it from, the caller's wish list or favourites. */
    Object mark(BackendServer.Call call, String table, boolean add, String message) {
        Store.User u = call.user();
        int tripId = number(call.required("trip_id"));
        synchronized (store) {
            if (trip(tripId) == null) throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            boolean there = marked(table, tripId, u.id);
            if (add && !there) store.table(table).add(obj("id", store.nextId(table), "trip_id", tripId, "user_id", u.id, "time", "" + now()));
            if (!add && !there) return obj("return", false, "message", "The trip is not in the list.");
            if (!add) for (JSONObject row : rowsOf(table, "trip_id", tripId)) if (row.optInt("user_id") == u.id) store.table(table).remove(row);
            return obj("return", true, "message", message);
        }
    }

    /** "action" sets (on) or clears (off) the caller's like or been-there mark of the trip; a repeat changes nothing. */
    Object toggle(BackendServer.Call call, String table, String on, String off) {
        Store.User u = call.user();
        int tripId = number(call.required("trip_id"));
        String action = call.required("action");
        if (!action.equals(on) && !action.equals(off)) throw BackendServer.Fail.invalid("action", "The selected action is invalid.");
        synchronized (store) {
            if (trip(tripId) == null) throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            boolean there = marked(table, tripId, u.id);
            if (action.equals(on) && !there) store.table(table).add(obj("id", store.nextId(table), "trip_id", tripId, "user_id", u.id, "time", "" + now()));
            if (action.equals(off)) for (JSONObject row : rowsOf(table, "trip_id", tripId)) if (row.optInt("user_id") == u.id) store.table(table).remove(row);
            return obj("return", true, "message", action.equals(on) ? "Marked." : "Unmarked.", "count", rowsOf(table, "trip_id", tripId).size());
        }
    }

    /**
     * One page, newest first, of who liked (each row with its "user") or has been to the trip
     * (the users themselves), under data.data.
     */
    Object markedBy(BackendServer.Call call, String table, String tripText, boolean rows) {
        call.user();
        int page = Math.max(1, number(call.param("page")));
        synchronized (store) {
            List<JSONObject> marks = rowsOf(table, "trip_id", number(tripText));
            JSONArray data = new JSONArray();
            for (int i = marks.size() - 1 - (page - 1) * PAGE_SIZE; i >= 0 && i > marks.size() - 1 - page * PAGE_SIZE; i--) {
                JSONObject user = commenter(marks.get(i).optInt("user_id"));
                data.put(rows ? obj("id", marks.get(i).optInt("id"), "trip_id", "" + tripText, "user_id", marks.get(i).optInt("user_id"), "user", user) : user);
            }
            return obj("return", true, "message", "Users.", "data", obj("current_page", page, "data", data));
        }
    }

    /**
     * One page, newest first, under data.data, of the trips a user made or is tagged in: the
     * caller's own, or friend_id's; "addmore" is "1" where the caller may add memories (own or tagged).
     */
    Object userAllTrips(BackendServer.Call call) {
        Store.User viewer = call.user();
        int userId = call.param("friend_id").isEmpty() ? viewer.id : number(call.param("friend_id"));
        List<JSONObject> found = new ArrayList<>();
        synchronized (store) {
            List<JSONObject> rows = store.table("trips");
            for (int i = rows.size() - 1; i >= 0; i--)
                if (rows.get(i).optInt("user_id") == userId || tagged(rows.get(i), userId)) found.add(rows.get(i));
            int page = Math.max(1, number(call.param("page")));
            JSONArray data = page(found, page, viewer);
            for (int i = 0; i < data.length(); i++) {
                JSONObject t = data.optJSONObject(i);
                boolean own = t.optInt("user_id") == viewer.id || tagged(trip(t.optInt("id")), viewer.id);
                BackendServer.put(t, "addmore", own ? "1" : "0");
            }
            return obj("return", true, "message", "Trips.", "data", obj("current_page", page, "data", data));
        }
    }

    /** One page of the user's own trips whose plans can still change: not ended (or without dates). */
    Object tripsToCustomize(BackendServer.Call call) {
        Store.User viewer = call.user();
        int userId = number(call.vars.get("id"));
        List<JSONObject> found = new ArrayList<>();
        synchronized (store) {
            List<JSONObject> rows = store.table("trips");
            for (int i = rows.size() - 1; i >= 0; i--)
                if (rows.get(i).optInt("user_id") == userId && !hasStatus(rows.get(i), "c")) found.add(rows.get(i));
            return obj("return", true, "message", "Trips.", "data", page(found, Math.max(1, number(call.vars.get("page"))), viewer));
        }
    }

    /** One page, under data.data, of other travellers' trips to the same holiday location (any case). */
    Object fellowTravellers(BackendServer.Call call) {
        Store.User viewer = call.user();
        String place = call.required("holiday_location");
        List<JSONObject> found = new ArrayList<>();
        synchronized (store) {
            List<JSONObject> rows = store.table("trips");
            for (int i = rows.size() - 1; i >= 0; i--)
                if (rows.get(i).optInt("user_id") != viewer.id && rows.get(i).optString("holiday_location").trim().equalsIgnoreCase(place))
                    found.add(rows.get(i));
            int page = Math.max(1, number(call.param("page")));
            return obj("return", true, "message", "Fellow travellers.", "data", obj("current_page", page, "data", page(found, page, viewer)));
        }
    }

    /** The start and end times of the user's dated trips (own or tagged), earliest first. */
    Object timeTable(BackendServer.Call call) {
        call.user();
        int userId = number(call.vars.get("id"));
        List<JSONObject> found = new ArrayList<>();
        synchronized (store) {
            for (JSONObject row : store.table("trips"))
                if ((row.optInt("user_id") == userId || tagged(row, userId)) && !row.isNull("start_time") && !row.isNull("end_time"))
                    found.add(row);
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(a.optString("start_time")), Long.parseLong(b.optString("start_time"))));
        JSONArray data = new JSONArray();
        for (JSONObject row : found)
            data.put(obj("id", row.optInt("id"), "title", row.optString("title"), "start_time", row.optString("start_time"), "end_time", row.optString("end_time")));
        return obj("return", true, "message", "Travel time table.", "data", data);
    }

    /** The places of the trip's plan (rows of table("customize_plans")), in their order. */
    Object customizePlaces(BackendServer.Call call) {
        call.user();
        synchronized (store) {
            JSONArray data = new JSONArray();
            for (JSONObject plan : rowsOf("customize_plans", "trip_id", number(call.vars.get("id")))) data.put(plan);
            return obj("return", true, "message", "Places.", "data", data);
        }
    }

    /** The caller follows the trip ("trip_followers": trip_id, user_id); a repeat changes nothing. */
    Object followTrip(BackendServer.Call call) {
        Store.User u = call.user();
        int tripId = number(call.required("trip_id"));
        synchronized (store) {
            if (trip(tripId) == null) throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
            if (marked("trip_followers", tripId, u.id)) return obj("return", false, "message", "You already follow this trip.");
            store.table("trip_followers").add(obj("id", store.nextId("trip_followers"), "trip_id", tripId, "user_id", u.id, "time", "" + now()));
            return obj("return", true, "message", "You are now following this trip.");
        }
    }

    /** One of the caller's own plans ("customize_plans"), else a 400 naming the key. */
    JSONObject ownPlan(Store.User u, int id, String key) {
        for (JSONObject plan : rowsOf("customize_plans", "id", id)) if (plan.optInt("user_id") == u.id) return plan;
        throw BackendServer.Fail.invalid(key, "The selected plan id is invalid.");
    }

    /** CustomizeTripActivity's edit of a place of its plan: the new time and location. */
    Object editPlan(BackendServer.Call call) {
        Store.User u = call.user();
        int planId = number(call.required("plan_id"));
        String location = call.required("location");
        String when = call.required("time");
        if (!when.matches("\\d+")) throw BackendServer.Fail.invalid("time", "The time must be a number.");
        synchronized (store) {
            JSONObject plan = ownPlan(u, planId, "plan_id");
            BackendServer.put(plan, "date_time", when);
            BackendServer.put(plan, "location", location);
            return obj("return", true, "message", "Check in updated for " + location + ".", "data", plan);
        }
    }

    /** CustomizePlanAdapter's delete of one of the caller's plans. */
    Object removePlan(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            store.table("customize_plans").remove(ownPlan(u, number(call.vars.get("id")), "id"));
            return obj("return", true, "message", "Check in removed.");
        }
    }

    /** A story of table("stories") with its views and its trip. */
    JSONObject story(JSONObject s, JSONObject trip, Store.User viewer) {
        return obj("id", "" + s.optInt("id"), "user_id", "" + s.optInt("user_id"), "trip_id", "" + s.optInt("trip_id"),
                "file", s.optString("file"), "file_type", s.optString("file_type"), "time", s.optString("time"),
                "story_viewed_count", "" + rowsOf("story_views", "trip_story_id", s.optInt("id")).size(),
                "trip", tripJson(trip, viewer));
    }

    /** The trip's stories, oldest first, under "memories". */
    Object tripStories(BackendServer.Call call) {
        Store.User viewer = call.user();
        synchronized (store) {
            JSONObject trip = trip(number(call.vars.get("id")));
            if (trip == null) return obj("return", false, "message", "Trip not found.", "memories", new JSONArray());
            JSONArray stories = new JSONArray();
            for (JSONObject s : rowsOf("stories", "trip_id", trip.optInt("id"))) stories.put(story(s, trip, viewer));
            return obj("return", true, "message", stories.length() > 0 ? "Stories." : "No stories.", "memories", stories);
        }
    }

    /** The trip ("trip_id") under "memories", with its stories, oldest first. */
    Object tripWithStories(BackendServer.Call call) {
        Store.User viewer = call.user();
        synchronized (store) {
            JSONObject trip = trip(number(call.required("trip_id")));
            if (trip == null) return obj("return", false, "message", "Trip not found.");
            JSONObject out = tripJson(trip, viewer);
            JSONArray stories = new JSONArray();
            for (JSONObject s : rowsOf("stories", "trip_id", trip.optInt("id"))) stories.put(story(s, trip, viewer));
            BackendServer.put(out, "stories", stories);
            return obj("return", true, "message", stories.length() > 0 ? "Stories." : "No stories.", "memories", out);
        }
    }
}
