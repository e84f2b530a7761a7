/*
 * Drag callback that refuses every drag, so an app bar using it cannot be dragged.
 */
package com.fenlazo.dralevio.Activity;

import com.google.android.material.appbar.AppBarLayout;

public final class NoDragCallback extends AppBarLayout.Behavior.DragCallback {
   @Override
   public boolean canDrag(AppBarLayout appBarLayout) {
      return false;
   }
}
