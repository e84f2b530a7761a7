/*
 * Central table of every server address the app calls, kept as string constants. Most constants
 * are built by joining the API base address with a relative path. So changing the base moves all
 * of them at once, while the socket address, the Google Places addresses and the privacy-policy
 * link stay where they are. Some paths end in "/" or "?", which tells the caller what it must
 * append: a path segment or a query string. Because the fields are compile-time constants, code
 * that reads them gets their values copied in when it is compiled, so editing a value here needs
 * the code that uses it to be recompiled.
 */
package com.fenlazo.dralevio.Utils;

/**
 * Holds only public static final String fields and no methods, so it carries no state that changes
 * at runtime. Every value is fixed once the class is initialised, and callers read the fields
 * directly without creating an instance.
 */
public class APIEndPoints {

        public static final String DEMO_SERVER_URL = "https://www.travelapp.example/api/";
        /**
         * Root of the same host without the "api/" segment. A relative path appended to it
         * resolves outside the API tree, unlike values built from DEMO_SERVER_URL.
         */
        public static final String DEMO_SERVER_IMAGE_URL = "https://www.travelapp.example/";
        /**
         * Separate host that does not derive from DEMO_SERVER_URL. Repointing the API base leaves
         * this address unchanged, so the two must be kept in step by hand.
         */
        public static final String socket = "https://socket.travelapp.example/";

        /**
         * Path has no "user/" prefix and sits straight under the API base, so it resolves to
         * ".../api/users-point-details".
         */
        public static final String getPoint = DEMO_SERVER_URL +"users-point-details";

