/*
 * Stand-in for the app's backend, part 2 (home and feeds): the counts of the profile home, the
 * user's trips (rows of table("trips") with their "user_id") and points (rows of table("points"):
 * user_id, points, awarded by the server; nothing in the app awards them); the newest users of the
 * feed, a page at a time; the check-ins of the radar map near a point.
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
        server.get("api/user/get-trip-count", call -> obj("return", true, "message", "Trip count.",
                "data", count("trips", call.user().id, null)));
        server.get("api/users-point-details", call -> obj("return", true, "message", "Points.",
                "total_points", count("points", call.user().id, "points")));
        server.get("api/user/new-users/{page}", this::newUsers);
        server.post("api/user/map-check-in-list", this::mapCheckIns);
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
}
