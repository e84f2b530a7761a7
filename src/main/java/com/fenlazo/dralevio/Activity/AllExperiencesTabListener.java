/*
 * Handles tab selection on the all-experiences screen. The selected tab's index picks a category
 * from the owner's categories list. That category's image is loaded into the shared static
 * category image view, and its id is broadcast under the "folder_data" action. Tab order must
 * therefore match list order.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.R;

public final class AllExperiencesTabListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    /**
     * Reached through its owner field, which supplies the category list and the Context that Glide
     * and sendBroadcast both use.
     */
    public final CategoryResponseListener listener;

    public AllExperiencesTabListener(CategoryResponseListener receiver) {
        listener = receiver;
    }



    @Override
    public final void onTabSelected(TabLayout.Tab tab) {

        // The tab index is used directly as a list index, so a tab with no matching entry makes
        // get throw IndexOutOfBoundsException.
        int position = tab.getPosition();
        listener.owner.categories.get(position).getImage();
        // The category's image value is appended as-is to a fixed site prefix, and Glide shows the
        // placeholder until the image loads.
        Glide.with(listener.owner).load("https://www.wayfarer.example/" + listener.owner.categories.get(position).getImage()).placeholder(R.drawable.default_placeholder).into(AllExperiencesActivity.categoryImageView);
        // Tells the category screens which category was picked
        Intent intent = new Intent("folder_data");
        // The id goes out under the key "experience_category_id", so receivers must read that
        // exact key.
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
