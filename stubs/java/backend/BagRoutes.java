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
        server.get("api/user/get-all-experience-categories", this::experienceCategories);
        server.post("api/user/experience-folder-create", this::createExperienceFolder);
        server.get("api/user/get-all-experiences-folder/{id}", this::categoryFolders);
        server.get("api/user/get-used-experience-categories", this::usedCategories);
        server.get("api/user/get-my-folders/{id}", this::myFolders);
        server.get("api/user/get-trip-count-friend/{id}", call -> {
            call.user();
            return obj("return", true, "message", "Trip count.", "data", rowsOf("trips", idOf(call)).size());
        });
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

    /**
     * The experience categories, made once with the ids 1.. of the names below, each with its count
     * of folders under "experience_count_count_count".
     */
    Object experienceCategories(BackendServer.Call call) {
        call.user();
        List<JSONObject> rows = store.table("experience_categories");
        JSONArray categories = new JSONArray();
        synchronized (rows) {
            if (rows.isEmpty()) {
                for (String name : new String[]{"Adventure", "Food", "Culture", "Nature", "Nightlife"}) {
                    rows.add(obj("id", "" + store.nextId("experience_categories"), "name", name, "image", "", "time", Store.now()));
                }
            }
            for (JSONObject row : rows) {
                int count = 0;
                List<JSONObject> folders = store.table("experience_folders");
                synchronized (folders) {
                    for (JSONObject f : folders) if (f.optString("experience_category_id").equals(row.optString("id"))) count++;
                }
                categories.put(obj("id", row.optString("id"), "name", row.optString("name"), "image", row.optString("image"),
                        "time", row.optString("time"), "experience_count_count_count", "" + count));
            }
        }
        return obj("return", true, "message", "Experience categories.", "categories", categories);
    }

    /** The multipart form of AddExperienceActivity: title, category (an id), location, lat, lng and the file cover_image. */
    Object createExperienceFolder(BackendServer.Call call) {
        Store.User u = call.user();
        String title = call.required("title");
        String category = call.required("category");
        String location = call.required("location");
        boolean known = false;
        List<JSONObject> categories = store.table("experience_categories");
        synchronized (categories) {
            for (JSONObject row : categories) known |= row.optString("id").equals(category);
        }
        if (!known) throw BackendServer.Fail.invalid("category", "The selected category is invalid.");
        Store.Upload cover = call.files.get("cover_image");
        if (cover == null) throw BackendServer.Fail.invalid("cover_image", "The cover image field is required.");
        String path = store.saveUpload("experience", cover);
        JSONObject folder = obj("id", store.nextId("experience_folders"), "user_id", u.id, "experience_category_id", Integer.parseInt(category),
                "cover_image", path, "title", title, "location", location, "lat", call.param("lat"), "lng", call.param("lng"),
                "time", "" + System.currentTimeMillis() / 1000);
        store.table("experience_folders").add(folder);
        return obj("return", true, "message", "Experience created successfully.", "data", folder);
    }

    /** {"all_experiences": [...]}: the folders of one category, each with its user. */
    Object categoryFolders(BackendServer.Call call) {
        call.user();
        String category = call.vars.get("id");
        JSONArray all = new JSONArray();
        List<JSONObject> folders = store.table("experience_folders");
        synchronized (folders) {
            for (JSONObject f : folders) {
                if (!f.optString("experience_category_id").equals(category)) continue;
                all.put(folderJson(f));
            }
        }
        return obj("return", true, "message", "Experiences.", "all_experiences", all);
    }

    JSONObject folderJson(JSONObject f) {
        return obj("id", f.optInt("id"), "user_id", f.optInt("user_id"), "experience_category_id", f.optInt("experience_category_id"),
                "cover_image", f.optString("cover_image"), "title", f.optString("title"), "location", f.optString("location"),
                "time", f.optString("time"), "user", userJson(f.optInt("user_id")));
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

    List<JSONObject> folders() {
        List<JSONObject> rows = store.table("experience_folders");
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** The categories the caller made folders in, each with the count of them under "experience_count_count1_count". */
    Object usedCategories(BackendServer.Call call) {
        Store.User u = call.user();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject f : folders()) if (f.optInt("user_id") == u.id) mine.add(f);
        List<JSONObject> rows = store.table("experience_categories");
        List<JSONObject> categories;
        synchronized (rows) {
            categories = new ArrayList<>(rows);
        }
        JSONArray used = new JSONArray();
        for (JSONObject row : categories) {
            int count = 0;
            for (JSONObject f : mine) if (f.optString("experience_category_id").equals(row.optString("id"))) count++;
            if (count > 0) used.put(obj("id", row.optString("id"), "name", row.optString("name"), "image", row.optString("image"),
                    "time", row.optString("time"), "experience_count_count1_count", "" + count));
        }
        return obj("return", true, "message", "Used experience categories.", "categories", used);
    }

    /** {"all_experiences": [...]}: the caller's own folders of one category. */
    Object myFolders(BackendServer.Call call) {
        Store.User u = call.user();
        String category = call.vars.get("id");
        JSONArray all = new JSONArray();
        for (JSONObject f : folders()) {
            if (f.optInt("user_id") == u.id && f.optString("experience_category_id").equals(category)) all.put(folderJson(f));
        }
        return obj("return", true, "message", "My experiences.", "all_experiences", all);
    }
}
