/*
 * Reads the package that owns a resource-backed Icon's resource.
 */
package app.bitmap;

import android.graphics.drawable.Icon;

public final class IconUtils {

    public static String getResourcePackageName(Icon icon) {
        return icon.getResPackage();
    }
}
