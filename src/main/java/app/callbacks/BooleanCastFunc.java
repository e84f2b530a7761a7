package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;

import rx.functions.Func1;

/**
 * Rx function that casts its input to Boolean. A non-Boolean input throws ClassCastException; null
 * passes through.
 */
public final class BooleanCastFunc implements Func1 {
    /**
     * Prints the first exception's trace. It toasts the second exception's text followed by suffix,
     * with the given duration.
     */
    public static void showErrorToast(JSONException traced, JSONException shown, String suffix, Context context, int duration) {
        traced.printStackTrace();
        Toast.makeText(context, shown + suffix, duration).show();
    }

    @Override
    public Object call(Object value) {
        return (Boolean) value;
    }
}
