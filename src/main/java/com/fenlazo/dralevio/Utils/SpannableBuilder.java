package com.fenlazo.dralevio.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the hashtags of a post text into the markup that the server keeps: "#x" becomes
 * "<Shase>x<Chase>" (PostDesMultiAutoCompleteTexView.setEditData turns it back).
 */
public class SpannableBuilder {

    static final Pattern HASH_TAG = Pattern.compile("#(\\w+)");

    public static String replaceHashTag(String text) {
        Matcher matcher = HASH_TAG.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(out, Matcher.quoteReplacement("<Shase>" + matcher.group(1) + "<Chase>"));
        }
        matcher.appendTail(out);
        return out.toString();
    }
}
