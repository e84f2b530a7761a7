package com.fenlazo.dralevio.trips;

import com.fenlazo.dralevio.TestBackend;
import com.fenlazo.dralevio.Utils.MyApplication;




import org.json.JSONArray;
import org.json.JSONObject;

import backend.BackendServer;
import backend.Store;

/** The backend stand-in, a signed-in user, trips in its store and waiting for answers, for the trip tests. */
final class TripTestSupport extends TestBackend {

    private TripTestSupport() {
    }

    static Store.User signedIn(BackendServer server, String name) {
        Store.User u = new Store.User();
        u.name = name;
        u.email = name.toLowerCase().replace(' ', '.') + "@mail.example";
        u.mobile = "98765" + (10000 + server.store.nextId("test-mobiles"));
        u.countryCode = "91";
        server.store.addUser(u);
        MyApplication.sharedPreferences.setKey("apiToken", u.apiToken);
        MyApplication.sharedPreferences.setKey("id", "" + u.id);
        MyApplication.sharedPreferences.setKey("name", u.name);
        MyApplication.sharedPreferences.setKey("email", u.email);
        MyApplication.sharedPreferences.setKey("mobile", u.mobile);
        return u;
    }

    /** A trip row as the create-trip route keeps it. */
    static JSONObject addTrip(BackendServer server, Store.User owner, String title, Long start, Long end) throws Exception {
        JSONObject row = new JSONObject().put("id", server.store.nextId("trips")).put("user_id", owner.id)
                .put("title", title).put("trip_category", "1").put("cover_img", "uploads/trips/cover.png")
                .put("start_location", "Pune").put("end_location", "Goa").put("start_lat", "18.5").put("start_lng", "73.8")
                .put("end_lat", "15.3").put("end_lng", "74.1").put("city", "Panaji").put("state", "Goa").put("country", "India")
                .put("holiday_location", "").put("holiday_lat", "").put("holiday_long", "")
                .put("start_time", start == null ? JSONObject.NULL : "" + start).put("end_time", end == null ? JSONObject.NULL : "" + end)
                .put("parent_id", "0").put("time", "" + System.currentTimeMillis() / 1000).put("tagged", new JSONArray());
        server.store.table("trips").add(row);
        return row;
    }
}
