/*
 * A Runnable that, when run, resumes the static story progress view held by AllStoriesActivity.
 */
package com.fenlazo.dralevio.Fragment;

import com.fenlazo.dralevio.Activity.AllStoriesActivity;

public final class StoriesResumer implements Runnable {
    @Override
    public final void run() { AllStoriesActivity.storiesProgressView.resume(); }
}
