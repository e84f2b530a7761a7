/*
 * Static date helpers; formatDateToString makes a fresh SimpleDateFormat with the default locale
 * on each call, so no formatter is shared between threads.
 */
package iam.thevoid.mediapicker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateManager {

    public DateManager() {
        throw null;
    }

    public static String formatDateToString(String dateFormat, Date date) {
        return new SimpleDateFormat(dateFormat, Locale.getDefault()).format(date);
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

}
