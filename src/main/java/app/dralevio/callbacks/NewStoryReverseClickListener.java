/*
 * Click handler for NewStoryFragment that steps its storiesView back with reverse(). The clicked
 * view itself is ignored.
 */
package app.dralevio.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Fragment.NewStoryFragment;

public final class NewStoryReverseClickListener implements View.OnClickListener {
    public final NewStoryFragment fragment;

    public NewStoryReverseClickListener(NewStoryFragment newStoryFragment) {
        this.fragment = newStoryFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.storiesView.reverse();
    }
}
