package profilehelpers;

import android.content.Intent;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Puts the picture of the trip's poster under the key ("profile_pic" of the friend profile it
 * opens).
 */
public final class ProfilePicExtraHelper {

    private ProfilePicExtraHelper() {
    }

    public static void putProfilePic(TripAllData trip, Intent intent, String key) {
        intent.putExtra(key, trip.getUserBean().getProfile_pic());
    }
}
