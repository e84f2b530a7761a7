/*
 * Text watcher that InviteFriendsResponseListener puts on InviteFriendsFragment's search box; each
 * text change runs the fragment adapter's filter on the new text, reached through the listener
 * that created it.
 */
package app.dralevio.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

public final class InviteFriendsSearchWatcher implements TextWatcher {
    public final InviteFriendsResponseListener owner;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs on every change, deletions included, so clearing the box filters on empty text; the
        // other two callbacks do nothing.
        this.owner.fragment.adapter.getFilter().filter(charSequence);
    }

    public InviteFriendsSearchWatcher(InviteFriendsResponseListener inviteFriendsResponseListener) {
        this.owner = inviteFriendsResponseListener;
    }
}
