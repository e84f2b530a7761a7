/*
 * OnItemClick whose onClick does nothing with the position string it receives.
 */
package com.fenlazo.dralevio.Adapter;

import com.fenlazo.dralevio.Utils.OnItemClick;

public final class NoOpItemClickListener implements OnItemClick {

    @Override
    public final void onClick(String position) {
    }
}
