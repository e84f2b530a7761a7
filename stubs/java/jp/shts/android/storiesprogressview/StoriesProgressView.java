// Stands in for jp.shts.android.storiesprogressview.StoriesProgressView (storiesprogressview, not
// served by a registry): one bar per story, each filling over the story's duration in turn.
package jp.shts.android.storiesprogressview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * When a bar is full the next one starts and the listener hears onNext; after the last one,
 * onComplete. skip ends the current story at once; reverse goes back one story.
 */
public class StoriesProgressView extends LinearLayout {
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final int MAX = 1000;

    private StoriesListener listener;
    private long storyDuration = 2000;
    private int current = -1;
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        stop();
        removeAllViews();
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(gap, 0, gap, 0);
            addView(bar, params);
        }
        current = -1;
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void startStories() {
        if (getChildCount() > 0) {
            play(0);
        }
    }

    /** Ends the current story now, as if its time had run out. */
    public void skip() {
        if (current >= 0) {
            finishCurrent();
        }
    }

    /** Goes back to the story before and plays it; on the first, plays it again from the start. */
    public void reverse() {
        if (current > 0) {
            play(current - 1);
            if (listener != null) {
                listener.onPrev();
            }
        } else if (current == 0) {
            play(0);
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void destroy() {
        stop();
        listener = null;
    }

    private void play(int index) {
        stop();
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            bar(i).setProgress(i < index ? MAX : 0);
        }
        animator = ValueAnimator.ofInt(0, MAX);
        animator.setDuration(storyDuration);
        animator.addUpdateListener(a -> bar(index).setProgress((Integer) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishCurrent();
            }
        });
        animator.start();
    }

    private void finishCurrent() {
        stop();
        bar(current).setProgress(MAX);
        if (current + 1 < getChildCount()) {
            play(current + 1);
            if (listener != null) {
                listener.onNext();
            }
        } else if (listener != null) {
            listener.onComplete();
        }
    }

    /** Stops the running bar without calling anyone. */
    private void stop() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private ProgressBar bar(int index) {
        return (ProgressBar) getChildAt(index);
    }
}
