/*
 * Opens the poster's profile when their name is tapped, passing the signed-in user's stored id and
 * the poster's id, name and picture path. Taps on posts without user details do nothing.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.MuseModel;

public final class ProfileClickListener implements  View.OnClickListener{

    public  final  MuseModel model;
    public  final  Context context;

    public ProfileClickListener(Context context,  MuseModel model){
        this.model=model;
        this.context =context;
    }
    @Override
    public final void onClick(View view) {
        if (model.getUserBeans() != null) {
            Intent intent = new Intent(context, FriendProfileActivity.class);
            // The stored "id" falls back to an empty string when none has been saved.
            intent.putExtra("user_id", MyApplication.sharedPreferences.getString("id", "") + "");
            intent.putExtra("friend_id", model.getUserBeans().getId() + "");
            intent.putExtra("name", model.getUserBeans().getName());
            intent.putExtra("profile_pic", model.getUserBeans().getProfile_pic());
            context.startActivity(intent);
        }
    }
}
