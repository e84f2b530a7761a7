/*
 * Implements OnItemClick with an empty onClick, so every reported value is ignored.
 */
package com.fenlazo.dralevio.Adapter;

import com.fenlazo.dralevio.Utils.OnItemClick;

public final class NoOpItemClickListener implements OnItemClick {
    @Override
    public final void onClick(String value) {
    }
    public NoOpItemClickListener() {
    }
}
