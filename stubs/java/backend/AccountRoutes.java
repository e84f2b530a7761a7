/*
 * Stand-in for the app's backend, start and account: sign-up, sign-in by mobile number and
 * country code, social sign-in, OTP send and check, password reset, profile creation, profile
 * picture upload and the profile reads of the onboarding screens.
 * Answers are {"return": true|false, "message": ..., "data": ...}; bad input is a 400 with
 * {"message", "errors_keys": [key], "errors": {key: [message]}}, as the app's error listeners read.
 */
package backend;


import java.util.Base64;

import static backend.BackendServer.obj;

public class AccountRoutes {

    final Store store;

    public AccountRoutes(BackendServer server) {
        store = server.store;
        server.post("api/user/sign-up", this::signUp);
        server.post("api/user/sign-up-new", this::signUp);
        server.post("api/user/sign-up-with-social", this::socialSignIn);
        server.post("api/user/sign-in", this::signIn);
        server.post("api/user/forget-password", this::sendOtp);
        server.post("api/user/forget-password/otp-verify", this::verifyOtp);
        server.post("api/user/forget-password/change-password", this::changePassword);
        server.post("api/user/profile-creation", this::updateProfile);
        server.post("api/user/upload-profile", this::uploadProfilePic);
        server.get("api/user/check-profile", call -> {
            boolean hasPic = !call.user().profilePic.isEmpty();
            return obj("return", hasPic, "message", hasPic ? "Profile picture found." : "Please upload a profile picture.");
        });
        server.get("api/user/data-count", this::dataCount);
    }

    Object ok(String message, Store.User user) {
        synchronized (store) {
            return obj("return", true, "message", message, "data", user.toJson());
        }
    }

    /**
     * Both sign-up forms: the multipart one of RegisterActivity and the form one used for social
     * accounts. A number given is sent its first OTP.
     */
    Object signUp(BackendServer.Call call) {
        String name = call.required("name");
        String cc = Store.digits(call.param("country_code")), mobile = Store.digits(call.param("mobile"));
        String email = call.param("email"), password = call.param("password");
        String facebookId = call.param("facebook_id"), googleId = call.param("google_id");
        boolean social = !facebookId.isEmpty() || !googleId.isEmpty();
        if (!social) {
            if (cc.isEmpty()) call.required("country_code");
            if (mobile.isEmpty()) call.required("mobile");
            call.required("password");
        }
        synchronized (store) {
            if (!mobile.isEmpty() && store.userByMobile(cc, mobile) != null)
                throw BackendServer.Fail.invalid("mobile", "The mobile has already been taken.");
            checkEmail(email, null);
            if (!password.equals(call.param("password_confirmation")))
                throw BackendServer.Fail.invalid("password", "The password confirmation does not match.");
            if (store.userBySocialId("f", facebookId) != null || store.userBySocialId("g", googleId) != null)
                throw BackendServer.Fail.invalid("social_id", "The social id has already been taken.");
            Store.User u = new Store.User();
            u.name = name;
            u.countryCode = cc;
            u.mobile = mobile;
            u.email = email;
            u.password = password;
            u.facebookId = facebookId;
            u.googleId = googleId;
            u.country = call.param("country");
            u.city = call.param("city");
            u.deviceType = call.param("device_type");
            u.deviceToken = call.param("device_token");
            u.fcmToken = call.param("fcm_token");
            u.macAddress = call.param("device_mac_address");
            Store.Upload pic = call.files.get("profile_pic");
            if (pic != null) u.profilePic = store.saveUpload("profile", pic);
            store.addUser(u);
            if (!mobile.isEmpty()) store.sendOtp(cc, mobile);
            return ok("Registered successfully.", u);
        }
    }

    /** Signs in by country code and mobile number and sends the OTP that the next screen asks for. */
    Object signIn(BackendServer.Call call) {
        String cc = call.required("country_code"), mobile = call.required("mobile");
        // The app sends a fixed password here: the account is proven by the OTP sent below.
        Store.User u = store.userByMobile(cc, mobile);
        if (u == null) throw BackendServer.Fail.invalid("mobile", "The selected mobile is invalid.");
        store.sendOtp(u.countryCode, u.mobile);
        return ok("Login successfully.", u);
    }

    /** type "f" (Facebook) or "g" (Google); an unknown id is the 400 on "social_id" that makes the app sign up instead. */
    Object socialSignIn(BackendServer.Call call) {
        String type = call.required("type"), socialId = call.required("social_id");
        Store.User u = store.userBySocialId(type, socialId);
        if (u == null) throw BackendServer.Fail.invalid("social_id", "The selected social id is invalid.");
        if (!u.mobile.isEmpty()) store.sendOtp(u.countryCode, u.mobile);
        return ok("Login successfully.", u);
    }

