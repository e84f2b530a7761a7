package com.fenlazo.dralevio.hangout;

import com.fenlazo.dralevio.TestBackend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.Store;

/** The backend stand-in, signed-in users, a picture file and waiting for answers, for the hangout tests. */
final class HangoutTestSupport extends TestBackend {

    private HangoutTestSupport() {
    }

    /** A form POST to the stand-in as the user (posts that another screen of the part makes). */
    static JSONObject post(BackendServer server, Store.User user, String path, String... keysAndValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + user.apiToken);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A hangout as PlanHangoutActivity leaves it in the stand-in (api/hangout), with tagged friends. */
    static String hangout(BackendServer server, Store.User owner, String title, Store.User... tagged) throws Exception {
        String id = "" + server.store.nextId("hangouts");
        JSONArray tags = new JSONArray();
        for (Store.User t : tagged)
            tags.put(new JSONObject().put("id", "" + server.store.nextId("tags")).put("friend_id", "" + t.id).put("hangout_id", id)
                    .put("friend", new JSONObject().put("id", "" + t.id).put("name", t.name).put("profile_pic", "")));
        server.store.table("hangouts").add(new JSONObject().put("id", id).put("user_id", "" + owner.id).put("title", title)
                .put("location", "Baga Beach").put("location_address", "Baga Beach, Goa").put("latitude", "15.55").put("longitude", "73.75")
                .put("place_id", "").put("datetime", "1939822200").put("cover_image", "uploads/hangouts/cover.png")
                .put("like_count", "0").put("comment_count", "0").put("time", "1765000000").put("tags", tags)
                .put("user", new JSONObject().put("id", "" + owner.id).put("name", owner.name).put("email", owner.email)
                        .put("profile_pic", "").put("mobile", owner.mobile)));
        return id;
    }

    /** Two users who are friends: a friend request one sent and the other accepted (ChatRoutes' rows). */
    static void befriend(BackendServer server, Store.User a, Store.User b) throws Exception {
        server.store.table("friend_requests").add(new JSONObject().put("id", server.store.nextId("friend_requests"))
                .put("user_id", a.id).put("friend_id", b.id).put("status", "a").put("time", "2026-12-01 10:00:00"));
    }

    /** The stand-in's row of table with the id. */
    static JSONObject find(BackendServer server, String table, String id) {
        synchronized (server.store.table(table)) {
            for (JSONObject row : server.store.table(table)) if (row.optString("id").equals(id)) return row;
        }
        return null;
    }
}
