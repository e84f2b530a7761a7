package com.fenlazo.dralevio.Model;

/**
 * A trip as the newer feed sends it; the screens use only its tagged people.
 */
public class NewAllTripData {

    /** One person tagged on the trip, with the user's details. */
    public static class TaggedPersons {
        public int userId;
        public UserBeanNewUser user;

        public int getUserId() {
            return userId;
        }

        public UserBeanNewUser getUser() {
            return user;
        }
    }
}
