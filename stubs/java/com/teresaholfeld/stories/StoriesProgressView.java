// Stands in for com.teresaholfeld.stories.StoriesProgressView (stories, not served by a registry):
// the same bars as the storiesprogressview stand-in, whose StoriesListener it shares.
package com.teresaholfeld.stories;

import android.content.Context;
import android.util.AttributeSet;

public class StoriesProgressView extends jp.shts.android.storiesprogressview.StoriesProgressView {
    public StoriesProgressView(Context context) {
        super(context);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
