/*
 * When a suggestion is picked from the mention dropdown, colours that friend's name in the view's
 * text and adds the friend to contentFriendsTagList. The clicked position indexes friendList, so
 * that list must match the adapter's rows in the same order.
 */
package app.dralevio.volley;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.PostDesMultiAutoCompleteTexView;

public final class MentionItemClickListener implements AdapterView.OnItemClickListener {
    public final PostDesMultiAutoCompleteTexView view;

    public MentionItemClickListener(PostDesMultiAutoCompleteTexView postDesMultiAutoCompleteTexView) {
        this.view = postDesMultiAutoCompleteTexView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.view.getText());
        // The name is found by its last occurrence; for text "hi @Ann Lee" and name " Ann Lee ",
        // it starts at 4 and the span covers 4 to 11.
        int lastIndexOf = this.view.getText().toString().lastIndexOf(this.view.friendList.get(position).getName().trim());
        int length = this.view.friendList.get(position).getName().trim().length() + lastIndexOf;
        // Text typed at either end stays unstyled.
        spannableStringBuilder.setSpan(new BackgroundColorSpan(this.view.context.getResources().getColor(R.color.white)), lastIndexOf, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(this.view.context.getResources().getColor(iam.thevoid.mediapicker.R.color.colorAccent)), lastIndexOf, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The copy with spans replaces the text, so earlier styled mentions carried in getText are
        // kept.
        this.view.setText(spannableStringBuilder);
        PostDesMultiAutoCompleteTexView postDesMultiAutoCompleteTexView = this.view;
        // Moves the caret after the last character so typing continues at the end.
        postDesMultiAutoCompleteTexView.setSelection(postDesMultiAutoCompleteTexView.getText().length());
        this.view.contentFriendsTagList.add(this.view.friendList.get(position));
    }
}
