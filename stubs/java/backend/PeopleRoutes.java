/*
 * Stand-in for the app's backend, people and settings: privacy and profile deletion, follow
 * and unfollow, followers and following lists, follow counts, friends and suggestions, invites from
 * the phone book, friends lists, famous travellers and the bloggers list, and whether a user is
 * verified (verify-status: the user's verify_status, "0" unverified, as FriendProfileActivity's blue tick reads it).
 * Answers are {"return": true|false, "message": ..., "data": ...}, in the shapes that the part's
 * listeners read.
 */
package backend;

import static backend.BackendServer.obj;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class PeopleRoutes {

    final Store store;

    public PeopleRoutes(BackendServer server) {
        store = server.store;
        server.post("api/user/privacy-setting", this::privacySetting);
        server.get("api/user/delete-profile", this::deleteProfile);
        server.post("api/user/follow-v3", this::follow);
        server.post("api/user/unfollow-v3", call -> {
            Store.User friend = other(call, call.required("friend_id"));
            return unfollow(call.user().id, friend.id, "You unfollowed " + friend.name);
        });
        server.get("api/user/remove-v3/{id}", call -> {
            Store.User follower = other(call, call.vars.get("id"));
            return unfollow(follower.id, call.user().id, follower.name + " no longer follows you");
        });
        server.get("api/user/followere-list-v3", call -> followList(call, false));
        server.get("api/user/following-list-v3", call -> followList(call, true));
        server.post("api/user/check-follow", call -> obj("return", true, "message", "Follow status.",
                "data", "a".equals(followStatus(call.user().id, other(call, call.required("friend_id")).id)) ? "1" : "0"));
        server.get("api/user/total-followere-following", this::followCounts);
        server.get("api/user/user-details/{id}", this::userDetails);
        server.post("api/user/send-friend-request", this::sendFriendRequest);
        server.get("api/user/friends-suggestion/{page}", this::suggestions);
        server.get("api/user/all-suggestion-users", this::followSuggestions);
        server.get("api/user/my-friends/{page}", call -> friendsPage(call.user().id, call.vars.get("page")));
        server.get("api/user/my-friends-friends/{id}/{page}", call -> friendsPage(other(call, call.vars.get("id")).id, call.vars.get("page")));
        server.post("api/user/update-mobile", this::updateMobile);
        server.post("api/user/check-for-invite", this::checkForInvite);
        server.post("api/user/send-friend-request-via-mobile", this::sendFriendRequestByMobile);
        server.post("api/user/accept-friend-request1", this::acceptFriendRequest);
        server.get("api/user/get-famous-traveller", this::famousTravellers);
        server.get("api/blogger/list", this::bloggers);
        server.post("api/user/verify-status", call -> {
            call.user();
            String id = call.required("user_id");
            Store.User u = id.matches("\\d{1,9}") ? store.user(Integer.parseInt(id)) : null;
            if (u == null) throw BackendServer.Fail.invalid("user_id", "The selected user id is invalid.");
            synchronized (store) {
                return obj("return", true, "message", "Verify status.", "data", obj("id", "" + u.id, "verify_status", "" + u.verifyStatus));
            }
        });
    }

    /** The user of an id sent by the app, or a 400 on the key. */
    Store.User other(BackendServer.Call call, String id) {
        Store.User u = null;
        try {
            u = store.user(Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (u == null) throw BackendServer.Fail.invalid("friend_id", "The selected friend id is invalid.");
        return u;
    }

    List<JSONObject> follows() {
        return store.table("follows");
    }

    /** "a" when follower follows followed, "p" while the request waits on a private account, else null. */
    String followStatus(int follower, int followed) {
        synchronized (follows()) {
            for (JSONObject f : follows())
                if (f.optInt("user_id") == follower && f.optInt("friend_id") == followed) return f.optString("status");
        }
        return null;
    }

    /** A public account is followed at once; a private one ("y") gets a request that waits as "p". */
    Object follow(BackendServer.Call call) {
        Store.User me = call.user(), friend = other(call, call.required("friend_id"));
        if (friend.id == me.id) throw BackendServer.Fail.invalid("friend_id", "You can't follow yourself.");
        String status = friend.privacySetting.equals("y") ? "p" : "a";
        synchronized (follows()) {
            if (followStatus(me.id, friend.id) == null)
                follows().add(obj("id", store.nextId("follows"), "user_id", me.id, "friend_id", friend.id, "status", status, "time", Store.now()));
            else status = followStatus(me.id, friend.id);
        }
        return obj("return", true, "message", status.equals("a") ? "You are following " + friend.name : "Follow request sent to " + friend.name);
    }

    Object unfollow(int follower, int followed, String message) {
        boolean removed;
        synchronized (follows()) {
            removed = follows().removeIf(f -> f.optInt("user_id") == follower && f.optInt("friend_id") == followed);
        }
        return removed ? obj("return", true, "message", message) : obj("return", false, "message", "Not following.");
    }

    /**
     * The accepted followers (entries with "user") or followings (entries with "friend") of the
     * signed-in user or of "friend_id"; "is_follow" is "1" when the signed-in user follows that person.
     */
    Object followList(BackendServer.Call call, boolean following) {
        Store.User me = call.user();
        int whose = call.param("friend_id").isEmpty() ? me.id : other(call, call.param("friend_id")).id;
        JSONArray data = new JSONArray();
        synchronized (follows()) {
            for (JSONObject f : follows()) {
                if (!f.optString("status").equals("a") || f.optInt(following ? "user_id" : "friend_id") != whose) continue;
                Store.User person = store.user(f.optInt(following ? "friend_id" : "user_id"));
                if (person == null) continue;
                JSONObject entry = obj("id", f.optInt("id"), "user_id", f.optInt("user_id"), "friend_id", f.optInt("friend_id"),
                        "status", "a", "time", f.optString("time"), "is_follow", "a".equals(followStatus(me.id, person.id)) ? "1" : "0");
                BackendServer.put(entry, following ? "friend" : "user", obj("id", person.id, "name", person.name,
                        "profile_pic", person.profilePic, "country", person.country.isEmpty() ? "null" : person.country));
                data.put(entry);
            }
        }
        return obj("return", true, "message", following ? "Following list." : "Followers list.", "data", data);
    }

    /** Totals of accepted follows, of the signed-in user or of "friend_id". */
    Object followCounts(BackendServer.Call call) {
        Store.User me = call.user();
        int[] counts = counts(call.param("friend_id").isEmpty() ? me.id : other(call, call.param("friend_id")).id);
        return obj("return", true, "message", "Totals.", "data", obj("totalfollowere", "" + counts[0], "totalfollowing", "" + counts[1]));
    }

    /** The accepted followers and followings of a user. */
    int[] counts(int whose) {
        int followers = 0, following = 0;
        synchronized (follows()) {
            for (JSONObject f : follows()) {
                if (!f.optString("status").equals("a")) continue;
                if (f.optInt("friend_id") == whose) followers++;
                if (f.optInt("user_id") == whose) following++;
            }
        }
        return new int[]{followers, following};
    }

    /**
     * A user's fields in a one-entry array, with their follow totals and "following_status": "a" when
     * the signed-in user follows them, "p" while the request waits, else null.
     */
    Object userDetails(BackendServer.Call call) {
        Store.User me = call.user(), u;
        try {
            u = store.user(Integer.parseInt(call.vars.get("id")));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) return obj("return", false, "message", "User not found.", "data", new JSONArray());
        int[] counts = counts(u.id);
        JSONObject json;
        synchronized (store) {
            json = u.toJson();
        }
        BackendServer.put(json, "followers_count", "" + counts[0]);
        BackendServer.put(json, "following_count", "" + counts[1]);
        BackendServer.put(json, "following_status", followStatus(me.id, u.id));
        return obj("return", true, "message", "User details.", "data", new JSONArray().put(json));
    }

    /** Friend requests, in ChatRoutes' shape: status "p" while the request waits, "a" once accepted. */
    List<JSONObject> friends() {
        return store.table("friend_requests");
    }

    /** The friend request between two users, either way round, else null. */
    JSONObject friendship(int a, int b) {
        synchronized (friends()) {
            for (JSONObject f : friends())
                if (f.optInt("user_id") == a && f.optInt("friend_id") == b || f.optInt("user_id") == b && f.optInt("friend_id") == a) return f;
        }
        return null;
    }

    /** A friend request waits (status "p") until the other user accepts it from its notification; one row per pair. */
    Object sendFriendRequest(BackendServer.Call call) {
        Store.User me = call.user(), friend = other(call, call.required("friend_id"));
        if (friend.id == me.id) throw BackendServer.Fail.invalid("friend_id", "You can't send yourself a friend request.");
        JSONObject row;
        synchronized (friends()) {
            row = friendship(me.id, friend.id);
            if (row != null) return obj("return", false, "message",
                    row.optString("status").equals("a") ? "You are already friends." : "A friend request is already pending.");
            row = obj("id", store.nextId("friend_requests"), "user_id", me.id, "friend_id", friend.id, "status", "p", "time", Store.now());
            friends().add(row);
        }
        ChatRoutes.addNotification(store, friend.id, me.id, "friend_request", row.optString("id"), "<b>" + me.name + "</b> sent you a friend request");
        return obj("return", true, "message", "Friend request sent to " + friend.name);
    }

    static final int PAGE_SIZE = 10;

    /** Users the signed-in user has no friend request with, ten a page from page 1; an empty page ends the list. */
    Object suggestions(BackendServer.Call call) {
        Store.User me = call.user();
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.vars.get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JSONArray data = new JSONArray();
        int skip = (page - 1) * PAGE_SIZE;
        synchronized (store) {
            for (Store.User u : store.users) {
                if (u.id == me.id || friendship(me.id, u.id) != null) continue;
                if (skip-- > 0) continue;
                if (data.length() == PAGE_SIZE) break;
                data.put(obj("id", "" + u.id, "name", u.name, "profile_pic", u.profilePic));
            }
        }
        return obj("return", true, "message", "Friend suggestions.", "data", data);
    }

    /** Users the signed-in user doesn't follow or ask to follow, with their country and number of trips. */
    Object followSuggestions(BackendServer.Call call) {
        Store.User me = call.user();
        JSONArray data = new JSONArray();
        List<JSONObject> trips = store.table("trips");
        synchronized (store) {
            for (Store.User u : store.users) {
                if (u.id == me.id || followStatus(me.id, u.id) != null) continue;
                int count = 0;
                synchronized (trips) {
                    for (JSONObject t : trips) if (t.optInt("user_id") == u.id) count++;
                }
                data.put(obj("id", "" + u.id, "name", u.name, "country", u.country, "trips_count", "" + count, "profile_pic", u.profilePic));
            }
        }
        return obj("return", true, "message", "Suggestions.", "data", data);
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
            synchronized (follows()) {
                follows().removeIf(f -> f.optInt("user_id") == u.id || f.optInt("friend_id") == u.id);
            }
            synchronized (friends()) {
                friends().removeIf(f -> f.optInt("user_id") == u.id || f.optInt("friend_id") == u.id);
            }
        }
        return obj("return", true, "message", "Your profile has been deleted.");
    }

    static int page(String value) {
        try {
            return Math.max(1, Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /**
     * A page of ten accepted friendships of a user, oldest first, each with both users and, as
     * "trip1"/"trip2", the latest dated trip of the row's user and of its friend (null without one).
     */
    Object friendsPage(int whose, String pageValue) {
        int skip = (page(pageValue) - 1) * PAGE_SIZE;
        JSONArray data = new JSONArray();
        synchronized (store) {
            for (JSONObject f : new java.util.ArrayList<>(friends())) {
                if (!f.optString("status").equals("a") || f.optInt("user_id") != whose && f.optInt("friend_id") != whose) continue;
                Store.User user = store.user(f.optInt("user_id")), friend = store.user(f.optInt("friend_id"));
                if (user == null || friend == null || skip-- > 0) continue;
                if (data.length() == PAGE_SIZE) break;
                data.put(obj("id", f.optInt("id"), "user_id", user.id, "friend_id", friend.id, "time", f.optString("time"), "status", "a",
                        "user", obj("id", user.id, "name", user.name, "profile_pic", user.profilePic),
                        "friend", obj("id", friend.id, "name", friend.name, "profile_pic", friend.profilePic),
                        "trip1", latestTrip(user.id), "trip2", latestTrip(friend.id)));
            }
        }
        return obj("return", true, "message", "Friends.", "data", data);
    }

    /** The user's trip with the latest start among those with a start and an end, else null. */
    JSONObject latestTrip(int userId) {
        List<JSONObject> trips = store.table("trips");
        JSONObject latest = null;
        synchronized (trips) {
            for (JSONObject t : trips) {
                if (t.optInt("user_id") != userId || t.isNull("start_time") || t.isNull("end_time")) continue;
                if (latest == null || t.optLong("start_time") >= latest.optLong("start_time")) latest = t;
            }
        }
        if (latest == null) return null;
        JSONObject trip = obj("id", "" + latest.optInt("id"), "user_id", "" + userId);
        for (String key : new String[]{"title", "trip_category", "cover_img", "start_location", "end_location", "start_lat", "start_lng",
                "end_lat", "end_lng", "city", "state", "country", "start_time", "end_time", "parent_id", "time"})
            BackendServer.put(trip, key, latest.optString(key));
        return trip;
    }

    /** Stores the signed-in user's mobile number (ten digits), unless another account has it. */
    Object updateMobile(BackendServer.Call call) {
        Store.User me = call.user();
        String mobile = call.required("mobile");
        if (!mobile.matches("[0-9]{10}")) throw BackendServer.Fail.invalid("mobile", "The mobile must be 10 digits.");
        synchronized (store) {
            Store.User holder = store.userByMobile("", mobile);
            if (holder != null && holder.id != me.id) throw BackendServer.Fail.invalid("mobile", "The mobile has already been taken.");
            me.mobile = mobile;
        }
        return obj("return", true, "message", "Mobile number updated.");
    }

    /** The last ten digits of a phone number, so "+91 98765-43210" and "9876543210" match. */
    static String lastDigits(String number) {
        String d = number.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    /**
     * The users among the comma-separated "contact_lists" numbers, other than the signed-in user, with
     * "is_friend1" (the request the signed-in user sent them) and "is_friend2" (the one they sent), and
     * as "contactsNonRegistered" the numbers of the list that no user has.
     */
    Object checkForInvite(BackendServer.Call call) {
        Store.User me = call.user();
        java.util.Set<String> numbers = new java.util.HashSet<>();
        for (String n : call.required("contact_lists").split(",")) if (!lastDigits(n).isEmpty()) numbers.add(lastDigits(n));
        JSONArray users = new JSONArray(), nonRegistered = new JSONArray();
        synchronized (store) {
            for (String n : call.required("contact_lists").split(","))
                if (!lastDigits(n).isEmpty() && store.userByMobile("", lastDigits(n)) == null) nonRegistered.put(n.trim());
            for (Store.User u : store.users) {
                if (u.id == me.id || u.mobile.isEmpty() || !numbers.contains(lastDigits(u.mobile))) continue;
                users.put(obj("id", "" + u.id, "name", u.name, "mobile", u.mobile, "profile_pic", u.profilePic,
                        "is_friend1", request(store, me.id, u.id), "is_friend2", request(store, u.id, me.id)));
            }
        }
        return obj("return", true, "message", users.length() + " of your contacts use the app.", "all_users", users,
                "contactsNonRegistered", nonRegistered);
    }

    /** The friend request from one user to another, with its fields as strings, else null. */
    static JSONObject request(Store store, int from, int to) {
        List<JSONObject> friends = store.table("friend_requests");
        synchronized (friends) {
            for (JSONObject f : friends)
                if (f.optInt("user_id") == from && f.optInt("friend_id") == to)
                    return obj("id", f.optString("id"), "user_id", "" + from, "friend_id", "" + to, "status", f.optString("status"));
        }
        return null;
    }

    /** A friend request to the user whose mobile number this is, as send-friend-request makes it. */
    Object sendFriendRequestByMobile(BackendServer.Call call) {
        Store.User friend = store.userByMobile("", lastDigits(call.required("mobile")));
        if (friend == null) throw BackendServer.Fail.invalid("mobile", "No user has this mobile number.");
        call.params.put("friend_id", "" + friend.id);
        return sendFriendRequest(call);
    }

    /**
     * The signed-in user answers the request that the user of the id (its sender, as the traveller search and the
     * invite list send it) sent them: "a" accepts it, "d" declines (removes) it.
     */
    Object acceptFriendRequest(BackendServer.Call call) {
        Store.User me = call.user();
        String id = call.required("id"), status = call.required("status");
        if (!status.equals("a") && !status.equals("d")) throw BackendServer.Fail.invalid("status", "The selected status is invalid.");
        synchronized (store) {
            JSONObject f = null;
            for (JSONObject r : friends())
                if (r.optInt("friend_id") == me.id && r.optString("user_id").equals(id) && r.optString("status").equals("p")) f = r;
            if (f == null) return obj("return", false, "message", "No such friend request.");
            Store.User sender = store.user(f.optInt("user_id"));
            if (status.equals("d")) {
                friends().remove(f);
                return obj("return", true, "message", "Friend request rejected.");
            }
            BackendServer.put(f, "status", "a");
            ChatRoutes.addNotification(store, f.optInt("user_id"), me.id, "friend_request_accept", "" + me.id, "<b>" + me.name + "</b> accepted your friend request");
            return obj("return", true, "message", "You and " + (sender == null ? "your friend" : sender.name) + " are friends now.");
        }
    }

    /**
     * Users with trips or memories, most first ("sumadd" is their sum), ten a page from "page" (1 when
     * absent); an empty page ends the list.
     */
    Object famousTravellers(BackendServer.Call call) {
        List<JSONObject> trips = store.table("trips"), memories = store.table("memories");
        List<JSONObject> travellers = new java.util.ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users) {
                int t = count(trips, u.id), m = count(memories, u.id);
                if (t + m == 0) continue;
                travellers.add(obj("uid", "" + u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic,
                        "sumadd", "" + (t + m), "trips_count", "" + t, "experiences_count", "" + m));
            }
        }
        travellers.sort((a, b) -> b.optInt("sumadd") - a.optInt("sumadd"));
        int from = (page(call.param("page").isEmpty() ? "1" : call.param("page")) - 1) * PAGE_SIZE;
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, travellers.size()); i++) data.put(travellers.get(i));
        return obj("return", true, "message", "Famous travellers.", "data", data);
    }

    static int count(List<JSONObject> rows, int userId) {
        int n = 0;
        synchronized (rows) {
            for (JSONObject r : rows) if (r.optInt("user_id") == userId) n++;
        }
        return n;
    }

    /** The bloggers (users marked "1"), in a page object whose "data" holds them. */
    Object bloggers(BackendServer.Call call) {
        Store.User me = call.user();
        JSONArray data = new JSONArray();
        synchronized (store) {
            for (Store.User u : store.users) {
                if (!u.blogger.equals("1")) continue;
                data.put(obj("id", "" + u.id, "name", u.name, "email", u.email, "profile_pic", u.profilePic, "website_name", u.websiteName,
                        "verify_status", "" + u.verifyStatus, "country", u.country, "is_follow", "a".equals(followStatus(me.id, u.id)) ? "1" : "0"));
            }
        }
        return obj("return", true, "message", "Bloggers.", "data", obj("current_page", 1, "data", data));
    }
}
