/*
 * Wraps Html.fromHtml with the compact-mode flag, 63; this two-argument overload needs API level
 * 24 or later.
 */
package app.callbacks;

import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils
{
    public static Spanned fromHtml(String source)
    {
        final Spanned result;

        int FROM_HTML_MODE_COMPACT = 63;

        result = Html.fromHtml(source, FROM_HTML_MODE_COMPACT);
        return result;
    }
}
