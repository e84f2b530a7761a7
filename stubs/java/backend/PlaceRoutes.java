/*
 * Stand-in for the app's backend, part 9 (countries, places, search and maps), and for the Google
 * web APIs the app calls (maps.googleapis.com place search), answered from the backend's own places.
 * Rows live in the store's tables: "trips" (the trips a user made, written by the trip routes; each
 * one's holiday_* fields name the place of the holiday), "favourite_countries", "favourite_places"
 * "souvenirs" (user_id, trip_id, name, image, time) and "places" (the places the place search knows:
 * name, formatted_address, lat, lng, rating, photo_reference, place_id). Users' countries come from
 * their own "country" field; the table "countries" (country_code, country, cover_pic) names the
 * code and cover picture of a country, and a country it doesn't know goes by its name.
 * Memories (table "memories", written by the memory routes) are of a kind (Places, Festivals,
 * Culture, Food, Event, Trips, Things to do) when their text holds its hashtag ("#Food",
 * "#Thingstodo"), and of their trip's country.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.obj;

public class PlaceRoutes {

    final Store store;

    public PlaceRoutes(BackendServer server) {
        store = server.store;
        server.get("api/user/country-visited/{id}", this::countryVisited);
        server.post("api/user/add-to-favourite-country", this::addFavouriteCountry);
        server.get("api/user/get-favourite-country", call -> favouriteCountries(call.user().id));
        server.get("api/user/get-friend-favourite-country/{id}", call -> {
            call.user();
            return favouriteCountries(idOf(call));
        });
        server.post("api/user/add-to-favourite-place", this::addFavouritePlace);
        server.get("api/user/get-favourite-places", call -> favouritePlaces(call.user().id));
        server.get("api/user/get-favourite-places/{id}", call -> {
            call.user();
            return favouritePlaces(idOf(call));
        });
        server.get("api/user/get-souvenir/{id}", this::souvenirs);
        server.get("maps/api/place/findplacefromtext/json", this::findPlace);
        server.get("api/all-users-Countries", this::usersCountries);
        server.get("api/user/hastag-memory", this::hashtagMemories);
        server.get("api/user/new-main-search/{text}", this::searchMemories);
        server.get("api/user/main-search/{text}", this::search);
        server.get("api/users-country-list/{code}/{page}", this::countryUsers);
    }

    /** The known country row for a name or code, or a row made of the name alone. */
    JSONObject countryRow(String nameOrCode) {
        List<JSONObject> rows = store.table("countries");
        synchronized (rows) {
            for (JSONObject row : rows) {
                if (row.optString("country").equalsIgnoreCase(nameOrCode) || row.optString("country_code").equalsIgnoreCase(nameOrCode)) return row;
            }
        }
        return obj("country_code", nameOrCode, "country", nameOrCode, "cover_pic", "");
    }

    /** {"total country", "data": [{country_code, country, cover_pic}]}: the countries users come from, by name. */
    Object usersCountries(BackendServer.Call call) {
        call.user();
        java.util.TreeMap<String, JSONObject> countries = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Store.User u : allUsers()) {
            if (u.country.trim().isEmpty()) continue;
            JSONObject row = countryRow(u.country.trim());
            countries.put(row.optString("country"), obj("country_code", row.optString("country_code"),
                    "country", row.optString("country"), "cover_pic", row.optString("cover_pic")));
        }
        JSONArray data = new JSONArray();
        for (JSONObject c : countries.values()) data.put(c);
        return obj("return", true, "message", "All countries.", "total country", "" + data.length(), "data", data);
    }

    List<Store.User> allUsers() {
        synchronized (store) {
            return new ArrayList<>(store.users);
        }
    }

    static final int USERS_PER_PAGE = 10;

    /** One page (from 1) of the users of a country, other than the caller, with their trip count and follow state. */
    Object countryUsers(BackendServer.Call call) {
        Store.User me = call.user();
        String code = countryRow(call.vars.get("code")).optString("country_code");
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.vars.get("page")));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.status(404, "Page not found.");
        }
        List<Store.User> users = new ArrayList<>();
        for (Store.User u : allUsers()) {
            if (u.id != me.id && !u.country.trim().isEmpty() && countryRow(u.country.trim()).optString("country_code").equalsIgnoreCase(code)) users.add(u);
        }
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * USERS_PER_PAGE; i < Math.min(users.size(), page * USERS_PER_PAGE); i++) {
            Store.User u = users.get(i);
            boolean follows = false;
            List<JSONObject> rows = store.table("follows");
            synchronized (rows) {
                for (JSONObject f : rows) follows |= f.optInt("user_id") == me.id && f.optInt("friend_id") == u.id && f.optString("status").equals("a");
            }
            data.put(obj("id", "" + u.id, "name", u.name, "country", u.country, "profile_pic", u.profilePic,
                    "trips_count", "" + rowsOf("trips", u.id).size(), "is_follow", follows ? "1" : "0"));
        }
        return obj("return", true, "message", "Users of the country.", "data", data);
    }

    static int idOf(BackendServer.Call call) {
        try {
            return Integer.parseInt(call.vars.get("id"));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.status(404, "User not found.");
        }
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

    /** A row's value as text: "" when absent, "null" when JSON null (as a PHP backend prints it). */
    static String text(JSONObject row, String key) {
        if (!row.has(key)) return "";
        return row.isNull(key) ? "null" : String.valueOf(row.opt(key));
    }

    /** {"data": [trip, ...]}: the trips of a user, each with the place of its holiday. */
    Object countryVisited(BackendServer.Call call) {
        call.user();
        JSONArray data = new JSONArray();
        for (JSONObject row : rowsOf("trips", idOf(call))) {
            JSONObject trip = new JSONObject();
            for (String key : new String[]{"id", "user_id", "title", "trip_category", "cover_img", "start_location",
                    "end_location", "start_time", "end_time", "city", "country", "parent_id", "time", "is_liked_count",
                    "holiday_location", "holiday_lat", "holiday_long"}) {
                BackendServer.put(trip, key, text(row, key));
            }
            data.put(trip);
        }
        return obj("return", true, "message", "Countries visited.", "data", data);
    }

    Object addFavouriteCountry(BackendServer.Call call) {
        Store.User u = call.user();
        String name = call.required("country_name");
        for (JSONObject row : rowsOf("favourite_countries", u.id)) {
            if (row.optString("country_name").equalsIgnoreCase(name)) {
                return obj("return", false, "message", "Country is already in your favourites.");
            }
        }
        JSONObject row = obj("id", "" + store.nextId("favourite_countries"), "user_id", "" + u.id, "country_name", name,
                "country_lat", call.param("country_lat"), "country_long", call.param("country_long"),
                "image", call.param("image"), "rating", call.param("rating"), "time", Store.now());
        store.table("favourite_countries").add(row);
        return obj("return", true, "message", "Country added to favourites.", "data", row);
    }

    Object favouriteCountries(int userId) {
        JSONArray data = new JSONArray();
        for (JSONObject row : rowsOf("favourite_countries", userId)) data.put(row);
        return obj("return", true, "message", "Favourite countries.", "data", data);
    }

    Object addFavouritePlace(BackendServer.Call call) {
        Store.User u = call.user();
        String name = call.required("place_name");
        String placeId = call.param("place_id");
        for (JSONObject row : rowsOf("favourite_places", u.id)) {
            if (!placeId.isEmpty() ? row.optString("place_id").equals(placeId) : row.optString("place_name").equalsIgnoreCase(name)) {
                return obj("return", false, "message", "Place is already in your favourites.");
            }
        }
        JSONObject row = obj("id", "" + store.nextId("favourite_places"), "user_id", "" + u.id, "place_id", placeId,
                "place_name", name, "place_lat", call.param("place_lat"), "place_long", call.param("place_long"),
                "image", call.param("image"), "rating", call.param("rating"), "time", Store.now());
        store.table("favourite_places").add(row);
        return obj("return", true, "message", "Place added to favourites.", "data", row);
    }

    Object favouritePlaces(int userId) {
        JSONArray data = new JSONArray();
        for (JSONObject row : rowsOf("favourite_places", userId)) data.put(row);
        return obj("return", true, "message", "Favourite places.", "data", data);
    }

    JSONObject tripRow(String id) {
        List<JSONObject> rows = store.table("trips");
        synchronized (rows) {
            for (JSONObject row : rows) if (text(row, "id").equals(id)) return row;
        }
        return null;
    }

    /**
     * {"souvenir": [...], "all_souvenir": [...]}: the souvenirs a user brought from trips, newest last, and the
     * souvenirs there are to earn ("souvenir_catalogue": id, name, image, count_trip = trips it takes, time).
     * Each entry carries its fields flat and again under "souvenir" (the souvenir screens read one
     * or the other), with count_trip the number of the user's trips that brought a souvenir of
     * that name, and its trip (title and end point) under "trip".
     */
    Object souvenirs(BackendServer.Call call) {
        call.user();
        List<JSONObject> mine = rowsOf("souvenirs", idOf(call));
        JSONArray list = new JSONArray();
        for (JSONObject row : mine) {
            int count = 0;
            for (JSONObject other : mine) if (other.optString("name").equalsIgnoreCase(row.optString("name"))) count++;
            JSONObject souvenir = obj("id", text(row, "id"), "name", text(row, "name"), "count_trip", "" + count,
                    "image", text(row, "image"), "time", text(row, "time"));
            JSONObject trip = tripRow(text(row, "trip_id"));
            JSONObject entry = obj("id", text(row, "id"), "user_id", text(row, "user_id"), "trip_id", text(row, "trip_id"),
                    "souvenir_name", text(row, "name"), "name", text(row, "name"), "count_trip", "" + count,
                    "image", text(row, "image"), "time", text(row, "time"), "souvenir", souvenir,
                    "trip", trip == null ? null : obj("id", text(trip, "id"), "title", text(trip, "title"),
                            "end_lat", text(trip, "end_lat"), "end_lng", text(trip, "end_lng")));
            list.put(entry);
        }
        // "all_souvenir": every souvenir there is to earn, each with the trips it takes under count_trip.
        JSONArray all = new JSONArray();
        List<JSONObject> catalogue = store.table("souvenir_catalogue");
        synchronized (catalogue) {
            for (JSONObject row : catalogue) all.put(obj("id", text(row, "id"), "name", text(row, "name"),
                    "count_trip", text(row, "count_trip"), "image", text(row, "image"), "time", text(row, "time")));
        }
        return obj("return", true, "message", "Souvenirs.", "souvenir", list, "all_souvenir", all);
    }

    /** The known places whose name or address holds every word of the text, case aside. */
    List<JSONObject> placesMatching(String text) {
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> rows = store.table("places");
        synchronized (rows) {
            for (JSONObject row : rows) {
                String hay = (row.optString("name") + " " + row.optString("formatted_address")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : words) all &= hay.contains(w);
                if (all && words.length > 0 && !words[0].isEmpty()) found.add(row);
            }
        }
        return found;
    }

    /** A place in the Places API's shape. */
    static JSONObject placeJson(JSONObject row) {
        JSONObject location = obj("lat", row.optDouble("lat"), "lng", row.optDouble("lng"));
        JSONArray photos = new JSONArray();
        if (!row.optString("photo_reference").isEmpty()) {
            photos.put(obj("photo_reference", row.optString("photo_reference"), "height", 400, "width", 600));
        }
        return obj("place_id", row.optString("place_id"), "name", row.optString("name"),
                "formatted_address", row.optString("formatted_address"), "rating", row.optDouble("rating", 0),
                "geometry", obj("location", location), "photos", photos);
    }

    /** Find Place from text: {"candidates": [...], "status": "OK" | "ZERO_RESULTS" | "INVALID_REQUEST"}. */
    Object findPlace(BackendServer.Call call) {
        String input = call.param("input");
        if (input.isEmpty()) return obj("candidates", new JSONArray(), "status", "INVALID_REQUEST");
        JSONArray candidates = new JSONArray();
        for (JSONObject row : placesMatching(input)) candidates.put(placeJson(row));
        return obj("candidates", candidates, "status", candidates.length() == 0 ? "ZERO_RESULTS" : "OK");
    }

    static boolean contains(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    /** True when the memory's text holds the hashtag of the kind, spaces left out, case aside. */
    static boolean ofKind(JSONObject memory, String kind) {
        String tag = "#" + kind.replace(" ", "").toLowerCase(Locale.ROOT);
        for (String word : memory.optString("post_text").toLowerCase(Locale.ROOT).split("[^#\\p{L}\\p{N}_]+")) {
            if (word.equals(tag)) return true;
        }
        return false;
    }

    List<JSONObject> memories() {
        List<JSONObject> rows = store.table("memories");
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** A memory in the shape the memory lists read, with its files, trip and user. */
    JSONObject memoryJson(JSONObject m) {
        JSONObject trip = tripRow(text(m, "trip_id"));
        JSONObject tripJson = null;
        if (trip != null) {
            tripJson = obj("id", trip.optInt("id"), "user_id", trip.optInt("user_id"), "title", text(trip, "title"));
            if (trip.optString("trip_category").matches("\\d+")) BackendServer.put(tripJson, "trip_category", trip.optInt("trip_category"));
            for (String key : new String[]{"cover_img", "start_location", "end_location", "start_lat", "start_lng", "end_lat",
                    "end_lng", "city", "state", "country", "start_time", "end_time"}) {
                BackendServer.put(tripJson, key, text(trip, key));
            }
        }
        Store.User u = store.user(m.optInt("user_id"));
        JSONArray docs = m.optJSONArray("memory_doc");
        return obj("id", text(m, "id"), "user_id", text(m, "user_id"), "trip_id", text(m, "trip_id"),
                "post_text", text(m, "post_text"), "location", text(m, "location"), "lat", text(m, "lat"), "lng", text(m, "lng"),
                "time", text(m, "time"), "fligh_high_count", m.optString("fligh_high_count", "0"),
                "comment_count", m.optString("comment_count", "0"), "is_liked_count", m.optString("is_liked_count", "0"),
                "ratings", m.optString("ratings", "0"), "rating", new JSONArray(), "memory_doc", docs == null ? new JSONArray() : docs,
                "trip", tripJson, "user", u == null ? null : obj("id", "" + u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic));
    }

    static final int MEMORIES_PER_PAGE = 10;

    /** {"data": {"current_page", "data": [...]}}, one page of the memories, newest first. */
    Object memoryPage(List<JSONObject> found, String pageParam) {
        int page;
        try {
            page = pageParam.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("page", "The page must be a number.");
        }
        java.util.Collections.reverse(found);
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * MEMORIES_PER_PAGE; i < Math.min(found.size(), page * MEMORIES_PER_PAGE); i++) data.put(memoryJson(found.get(i)));
        return obj("return", true, "message", "Memories.", "data", obj("current_page", page, "data", data));
    }

    /** The memories of a kind (type) from trips to a country (country_code: a code or a name). */
    Object hashtagMemories(BackendServer.Call call) {
        call.user();
        String kind = call.required("type");
        String code = countryRow(call.required("country_code")).optString("country_code");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : memories()) {
            JSONObject trip = tripRow(text(m, "trip_id"));
            if (ofKind(m, kind) && trip != null && !text(trip, "country").isEmpty()
                    && countryRow(text(trip, "country")).optString("country_code").equalsIgnoreCase(code)) found.add(m);
        }
        return memoryPage(found, call.param("page"));
    }

    /** The memories of a kind (type) whose text or place holds the searched text. */
    Object searchMemories(BackendServer.Call call) {
        call.user();
        String kind = call.required("type");
        String text = call.vars.get("text").trim();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : memories()) {
            if (ofKind(m, kind) && (contains(text(m, "post_text"), text) || contains(text(m, "location"), text))) found.add(m);
        }
        return memoryPage(found, call.param("page"));
    }

    /** {"travellerUsers": [...], "trips": [...]}: the other users whose name, and the trips whose title or places, hold the text. */
    Object search(BackendServer.Call call) {
        Store.User me = call.user();
        String text = call.vars.get("text").trim();
        JSONArray travellers = new JSONArray();
        for (Store.User u : allUsers()) {
            if (u.id == me.id || !contains(u.name, text)) continue;
            JSONObject follow = null;
            List<JSONObject> rows = store.table("follows");
            synchronized (rows) {
                for (JSONObject f : rows) if (f.optInt("user_id") == me.id && f.optInt("friend_id") == u.id) follow = f;
            }
            travellers.put(obj("usersId", "" + u.id, "name", u.name, "profile_pic", u.profilePic,
                    "is_follow", follow != null && follow.optString("status").equals("a") ? "1" : "0",
                    "friends_data", follow == null ? null : obj("user_id", "" + me.id, "status", follow.optString("status"))));
        }
        JSONArray trips = new JSONArray();
        List<JSONObject> rows = store.table("trips");
        List<JSONObject> all;
        synchronized (rows) {
            all = new ArrayList<>(rows);
        }
        for (JSONObject t : all) {
            boolean match = false;
            for (String key : new String[]{"title", "start_location", "end_location", "city", "state", "country"}) match |= contains(text(t, key), text);
            if (!match) continue;
            JSONObject trip = obj("id", t.optInt("id"), "user_id", t.optInt("user_id"), "trip_category", text(t, "trip_category"),
                    "fligh_high_count", t.optString("fligh_high_count", "0"), "comment_count", t.optInt("comment_count"),
                    "is_liked_count", t.optInt("is_liked_count"));
            for (String key : new String[]{"title", "cover_img", "start_location", "end_location", "city", "state", "country",
                    "start_time", "end_time", "parent_id", "time"}) {
                BackendServer.put(trip, key, text(t, key));
            }
            Store.User owner = store.user(t.optInt("user_id"));
            if (owner != null) BackendServer.put(trip, "user", owner.toJson());
            JSONArray tags = new JSONArray();
            JSONArray tagged = t.optJSONArray("tagged");
            for (int i = 0; tagged != null && i < tagged.length(); i++) {
                Store.User friend = store.user(tagged.optInt(i));
                if (friend == null) continue;
                tags.put(obj("id", i + 1, "user_id", friend.id, "owner_user_id", t.optInt("user_id"), "trip_id", t.optInt("id"),
                        "time", text(t, "time"), "deleted_at", "null", "user", friend.toJson()));
            }
            BackendServer.put(trip, "tagged_peoples", tags);
            trips.put(trip);
        }
        return obj("return", true, "message", "Search results.", "travellerUsers", travellers, "trips", trips);
    }
}
