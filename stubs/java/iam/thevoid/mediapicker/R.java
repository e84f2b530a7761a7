// Stands in for iam.thevoid.mediapicker.R (the media picker library's resource ids; the library
// is not served): in a merged build a library's ids are the app's, so each names the app's resource.
package iam.thevoid.mediapicker;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = com.fenlazo.dralevio.R.color.colorAccent;
    }
}
