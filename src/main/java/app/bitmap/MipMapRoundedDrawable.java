/*
 * A rounded bitmap drawable for Lollipop and later. It places its content with Gravity.apply,
 * outlines itself as a rounded rectangle using the current corner radius, and forwards mip-map
 * settings to field a when that field is set.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
public final class MipMapRoundedDrawable extends RoundedBitmapDrawable {

	public MipMapRoundedDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	@Override
	public final void a(int gravity, int w, int h, Rect inRect, Rect outRect) {
		// The final 0 is the layout direction passed to Gravity.apply.
		Gravity.apply(gravity, w, h, inRect, outRect, 0);
	}

	@Override
	public final void getOutline(@NonNull Outline outline) {
		b();
		// b() runs first and h is then used as the rectangle, with the corner radius read at call
		// time.
		outline.setRoundRect(h, getCornerRadius());
	}

	@Override
	public final void setMipMap(boolean hasMipMap) {
		// With a null, nothing changes and no redraw is requested, and hasMipMap reports false.
		if (a != null) {
			a.setHasMipMap(hasMipMap);
			invalidateSelf();
		}
	}

	@Override
	public final boolean hasMipMap() {
		return a != null && a.hasMipMap();
	}

}
