/*
 * Pauses story playback while a finger rests on the reverse or skip control and resumes it on
 * release or cancel.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.MotionEvent;
import android.view.View;

class StoryTouchListener implements View.OnTouchListener {
    private final NewStoryFragment storyFragment;

    StoryTouchListener(NewStoryFragment fragment) {
        this.storyFragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                storyFragment.pressStartTime = System.currentTimeMillis();
                storyFragment.storiesView.pause();
                // Returning false lets the view go on handling the press.
                return false;

            case MotionEvent.ACTION_UP:
                long pressEndTime = System.currentTimeMillis();
                storyFragment.storiesView.resume();
                // Returns true, consuming the release so no click fires, only for holds longer
                // than holdThreshold; e.g. a 700 ms hold only pauses, while a 200 ms tap also
                // clicks.
                return storyFragment.holdThreshold < pressEndTime - storyFragment.pressStartTime;

            case MotionEvent.ACTION_CANCEL:
                storyFragment.storiesView.resume();
                return false;
        }

        return false;
    }
}
