// Stands in for me.relex.photodraweeview.PhotoDraweeView (PhotoDraweeView, not served by a
// registry): a Fresco image view that pinches to zoom and drags when zoomed.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/** Zooms between 1x and 3x; update() sets the image's shape and shows it whole again. */
public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    /** The loaded image's size in pixels. */
    public void update(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            setAspectRatio((float) imageWidth / imageHeight);
        }
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScaleX() > 1f && !scaleDetector.isInProgress()) {
                    float limitX = getWidth() * (getScaleX() - 1) / 2;
                    float limitY = getHeight() * (getScaleY() - 1) / 2;
                    setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + event.getRawX() - lastX)));
                    setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + event.getRawY() - lastY)));
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            default:
                break;
        }
        // While zoomed the view keeps the gesture, so a pager around it does not turn the page.
        getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1f);
        return true;
    }
}
