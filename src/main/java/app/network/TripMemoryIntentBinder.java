/*
 * Puts the profile picture of a trip memory's user into an intent under the caller's key.
 */
package app.network;

import android.content.Intent;

import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryIntentBinder {
   public static void putUserProfilePic(TripMemoryBean bean, Intent intent, String key) {
      intent.putExtra(key, bean.getUserBean().getProfile_pic());
   }
}
