/*
 * Closes the dialog held by the experience comment adapter when clicked. It keeps only that
 * adapter and changes no other state.
 */
package app.network3;

import android.view.View;

import com.fenlazo.dralevio.MyAdapter.ExperienceCommentAdapter;

public final class ExperienceCommentDismissListener implements View.OnClickListener {
    public final ExperienceCommentAdapter adapter;

    @Override
    public final void onClick(View view) {
        adapter.dialog.dismiss();
    }

    public ExperienceCommentDismissListener(ExperienceCommentAdapter experienceCommentAdapter) {
        this.adapter = experienceCommentAdapter;
    }
}
