/*
 * Makes a clickable "view more" span that calls PostDesTextView's viewMoreListener and draws
 * without an underline.
 */
package com.fenlazo.dralevio.Utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ViewMoreSpan extends ClickableSpan {
   public final PostDesTextView view;
   public final boolean clickEnabled;

   public final void onClick(View v) {
	if(clickEnabled){
	view.viewMoreListener.onViewMore();
	}
   }

   public final void updateDrawState(TextPaint ds) {
	super.updateDrawState(ds);
	// Removes the underline that ClickableSpan draws by default, keeping its other draw settings.
	ds.setUnderlineText(false);
   }

   public ViewMoreSpan(PostDesTextView view) {
	super();
	this.view = view;
	// This constructor always enables clicks.
	this.clickEnabled = true;
   }
}
