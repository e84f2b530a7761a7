/*
 * Holds shared string constants: mostly key names for stored user, session and location values,
 * plus the "yes"/"no" values stored under some of them.
 */
package com.fenlazo.dralevio.Utils;

public class SPCsnstants {
   public static final String IS_LOGGED_IN = "IsLoggedIn";
   public static final String API_KEY = "apiToken";

   public static final String MOBILE_KEY = "mobile";
   public static final String COUNTRY_CODE_KEY = "ccp";
   public static final String ID_KEY = "id";
   public static final String EMAIL_KEY = "email";
   public static final String MOBILE_VERIFIED_STATUS = "mobile_verified";
   public static final String NAME_KEY = "name";
   public static final String PROFILE_IMAGE_LINK_KEY = "profile_img";
   public static final String DOB_KEY = "dob";
   public static final String GENDER_KEY = "gender";
   public static final String NATIONALITT_KEY = "nationality";
   /**
    * These lower-case constants each hold text equal to their own name.
    */
   public static final String current_city = "current_city";
   public static final String current_lat = "current_lat";
   public static final String current_lng = "current_lng";
   public static final String privacy_setting_status = "privacy_setting_status";
   public static final String notification_setting = "notification_setting";
   /**
    * NO and YES are stored values, not key names.
    */
   public static final String NO = "no";
   public static final String YES = "yes";
   public static final String is_new = "is_new";
   public static final String VERIFIED_STATUS = "verify";
   /**
    * IsProfile and ISnewApp hold the same text as NO, so lookups by any of the three reach the
    * same entry.
    */
   public static final String IsProfile = "no";
   /**
    * SHOWCASE holds "true" as a string, not a boolean.
    */
   public static final String SHOWCASE = "true";
   public static final String ISnewApp = "no";
   public static final String IS_SCRATCH = "IS_SCRATCH";
}