    /**
     * REGISTER and REGISTER_NEW are distinct paths ("user/sign-up" and "user/sign-up-new"). Which
     * server route is hit depends only on which constant the caller picks.
     */
    public static final String REGISTER = DEMO_SERVER_URL + "user/sign-up";
    public static final String REGISTER_NEW = DEMO_SERVER_URL + "user/sign-up-new";
    public static final String CHECK_CONTACT_FOR_INVITAION = DEMO_SERVER_URL + "user/check-for-invite";
    public static final String LOGIN_API = DEMO_SERVER_URL + "user/sign-in";
    /**
     * The three password-recovery constants share the "user/forget-password" prefix, with the
     * second and third adding a further segment. Renaming that prefix on the server means editing
     * all three.
     */
    public static final String FORGOT_PASSWORD_API = DEMO_SERVER_URL + "user/forget-password";
    public static final String VERIFY_OTP_API = DEMO_SERVER_URL + "user/forget-password/otp-verify";
    public static final String CREATE_NEW_PASS_API = DEMO_SERVER_URL + "user/forget-password/change-password";
    public static final String POST_USER_UPDATE_PROFILE = DEMO_SERVER_URL + "user/profile-creation";
    /**
     * CREATE_TRIP and CREATE_TRIP_V2 are separate strings, so callers move between the two routes
     * by switching which constant they reference.
     */
    public static final String CREATE_TRIP = DEMO_SERVER_URL + "user/create-trip";
    public static final String CREATE_TRIP_V2 = DEMO_SERVER_URL + "user/create-trip-v2";
    public static final String GET_EXPLORE_NEWS_FEED = DEMO_SERVER_URL + "user/explore-data";
    public static final String GET_CITIES_NEWS_FEED = DEMO_SERVER_URL + "user/get-cities";
    public static final String FRIENDS_SUGGESTION = DEMO_SERVER_URL + "user/friends-suggestion";
    public static final String FRIENDS_SUGGESTION_home = DEMO_SERVER_URL + "user/suggested-users";
    public static final String GET_NEW_USER = DEMO_SERVER_URL + "user/new-users";
    public static final String user_list_paginate = DEMO_SERVER_URL + "user/user-list-paginate";
    public static final String GET_TRIP_CATEGORY = DEMO_SERVER_URL + "user/get-trip-category";
    /**
     * Uses the "get-trip-v2" route with no trailing slash. The trip-listing group below uses
     * "get-trip/" instead, which is a different path.
     */
    public static final String GET_USER_ALL_TRIP = DEMO_SERVER_URL + "user/get-trip-v2";
    public static final String GET_USER_ALL_TAGGED_POST = DEMO_SERVER_URL + "user/tagged-post";
    /**
     * This constant and the nine after it all have the same value, ".../api/user/get-trip/". Equal
     * constant expressions are interned, so they are even the same String object. Only what the
     * caller appends after the trailing slash can tell the requests apart. Editing one of these
     * lines changes only that constant, not the other nine.
     */
    public static final String GET_USER_UP_COMING_TRIP = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_UP_COMING_TRIP_FRIEND = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_ON_GOING_TRIP = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_COMPLETED_TRIP = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_ON_GOING_TRIP_FRIEND = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_COMPLETED_TRIP_FRIEND = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_WISHLIST_TRIP = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_FAVORITE_TRIP = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_MY_TRIP = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_MY_FAVORITE_TRIP = DEMO_SERVER_URL + "user/get-trip/";
    public static final String GET_USER_TRENDING_DATA = DEMO_SERVER_URL + "user/trending-data";
    public static final String GET_FRIEND_NEWSFEED_DATA = DEMO_SERVER_URL + "user/friend-data";
    /**
     * The three memory and experience creation routes are separate paths: "create-trip-memory",
     * "create-trip-memory-v3" and "create-experience".
     */
    public static final String CREATE_MEMORY = DEMO_SERVER_URL + "user/create-trip-memory";
    public static final String CREATE_MEMORY_V3 = DEMO_SERVER_URL + "user/create-trip-memory-v3";
    public static final String CREATE_MEMORY_EXP = DEMO_SERVER_URL + "user/create-experience";
    public static final String GET_FRIENDS = DEMO_SERVER_URL + "user/get-friends";
    public static final String MEMORY_DELETE = DEMO_SERVER_URL + "user/memory-delete";
    public static final String TRIP_DELETE = DEMO_SERVER_URL + "user/trip-delete";
    public static final String POST_COMMENT = DEMO_SERVER_URL + "user/post-trip-comment";
    /**
     * Comment liking and unliking use two separate routes, "trip-comment-like" and
     * "trip-comment-unlike", rather than one route that toggles.
     */
    public static final String POST_COMMENT_FLIGH_HIGH = DEMO_SERVER_URL + "user/trip-comment-like";
    public static final String POST_COMMENT_UN_LIKE = DEMO_SERVER_URL + "user/trip-comment-unlike";
    public static final String POST_SUB_COMMENT = DEMO_SERVER_URL + "user/post-trip-sub-comment";
    public static final String GET_TRIP_COMMENT = DEMO_SERVER_URL + "user/get-trip-comments";
    public static final String CHECK_USER_DETAILS = DEMO_SERVER_URL + "user/user-details";
    /**
     * Ends with "?", so the caller appends query pairs directly, as in "key=value&key2=value2".
     * Adding another "?" would produce "??" in the URL.
     */
    public static final String GET_TREDNING_MEMORY = DEMO_SERVER_URL + "user/trending-memory?";
    /**
     * ACCEPT_REQUEST and ACCEPT_REQUEST1 differ only by the trailing "1". They are separate server
     * routes that are easy to confuse.
     */
    public static final String ACCEPT_REQUEST = DEMO_SERVER_URL + "user/accept-friend-request";
    public static final String ACCEPT_REQUEST1 = DEMO_SERVER_URL + "user/accept-friend-request1";
    /**
     * Ends with "/", unlike the accept routes above, so the caller appends a path segment here
     * rather than sending one in a body or query.
     */
    public static final String DECLINE_REQUEST = DEMO_SERVER_URL + "user/reject-friend-request/";
    public static final String MEMORY_REVIEW = DEMO_SERVER_URL + "user/post-memory-review";
    public static final String GET_MY_EXPERIENCES = DEMO_SERVER_URL + "user/get-my-experience";
    public static final String GET_MEMORY_COMMENT = DEMO_SERVER_URL + "user/get-memory-comments";
    public static final String Verify_status = DEMO_SERVER_URL + "user/verify-status";
    public static final String POST_EXP_MEMORY_COMMENT = DEMO_SERVER_URL + "user/post-experience-comment";
    public static final String GET_EXP_MEMORY_COMMENT = DEMO_SERVER_URL + "user/get-experience-comments";
    public static final String LIKE_UNLIKE_EXP_MEMORY = DEMO_SERVER_URL + "user/experience-like-unlike";
    public static final String SEARCH_PERSON_OR_TRIP = DEMO_SERVER_URL + "user/main-search";
    /**
     * Both friend-story constants end with "/", so each expects a path segment appended after it.
     */
    public static final String GET_FRIEND_TRIP_STORY = DEMO_SERVER_URL + "user/get-friend-trip-story/";
    public static final String GET_FRIEND_TRIP_STORY_DETAILS = DEMO_SERVER_URL + "user/story-acc-to-trip/";
    public static final String GET_All_EXPERIENCES = DEMO_SERVER_URL + "user/get-all-experiences";
    /**
     * Trailing slash means the search term or id is appended as a path segment. Any characters
     * that are special in a URL path would need encoding by the caller.
     */
    public static final String search_experience = DEMO_SERVER_URL + "user/search-experience/";
    public static final String GET_FRIEND_EXPERIENCES = DEMO_SERVER_URL + "user/get-friend-experience";
    /**
     * GET_EXP_CATEGORY1 differs from GET_EXP_CATEGORY only by the final "1".
     * GET_FRIEND_EXP_CATEGORY, two lines down, has exactly the same value as GET_EXP_CATEGORY.
     */
    public static final String GET_EXP_CATEGORY1 = DEMO_SERVER_URL + "user/get-all-experience-categories1";
    public static final String GET_EXP_CATEGORY = DEMO_SERVER_URL + "user/get-all-experience-categories";
    public static final String GET_FRIEND_EXP_CATEGORY = DEMO_SERVER_URL + "user/get-all-experience-categories";
    public static final String delete_profile = DEMO_SERVER_URL + "user/delete-profile";
    public static final String update_location = DEMO_SERVER_URL + "user/update-location";
    /**
     * MY_CHECKINS and MY_CHECKINS_NON_TRIP both end with "/", and one path is the other plus
     * "-non-trip". A caller that appends a segment must use the right base, or the request lands
     * on the other route.
     */
    public static final String MY_CHECKINS = DEMO_SERVER_URL + "user/my-check-ins/";
    public static final String MY_CHECKINS_NON_TRIP = DEMO_SERVER_URL + "user/my-check-ins-non-trip/";
    /**
     * The first route under "hangout/" instead of "user/". Hangout routes are spread through the
     * table, so a change to that prefix on the server has to be found line by line.
     */
    public static final String GET_HANGOUT_MEMORY_COMMENT = DEMO_SERVER_URL + "hangout/memory/get-hangout-comments";
    public static final String GET_MY_EXP_FOLDER = DEMO_SERVER_URL + "user/get-my-folders";
    public static final String GET_ALL_EXP_FOLDER = DEMO_SERVER_URL + "user/get-all-experiences-folder/";
    public static final String LIKE_UNLIKE_HANGOUT_MEMORY = DEMO_SERVER_URL + "hangout/memory/hangout-like-unlike";
    public static final String LIKE_UNLIKE_MEMORY = DEMO_SERVER_URL + "user/memory-like-unlike";
    public static final String GET_FRIEND_EXP_FOLDER = DEMO_SERVER_URL + "user/get-friend-folders";
    /**
     * Hangout_Like_count ends in "hangout/get-hangout-likes" and Hangout_memory_Like_count ends in
     * "hangout/memory/get-hangoutmemory-likes". These are separate counters at different path
     * depths.
     */
    public static final String Hangout_Like_count = DEMO_SERVER_URL + "hangout/get-hangout-likes";
    public static final String POST_HANGOUT_MEMORY_COMMENT = DEMO_SERVER_URL + "hangout/memory/post-hangout-comment";
    public static final String Hangout_memory_Like_count = DEMO_SERVER_URL + "hangout/memory/get-hangoutmemory-likes";
    /**
     * Same value as hangout_memory_delete, and CREATE_HANGOUT_MEMORY is this string without the
     * trailing slash. Which resource is meant depends on the segment the caller appends and the
     * HTTP method it uses, not on the constant.
     */
    public static final String MOMORY_OF_HANGOUT = DEMO_SERVER_URL + "hangout/memory/";
    public static final String get_notification_count = DEMO_SERVER_URL + "user/get-notification-count";
    public static final String get_used_experience_categories = DEMO_SERVER_URL + "user/get-used-experience-categories";
    /**
     * The experience detail and list constants both end with "/", so the caller appends a path
     * segment.
     */
    public static final String get_experience_details = DEMO_SERVER_URL + "user/experience-details/";
    public static final String get_experience_list = DEMO_SERVER_URL + "user/experience-list/";
    /**
     * Trailing slash. The caller appends the identifying segment directly after
     * "get-trip-timeline/".
     */
    public static final String TRIP_TIME_LINE = DEMO_SERVER_URL + "user/get-trip-timeline/";
    public static final String get_trip_tag_users = DEMO_SERVER_URL + "user/get-trip-tag-users/";
    public static final String ADD_TO_FAVOURITE = DEMO_SERVER_URL + "user/trip-add-to-favourite";
    public static final String REMOVE_FROM_FAVOURITE = DEMO_SERVER_URL + "user/trip-remove-from-favourite";
    public static final String REMOVE_FROM_WISHLIST = DEMO_SERVER_URL + "user/trip-remove-from-wishlist";
    public static final String ADD_TO_WISHLIST = DEMO_SERVER_URL + "user/trip-add-to-wishlist";
    public static final String LIKE_UNLIKE_TRIP = DEMO_SERVER_URL + "user/trip-like-unlike";
    public static final String PING_PREVIOUS_COMMENT = DEMO_SERVER_URL + "user/get-ping-comments";
    public static final String HANGOUT_PREVIOUS_COMMENT = DEMO_SERVER_URL + "hangout/get-hangout-comments";
    public static final String comment_edit = DEMO_SERVER_URL + "user/comment-edit";
    public static final String comment_update = DEMO_SERVER_URL + "user/comment-update";
    public static final String TRIP_BEENTHERE_NOTBENTHERE = DEMO_SERVER_URL + "user/trip-beenthere-notbeenthere";
    /**
     * ".../api/user/get-trip" is one character shorter than the get-trip group above. Appending an
     * id straight onto this value would join it to "get-trip" with no separating slash.
     */
    public static final String LATEST_TRIP_MY_FRIEND = DEMO_SERVER_URL + "user/get-trip";
    public static final String get_user_latest_trip = DEMO_SERVER_URL + "user/get-user-latest-trip";
    public static final String update_dp = DEMO_SERVER_URL + "user/upload-profile";
    public static final String read_notification = DEMO_SERVER_URL + "user/read-notification";
    public static final String COPY_TRIP = DEMO_SERVER_URL + "user/copy-trip";
    public static final String CHECK_FOLLOW = DEMO_SERVER_URL + "user/check-follow";
    /**
     * check_friend ends with "/" while CHECK_FOLLOW does not. The two expect different request
     * shapes from the caller.
     */
    public static final String check_friend = DEMO_SERVER_URL + "user/check-friend/";
    /**
     * FOLLOW_USER, REMOVE_FOLLOWERS, UNFOLLOW and the follower lists use "-v3" routes, so these
     * constants must stay on the same route generation as each other.
     */
    public static final String FOLLOW_USER = DEMO_SERVER_URL + "user/follow-v3";
    public static final String GET_MY_FRIENDS = DEMO_SERVER_URL + "user/my-friends";
    public static final String MAKE_COS = DEMO_SERVER_URL + "user/get-trips-for-making-others-memory-to-our-customization-list";
    public static final String SEND_REQUEST = DEMO_SERVER_URL + "user/send-friend-request";
    public static final String ALL_TRIP_COS = DEMO_SERVER_URL + "user/get-all-trip-coustomized";
    public static final String post_memory_sub_comment = DEMO_SERVER_URL + "user/post-memory-sub-comment";
    public static final String MAKE_COS_OTHER = DEMO_SERVER_URL + "user/making-others-memory-to-our-customization-list";
    public static final String COMMENT_ON_MEMORY = DEMO_SERVER_URL + "user/post-memory-comment";
    public static final String trip_edit = DEMO_SERVER_URL + "user/trip-edit";
    public static final String create_fav_trip = DEMO_SERVER_URL + "user/create-fav-trip";
    public static final String FRIEND_EXP_DATA = DEMO_SERVER_URL + "user/friend-experience-data";
    public static final String GET_NOTIFICATION = DEMO_SERVER_URL + "user/get-all-notification";
    public static final String ALL_STORY = DEMO_SERVER_URL + "user/get-all-story";
    public static final String get_trip_count_friend = DEMO_SERVER_URL + "user/get-trip-count-friend";
    public static final String post_experience_sub_comment = DEMO_SERVER_URL + "user/post-experience-sub-comment";
    /**
     * External address outside the app's host. maxwidth is fixed at 400 and the string ends at
     * "photoreference=", so the appended value becomes that parameter. Any further parameters the
     * caller needs have to follow with "&".
     */
    public static final String GOOGLE_IMAGE = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=";
    /**
     * Also external. The string ends at "location=", so the caller appends the coordinates and
     * then any further "&"-joined query parameters.
     */
    public static final String GOOGLE_NEAR_BY_PLACES = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=";
    public static final String BLOGGER_LIST = DEMO_SERVER_URL + "blogger/list";
    public static final String get_beenthere_list = DEMO_SERVER_URL + "user/get-beenthere-list";
    public static final String sub_comment_update = DEMO_SERVER_URL + "user/sub-comment-update";
    public static final String sub_comment_edit = DEMO_SERVER_URL + "user/sub-comment-edit";
    public static final String subcomment_delete = DEMO_SERVER_URL + "user/subcomment-delete";
    /**
     * memory_edit ends with "/" and memory_update does not. Edit expects a path segment, while
     * update does not take one here.
     */
    public static final String memory_edit = DEMO_SERVER_URL + "user/memory-edit/";
    public static final String memory_update = DEMO_SERVER_URL + "user/memory-update";
    public static final String apply_coupon = DEMO_SERVER_URL + "user/apply-coupon";
    /**
     * Lives under "hangout/", while hangout_single further down lives under "user/". The prefixes
     * in this table do not follow a single rule, so check each path on its own.
     */
    public static final String hangout_list = DEMO_SERVER_URL + "hangout/list";
    public static final String get_happening_places = DEMO_SERVER_URL + "user/get-happening-places/";
    public static final String hangout_comment_likeunlike = DEMO_SERVER_URL + "hangout/memory/hangout-comment-likeunlike";
    public static final String experience_comment_like = DEMO_SERVER_URL + "user/experience-comment-like";
    public static final String experience_comment_unlike = DEMO_SERVER_URL + "user/experience-comment-unlike";
    public static final String memory_comment_like = DEMO_SERVER_URL + "user/memory-comment-like";
    public static final String memory_comment_unlike = DEMO_SERVER_URL + "user/memory-comment-unlike";
    public static final String trip_follow = DEMO_SERVER_URL + "user/trip-follow";
    public static final String add_to_favourite_country = DEMO_SERVER_URL + "user/add-to-favourite-country";
    public static final String add_to_favourite_place = DEMO_SERVER_URL + "user/add-to-favourite-place";
    public static final String get_favourite_country = DEMO_SERVER_URL + "user/get-favourite-country";
    public static final String get_friend_favourite_country = DEMO_SERVER_URL + "user/get-friend-favourite-country";
    public static final String get_favourite_places = DEMO_SERVER_URL + "user/get-favourite-places";
    public static final String check_profile = DEMO_SERVER_URL + "user/check-profile";
    public static final String get_customize_places = DEMO_SERVER_URL + "user/get-customize-places";
    public static final String data_count = DEMO_SERVER_URL + "user/data-count";
    /**
     * Trailing slash. The caller appends the segment that names what to delete.
     */
    public static final String delete_favourite_places = DEMO_SERVER_URL + "user/delete-favourite-places/";
    public static final String get_trip_by_city = DEMO_SERVER_URL + "user/get-trip-by-city";
    public static final String get_trip_count = DEMO_SERVER_URL + "user/get-trip-count";
    public static final String get_trip_by_id = DEMO_SERVER_URL + "user/get-trip-by-id";
    /**
     * Trailing slash. The caller appends the trip segment.
     */
    public static final String get_trip_for_customize = DEMO_SERVER_URL + "user/get-trip-for-customize/";
    public static final String visit_story = DEMO_SERVER_URL + "user/visit-story";
    /**
     * get_user_all_story and story_views both end with "/", while visit_story does not.
     */
    public static final String get_user_all_story = DEMO_SERVER_URL + "user/get-user-all-story/";
    public static final String story_views = DEMO_SERVER_URL + "user/story-views/";
    public static final String all_match_trending = DEMO_SERVER_URL + "user/all-match-trending";
    public static final String match_trending = DEMO_SERVER_URL + "user/match-trending";
    public static final String GET_MY_FRIENDS_FRIENDS = DEMO_SERVER_URL + "user/my-friends-friends";
    /**
     * No "user/" prefix, unlike get_all_country, which uses "user/get-all-countries". These are
     * two different routes despite the similar names.
     */
    public static final String all_countries = DEMO_SERVER_URL + "all-countries";
    /**
     * Trailing slash. The caller appends a segment after "country-visited/".
     */
    public static final String COUNTRY_VISITED = DEMO_SERVER_URL + "user/country-visited/";
    public static final String getTripBlogerTravler = DEMO_SERVER_URL + "user/new-trending-memory";
    /**
     * All_COUNTRY and All_COUNTRY_USERS are both unprefixed paths under the API base, and the
     * first keeps its capital "C" exactly as the server path is written here.
     */
    public static final String All_COUNTRY = DEMO_SERVER_URL + "all-users-Countries";
    public static final String All_COUNTRY_USERS = DEMO_SERVER_URL + "users-country-list";
    public static final String FOLLOWERS_COUNT = DEMO_SERVER_URL + "user/total-followere-following";
    public static final String FOLLOWERS_LIST = DEMO_SERVER_URL + "user/followere-list-v3";
    public static final String FOLLOWING_LIST = DEMO_SERVER_URL + "user/following-list-v3";
    public static final String FOLLOWING_SUGGETION = DEMO_SERVER_URL + "user/all-suggestion-users";
    public static final String sign_up_with_social = DEMO_SERVER_URL + "user/sign-up-with-social";
    public static final String post_sovenir_comment = DEMO_SERVER_URL + "user/post-sovenir-comment";
    public static final String get_travel_time_table = DEMO_SERVER_URL + "user/get-travel-time-table";
    public static final String get_peoples_fly_high = DEMO_SERVER_URL + "user/get-peoples-fly-high";
    public static final String get_famous_traveller = DEMO_SERVER_URL + "user/get-famous-traveller";
    public static final String post_sovenir_subcomment = DEMO_SERVER_URL + "user/post-sovenir-subcomment";
    public static final String post_visa_comment = DEMO_SERVER_URL + "user/post-visa-comment";
    public static final String get_visa_comments = DEMO_SERVER_URL + "user/get-visa-comments";
    public static final String visa_like = DEMO_SERVER_URL + "user/visa-like";
    public static final String visa_comment_delete = DEMO_SERVER_URL + "user/visa-comment-delete";
    public static final String visa_comment_edit = DEMO_SERVER_URL + "user/visa-comment-edit";
    public static final String sovenir_like = DEMO_SERVER_URL + "user/sovenir-like";
    public static final String get_souvenir_comments = DEMO_SERVER_URL + "user/get-souvenir-comments";
    public static final String get_souvenir_likes = DEMO_SERVER_URL + "user/get-souvenir-likes";
    public static final String sovenir_comment_delete = DEMO_SERVER_URL + "user/sovenir-comment-delete";
    public static final String sovenir_comment_edit = DEMO_SERVER_URL + "user/sovenir-comment-edit";
    public static final String post_visa_subcomment = DEMO_SERVER_URL + "user/post-visa-subcomment";
    public static final String get_experience_likes = DEMO_SERVER_URL + "user/get-experience-likes";
    public static final String EXPERIENCE_DELETE = DEMO_SERVER_URL + "user/experience-delete";
    public static final String get_tagged_peoples = DEMO_SERVER_URL + "user/get-tagged-peoples";
    /**
     * The check-in and nearby constants all use "user/" paths. The variable names and the path
     * text do not line up one to one, so go by the path string when matching a server route.
     */
    public static final String add_neay_by_user_checkin = DEMO_SERVER_URL + "user/add-check-in-vendor";
    public static final String neay_by_user = DEMO_SERVER_URL + "user/neay-by-user";
    public static final String neay_by_user_vander = DEMO_SERVER_URL + "user/near-by-vendor";
    public static final String delete_checkin = DEMO_SERVER_URL + "user/delete-user-check-in";
    public static final String getmy_checkin_list = DEMO_SERVER_URL + "user/user-check-in-list";
    public static final String get_specific_checkin_list = DEMO_SERVER_URL + "user/specific-user-check-in-list";
    public static final String memorylist = DEMO_SERVER_URL + "user/get-all-memory-v3";
    /**
     * Trailing slash. The folder segment is appended by the caller.
     */
    public static final String EXPERIENCE_FOLDER_DELETE = DEMO_SERVER_URL + "user/experience-folder-delete/";
    public static final String SEND_REQUEST_VIA_MOBILE = DEMO_SERVER_URL + "user/send-friend-request-via-mobile";
    public static final String STORY_UPDATE_STATUS = DEMO_SERVER_URL + "user/story-status-update";
    public static final String PING_LIKE_UNLIKE = DEMO_SERVER_URL + "user/ping-like-unlike";
    public static final String HANGOUT_LIKE_UNLIKE = DEMO_SERVER_URL + "hangout/hangout-like-unlike";
    public static final String privacy_setting = DEMO_SERVER_URL + "user/privacy-setting";
    public static final String user_checkin_list = DEMO_SERVER_URL + "user/check-in-list";
    /**
     * CREATE_HANGOUT_MEMORY has no trailing slash, so it targets "hangout/memory" itself rather
     * than a child path.
     */
    public static final String CREATE_HANGOUT_MEMORY = DEMO_SERVER_URL + "hangout/memory";
    public static final String create_hello_world = DEMO_SERVER_URL + "user/create-hello-world";
    public static final String show_hello_world = DEMO_SERVER_URL + "user/show-hello-world";
    public static final String show_ping_world_v3 = DEMO_SERVER_URL + "user/show-ping";
    public static final String show_hello_world_v3 = DEMO_SERVER_URL + "user/show-hello-world-v3";
    /**
     * Trailing slash. The channel segment is appended after "is-channel-exists/".
     */
    public static final String CHECK_CHANNEL = DEMO_SERVER_URL + "user/is-channel-exists/";
    /**
     * hangout is ".../api/hangout" and hangout_delete is the same string plus "/". Only the
     * trailing slash and the appended segment separate the two uses.
     */
    public static final String hangout = DEMO_SERVER_URL + "hangout";
    public static final String hangout_update = DEMO_SERVER_URL + "hangout/update";
    public static final String hangout_single = DEMO_SERVER_URL + "user/hangout-detail";
    public static final String hangout_delete = DEMO_SERVER_URL + "hangout/";
    /**
     * The "-v3" listing routes below are separate paths from the older "get-trip-v2",
     * "friend-data" and "trending-data" constants above. Both sets remain defined.
     */
    public static final String GET_All_TRIP_v3 = DEMO_SERVER_URL + "user/get-all-trip-v3";
    public static final String GET_USER_ALL_TRIP_v3 = DEMO_SERVER_URL + "user/get-user-all-trip-v3";
    public static final String GET_FRIEND_DATA_v3 = DEMO_SERVER_URL + "user/friend-data-v3";
    public static final String REMOVE_FOLLOWERS = DEMO_SERVER_URL + "user/remove-v3";
    public static final String UNFOLLOW = DEMO_SERVER_URL + "user/unfollow-v3";
    /**
     * single_memory ends with "/" for an appended segment, while single_memory_v3 has no slash.
     */
    public static final String single_memory = DEMO_SERVER_URL + "user/single-memory/";
    public static final String GET_TRENDING_DATA_v3 = DEMO_SERVER_URL + "user/trending-data-v3";
    public static final String GET_EXPLORE_NEWS_FEED_v3 = DEMO_SERVER_URL + "user/explore-data-v3";
    public static final String CREATE_EXPERIENCE = DEMO_SERVER_URL + "user/experience-folder-create";
    /**
     * GET_BLOCKOF_COUNTRY and GET_FELLOW_TRAVELLER both end with "?", so callers append raw
     * "key=value" pairs with no second "?".
     */
    public static final String GET_BLOCKOF_COUNTRY = DEMO_SERVER_URL + "user/get-block-of-country?";
    public static final String GET_FELLOW_TRAVELLER = DEMO_SERVER_URL + "user/get-fellow-traveller?";
    /**
     * The first route under "muse/". It has no "user/" prefix.
     */
    public static final String Muse_delete = DEMO_SERVER_URL + "muse/delete";
    public static final String Ping_delete = DEMO_SERVER_URL + "user/ping-delete";
    public static final String Ping_Like_count = DEMO_SERVER_URL + "user/get-ping-likes";
    public static final String get_memory_likes = DEMO_SERVER_URL + "user/get-memory-likes";
    public static final String single_memory_v3 = DEMO_SERVER_URL + "user/single-memory-v3";
    public static final String Muse_Like_count = DEMO_SERVER_URL + "muse/get-muse-likes";
    public static final String PING_COMMENT = DEMO_SERVER_URL + "user/post-ping-comment";
    public static final String get_trip_likes = DEMO_SERVER_URL + "user/get-trip-likes";
    public static final String getcountrypic = DEMO_SERVER_URL + "get-country-coverpic";
    public static final String create_muse = DEMO_SERVER_URL + "muse/create-v2";
    /**
     * frnd_muse_list and muse_list have the same value, ".../api/muse/list". my_muse_list adds
     * "/my", and my_muse_list1 adds only "/", which leaves the next segment to the caller.
     */
    public static final String frnd_muse_list = DEMO_SERVER_URL + "muse/list";
    public static final String hangout_explore = DEMO_SERVER_URL + "hangout/explore";
    public static final String my_muse_list = DEMO_SERVER_URL + "muse/list/my";
    public static final String my_muse_list1 = DEMO_SERVER_URL + "muse/list/";
    public static final String muse_list = DEMO_SERVER_URL + "muse/list";
    /**
     * muse_post_comment points at "muse/comment" and muse_comment points at "muse/comments". They
     * differ by one letter and are distinct routes.
     */
    public static final String muse_post_comment = DEMO_SERVER_URL + "muse/comment";
    public static final String muse_like_unlike = DEMO_SERVER_URL + "muse/like-unlike";
    public static final String gettripslist = DEMO_SERVER_URL + "user/get-trip-user-list";
    public static final String show_muse_list = DEMO_SERVER_URL + "muse/show";
    public static final String muse_comment = DEMO_SERVER_URL + "muse/comments";
    public static final String comment_delete = DEMO_SERVER_URL + "user/comment-delete";
    public static final String get_my_folders_spinner = DEMO_SERVER_URL + "user/get-my-folders-spinner";
        /**
         * hangout_friends points at "hangout/friend" and hangout_friends_list points at
         * "hangout/friends". They differ by one letter and are distinct routes.
         */
        public static final String hangout_friends = DEMO_SERVER_URL + "hangout/friend";

