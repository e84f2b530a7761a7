/*
 * Stand-in for the app's backend, countries, places, search and maps, and for the Google
 * web APIs the app calls (maps.googleapis.com: find place, nearby search, place details, place photo,
 * reverse geocoding, directions, static maps), answered from the backend's own places; the pictures
 * (place photos, static maps) are plain generated PNGs, one colour per photo reference or map centre.
 * Rows live in the store's tables: "trips" (the trips a user made, written by the trip routes; each
 * one's holiday_* fields name the place of the holiday), "favourite_countries", "favourite_places"
 * "souvenirs" (user_id, trip_id, name, image, time) and "places" (the places the place search knows:
 * name, formatted_address, lat, lng, rating, photo_reference, place_id; optionally types (array),
 * vicinity, business_status, open_now, weekday_text (array), website, street_number, route, city,
 * state, country, postal_code). Users' countries come from
 * their own "country" field; the table "countries" (country_code, country, cover_pic) names the
 * code and cover picture of a country, and a country it doesn't know goes by its name.
 * The "classics" table holds the curated posts of places (name, city_name, country_name,
 * country_code, description, image, latitude, longitude, type, tags); "cities" the cities (id, name,
 * state_id, country_id, lati, longi, background_image, time), whose travellers are the trips to
 * them ("city"), under way (no end, or an end to come) or done.
 * Memories (table "memories", written by the memory routes) are of a kind (Places, Festivals,
 * Culture, Food, Event, Trips, Things to do) when their text holds its hashtag ("#Food",
 * "#Thingstodo"), and of their trip's country. A user rates a memory once (post-memory-review: 0.5 to 5
 * stars); the memory row keeps its ratings ("rating": id, user_id, memory_id, review, created_at,
 * updated_at, time) and their mean ("ratings"), which the memory lists show.
 * Coupons (the muse part's tables "coupons" and "vendors"): the search of coupons valid today near the
 * user (coupon-list), and applying one (apply-coupon: a user applies a valid coupon once; rows of
 * "coupon_applications": coupon_id, user_id, time). Applying a coupon pays nothing and buys nothing.
 * Weather (the openweathermap.org current-weather call, data/2.5/weather) is not observed anywhere: it
 * answers an estimate computed from the coordinates and the clock alone, a yearly mean falling with the
 * latitude (27 - 0.4 |lat| degrees C), a seasonal swing of 0.25 |lat| degrees peaking in mid July in the
 * north and mid January in the south, and a daily swing of 4 degrees peaking at 15:00 solar time, with the
 * clear-sky icon of day (06:00 to 18:00 solar time) or night, and the name of the nearest known place
 * within 50 km; in kelvin unless "units" asks for metric or imperial, as the service answers. Its icons
 * (img/wn/...@2x.png) are plain squares: amber for day, indigo for night.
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
        server.get("api/user/delete-favourite-places/{id}", this::deleteFavouritePlace);
        server.get("api/user/get-souvenir/{id}", this::souvenirs);
        server.post("api/get-country-coverpic", this::coverPicture);
        server.get("api/user/cubeList/{page}", this::classicsPage);
        server.post("api/user/match-trending", this::matchTrending);
        server.post("api/user/all-match-trending", this::allMatchTrending);
        server.get("api/user/get-cities/{page}", this::cities);
        server.get("maps/api/place/findplacefromtext/json", this::findPlace);
        server.get("maps/api/place/nearbysearch/json", this::nearbySearch);
        server.post("maps/api/place/nearbysearch/json", this::nearbySearch);
        server.get("maps/api/place/details/json", this::placeDetails);
        server.get("maps/api/place/photo", this::placePhoto);
        server.get("maps/api/geocode/json", this::geocode);
        server.get("maps/api/directions/json", this::directions);
        server.get("maps/api/staticmap", this::staticMap);
        server.get("api/all-users-Countries", this::usersCountries);
        server.get("api/user/hastag-memory", this::hashtagMemories);
        server.get("api/user/new-main-search/{text}", this::searchMemories);
        server.post("api/user/post-memory-review", this::reviewMemory);
        server.get("api/user/main-search/{text}", this::search);
        server.get("api/users-country-list/{code}/{page}", this::countryUsers);
        server.post("api/user/coupon-list", this::coupons);
        server.post("api/user/apply-coupon", this::applyCoupon);
        server.get("data/2.5/weather", this::weather);
        server.get("img/wn/{icon}", call -> {
            String icon = call.vars.get("icon");
            if (!icon.matches("\\d\\d[dn]@2x\\.png")) throw BackendServer.Fail.status(404, "No such icon.");
            return new Store.Upload(icon, "image/png", png(100, 100, icon.charAt(2) == 'd' ? 0xffc107 : 0x303f9f, null));
        });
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

    /** FavPlacesAdapter's remove: one of the caller's own favourite places goes. */
    Object deleteFavouritePlace(BackendServer.Call call) {
        Store.User u = call.user();
        for (JSONObject row : rowsOf("favourite_places", u.id))
            if (text(row, "id").equals(call.vars.get("id"))) {
                store.table("favourite_places").remove(row);
                return obj("return", true, "message", "Place removed from your favourites.");
            }
        return obj("return", false, "message", "Place not found.");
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

    /** {"data": {cover_pic}}: a known country's cover picture; false for a country the store doesn't know. */
    Object coverPicture(BackendServer.Call call) {
        String code = call.required("country_code");
        List<JSONObject> rows = store.table("countries");
        synchronized (rows) {
            for (JSONObject row : rows) {
                if (row.optString("country_code").equalsIgnoreCase(code) || row.optString("country").equalsIgnoreCase(code)) {
                    return obj("return", true, "message", "Cover picture.", "data", obj("country_code", row.optString("country_code"),
                            "country", row.optString("country"), "cover_pic", row.optString("cover_pic")));
                }
            }
        }
        return obj("return", false, "message", "Country not found.");
    }

    static final String[] CLASSIC_FIELDS = {"name", "city_name", "country_name", "country_code", "description", "image",
            "latitude", "longitude", "type", "tags"};

    List<JSONObject> classics() {
        List<JSONObject> rows = store.table("classics");
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    static JSONObject classicJson(JSONObject row) {
        JSONObject out = obj("id", text(row, "id"), "is_match", "yes");
        for (String key : CLASSIC_FIELDS) BackendServer.put(out, key, text(row, key));
        return out;
    }

    /** One page (from 1, ten a page) of the classic posts of places, in the order they were added. */
    Object classicsPage(BackendServer.Call call) {
        call.user();
        int page = number(call.vars.get("page"));
        if (page < 1) throw BackendServer.Fail.status(404, "Page not found.");
        List<JSONObject> all = classics();
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * MEMORIES_PER_PAGE; i < Math.min(all.size(), page * MEMORIES_PER_PAGE); i++) data.put(classicJson(all.get(i)));
        return obj("return", true, "message", "Classics.", "data", data);
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    /** The classics of a country (code or name) and kind, case aside. */
    List<JSONObject> classicsOf(String country, String type) {
        String code = countryRow(country).optString("country_code");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : classics()) {
            boolean here = row.optString("country_code").equalsIgnoreCase(code) || row.optString("country_name").equalsIgnoreCase(country);
            if (here && row.optString("type").equalsIgnoreCase(type)) found.add(row);
        }
        return found;
    }

    /** The newest memory of the kind from a trip to the country, or null. */
    JSONObject newestMemory(String country, String type) {
        String code = countryRow(country).optString("country_code");
        List<JSONObject> all = memories();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject trip = tripRow(text(all.get(i), "trip_id"));
            if (ofKind(all.get(i), type) && trip != null && !text(trip, "country").isEmpty()
                    && countryRow(text(trip, "country")).optString("country_code").equalsIgnoreCase(code)) return all.get(i);
        }
        return null;
    }

    /**
     * {"data": {...}} for a country and kind: its first classic (is_match "yes"), else the newest
     * memory of that kind from there (is_match "no", named by its place, with its text, hashtag and first file).
     */
    Object matchTrending(BackendServer.Call call) {
        call.user();
        String country = call.required("country_code"), type = call.required("type");
        List<JSONObject> found = classicsOf(country, type);
        if (!found.isEmpty()) return obj("return", true, "message", "Match.", "data", classicJson(found.get(0)));
        JSONObject m = newestMemory(country, type);
        if (m == null) return obj("return", false, "message", "Nothing found.");
        JSONObject trip = tripRow(text(m, "trip_id"));
        JSONArray docs = m.optJSONArray("memory_doc");
        String file = docs == null || docs.length() == 0 ? "" : docs.optJSONObject(0).optString("file");
        return obj("return", true, "message", "Trending memory.", "data", obj("is_match", "no", "id", text(m, "id"), "name", text(m, "location"),
                "country", text(trip, "country"), "country_code", countryRow(text(trip, "country")).optString("country_code"),
                "location", text(m, "location"), "image", file, "post_text", text(m, "post_text"),
                "hastag", type, "lat", text(m, "lat"), "lng", text(m, "lng")));
    }

    /** {"data": [...]}: the classics of a country and kind, each with the users who made trips to its city (or country). */
    Object allMatchTrending(BackendServer.Call call) {
        call.user();
        String country = call.required("country_code"), type = call.required("type");
        JSONArray data = new JSONArray();
        for (JSONObject row : classicsOf(country, type)) {
            JSONObject out = classicJson(row);
            JSONArray users = new JSONArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            List<JSONObject> trips = store.table("trips");
            List<JSONObject> all;
            synchronized (trips) {
                all = new ArrayList<>(trips);
            }
            for (JSONObject t : all) {
                boolean there = row.optString("city_name").isEmpty() ? text(t, "country").equalsIgnoreCase(row.optString("country_name"))
                        : text(t, "city").equalsIgnoreCase(row.optString("city_name"));
                Store.User u = there ? store.user(t.optInt("user_id")) : null;
                if (u != null && seen.add(u.id)) users.put(obj("id", "" + u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic));
            }
            BackendServer.put(out, "users", users);
            data.put(out);
        }
        return obj("return", true, "message", "Classics.", "data", data);
    }

    /** One page (from 1, ten a page) of the cities, each with how many trips to it are under way and done. */
    Object cities(BackendServer.Call call) {
        call.user();
        int page = number(call.vars.get("page"));
        if (page < 1) throw BackendServer.Fail.status(404, "Page not found.");
        List<JSONObject> rows = store.table("cities");
        List<JSONObject> all;
        synchronized (rows) {
            all = new ArrayList<>(rows);
        }
        List<JSONObject> trips = store.table("trips");
        synchronized (trips) {
            trips = new ArrayList<>(trips);
        }
        long now = System.currentTimeMillis() / 1000L;
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * MEMORIES_PER_PAGE; i < Math.min(all.size(), page * MEMORIES_PER_PAGE); i++) {
            JSONObject city = all.get(i);
            int travelling = 0, travelled = 0;
            for (JSONObject t : trips) {
                if (!text(t, "city").equalsIgnoreCase(city.optString("name"))) continue;
                String end = t.isNull("end_time") ? "" : t.optString("end_time");
                if (end.isEmpty() || number(end) > now) travelling++;
                else travelled++;
            }
            data.put(obj("id", city.optInt("id"), "name", city.optString("name"), "state_id", city.optInt("state_id"),
                    "country_id", city.optInt("country_id"), "lati", text(city, "lati"), "longi", text(city, "longi"),
                    "background_image", text(city, "background_image"), "time", text(city, "time"),
                    "travelling_count_count", travelling, "travelled_count_count", travelled));
        }
        return obj("return", true, "message", "Cities.", "data", data);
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
        JSONObject place = obj("place_id", row.optString("place_id"), "name", row.optString("name"),
                "formatted_address", row.optString("formatted_address"), "rating", row.optDouble("rating", 0),
                "geometry", obj("location", location), "photos", photos,
                "vicinity", row.optString("vicinity", row.optString("formatted_address")),
                "business_status", row.optString("business_status", "OPERATIONAL"),
                "types", row.optJSONArray("types") == null ? new JSONArray().put("point_of_interest") : row.optJSONArray("types"),
                "icon", row.optString("icon", GOOGLE + "staticmap?center=" + row.optDouble("lat") + "," + row.optDouble("lng") + "&zoom=15&size=71x71"));
        if (row.has("open_now")) {
            JSONObject hours = obj("open_now", row.optBoolean("open_now"));
            if (row.has("weekday_text")) BackendServer.put(hours, "weekday_text", row.optJSONArray("weekday_text"));
            BackendServer.put(place, "opening_hours", hours);
        }
        return place;
    }

    static final String GOOGLE = "https://maps.googleapis.com/maps/api/";

    List<JSONObject> places() {
        List<JSONObject> rows = store.table("places");
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** "lat,lng" as two numbers, or null when the text is not a pair of coordinates. */
    static double[] latLng(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double metres(double[] from, JSONObject row) {
        return metres(from[0], from[1], row.optDouble("lat"), row.optDouble("lng"));
    }

    /** True when the place is of the type, or its name or types hold the keyword (case aside); "all" or "" is any. */
    static boolean ofType(JSONObject row, String keyword) {
        if (keyword.isEmpty() || keyword.equalsIgnoreCase("all")) return true;
        if (contains(row.optString("name"), keyword)) return true;
        JSONArray types = row.optJSONArray("types");
        for (int i = 0; types != null && i < types.length(); i++) if (contains(types.optString(i), keyword)) return true;
        return false;
    }

    /** Nearby search: {"results": [...], "status"}, the known places within radius of location, nearest first, at most 20. */
    Object nearbySearch(BackendServer.Call call) {
        double[] at = latLng(call.param("location"));
        double radius;
        try {
            radius = Double.parseDouble(call.param("radius"));
        } catch (NumberFormatException e) {
            radius = -1;
        }
        if (at == null || radius <= 0 || radius > 50000) return obj("results", new JSONArray(), "status", "INVALID_REQUEST");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : places()) {
            if (metres(at, row) <= radius && ofType(row, call.param("types")) && ofType(row, call.param("type"))
                    && ofType(row, call.param("name")) && ofType(row, call.param("keyword"))) found.add(row);
        }
        found.sort(java.util.Comparator.comparingDouble(row -> metres(at, row)));
        JSONArray results = new JSONArray();
        for (JSONObject row : found.subList(0, Math.min(20, found.size()))) results.put(placeJson(row));
        return obj("results", results, "status", results.length() == 0 ? "ZERO_RESULTS" : "OK");
    }

    JSONObject placeById(String id) {
        for (JSONObject row : places()) if (!id.isEmpty() && row.optString("place_id").equals(id)) return row;
        return null;
    }

    /** Place details: {"result": {...}, "status"}, with the place's website and map link. */
    Object placeDetails(BackendServer.Call call) {
        String id = call.param("place_id");
        if (id.isEmpty()) return obj("status", "INVALID_REQUEST");
        JSONObject row = placeById(id);
        if (row == null) return obj("status", "NOT_FOUND");
        JSONObject result = placeJson(row);
        BackendServer.put(result, "url", row.optString("url", "https://maps.google.com/?q=place_id:" + id));
        if (row.has("website")) BackendServer.put(result, "website", row.optString("website"));
        return obj("result", result, "status", "OK");
    }

    /** A place's photo, maxwidth (or maxheight) pixels wide at most, in the colour of its reference; 400 for an unknown one. */
    Object placePhoto(BackendServer.Call call) {
        String reference = call.param("photoreference");
        boolean known = false;
        for (JSONObject row : places()) known |= !reference.isEmpty() && row.optString("photo_reference").equals(reference);
        if (!known) throw BackendServer.Fail.status(400, "Invalid photo reference.");
        int width = pixels(call.param("maxwidth").isEmpty() ? call.param("maxheight") : call.param("maxwidth"), 1600);
        if (width <= 0) throw BackendServer.Fail.status(400, "maxwidth or maxheight is required.");
        return new Store.Upload("photo.png", "image/png", png(width, Math.max(1, width * 2 / 3), colourOf(reference), null));
    }

    /** A static map of size=WxH (at most 640 a side) centred on lat,lng or a place's name, with a marker spot when markers are asked for. */
    Object staticMap(BackendServer.Call call) {
        String[] size = call.param("size").split("x");
        int width = size.length == 2 ? pixels(size[0], 640) : 0, height = size.length == 2 ? pixels(size[1], 640) : 0;
        String center = call.param("center");
        if (width <= 0 || height <= 0 || center.isEmpty()) throw BackendServer.Fail.status(400, "size and center are required.");
        double[] at = latLng(center);
        if (at == null) {
            List<JSONObject> named = placesMatching(center);
            if (!named.isEmpty()) at = new double[]{named.get(0).optDouble("lat"), named.get(0).optDouble("lng")};
        }
        String key = at == null ? center.toLowerCase(Locale.ROOT) : Math.round(at[0] * 100) + "," + Math.round(at[1] * 100);
        return new Store.Upload("map.png", "image/png", png(width, height, colourOf(key), call.param("markers").isEmpty() ? null : 0xd32f2f));
    }

    /** A size in pixels capped at max; 0 when it is not a number. */
    static int pixels(String text, int max) {
        try {
            return Math.min(max, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A light colour (RGB) that stays the same for the same text. */
    static int colourOf(String text) {
        int h = text.hashCode();
        return 0x808080 | (h & 0x7f7f7f);
    }

    /** An RGB PNG of one colour, with a square spot of the second colour in the middle when it is given. */
    static byte[] png(int width, int height, int rgb, Integer spot) {
        try {
            java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
            int half = Math.max(2, Math.min(width, height) / 16);
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    boolean inSpot = spot != null && Math.abs(x - width / 2) < half && Math.abs(y - height / 2) < half;
                    int c = inSpot ? spot : rgb;
                    raw.write(c >> 16 & 0xff);
                    raw.write(c >> 8 & 0xff);
                    raw.write(c & 0xff);
                }
            }
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(width).putInt(height);
            header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(out, "IHDR", header.array());
            java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(packed)) {
                raw.writeTo(z);
            }
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] name = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        crc.update(name);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static final double GEOCODE_REACH = 50000;

    /** Reverse geocoding of latlng: the known places within 50 km, nearest first, each with its address components. */
    Object geocode(BackendServer.Call call) {
        double[] at = latLng(call.param("latlng"));
        if (at == null) return obj("results", new JSONArray(), "status", "INVALID_REQUEST");
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject row : places()) if (metres(at, row) <= GEOCODE_REACH) near.add(row);
        near.sort(java.util.Comparator.comparingDouble(row -> metres(at, row)));
        JSONArray results = new JSONArray();
        for (JSONObject row : near.subList(0, Math.min(5, near.size()))) {
            results.put(obj("place_id", row.optString("place_id"), "formatted_address", row.optString("formatted_address"),
                    "geometry", obj("location", obj("lat", row.optDouble("lat"), "lng", row.optDouble("lng"))),
                    "address_components", addressComponents(row), "types", new JSONArray().put("street_address")));
        }
        return obj("results", results, "status", results.length() == 0 ? "ZERO_RESULTS" : "OK");
    }

    /**
     * A place's address parts: its own street_number, route, city, state, country and postal_code
     * fields, or else those read from its address "route, city, state, country", last part first.
     */
    JSONArray addressComponents(JSONObject row) {
        String[] parts = row.optString("formatted_address").trim().split("\\s*,\\s*");
        int n = parts[0].isEmpty() ? 0 : parts.length;
        String[] read = {"", n > 3 ? String.join(", ", java.util.Arrays.copyOfRange(parts, 0, n - 3)) : "",
                n > 2 ? parts[n - 3] : "", n > 1 ? parts[n - 2].replaceAll("\\s*\\d{4,}\\s*", " ").trim() : "", n > 0 ? parts[n - 1] : "", ""};
        String[][] fields = {{"street_number", "street_number"}, {"route", "route"}, {"city", "locality"},
                {"state", "administrative_area_level_1"}, {"country", "country"}, {"postal_code", "postal_code"}};
        JSONArray components = new JSONArray();
        for (int i = 0; i < fields.length; i++) {
            String value = row.optString(fields[i][0], read[i]);
            if (value.isEmpty()) continue;
            String shortName = fields[i][0].equals("country") ? countryRow(value).optString("country_code") : value;
            components.put(obj("long_name", value, "short_name", shortName, "types", new JSONArray().put(fields[i][1]).put("political")));
        }
        return components;
    }

    /** The point an origin or destination names: "lat,lng", "place_id:ID" or a known place's name; null when unknown. */
    double[] point(String text) {
        double[] at = latLng(text);
        if (at != null) return at;
        JSONObject row = text.startsWith("place_id:") ? placeById(text.substring(9)) : null;
        if (row == null && !text.startsWith("place_id:")) {
            List<JSONObject> named = placesMatching(text);
            row = named.isEmpty() ? null : named.get(0);
        }
        return row == null ? null : new double[]{row.optDouble("lat"), row.optDouble("lng")};
    }

    /** Speeds by mode in metres a second; ends farther apart than MAX_ROUTE have no route (the stand-in has no sea crossings). */
    static final java.util.Map<String, Double> SPEEDS = java.util.Map.of("driving", 50 / 3.6, "walking", 5 / 3.6, "bicycling", 15 / 3.6, "transit", 40 / 3.6);
    static final double MAX_ROUTE = 3000000;

    /**
     * Directions: one route from origin to destination, through the known places that lie along the
     * way (within a tenth of the trip's length of the straight line between the ends), a step each.
     */
    Object directions(BackendServer.Call call) {
        String origin = call.param("origin"), destination = call.param("destination");
        Double speed = SPEEDS.get(call.param("mode").isEmpty() ? "driving" : call.param("mode"));
        if (origin.isEmpty() || destination.isEmpty() || speed == null) return obj("routes", new JSONArray(), "status", "INVALID_REQUEST");
        double[] from = point(origin), to = point(destination);
        if (from == null || to == null) return obj("routes", new JSONArray(), "status", "NOT_FOUND", "geocoded_waypoints", new JSONArray());
        double length = metres(from[0], from[1], to[0], to[1]);
        if (length > MAX_ROUTE) return obj("routes", new JSONArray(), "status", "ZERO_RESULTS");
        List<double[]> stops = new ArrayList<>();
        List<String> names = new ArrayList<>();
        java.util.TreeMap<Double, JSONObject> along = new java.util.TreeMap<>();
        for (JSONObject row : places()) {
            double[] p = {row.optDouble("lat"), row.optDouble("lng")};
            double dx = to[1] - from[1], dy = to[0] - from[0], squared = dx * dx + dy * dy;
            if (squared == 0) break;
            double t = ((p[1] - from[1]) * dx + (p[0] - from[0]) * dy) / squared;
            double offLine = metres(p[0], p[1], from[0] + t * dy, from[1] + t * dx);
            if (t > 0 && t < 1 && offLine <= length / 10) along.put(t, row);
        }
        stops.add(from);
        names.add(origin);
        for (JSONObject row : along.values()) {
            stops.add(new double[]{row.optDouble("lat"), row.optDouble("lng")});
            names.add(row.optString("name"));
        }
        stops.add(to);
        names.add(destination);
        JSONArray steps = new JSONArray();
        double total = 0;
        for (int i = 1; i < stops.size(); i++) {
            double[] a = stops.get(i - 1), b = stops.get(i);
            double d = metres(a[0], a[1], b[0], b[1]);
            total += d;
            steps.put(obj("distance", distance(d), "duration", duration(d / speed), "html_instructions", "Head to " + names.get(i),
                    "start_location", obj("lat", a[0], "lng", a[1]), "end_location", obj("lat", b[0], "lng", b[1]),
                    "polyline", obj("points", encode(java.util.Arrays.asList(a, b))), "travel_mode", call.param("mode").isEmpty() ? "DRIVING" : call.param("mode").toUpperCase(Locale.ROOT)));
        }
        JSONObject leg = obj("distance", distance(total), "duration", duration(total / speed), "start_address", origin, "end_address", destination,
                "start_location", obj("lat", from[0], "lng", from[1]), "end_location", obj("lat", to[0], "lng", to[1]), "steps", steps);
        JSONObject route = obj("summary", String.join(", ", names.subList(1, names.size() - 1)), "legs", new JSONArray().put(leg),
                "overview_polyline", obj("points", encode(stops)),
                "bounds", obj("northeast", obj("lat", Math.max(from[0], to[0]), "lng", Math.max(from[1], to[1])),
                        "southwest", obj("lat", Math.min(from[0], to[0]), "lng", Math.min(from[1], to[1]))));
        return obj("routes", new JSONArray().put(route), "status", "OK");
    }

    static JSONObject distance(double metres) {
        return obj("text", metres >= 1000 ? String.format(Locale.ROOT, "%.1f km", metres / 1000) : Math.round(metres) + " m", "value", Math.round(metres));
    }

    static JSONObject duration(double seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60));
        return obj("text", minutes >= 60 ? minutes / 60 + " hours " + minutes % 60 + " mins" : minutes + " mins", "value", Math.round(seconds));
    }

    /** The points as an encoded polyline: each coordinate in 1e-5 degrees, as a signed difference to the one before, in 5-bit groups. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long v = delta < 0 ? ~(delta << 1) : delta << 1;
                while (v >= 0x20) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                    v >>= 5;
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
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
                    "end_lng", "city", "state", "country", "start_time", "end_time", "parent_id", "time", "holiday_location"}) {
                BackendServer.put(tripJson, key, text(trip, key));
            }
            BackendServer.put(tripJson, "comment_count", trip.optInt("comment_count"));
            BackendServer.put(tripJson, "fligh_high_count", trip.optString("fligh_high_count", "0"));
            BackendServer.put(tripJson, "is_liked_count", trip.optInt("is_liked_count"));
            BackendServer.put(tripJson, "tagged_peoples", taggedPeople(trip));
            BackendServer.put(tripJson, "customize_plans", new JSONArray());
        }
        Store.User u = store.user(m.optInt("user_id"));
        JSONArray docs = m.optJSONArray("memory_doc");
        return obj("id", text(m, "id"), "user_id", text(m, "user_id"), "trip_id", text(m, "trip_id"),
                "post_text", text(m, "post_text"), "location", text(m, "location"), "lat", text(m, "lat"), "lng", text(m, "lng"),
                "time", text(m, "time"), "fligh_high_count", m.optString("fligh_high_count", "0"),
                "comment_count", m.optString("comment_count", "0"), "is_liked_count", m.optString("is_liked_count", "0"),
                "ratings", m.optString("ratings", "0"), "rating", m.optJSONArray("rating") == null ? new JSONArray() : m.optJSONArray("rating"), "memory_doc", docs == null ? new JSONArray() : docs,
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

    /**
     * The signed-in user's rating of a memory (memory_id; rating 0.5 to 5, as the rating bar gives it), once
     * per user and memory: added to the memory's "rating" rows and their mean put in "ratings".
     */
    Object reviewMemory(BackendServer.Call call) {
        Store.User me = call.user();
        String id = call.required("memory_id");
        double stars;
        try {
            stars = Double.parseDouble(call.required("rating"));
        } catch (NumberFormatException e) {
            stars = Double.NaN;
        }
        if (!(stars >= 0.5 && stars <= 5)) throw BackendServer.Fail.invalid("rating", "The rating must be from 0.5 to 5 stars.");
        List<JSONObject> rows = store.table("memories");
        synchronized (rows) {
            JSONObject memory = null;
            for (JSONObject m : rows) if (text(m, "id").equals(id)) memory = m;
            if (memory == null) throw BackendServer.Fail.status(404, "This memory no longer exists.");
            JSONArray old = memory.optJSONArray("rating");
            JSONArray given = new JSONArray();
            double sum = stars;
            for (int i = 0; old != null && i < old.length(); i++) {
                JSONObject r = old.optJSONObject(i);
                if (r.optInt("user_id") == me.id) throw BackendServer.Fail.status(422, "You have already rated this memory.");
                sum += r.optDouble("review");
                given.put(r);
            }
            String now = Store.now();
            given.put(obj("id", store.nextId("memory_ratings"), "user_id", me.id, "memory_id", memory.optInt("id"), "review", stars,
                    "created_at", now, "updated_at", now, "time", System.currentTimeMillis() / 1000));
            BackendServer.put(memory, "rating", given);
            BackendServer.put(memory, "ratings", String.format(Locale.ROOT, "%.1f", sum / given.length()));
        }
        return obj("return", true, "message", "Thank you for rating this memory.");
    }

    /**
     * {"travellerUsers": [...], "trips": [...]}: the other users whose name, and the trips whose title or places, hold the text;
     * a traveller's "friends_data" is the friend request they sent the signed-in user.
     */
    Object search(BackendServer.Call call) {
        Store.User me = call.user();
        String text = call.vars.get("text").trim();
        JSONArray travellers = new JSONArray();
        for (Store.User u : allUsers()) {
            if (u.id == me.id || !contains(u.name, text)) continue;
            JSONObject follow = null, request = PeopleRoutes.request(store, u.id, me.id);
            List<JSONObject> rows = store.table("follows");
            synchronized (rows) {
                for (JSONObject f : rows) if (f.optInt("user_id") == me.id && f.optInt("friend_id") == u.id) follow = f;
            }
            travellers.put(obj("usersId", "" + u.id, "name", u.name, "profile_pic", u.profilePic,
                    "is_follow", follow != null && follow.optString("status").equals("a") ? "1" : "0",
                    "friends_data", request == null ? null : obj("user_id", request.optString("user_id"), "status", request.optString("status"))));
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
            BackendServer.put(trip, "tagged_peoples", taggedPeople(t));
            trips.put(trip);
        }
        return obj("return", true, "message", "Search results.", "travellerUsers", travellers, "trips", trips);
    }

    /** The friends tagged on a trip (its "tagged" user ids), each with their user. */
    JSONArray taggedPeople(JSONObject t) {
        JSONArray tags = new JSONArray();
        JSONArray tagged = t.optJSONArray("tagged");
        for (int i = 0; tagged != null && i < tagged.length(); i++) {
            Store.User friend = store.user(tagged.optInt(i));
            if (friend == null) continue;
            tags.put(obj("id", i + 1, "user_id", friend.id, "owner_user_id", t.optInt("user_id"), "trip_id", t.optInt("id"),
                    "time", text(t, "time"), "deleted_at", "null", "user", friend.toJson()));
        }
        return tags;
    }

    static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date());
    }

    static boolean validToday(JSONObject coupon) {
        String today = today();
        return coupon.optString("start_date").compareTo(today) <= 0 && coupon.optString("end_date").compareTo(today) >= 0;
    }

    JSONObject vendorOf(JSONObject coupon) {
        List<JSONObject> rows = store.table("vendors");
        synchronized (rows) {
            for (JSONObject v : rows) if (v.optString("id").equals(coupon.optString("vendor_id"))) return v;
        }
        return null;
    }

    /**
     * SearchDealsFragment: the coupons valid today whose vendor is within "distance" km of latitude,
     * longitude (anywhere when the position is unknown) and whose name, code or vendor holds
     * search_keyword (any case), nearest first, each with its vendor.
     */
    Object coupons(BackendServer.Call call) {
        call.user();
        double[] at = latLng(call.param("latitude") + "," + call.param("longitude"));
        double km;
        try {
            km = call.param("distance").isEmpty() ? 0 : Double.parseDouble(call.param("distance"));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("distance", "The distance must be a number.");
        }
        String keyword = call.param("search_keyword").toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        List<JSONObject> rows = store.table("coupons");
        synchronized (rows) {
            for (JSONObject c : rows) {
                JSONObject v = vendorOf(c);
                if (v == null || !validToday(c)) continue;
                if (at != null && km > 0 && metres(at[0], at[1], v.optDouble("latitude"), v.optDouble("longitude")) > km * 1000) continue;
                String words = (c.optString("promocode_name") + " " + c.optString("coupon_code_name") + " " + v.optString("vendor_name")
                        + " " + v.optString("area") + " " + v.optString("address1")).toLowerCase(Locale.ROOT);
                if (words.contains(keyword)) found.add(c);
            }
        }
        if (at != null) found.sort(java.util.Comparator.comparingDouble(c -> metres(at[0], at[1], vendorOf(c).optDouble("latitude"), vendorOf(c).optDouble("longitude"))));
        JSONArray data = new JSONArray();
        for (JSONObject c : found) {
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "vendor_id", "coupon_code_name", "promocode_name", "image", "value", "start_date", "end_date"})
                BackendServer.put(row, key, text(c, key));
            JSONObject v = new JSONObject();
            for (String key : new String[]{"id", "vendor_name", "address1", "area", "city_id", "banner_image"})
                BackendServer.put(v, key, text(vendorOf(c), key));
            BackendServer.put(row, "vendor", v);
            data.put(row);
        }
        return obj("return", true, "message", "Coupons.", "data", data);
    }

    /** OfferAndCheckInAdapter's coupon dialog: the user applies a coupon valid today, once. */
    Object applyCoupon(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.required("coupon_id");
        JSONObject coupon = null;
        List<JSONObject> rows = store.table("coupons");
        synchronized (rows) {
            for (JSONObject c : rows) if (c.optString("id").equals(id)) coupon = c;
        }
        if (coupon == null) throw BackendServer.Fail.invalid("coupon_id", "The selected coupon id is invalid.");
        if (!validToday(coupon)) return obj("return", false, "message", "This coupon is not valid today.");
        List<JSONObject> applied = store.table("coupon_applications");
        synchronized (applied) {
            for (JSONObject a : applied)
                if (a.optString("coupon_id").equals(id) && a.optInt("user_id") == u.id)
                    return obj("return", false, "message", "You have already applied this coupon.");
            applied.add(obj("coupon_id", id, "user_id", u.id, "time", Store.now()));
        }
        return obj("return", true, "message", "Coupon " + coupon.optString("coupon_code_name") + " applied.");
    }

    /** The current weather at lat, lon as estimated in the header comment, in the service's answer shape. */
    Object weather(BackendServer.Call call) {
        double lat, lon;
        try {
            lat = Double.parseDouble(call.param("lat"));
            lon = Double.parseDouble(call.param("lon"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, obj("cod", "400", "message", "wrong latitude or longitude"));
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw new BackendServer.Fail(400, obj("cod", "400", "message", "wrong latitude or longitude"));
        java.time.ZonedDateTime now = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
        double solarHour = ((now.getHour() + now.getMinute() / 60.0 + lon / 15) % 24 + 24) % 24;
        double peakDay = lat >= 0 ? 196 : 15;
        double celsius = 27 - 0.4 * Math.abs(lat)
                + 0.25 * Math.abs(lat) * Math.cos(2 * Math.PI * (now.getDayOfYear() - peakDay) / 365)
                + 4 * Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        String units = call.param("units");
        double temp = units.equals("metric") ? celsius : units.equals("imperial") ? celsius * 9 / 5 + 32 : celsius + 273.15;
        boolean day = solarHour >= 6 && solarHour < 18;
        String name = "";
        double nearest = GEOCODE_REACH;
        for (JSONObject row : places()) {
            double m = metres(lat, lon, row.optDouble("lat"), row.optDouble("lng"));
            if (m <= nearest) {
                nearest = m;
                name = row.optString("name");
            }
        }
        return obj("coord", obj("lon", lon, "lat", lat),
                "weather", new JSONArray().put(obj("id", 800, "main", "Clear", "description", "clear sky", "icon", day ? "01d" : "01n")),
                "main", obj("temp", Math.round(temp * 100) / 100.0), "dt", now.toEpochSecond(), "name", name, "cod", 200);
    }
}
