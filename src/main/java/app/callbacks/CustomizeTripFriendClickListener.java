/*
 * Opens FriendProfileActivity for the person shown on the customize-trip screen. It passes the
 * signed-in user's stored "id" as user_id, and the activity's userId, name and profilePic as
 * friend_id, name and profile_pic.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Utils.MyApplication;

public final class CustomizeTripFriendClickListener implements View.OnClickListener{

 public final CustomizeTripActivity activity;

 public CustomizeTripFriendClickListener(CustomizeTripActivity activity){

  this.activity = activity;
 }

 @Override
 public void onClick(View view) {

  Intent intent = new Intent(activity, FriendProfileActivity.class);
  StringBuilder builder = new StringBuilder();
  intent.putExtra("user_id", PreferenceReader.appendPreference(MyApplication.sharedPreferences,"id",builder,""));
  intent.putExtra("friend_id",activity.userId);
  intent.putExtra("name",activity.name);
  intent.putExtra("profile_pic",activity.profilePic);
  activity.startActivity(intent);
 }
}
