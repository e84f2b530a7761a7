/*
 * Page listener for FriendsActivity's pager that shows an introductory bubble over the
 * invite-friends button. The bubble is built when the pager is scrolling on the second page. It
 * targets the view that InviteFriendsFragment2 holds statically and offers Next and Skip All
 * buttons.
 */
package app.callbacks;

import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.fenlazo.dralevio.Activity.FriendsActivity;
import com.fenlazo.dralevio.Fragment.InviteFriendsFragment2;
import com.fenlazo.dralevio.R;
import com.mabrouk.showcases.BubbleShowCase;
import com.mabrouk.showcases.BubbleShowCaseBuilder;

public final class FriendsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FriendsActivity activity;

    public FriendsPageChangeListener(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {
        // onPageScrolled runs many times during a swipe, and position is the page on the left of
        // the swipe, so this check is true repeatedly.
        if(position ==1) {
            new BubbleShowCaseBuilder(activity)
                    .title("Friends")
                    .description("Invite Friends")
                    .targetView(InviteFriendsFragment2.invite_frnds)
                    .showOnce("BUBBLE_SHOW_CASE_ID20")
                    .highlightMode(BubbleShowCase.HighlightMode.VIEW_SURFACE)
                    .backgroundColor(Color.BLACK)
                    .showNextButton(true)
                    .nextButtonText("Next")
                    .nextButtonTextSize(10f)
                    .nextButtonTextColor(R.color.white)
                    .nextButtonColorResourceId(R.color.black)
                    .showSkip(true)
                    .skipTextColor(R.color.white)
                    .skipText("Skip All")
                    .skipTextSize(10f)
                    .skipTextColorResourceId(R.color.black)
                    .show(R.color.blacktrans);
        }    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
