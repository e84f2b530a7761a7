/*
 * Item click listener for FriendListForHnagoutTagAdapterNew whose ItemClick ignores both arguments
 * and does nothing.
 */
package com.fenlazo.dralevio.Activity;

import com.fenlazo.dralevio.Adapter.FriendListForHnagoutTagAdapterNew;

public final class NoOpItemClickListener implements FriendListForHnagoutTagAdapterNew.OnItemClickListener {
    @Override
    public final void ItemClick(int i, int i2) {
    }
}
