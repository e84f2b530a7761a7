/*
 * Handles tab selection on the my-experiences screen. The tab index picks an entry from the
 * owner's categoryList. That entry's image goes into the static categoryBackImage view, and its id
 * is broadcast under the "folder_data" action. Tabs and list entries must stay in the same order.
 */
package com.fenlazo.dralevio.Activity;

import android.content.Intent;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.fenlazo.dralevio.R;

public final class MyExperiencesTabListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    /**
     * Its owner field provides categoryList and the Context used for image loading and
     * broadcasting.
     */
    public final CategoriesResponseListener listener;

    public MyExperiencesTabListener(CategoriesResponseListener receiver) {
        listener = receiver;
    }



    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // With no list entry at this index, get throws IndexOutOfBoundsException.
        int position = tab.getPosition();
        listener.owner.categoryList.get(position).getImage();
        // The image value is joined to a fixed site prefix without a separator check; the
        // placeholder shows until loading finishes.
        Glide.with(listener.owner).load("https://www.wayfarer.example/" + listener.owner.categoryList.get(position).getImage()).placeholder(R.drawable.default_placeholder).into(MyExperiencesActivity.categoryBackImage);
        // Tells the category screens which category was picked
        Intent intent = new Intent("folder_data");
        // Receivers must read the id under "experience_category_id".
        intent.putExtra("experience_category_id", listener.owner.categoryList.get(position).getId());
        listener.owner.sendBroadcast(intent);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
