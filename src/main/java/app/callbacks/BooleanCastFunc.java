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
     * Prints the first exception's trace. It toasts the second exception's text followed by str,
     * with duration i.
     */
    public static void showErrorToast(JSONException jSONException, JSONException jSONException2, String str, Context context, int i) {
        jSONException.printStackTrace();
        Toast.makeText(context, jSONException2 + str, i).show();
    }

    @Override
    public Object call(Object obj) {
        return (Boolean) obj;
    }
}
