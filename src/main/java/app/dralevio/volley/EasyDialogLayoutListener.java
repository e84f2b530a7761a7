/*
 * On each global layout pass, centres the dialog's content view on the point in location and
 * shifts every Y up by topOffset. It then places the pointer view on the side given by direction;
 * the offsets show 0 above, 1 below, 2 left and 3 right of the content. A second pass sets the
 * pointer's other axis, centring it on the content while it fits inside the screen width or usable
 * height less the pointer's layout margins, otherwise pinning it to one edge.
 */
package app.dralevio.volley;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.fenlazo.dralevio.Utils.EasyDialog;

/* Positions the dialog content around its anchor location and keeps the pointer view on screen. */
public final class EasyDialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EasyDialog dialog;

    public EasyDialogLayoutListener(EasyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        // Status bar height when the dialog is not full screen, zero otherwise; every Y set below
        // subtracts it.
        float topOffset;
        EasyDialog easyDialog = this.dialog;
        int[] location = easyDialog.location;
        if (easyDialog.isFullScreen()) {
            topOffset = 0.0f;
        } else {
            topOffset = (float) easyDialog.getStatusBarHeight();
        }
        View view = easyDialog.contentView;
        // With location (500, 800), a 300x200 content view and a 60 px status bar, X = 500 - 150 =
        // 350 and Y = 800 - 100 - 60 = 640.
        view.setX((float) (location[0] - (view.getWidth() / 2)));
        view.setY((((float) location[1]) - ((float) (view.getHeight() / 2))) - topOffset);
        int direction = easyDialog.direction;
        // Only the axis separating pointer from content is set here; the clamping pass below sets
        // the other one. Values other than 0 to 3 move nothing.
        if (direction != 0) {
            if (direction != 1) {
                if (direction != 2) {
                    if (direction == 3) {
                        easyDialog.pointerView.setX((float) ((easyDialog.contentView.getWidth() / 2) + location[0]));
                    }
                } else {
                    View pointerView = easyDialog.pointerView;
                    pointerView.setX((float) ((location[0] - pointerView.getWidth()) - (easyDialog.contentView.getWidth() / 2)));
                }
            } else {
                // Content top plus content height puts the pointer's top on the content's bottom
                // edge.
                easyDialog.pointerView.setY(((((float) location[1]) - ((float) (easyDialog.contentView.getHeight() / 2))) - topOffset) + ((float) easyDialog.contentView.getHeight()));
            }
        } else {
            View pointerView = easyDialog.pointerView;
            // With location y 800, a 20 px pointer, offset 60 and content height 200: Y = 780 - 60
            // - 100 = 620, so the pointer's bottom meets the content top at 640.
            pointerView.setY((((float) (location[1] - pointerView.getHeight())) - topOffset) - ((float) (easyDialog.contentView.getHeight() / 2)));
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) easyDialog.pointerView.getLayoutParams();
        int currentDirection = easyDialog.direction;
        if (currentDirection == 0 || currentDirection == 1) {
            // Uses the content's X after it was moved above; spaceLeft below works out to centerX
            // itself.
            int centerX = (int) (easyDialog.contentView.getX() + ((float) (easyDialog.contentView.getWidth() / 2)));
            int width = easyDialog.pointerView.getWidth();
            int screenWidth = easyDialog.context.getResources().getDisplayMetrics().widthPixels;
            int spaceRight = screenWidth - centerX;
            int spaceLeft = screenWidth - spaceRight;
            int leftMargin = layoutParams.leftMargin;
            int freeLeft = spaceLeft - leftMargin;
            int freeRight = spaceRight - layoutParams.rightMargin;
            int halfWidth = width / 2;
            // Screen 1080, pointer 40, margins 16: centerX 100 gives X = 80. At centerX 1070,
            // freeRight is -6 and freeLeft larger, so X = 1080 - 56 = 1024. If neither half fits
            // and left is not roomier, X stays at the left margin.
            if (halfWidth <= freeLeft && halfWidth <= freeRight) {
                leftMargin = centerX - halfWidth;
            } else if (freeLeft > freeRight) {
                leftMargin = screenWidth - (layoutParams.rightMargin + width);
            }
            easyDialog.pointerView.setX((float) leftMargin);
        } else if (currentDirection == 2 || currentDirection == 3) {
            // Same rule vertically, within the height left after topInset; the fallback pins the
            // pointer so its bottom sits bottomMargin above that limit, else Y stays at topMargin.
            int centerY = (int) (easyDialog.contentView.getY() + ((float) (easyDialog.contentView.getHeight() / 2)));
            int height = easyDialog.pointerView.getHeight();
            int topInset = easyDialog.isFullScreen() ? 0 : easyDialog.getStatusBarHeight();
            int usableHeight = easyDialog.context.getResources().getDisplayMetrics().heightPixels - topInset;
            int spaceBelow = usableHeight - centerY;
            int topMargin = layoutParams.topMargin;
            int freeAbove = centerY - topMargin;
            int freeBelow = spaceBelow - layoutParams.bottomMargin;
            int halfHeight = height / 2;
            if (halfHeight <= freeAbove && halfHeight <= freeBelow) {
                topMargin = centerY - halfHeight;
            } else if (freeAbove > freeBelow) {
                int fallbackInset = easyDialog.isFullScreen() ? 0 : easyDialog.getStatusBarHeight();
                topMargin = (easyDialog.context.getResources().getDisplayMetrics().heightPixels - fallbackInset) - (height + layoutParams.bottomMargin);
            }
            easyDialog.pointerView.setY((float) topMargin);
        }
    }
}
