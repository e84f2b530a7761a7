/*
 * Click handler that dismisses the alertDialog held in the adapter's public field whenever the
 * bound view is tapped.
 */
package app.network3;

import android.view.View;

import com.fenlazo.dralevio.MyAdapter.MuseFeedCommentAdapter;

public final class CommentDismissClickListener implements View.OnClickListener {
  private final MuseFeedCommentAdapter adapter;

  public CommentDismissClickListener(MuseFeedCommentAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    adapter.alertDialog.dismiss();
  }
}
