/*
 * Stand-in for the app's backend: the in-memory state that the server's requests read and change
 * (users, their api tokens, one-time codes sent by SMS, uploaded files, and one list of JSON rows per
 * kind of record that the other parts keep, e.g. table("trips")). Nothing is written to disk.
 */
package backend;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    static final long OTP_LIFETIME_MS = 10 * 60 * 1000;

    final SecureRandom random = new SecureRandom();
    final List<User> users = new ArrayList<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtpByMobile = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, Integer> counters = new HashMap<>();

    public static final class User {
        public int id;
        public String name = "", email = "", countryCode = "", mobile = "", password = "";
        public String profilePic = "", dob = "", gender = "", apiToken = "";
        public String country = "", state = "", city = "", fcmToken = "", deviceType = "", deviceToken = "", macAddress = "";
        public String googleId = "", facebookId = "", lat = "", lng = "", createdAt = "", updatedAt = "";
        /** "n" = public account, "y" = private, as SettingActivity reads it. */
        public String privacySetting = "n";
        public String blogger = "0", websiteName = "";
        public int mobileVerified, verifyStatus;

        /**
         * The user record in the field names the app's listeners read. Every value is a string:
         * the listeners read the same fields with getString in one place and getInt in another.
         */
        public JSONObject toJson() {
            return BackendServer.obj("id", "" + id, "name", name, "email", email, "country_code", countryCode,
                    "mobile", mobile, "email_verified_at", "", "profile_pic", profilePic, "dob", dob, "gender", gender,
                    "api_token", apiToken, "country", country, "state", state, "city", city, "time", updatedAt,
                    "fcm_token", fcmToken, "lat", lat, "lng", lng, "created_at", createdAt, "updated_at", updatedAt,
                    "deleted_at", "", "privacy_setting_status", privacySetting, "google_id", googleId,
                    "facebook_id", facebookId, "Blogger", blogger, "verify_status", "" + verifyStatus,
                    "website_name", websiteName, "mobile_verified", "" + mobileVerified, "device_type", deviceType);
        }
    }

    static final class Otp {
        final String code;
        final long expires;
        boolean verified;

        Otp(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    public static final class Upload {
        public final String name, contentType;
        public final byte[] bytes;

        public Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Country codes come as "91" or "+91", mobiles with spaces or dashes; both are kept as digits. */
    public static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    public synchronized User addUser(User u) {
        u.id = nextId("users");
        u.apiToken = UUID.randomUUID().toString().replace("-", "") + Integer.toHexString(random.nextInt());
        u.createdAt = u.updatedAt = now();
        users.add(u);
        return u;
    }

    public synchronized User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        for (User u : users) if (u.apiToken.equals(token)) return u;
        return null;
    }

    public synchronized User userByMobile(String countryCode, String mobile) {
        String cc = digits(countryCode), m = digits(mobile);
        if (m.isEmpty()) return null;
        for (User u : users) if (u.mobile.equals(m) && (cc.isEmpty() || u.countryCode.equals(cc))) return u;
        return null;
    }

    public synchronized User userByEmail(String email) {
        if (email == null || email.isEmpty()) return null;
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** type "f" looks up facebook ids, "g" google ids. */
    public synchronized User userBySocialId(String type, String socialId) {
        if (socialId == null || socialId.isEmpty()) return null;
        for (User u : users) if (socialId.equals(type.equals("f") ? u.facebookId : type.equals("g") ? u.googleId : null)) return u;
        return null;
    }

    /** Makes a fresh six-digit code for the number, "sends" it (logs it) and returns it. */
    public synchronized String sendOtp(String countryCode, String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(digits(countryCode) + "|" + digits(mobile), new Otp(code, System.currentTimeMillis() + OTP_LIFETIME_MS));
        lastOtpByMobile.put(digits(mobile), code);
        System.out.println("[backend] SMS to +" + digits(countryCode) + " " + digits(mobile) + ": <#> Your Dralevio verification code is " + code);
        return code;
    }

    public synchronized String lastOtp(String mobile) {
        return lastOtpByMobile.get(digits(mobile));
    }

    /** True when the code is the live one for the number; it then counts as verified and cannot be used again. */
    public synchronized boolean verifyOtp(String countryCode, String mobile, String code) {
        Otp otp = otps.get(digits(countryCode) + "|" + digits(mobile));
        if (otp == null || otp.verified || System.currentTimeMillis() > otp.expires || !otp.code.equals(code.trim())) return false;
        otp.verified = true;
        return true;
    }

    /** True once, after the number's code was verified (the password reset it allows is then used up). */
    public synchronized boolean takeVerifiedOtp(String countryCode, String mobile) {
        String key = digits(countryCode) + "|" + digits(mobile);
        Otp otp = otps.get(key);
        if (otp == null || !otp.verified) return false;
        otps.remove(key);
        return true;
    }

    /** Keeps the file and returns the path, relative to the server root, where GET serves it back. */
    public synchronized String saveUpload(String folder, Upload file) {
        String ext = file.name.contains(".") ? file.name.substring(file.name.lastIndexOf('.')) : "";
        String path = "uploads/" + folder + "/" + nextId("uploads") + "-" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + ext;
        uploads.put(path, file);
        return path;
    }

    public synchronized Upload upload(String path) {
        return uploads.get(path);
    }

    /** The rows of one kind of record; synchronize on the list while changing or walking it. */
    public synchronized List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * The next id of a kind of record. All comment tables ("trip_comments", "memory_sub_comments", ...)
     * draw from one sequence, so a comment's id alone tells which table holds it (CommentRoutes).
     */
    public synchronized int nextId(String kind) {
        return counters.merge(kind.endsWith("comments") ? "comments" : kind, 1, Integer::sum);
    }
}
