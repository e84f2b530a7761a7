/*
 * Stand-in for the app's backend, part 8 (people and settings): privacy and profile deletion, follow
 * and unfollow, followers and following lists, follow counts, friends and suggestions, invites from
 * the phone book and the bloggers list.
 * Answers are {"return": true|false, "message": ..., "data": ...}, in the shapes that the part's
 * listeners read.
 */
package backend;

import static backend.BackendServer.obj;

public class PeopleRoutes {

    final Store store;

    public PeopleRoutes(BackendServer server) {
        store = server.store;
        server.post("api/user/privacy-setting", this::privacySetting);
        server.get("api/user/delete-profile", this::deleteProfile);
    }

    /** "y" makes the account private, "n" public. */
    Object privacySetting(BackendServer.Call call) {
        Store.User u = call.user();
        String status = call.required("privacy_setting_status");
        if (!status.equals("y") && !status.equals("n"))
            throw BackendServer.Fail.invalid("privacy_setting_status", "The selected privacy setting status is invalid.");
        synchronized (store) {
            u.privacySetting = status;
            return obj("return", true, "message", status.equals("y") ? "Your account is private now." : "Your account is public now.",
                    "data", u.toJson());
        }
    }

    /** Removes the account and what others keep of it; its token stops working. */
    Object deleteProfile(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            store.users.remove(u);
            java.util.List<org.json.JSONObject> follows = store.table("follows");
            synchronized (follows) {
                follows.removeIf(f -> f.optInt("user_id") == u.id || f.optInt("friend_id") == u.id);
            }
        }
        return obj("return", true, "message", "Your profile has been deleted.");
    }
}
