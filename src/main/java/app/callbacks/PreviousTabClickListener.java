/*
 * Click handler that moves MyExperiencesActivity's pager to the tab before the selected one, with
 * smooth scrolling.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.MyExperiencesActivity;

public final class PreviousTabClickListener implements View.OnClickListener {
    public final MyExperiencesActivity activity;

    public PreviousTabClickListener(MyExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // On the first tab this asks for item -1, which ViewPager clamps to 0, so the click does
        // nothing.
        activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition() - 1, true);
    }
}
