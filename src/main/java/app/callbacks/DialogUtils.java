package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the content of the app's small dialogs (edit a comment, a coupon, ...).
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** Inflates the layout, sets it as the builder's view with the cancelable flag, and returns it. */
    public static View inflateDialogView(Context context, int layout, ViewGroup root, boolean attachToRoot,
                                         AlertDialog.Builder builder, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(layout, root, attachToRoot);
        builder.setView(view);
        builder.setCancelable(cancelable);
        return view;
    }
}
