/*
 * Stand-in for the app's backend, part 4 (memories): the trip list of the add-memory screens,
 * adding an image, video or audio memory to a trip or to a hangout (multipart, the files in
 * "file" or "file[...]" parts), and liking memories.
 * Trip memories are rows of table("memories") with their trip's "trip_id" (TripRoutes' timeline
 * reads them, with their files in "memory_doc"); hangout memories are rows of
 * table("hangout_memories") with their files in "memory_docs".
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.obj;

public class MemoryRoutes {

    static final List<String> FILE_TYPES = List.of("i", "v", "a");

    final Store store;

    public MemoryRoutes(BackendServer server) {
        store = server.store;
        server.get("api/user/get-all-trip-v3", this::allTrips);
        server.post("api/user/create-trip-memory-v3", this::createTripMemory);
        server.post("api/hangout/memory", this::createHangoutMemory);
    }

    static String seconds() {
        return "" + System.currentTimeMillis() / 1000L;
    }

    static JSONObject find(List<JSONObject> rows, String id) {
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString("id").equals(id)) return row;
        }
        return null;
    }

    /** The signed-in user's trips, oldest first, as {"id", "title"} rows. */
    Object allTrips(BackendServer.Call call) {
        Store.User u = call.user();
        List<JSONObject> rows = store.table("trips");
        JSONArray data = new JSONArray();
        synchronized (rows) {
            for (JSONObject trip : rows)
                if (trip.optInt("user_id") == u.id) data.put(obj("id", "" + trip.optInt("id"), "title", trip.optString("title")));
        }
        return obj("return", true, "message", "Trips.", "data", data);
    }

    /** The file type of the form ("i", "v" or "a") and its uploaded files, at least one. */
    static String fileType(BackendServer.Call call) {
        String type = call.required("file_type");
        if (!FILE_TYPES.contains(type)) throw BackendServer.Fail.invalid("file_type", "The selected file type is invalid.");
        return type;
    }

    static List<Store.Upload> files(BackendServer.Call call) {
        List<Store.Upload> files = new ArrayList<>();
        for (Map.Entry<String, Store.Upload> e : call.files.entrySet())
            if (e.getKey().equals("file") || e.getKey().startsWith("file[")) files.add(e.getValue());
        if (files.isEmpty()) throw BackendServer.Fail.invalid("file", "The file field is required.");
        return files;
    }

    Object createTripMemory(BackendServer.Call call) {
        Store.User u = call.user();
        String tripId = call.required("trip_id");
        String type = fileType(call);
        JSONObject trip = find(store.table("trips"), tripId);
        if (trip == null || trip.optInt("user_id") != u.id)
            throw BackendServer.Fail.invalid("trip_id", "The selected trip id is invalid.");
        List<Store.Upload> files = files(call);
        int id = store.nextId("memories");
        String time = seconds();
        JSONArray docs = new JSONArray();
        for (Store.Upload file : files)
            docs.put(obj("id", "" + store.nextId("memory_docs"), "user_id", "" + u.id, "trip_id", tripId, "memory_id", "" + id,
                    "experience_id", "", "file", store.saveUpload("memories", file), "file_type", type, "time", time));
        JSONObject memory = obj("id", id, "user_id", u.id, "trip_id", trip.optInt("id"), "post_text", call.param("about_post"),
                "location", call.param("location"), "lat", call.param("lat"), "lng", call.param("lng"), "time", time,
                "fligh_high_count", "0", "comment_count", "0", "is_liked_count", "0", "memory_doc", docs);
        store.table("memories").add(memory);
        return obj("return", true, "message", "Memory added successfully.", "data", memory);
    }

    /** A memory of a hangout the user planned or is tagged in; it takes the hangout's place. */
    Object createHangoutMemory(BackendServer.Call call) {
        Store.User u = call.user();
        String hangoutId = call.required("hangout_id");
        String type = fileType(call);
        JSONObject hangout = find(store.table("hangouts"), hangoutId);
        boolean tagged = false;
        JSONArray tags = hangout == null ? null : hangout.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) tagged |= tags.optJSONObject(i).optString("friend_id").equals("" + u.id);
        if (hangout == null || !(hangout.optString("user_id").equals("" + u.id) || tagged))
            throw BackendServer.Fail.invalid("hangout_id", "The selected hangout id is invalid.");
        List<Store.Upload> files = files(call);
        String id = "" + store.nextId("hangout_memories");
        String time = seconds(); // HangoutMemoryAdapter shows it as Unix seconds
        JSONArray docs = new JSONArray();
        for (Store.Upload file : files)
            docs.put(obj("id", "" + store.nextId("hangout_memory_docs"), "hangout_memory_id", id, "user_id", "" + u.id,
                    "file", store.saveUpload("hangout-memories", file), "file_type", type, "time", time));
        JSONObject memory = obj("id", id, "hangout_id", hangoutId, "user_id", "" + u.id, "post_text", call.param("about_post"),
                "location_address", hangout.optString("location_address"), "latitude", hangout.optString("latitude"),
                "longitude", hangout.optString("longitude"), "time", time, "memory_docs", docs,
                "likes", new JSONArray(), "mylikes", new JSONArray());
        store.table("hangout_memories").add(memory);
        return obj("return", true, "message", "Memory added successfully.", "data", memory);
    }
}
