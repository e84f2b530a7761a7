package app.callbacks;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the story pages like the faces of a cube: each page rotates about its edge next to the
 * neighbouring page as it slides.
 */
public final class CubePageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_ROTATION = 90f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        page.setAlpha(1f);
        page.setPivotX(position < 0 ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(MAX_ROTATION * position);
    }
}
