/*
 * Click handler for the fragment's side menu button that opens the home activity's shared
 * navigation drawer from the end edge.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.Gravity;
import android.view.View;

import com.fenlazo.dralevio.Activity.HomeActivity;

public final class DrawerOpenClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Open Nav Drawer!
        HomeActivity.mDrawerLayout.openDrawer(Gravity.END);

    }
}