    Object sendOtp(BackendServer.Call call) {
        String cc = call.required("country_code"), mobile = call.required("mobile");
        Store.User u = store.userByMobile(cc, mobile);
        if (u == null) throw BackendServer.Fail.invalid("mobile", "The selected mobile is invalid.");
        store.sendOtp(u.countryCode, u.mobile);
        return obj("return", true, "message", "OTP has been sent to your mobile number.");
    }

    /** Checks the code for sign-in (the number is then verified) and for a password reset. */
    Object verifyOtp(BackendServer.Call call) {
        String cc = call.required("country_code"), mobile = call.required("mobile"), otp = call.required("otp");
        Store.User u = store.userByMobile(cc, mobile);
        if (u == null) throw BackendServer.Fail.invalid("mobile", "The selected mobile is invalid.");
        if (!store.verifyOtp(u.countryCode, u.mobile, otp)) return obj("return", false, "message", "Invalid or expired OTP.");
        synchronized (store) {
            u.mobileVerified = 1;
            u.updatedAt = Store.now();
        }
        return obj("return", true, "message", "OTP verified successfully.");
    }

    Object changePassword(BackendServer.Call call) {
        String cc = call.required("country_code"), mobile = call.required("mobile"), password = call.required("password");
        if (!password.equals(call.param("password_confirmation")))
            throw BackendServer.Fail.invalid("password", "The password confirmation does not match.");
        Store.User u = store.userByMobile(cc, mobile);
        if (u == null) throw BackendServer.Fail.invalid("mobile", "The selected mobile is invalid.");
        if (!store.takeVerifiedOtp(u.countryCode, u.mobile)) return obj("return", false, "message", "Please verify the OTP first.");
        synchronized (store) {
            u.password = password;
            u.updatedAt = Store.now();
        }
        return obj("return", true, "message", "Password changed successfully.");
    }

    Object updateProfile(BackendServer.Call call) {
        Store.User u = call.user();
        synchronized (store) {
            applyProfileFields(call, u);
        }
        return ok("Profile updated successfully.", u);
    }

    /** The picture comes as a multipart file or, from ProfilePicUploadRequest, as a base64 form field. */
    Object uploadProfilePic(BackendServer.Call call) {
        Store.User u = call.user();
        Store.Upload pic = call.files.get("profile_pic");
        if (pic == null && !call.param("profile_pic").isEmpty()) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(call.param("profile_pic"));
            } catch (IllegalArgumentException e) {
                throw BackendServer.Fail.invalid("profile_pic", "The profile pic must be an image.");
            }
            pic = new Store.Upload("profile.jpg", "image/jpeg", bytes);
        }
        if (pic == null || pic.bytes.length == 0) throw BackendServer.Fail.invalid("profile_pic", "The profile pic field is required.");
        synchronized (store) {
            applyProfileFields(call, u);
            u.profilePic = store.saveUpload("profile", pic);
        }
        return ok("Profile picture updated successfully.", u);
    }

    void applyProfileFields(BackendServer.Call call, Store.User u) {
        String email = call.param("email");
        if (!email.isEmpty()) checkEmail(email, u);
        if (!call.param("name").isEmpty()) u.name = call.param("name");
        if (!email.isEmpty()) u.email = email;
        if (!call.param("gender").isEmpty()) u.gender = call.param("gender");
        if (!call.param("dob").isEmpty()) u.dob = call.param("dob");
        u.updatedAt = Store.now();
    }

    void checkEmail(String email, Store.User self) {
        if (email.isEmpty()) return;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw BackendServer.Fail.invalid("email", "The email must be a valid email address.");
        Store.User other = store.userByEmail(email);
        if (other != null && other != self) throw BackendServer.Fail.invalid("email", "The email has already been taken.");
    }

    /** "trip" tells the onboarding screens whether the user has made a trip yet (rows of table("trips") with its user_id). */
    Object dataCount(BackendServer.Call call) {
        Store.User u = call.user();
        int trips = 0;
        java.util.List<org.json.JSONObject> rows = store.table("trips");
        synchronized (rows) {
            for (org.json.JSONObject row : rows) if (row.optInt("user_id") == u.id) trips++;
        }
        return obj("return", true, "message", "Data count.", "trip", trips > 0, "trip_count", trips);
    }
}
