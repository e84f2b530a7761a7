/*
 * Compares a text field's trimmed contents with the given string, so leading or trailing
 * whitespace never affects the result.
 */
package app.callbacks;

import com.google.android.material.textfield.TextInputEditText;

public final class TextInputUtils {
    public static boolean isTextEqual(TextInputEditText editText2, String text) {
        return editText2.getText().toString().trim().equals(text);
    }
}
