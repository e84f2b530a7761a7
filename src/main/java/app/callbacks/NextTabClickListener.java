/*
 * Click handler that moves the experiences pager one page past the tab currently selected in the
 * tab layout, with smooth scrolling.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.MyExperiencesActivity;

public final class NextTabClickListener implements View.OnClickListener {
    public final MyExperiencesActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyExperiencesActivity activity = this.activity;
        // For example, with tab 2 selected the pager goes to page 3; the pager clamps a position
        // past the last page.
        activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition() + 1, true);
    }

    public NextTabClickListener(MyExperiencesActivity myExperiencesActivity) {
        this.activity = myExperiencesActivity;
    }
}
