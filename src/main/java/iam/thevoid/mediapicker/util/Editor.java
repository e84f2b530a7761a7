/*
 * Builds a timestamped file name. A null prefix or postfix counts as empty, and a non-empty prefix
 * gets an underscore, so "IMG" and ".jpg" give "IMG_", the yyyy_MM_dd_HH_mm_ss timestamp, then
 * ".jpg".
 */
package iam.thevoid.mediapicker.util;

import java.util.Date;

public final class Editor {

    public Editor() {
        throw null;
    }

    public static String currentDateFilename(String prefix, String postfix) {
        if (postfix == null) {
            postfix = "";
        }
        if (prefix == null) {
            prefix = "";
        }
        return String.format("%s%s%s", prefix.length() != 0 ? prefix + "_" : "",DateManager.formatDateToString("yyyy_MM_dd_HH_mm_ss", new Date(DateManager.getTime())), postfix);
    }
}
