/*
 * A View.OnClickListener whose onClick ignores the clicked view and returns.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

public final class FriendListForTagAdapter$TagFriendHolder$NoOpClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
