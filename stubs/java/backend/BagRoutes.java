/*
 * Stand-in for the app's backend, part 10 (bag, passport, souvenirs, visa and experiences): the
 * stamps of a user's passport, the countries a user visited and the experience folders a user
 * adds. Rows live in the store's tables: "visas" (user_id, visa_country, time, trip_id), "trips"
 * (user_id, country, ...), "experience_folders" and "experience_categories".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.obj;

public class BagRoutes {

    final Store store;

    public BagRoutes(BackendServer server) {
        store = server.store;
        server.get("api/user/get-visa/{id}", this::visas);
    }

    /** The rows of a table whose user_id is the given one, oldest first. */
    List<JSONObject> rowsOf(String table, int userId) {
        List<JSONObject> rows = store.table(table);
        List<JSONObject> mine = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optInt("user_id") == userId) mine.add(row);
        }
        return mine;
    }

    static int idOf(BackendServer.Call call) {
        try {
            return Integer.parseInt(call.vars.get("id"));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.status(404, "User not found.");
        }
    }

    /** {"id", "name", "profile_pic"} of a user, or null when there is none. */
    Object userJson(int id) {
        Store.User u = store.user(id);
        if (u == null) return null;
        synchronized (store) {
            return obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic);
        }
    }

    /** {"visa": [{"visa_country", "time", "trip_id", "user"}]}: the stamps issued to a user for trips. */
    Object visas(BackendServer.Call call) {
        call.user();
        int id = idOf(call);
        JSONArray visa = new JSONArray();
        for (JSONObject row : rowsOf("visas", id)) {
            visa.put(obj("visa_country", row.optString("visa_country"), "time", row.optString("time"),
                    "trip_id", row.optString("trip_id"), "user", userJson(id)));
        }
        return obj("return", true, "message", "Visa list.", "visa", visa);
    }
}