    public static final String ADD_STORY = DEMO_SERVER_URL + "user/add-story";
    /**
     * The four customization-plan constants share the "-customize-trip" suffix with add, get, edit
     * and remove prefixes, so a rename on the server touches all four.
     */
    public static final String ADD_CUSTOMIZATION_PLAN = DEMO_SERVER_URL + "user/add-customize-trip";
    public static final String GET_CUSTOMIZATION_PLAN = DEMO_SERVER_URL + "user/get-customize-trip";
    public static final String EDIT_CUSTOMIZATION_PLAN = DEMO_SERVER_URL + "user/edit-customize-trip";
    public static final String REMOVE_CUSTOMIZATION_PLAN = DEMO_SERVER_URL + "user/remove-customize-trip";
    public static final String hangout_friends_list = DEMO_SERVER_URL + "hangout/friends";
    /**
     * Nested two levels below "user/": ".../api/user/chat-section/user-lists".
     */
    public static final String GET_USER_CHAT_LIST = DEMO_SERVER_URL + "user/chat-section/user-lists";
    public static final String read_all_notification = DEMO_SERVER_URL + "user/read-all-notification";
    public static final String read_all_unseen_chat = DEMO_SERVER_URL + "user/read-all-unseen-chat";
    /**
     * Same value as MOMORY_OF_HANGOUT. Keeping the two in step is manual, since neither is defined
     * from the other.
     */
    public static final String hangout_memory_delete = DEMO_SERVER_URL + "hangout/memory/";
    public static final String trip_unfollow = DEMO_SERVER_URL + "user/trip-unfollow";
    public static final String getTopPotinusermaps = DEMO_SERVER_URL + "user/top-highest-users";
    public static final String SEND_MESSAGE = DEMO_SERVER_URL + "user/send-message";
    public static final String SEND_DOCS = DEMO_SERVER_URL + "user/send-docs";
    /**
     * SEND_FIRST_MESSAGE sits under "user/one-to-one/", unlike SEND_MESSAGE and SEND_DOCS, which
     * sit directly under "user/".
     */
    public static final String SEND_FIRST_MESSAGE = DEMO_SERVER_URL + "user/one-to-one/message-send";
    public static final String LOAD_PREVIOUS_MESSAGE = DEMO_SERVER_URL + "user/load-previous-message";
    public static final String LOAD_CHAT = DEMO_SERVER_URL + "user/load-chat";
    public static final String newSearch_page_cupoon = DEMO_SERVER_URL + "user/coupon-list";
    /**
     * newSearch_page ends with "/" for an appended segment, while the coupon-list route beside it
     * does not.
     */
    public static final String newSearch_page = DEMO_SERVER_URL + "user/new-main-search/";
    public static final String UPDATE_MOBILE = DEMO_SERVER_URL + "user/update-mobile";
    public static final String UPDATE_FCM_TOKEN = DEMO_SERVER_URL + "user/update-fcm-token";
    public static final String neay_by_user_formap = DEMO_SERVER_URL + "user/user-list-formap";
    public static final String HANGOUT_COMMENT = DEMO_SERVER_URL + "hangout/post-hangout-comment";
    public static final String seraach_post = DEMO_SERVER_URL + "user/postList";
    public static final String myMapsdata = DEMO_SERVER_URL + "user/map-check-in-list";
    /**
     * The Souvenirs_API, UNFRIEND and GET_VISA_API paths each end with "/", so each expects a
     * segment appended by the caller.
     */
    public static final String Souvenirs_API = DEMO_SERVER_URL + "user/get-souvenir/";
    public static final String UNFRIEND = DEMO_SERVER_URL + "user/remove-friend/";
    public static final String Country_Places = DEMO_SERVER_URL + "user/hastag-memory";
    public static final String GET_VISA_API = DEMO_SERVER_URL + "user/get-visa/";

        /**
         * Uses "user/get-all-countries", which is a different route from all_countries above.
         */
        public static final String get_all_country = DEMO_SERVER_URL + "user/get-all-countries";
        /**
         * Trailing slash. The caller appends the next path segment after "cubeList/".
         */
        public static final String getCubeDataall = DEMO_SERVER_URL + "user/cubeList/";


        /**
         * Absolute address on a numeric host over plain http, pointing to a document file. It does
         * not derive from DEMO_SERVER_URL, so moving the API server does not move this link.
         */
        public static final String PRIVACY_POLICY = "http://203.0.113.10/docs/PRIVACY_POLICY.docx";

}
