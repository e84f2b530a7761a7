package text;

import android.widget.EditText;

/**
 * Compares the trimmed text of a field, e.g. textEquals(searchBox, "") tells an empty (or
 * blank) search box.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().trim().equals(text);
    }
}
