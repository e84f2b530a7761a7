/*
 * Stand-in for the app's backend, part 2 (home and feeds): the counts of the profile home, the
 * user's trips (rows of table("trips") with their "user_id") and points (rows of table("points"):
 * user_id, points, awarded by the server; nothing in the app awards them).
 * Answers are {"return": true|false, ...} in the shapes that the part's listeners read.
 */
package backend;

import static backend.BackendServer.obj;

import org.json.JSONObject;

import java.util.List;

public class FeedRoutes {

    final Store store;

    public FeedRoutes(BackendServer server) {
        store = server.store;
        server.get("api/user/get-trip-count", call -> obj("return", true, "message", "Trip count.",
                "data", count("trips", call.user().id, null)));
        server.get("api/users-point-details", call -> obj("return", true, "message", "Points.",
                "total_points", count("points", call.user().id, "points")));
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
