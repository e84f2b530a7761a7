/*
 * Click listener whose onClick does nothing, leaving the view clickable.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

 public final class NoOpClickListener implements View.OnClickListener {
     @Override
     public final void onClick(View v) {

     }
 }
