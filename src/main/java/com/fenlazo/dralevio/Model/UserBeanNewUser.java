package com.fenlazo.dralevio.Model;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class UserBeanNewUser {
    public String country;
    public String followingStatus;
    public int id;
    public String name;
    public String privacySettingStatus;
    public String profilePic;
    public String apiToken;
    public String blogger;
    public String city;
    public int countryCode;
    public String createdAt;
    public String deletedAt;
    public String deviceType;
    public String dob;
    public String email;
    public String emailVerifiedAt;
    public String facebookId;
    public String fcmToken;
    public String followersCount;
    public String followingCount;
    public String gender;
    public String googleId;
    public String lat;
    public String lng;
    public String mobile;
    public int mobileVerified;
    public String state;
    public String time;
    public String updatedAt;
    public int verifyStatus;
    public String websiteName;

    public String getCountry() {
        return country;
    }

    public String getFollowingStatus() {
        return followingStatus;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrivacySettingStatus() {
        return privacySettingStatus;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setBlogger(String blogger) {
        this.blogger = blogger;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailVerifiedAt(String emailVerifiedAt) {
        this.emailVerifiedAt = emailVerifiedAt;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowingCount(String followingCount) {
        this.followingCount = followingCount;
    }

    public void setFollowingStatus(String followingStatus) {
        this.followingStatus = followingStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileVerified(int mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivacySettingStatus(String privacySettingStatus) {
        this.privacySettingStatus = privacySettingStatus;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }
}
