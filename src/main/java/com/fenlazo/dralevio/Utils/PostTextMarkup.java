package com.fenlazo.dralevio.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The markup of post texts as the server stores them: a hashtag "#x" is kept as
 * "&lt;Shase&gt;x&lt;Chase&gt;" (PostDesMultiAutoCompleteTexView.setEditData and
 * PostDesTextView turn it back into "#x").
 */
public final class PostTextMarkup {

    public static final String HASH_START = "<Shase>";
    public static final String HASH_END = "<Chase>";
    private static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    private PostTextMarkup() {
    }

    /**
     * "trip to #Goa #2024" becomes "trip to &lt;Shase&gt;Goa&lt;Chase&gt; &lt;Shase&gt;2024&lt;Chase&gt;".
     * A "#" not followed by a letter, digit or underscore stays; text already converted is left
     * as it is.
     */
    public static String replaceHashTag(String text) {
        Matcher matcher = HASHTAG.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(out, Matcher.quoteReplacement(HASH_START + matcher.group(1) + HASH_END));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
