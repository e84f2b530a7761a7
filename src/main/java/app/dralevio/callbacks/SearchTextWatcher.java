/*
 * Filters InviteFriendsFragment2's adapter with the search box text on each change. It reaches the
 * fragment through the response listener that created it.
 */
package app.dralevio.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final InviteFriends2ResponseListener parent;

    public SearchTextWatcher(InviteFriends2ResponseListener inviteFriends2ResponseListener) {
        this.parent = inviteFriends2ResponseListener;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Every change starts a new filter pass with the full current text. The before and after
        // hooks do nothing.
        this.parent.fragment.adapter.getFilter().filter(charSequence);
    }
}
