/*
 * Stand-in for the app's backend, bag, passport, souvenirs, visa and experiences: the
 * stamps of a user's passport, the countries a user visited and the experience folders a user
 * adds, and the comments on a souvenir or on a visa stamp. Rows live in the store's tables: "visas"
 * (user_id, visa_country, time, trip_id), "trips" (user_id, country, ...), "experience_folders",
 * "experience_categories", "souvenir_comments"/"visa_comments" (id, parent_id, user_id, comment, time)
 * and their replies "souvenir_sub_comments"/"visa_sub_comments" (id, comments_id, user_id, comment, time);
 * the experiences hosts offer, "admin_experiences" (id, user_id, name, city_name, country_name, cost, picture,
 * host_name, what_experience, what_include, what_boring, cancell_policy, images [paths], events [{date, day,
 * start_time, end_time}]); the experiences posted into a folder, "experiences" (id, user_id, experience_folder_id,
 * post, time, files [{file, file_type}]), and their likes, "experience_likes" (id, experience_id, user_id, time).
 * A user deletes an experience of their own, or a folder of their own with the experiences in it (with their
 * likes and comments); the categories and folders of another user (MyFriendExpActivity) and a search of one's
 * own folders by title or location are served too.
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
        server.get("api/user/get-all-experience-categories", call -> experienceCategories(call, null));
        server.get("api/user/get-all-experience-categories/{id}", call -> experienceCategories(call, idOf(call)));
        server.get("api/user/get-friend-folders/{id}/{category}/{page}", this::friendFolders);
        server.get("api/user/search-experience/{text}", this::searchFolders);
        server.post("api/user/experience-delete", call -> {
            Store.User u = call.user();
            deleteExperience(own(u, "experiences", call.required("experience_id"), "Experience"));
            return obj("return", true, "message", "Experience deleted.");
        });
        server.get("api/user/experience-folder-delete/{id}", call -> {
            Store.User u = call.user();
            JSONObject folder = own(u, "experience_folders", call.vars.get("id"), "Folder");
            for (JSONObject e : store.table("experiences").toArray(new JSONObject[0]))
                if (e.optInt("experience_folder_id") == folder.optInt("id")) deleteExperience(e);
            store.table("experience_folders").remove(folder);
            return obj("return", true, "message", "Folder deleted.");
        });
        server.post("api/user/experience-folder-create", this::createExperienceFolder);
        server.get("api/user/get-all-experiences-folder/{id}", this::categoryFolders);
        server.get("api/user/get-used-experience-categories", this::usedCategories);
        server.get("api/user/get-my-folders/{id}", this::myFolders);
        server.get("api/user/get-trip-count-friend/{id}", call -> {
            call.user();
            return obj("return", true, "message", "Trip count.", "data", rowsOf("trips", idOf(call)).size());
        });
        Comments souvenir = new Comments("souvenir", "trip_id");
        server.get("api/user/get-souvenir-comments/{id}/{page}", souvenir::page);
        server.post("api/user/post-sovenir-comment", call -> souvenir.post(call, call.required("sovenir_id"), call.required("text")));
        server.post("api/user/sovenir-comment-edit/{id}", call -> souvenir.edit(call, call.vars.get("id")));
        server.get("api/user/sovenir-comment-delete/{id}", call -> souvenir.delete(call, call.vars.get("id")));
        // The souvenir reply form names the comment it answers "souvenir_id".
        server.post("api/user/post-sovenir-subcomment", call -> souvenir.reply(call, call.required("souvenir_id")));
        server.get("api/user/experience-details/{id}", this::experienceDetails);
        server.get("api/user/get-my-experience/{id}/{page}", this::folderExperiences);
        server.get("api/user/get-my-folders-spinner", call -> {
            Store.User u = call.user();
            JSONArray all = new JSONArray();
            for (JSONObject f : folders()) if (f.optInt("user_id") == u.id) all.put(folderJson(f));
            return obj("return", true, "message", "My folders.", "all_experiences", all);
        });
        server.post("api/user/create-experience", this::createExperience);
        server.post("api/user/experience-like-unlike", this::likeExperience);
        server.get("api/user/get-experience-likes/{id}", this::experienceLikes);
        Comments visa = new Comments("visa", "user_visa_id");
        server.get("api/user/get-visa-comments/{id}/{page}", visa::page);
        server.post("api/user/post-visa-comment", call -> visa.post(call, call.required("visa_id"), call.required("comment")));
        server.post("api/user/visa-comment-edit", call -> visa.edit(call, call.required("comment_id")));
        server.get("api/user/visa-comment-delete/{id}", call -> visa.delete(call, call.vars.get("id")));
        server.post("api/user/post-visa-subcomment", call -> visa.reply(call, call.required("comment_id")));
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

    /** The row of the table with the id, if the user made it: else a 404, or a 403 for someone else's. */
    JSONObject own(Store.User u, String table, String id, String what) {
        JSONObject found = null;
        for (JSONObject row : store.table(table).toArray(new JSONObject[0])) if (row.optString("id").equals(id)) found = row;
        if (found == null) throw BackendServer.Fail.status(404, what + " not found.");
        if (found.optInt("user_id") != u.id) throw BackendServer.Fail.status(403, what + " is not yours.");
        return found;
    }

    /** Removes an experience with its likes, its comments and their replies and likes. */
    void deleteExperience(JSONObject experience) {
        String id = experience.optString("id");
        store.table("experiences").remove(experience);
        store.table("experience_likes").removeIf(r -> r.optString("experience_id").equals(id));
        for (JSONObject c : store.table("experience_comments").toArray(new JSONObject[0])) {
            if (!c.optString("experience_id").equals(id)) continue;
            store.table("experience_sub_comments").removeIf(r -> r.optString("comments_id").equals(c.optString("id")));
            store.table("experience_comment_likes").removeIf(r -> r.optString("comments_id").equals(c.optString("id")));
            store.table("experience_comments").remove(c);
        }
    }

    /** {"all_experiences": [...]}: one page (ten, from page 1) of a user's folders of one category. */
    Object friendFolders(BackendServer.Call call) {
        call.user();
        int owner = idOf(call);
        String category = call.vars.get("category");
        int page;
        try {
            page = Integer.parseInt(call.vars.get("page"));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("page", "The page must be a number.");
        }
        List<JSONObject> of = new ArrayList<>();
        for (JSONObject f : folders()) if (f.optInt("user_id") == owner && f.optString("experience_category_id").equals(category)) of.add(f);
        JSONArray all = new JSONArray();
        for (int i = (page - 1) * 10; i >= 0 && i < of.size() && i < page * 10; i++) all.put(folderJson(of.get(i)));
        return obj("return", true, "message", "Experiences.", "all_experiences", all);
    }

    /** {"all_experiences": [...]}: the caller's folders whose title or location holds the text, any case, each with its "user1". */
    Object searchFolders(BackendServer.Call call) throws Exception {
        Store.User u = call.user();
        String text = call.vars.get("text").trim().toLowerCase(java.util.Locale.ROOT);
        JSONArray all = new JSONArray();
        for (JSONObject f : folders()) {
            if (f.optInt("user_id") != u.id) continue;
            if (!f.optString("title").toLowerCase(java.util.Locale.ROOT).contains(text)
                    && !f.optString("location").toLowerCase(java.util.Locale.ROOT).contains(text)) continue;
            JSONObject row = folderJson(f);
            BackendServer.put(row, "user1", row.opt("user"));
            all.put(row);
        }
        return obj("return", true, "message", "Experiences.", "all_experiences", all);
    }

    /**
     * The experience categories, made once with the ids 1.. of the names below, each with its count
     * of folders (of one user's, when owner is given) under "experience_count_count_count".
     */
    Object experienceCategories(BackendServer.Call call, Integer owner) {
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
                    for (JSONObject f : folders)
                        if (f.optString("experience_category_id").equals(row.optString("id")) && (owner == null || f.optInt("user_id") == owner)) count++;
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

    /**
     * The multipart form of the New*ExperienceActivity screens: experience_folder_id (one of the caller's folders),
     * about_post, file_type (i, v or a) and the files, each under a field named "file[...]".
     */
    Object createExperience(BackendServer.Call call) {
        Store.User u = call.user();
        String folder = call.required("experience_folder_id");
        String type = call.required("file_type");
        boolean mine = false;
        for (JSONObject f : folders()) mine |= f.optString("id").equals(folder) && f.optInt("user_id") == u.id;
        if (!mine) throw BackendServer.Fail.invalid("experience_folder_id", "The selected experience folder is invalid.");
        JSONArray files = new JSONArray();
        for (java.util.Map.Entry<String, Store.Upload> e : new java.util.TreeMap<>(call.files).entrySet()) {
            if (e.getKey().startsWith("file")) files.put(obj("file", store.saveUpload("experience", e.getValue()), "file_type", type));
        }
        if (files.length() == 0) throw BackendServer.Fail.invalid("file", "The file field is required.");
        JSONObject row = obj("id", store.nextId("experiences"), "user_id", u.id, "experience_folder_id", Integer.parseInt(folder),
                "post", call.param("about_post"), "time", "" + System.currentTimeMillis() / 1000, "files", files);
        store.table("experiences").add(row);
        return obj("return", true, "message", "Experience added successfully.", "data", row);
    }

    /** {"all_experiences": [...]}: the experiences of one folder, ten a page from page 1, each with its pictures and videos. */
    Object folderExperiences(BackendServer.Call call) {
        Store.User viewer = call.user();
        String folder = call.vars.get("id");
        int page;
        try {
            page = Integer.parseInt(call.vars.get("page"));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("page", "The page must be a number.");
        }
        List<JSONObject> of = new ArrayList<>();
        List<JSONObject> rows = store.table("experiences");
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString("experience_folder_id").equals(folder)) of.add(row);
        }
        JSONArray all = new JSONArray();
        for (int i = (page - 1) * 10; i >= 0 && i < of.size() && i < page * 10; i++) {
            JSONObject e = of.get(i);
            JSONArray docs = new JSONArray();
            JSONArray files = e.optJSONArray("files");
            for (int j = 0; files != null && j < files.length(); j++) {
                JSONObject f = files.optJSONObject(j);
                docs.put(obj("id", j + 1, "user_id", e.optInt("user_id"), "experience_id", e.optInt("id"), "file", f.optString("file"),
                        "file_type", f.optString("file_type"), "time", e.optString("time")));
            }
            all.put(obj("id", e.optInt("id"), "user_id", e.optInt("user_id"), "experience_folder_id", e.optInt("experience_folder_id"),
                    "post", e.optString("post"), "time", e.optString("time"),
                    "fligh_high_count", likesOf(e.optInt("id")).size(), "comments_count", 0,
                    "is_liked_count", likedBy(e.optInt("id"), viewer.id) ? 1 : 0, "user", userJson(e.optInt("user_id")), "memory_doc", docs));
        }
        return obj("return", true, "message", "Experiences.", "all_experiences", all);
    }

    /** The likes of an experience, oldest first. */
    List<JSONObject> likesOf(int experienceId) {
        List<JSONObject> rows = store.table("experience_likes");
        List<JSONObject> of = new ArrayList<>();
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optInt("experience_id") == experienceId) of.add(row);
        }
        return of;
    }

    boolean likedBy(int experienceId, int userId) {
        for (JSONObject like : likesOf(experienceId)) if (like.optInt("user_id") == userId) return true;
        return false;
    }

    /** "action" like_experience sets the caller's like of an experience, unlike_experience clears it. */
    Object likeExperience(BackendServer.Call call) {
        Store.User u = call.user();
        String id = call.required("experience_id");
        String action = call.required("action");
        if (!action.equals("like_experience") && !action.equals("unlike_experience"))
            throw BackendServer.Fail.invalid("action", "The selected action is invalid.");
        synchronized (store) {
            JSONObject experience = null;
            for (JSONObject row : store.table("experiences")) if (row.optString("id").equals(id)) experience = row;
            if (experience == null) throw BackendServer.Fail.invalid("experience_id", "The selected experience id is invalid.");
            int experienceId = experience.optInt("id");
            boolean liked = likedBy(experienceId, u.id);
            if (action.equals("like_experience")) {
                if (liked) return obj("return", false, "message", "You already like this experience.");
                store.table("experience_likes").add(obj("id", store.nextId("experience_likes"), "experience_id", experienceId,
                        "user_id", u.id, "time", "" + System.currentTimeMillis() / 1000));
            } else {
                if (!liked) return obj("return", false, "message", "You do not like this experience.");
                for (JSONObject like : likesOf(experienceId)) if (like.optInt("user_id") == u.id) store.table("experience_likes").remove(like);
            }
            return obj("return", true, "message", action.equals("like_experience") ? "Experience liked." : "Experience unliked.",
                    "count", likesOf(experienceId).size());
        }
    }

    /** One page ("page", 10 a page), newest first, of who liked the experience, under data.data, each with its "user". */
    Object experienceLikes(BackendServer.Call call) {
        call.user();
        int page;
        try {
            page = call.param("page").isEmpty() ? 1 : Integer.parseInt(call.param("page"));
        } catch (NumberFormatException e) {
            throw BackendServer.Fail.invalid("page", "The page must be a number.");
        }
        List<JSONObject> likes = likesOf(idOf(call));
        JSONArray data = new JSONArray();
        for (int i = likes.size() - 1 - (page - 1) * 10; i >= 0 && i > likes.size() - 1 - page * 10; i--) {
            JSONObject like = likes.get(i);
            data.put(obj("id", like.optInt("id"), "experience_id", like.optInt("experience_id"), "user_id", like.optInt("user_id"),
                    "time", like.optString("time"), "user", userJson(like.optInt("user_id"))));
        }
        return obj("return", true, "message", "Likes.", "data", obj("current_page", page, "data", data));
    }

    /** {"data": {...}}: one hosted experience with its host (name, picture, mobile), its pictures and its dates. */
    Object experienceDetails(BackendServer.Call call) {
        call.user();
        String id = call.vars.get("id");
        JSONObject found = null;
        List<JSONObject> rows = store.table("admin_experiences");
        synchronized (rows) {
            for (JSONObject row : rows) if (row.optString("id").equals(id)) found = row;
        }
        if (found == null) throw BackendServer.Fail.status(404, "Experience not found.");
        Store.User host = store.user(found.optInt("user_id"));
        if (host == null) throw BackendServer.Fail.status(404, "Host not found.");
        JSONArray images = new JSONArray();
        JSONArray paths = found.optJSONArray("images");
        for (int i = 0; paths != null && i < paths.length(); i++) images.put(obj("image", paths.optString(i)));
        JSONArray events = new JSONArray();
        JSONArray dates = found.optJSONArray("events");
        for (int i = 0; dates != null && i < dates.length(); i++) {
            JSONObject d = dates.optJSONObject(i);
            events.put(obj("id", "" + (i + 1), "admin_experience_id", id, "date", d.optString("date"), "day", d.optString("day"),
                    "start_time", d.optString("start_time"), "end_time", d.optString("end_time")));
        }
        JSONObject data;
        synchronized (store) {
            data = obj("id", id, "name", found.optString("name"), "city_name", found.optString("city_name"),
                    "country_name", found.optString("country_name"), "cost", found.optString("cost"), "picture", found.optString("picture"),
                    "host_name", found.optString("host_name"), "what_experience", found.optString("what_experience"),
                    "what_include", found.optString("what_include"), "what_boring", found.optString("what_boring"),
                    "cancell_policy", found.optString("cancell_policy"),
                    "user", obj("id", host.id, "name", host.name, "profile_pic", host.profilePic, "mobile", host.mobile),
                    "images", images, "events", events);
        }
        return obj("return", true, "message", "Experience details.", "data", data);
    }

    /**
     * The comments on one kind of thing (a souvenir, a visa stamp), ten a page, oldest first, each with its replies,
     * in the shape the comment screens parse; only its writer edits or deletes a comment.
     */
    final class Comments {
        static final int PAGE = 10;
        final String table, replies, parentKey;

        Comments(String kind, String parentKey) {
            table = kind + "_comments";
            replies = kind + "_sub_comments";
            this.parentKey = parentKey;
        }

        JSONObject find(String id) {
            List<JSONObject> rows = store.table(table);
            synchronized (rows) {
                for (JSONObject row : rows) if (row.optString("id").equals(id)) return row;
            }
            throw BackendServer.Fail.status(404, "Comment not found.");
        }

        JSONObject own(Store.User u, String id) {
            JSONObject row = find(id);
            if (row.optInt("user_id") != u.id) throw BackendServer.Fail.status(403, "This comment is not yours.");
            return row;
        }

        Object page(BackendServer.Call call) {
            call.user();
            String parent = call.vars.get("id");
            int page;
            try {
                page = Integer.parseInt(call.vars.get("page"));
            } catch (NumberFormatException e) {
                throw BackendServer.Fail.invalid("page", "The page must be a number.");
            }
            List<JSONObject> of = new ArrayList<>();
            List<JSONObject> rows = store.table(table);
            synchronized (rows) {
                for (JSONObject row : rows) if (row.optString("parent_id").equals(parent)) of.add(row);
            }
            JSONArray data = new JSONArray();
            for (int i = page * PAGE; i >= 0 && i < of.size() && i < (page + 1) * PAGE; i++) {
                JSONObject row = of.get(i);
                JSONArray subs = new JSONArray();
                List<JSONObject> replyRows = store.table(replies);
                synchronized (replyRows) {
                    for (JSONObject r : replyRows) {
                        if (!r.optString("comments_id").equals(row.optString("id"))) continue;
                        subs.put(obj("id", r.optString("id"), "user_id", r.optString("user_id"), "comments_id", r.optString("comments_id"),
                                "comment", r.optString("comment"), "time", r.optString("time"), "user", userJson(r.optInt("user_id"))));
                    }
                }
                data.put(obj("id", row.optString("id"), "trip_id", parent, "user_id", row.optString("user_id"), "comment", row.optString("comment"),
                        "time", row.optString("time"), "is_liked_count", "0", "user", userJson(row.optInt("user_id")),
                        "trip_sub_comments", subs, "trip_comment_likes", new JSONArray()));
            }
            return obj("return", true, "message", "Comments.", "data", data);
        }

        Object post(BackendServer.Call call, String parent, String text) {
            Store.User u = call.user();
            JSONObject row = obj("id", "" + store.nextId(table), "parent_id", parent, "user_id", "" + u.id, "comment", text, "time", "" + System.currentTimeMillis() / 1000);
            store.table(table).add(row);
            return obj("return", true, "message", "Comment posted.", "comment", obj("id", row.optString("id"), parentKey, parent,
                    "user_id", row.optString("user_id"), "comment", text, "time", row.optString("time")));
        }

        Object edit(BackendServer.Call call, String id) {
            String text = call.required("comment");
            JSONObject row = own(call.user(), id);
            synchronized (store.table(table)) {
                BackendServer.put(row, "comment", text);
            }
            return obj("return", true, "message", "Comment updated.");
        }

        Object delete(BackendServer.Call call, String id) {
            JSONObject row = own(call.user(), id);
            store.table(table).remove(row);
            List<JSONObject> replyRows = store.table(replies);
            synchronized (replyRows) {
                replyRows.removeIf(r -> r.optString("comments_id").equals(id));
            }
            return obj("return", true, "message", "Comment deleted.");
        }

        Object reply(BackendServer.Call call, String commentId) {
            Store.User u = call.user();
            String text = call.required("text");
            find(commentId);
            JSONObject row = obj("id", "" + store.nextId(replies), "comments_id", commentId, "user_id", "" + u.id, "comment", text, "time", "" + System.currentTimeMillis() / 1000);
            store.table(replies).add(row);
            return obj("return", true, "message", "Reply posted.", "data", row);
        }
    }
}
