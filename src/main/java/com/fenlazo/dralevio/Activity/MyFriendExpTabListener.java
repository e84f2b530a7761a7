/*
 * Handles tab selection on the friend experiences screen. The tab index selects one of the owner's
 * categories. Its image goes into the static categoryBackImage view, and its id is broadcast as
 * "folder_data", so tab order and list order have to agree.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.R;

public final class MyFriendExpTabListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    /**
     * Gives access to the owner holding the category list, which also serves as Context for Glide
     * and the broadcast.
     */
    public final CategoryResponseListener2 listener;

    public MyFriendExpTabListener(CategoryResponseListener2 receiver) {
        listener = receiver;
    }



    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        // Used as a list index; a tab beyond the list's end makes get throw.
        int position = tab.getPosition();
        listener.owner.categories.get(position).getImage();
        // Appends the category's image value to a fixed site prefix, showing the placeholder while
        // the image loads.
        Glide.with(listener.owner).load("https://www.wayfarer.example/" + listener.owner.categories.get(position).getImage()).placeholder(R.drawable.default_placeholder).into(MyFriendExpActivity.categoryBackImage);
        // Tells the category screens which category was picked
        Intent intent = new Intent("folder_data");
        // The extra key "experience_category_id" is what listening screens look up.
        intent.putExtra("experience_category_id", listener.owner.categories.get(position).getId());
        listener.owner.sendBroadcast(intent);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
