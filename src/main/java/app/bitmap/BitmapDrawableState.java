/*
 * Holds the shared settings a TextFieldReader is rebuilt from: changing configurations, a wrapped
 * drawable's constant state, and a tint list and mode. Both newDrawable overloads build a
 * TextFieldReader over this same state. The copy constructor copies all four fields, or keeps the
 * defaults when given null.
 */
package app.bitmap;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable.ConstantState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A constant state.
 */

public final class BitmapDrawableState extends ConstantState {
	public int changingConfigs;
	public ConstantState drawableState;
	public ColorStateList tintList = null;
	public PorterDuff.Mode tintMode = DrawableDefaults.defaultTintMode;

	public BitmapDrawableState(@Nullable BitmapDrawableState copy) {
		if (copy == null) {
			return;
		}

		changingConfigs = copy.changingConfigs;
		drawableState = copy.drawableState;
		tintList = copy.tintList;
		tintMode = copy.tintMode;
	}


	@NonNull
	@Override
	public Drawable newDrawable(@Nullable Resources res) {
		return new TextFieldReader(this, res);
	}

	@Override
	public int getChangingConfigurations() {
		// The wrapped state's flags are ORed in so that a change relevant to either one is
		// reported; with no wrapped state, only changingConfigs counts.
		return changingConfigs |
				(drawableState != null ? drawableState.getChangingConfigurations() : 0);
	}

	@NonNull
	@Override
	public Drawable newDrawable() {
		return new TextFieldReader(this, null);
	}
}
