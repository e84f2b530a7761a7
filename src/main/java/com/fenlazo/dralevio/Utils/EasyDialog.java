package com.fenlazo.dralevio.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.dralevio.volley.EasyDialogLayoutListener;

/**
 * A popup shown next to an anchor view: a full-screen transparent dialog holding the content and a
 * small pointer toward the anchor. EasyDialogLayoutListener places both once they are measured;
 * a touch outside the content dismisses it.
 */
public class EasyDialog {

    /** Pointer above the content (the content shows below the anchor). */
    public static final int GRAVITY_TOP = 0;

    public final Activity context;
    public final Dialog dialog;
    public final View contentView;
    public final View pointerView;
    /** The point, in screen coordinates, on which the content is centred. */
    public final int[] location = new int[2];
    public int direction = GRAVITY_TOP;
    public OnEasyDialogDismissed dismissListener;
    public OnEasyDialogShow showListener;

    public interface OnEasyDialogDismissed {
        void onDismissed();
    }

    public interface OnEasyDialogShow {
        void onShow();
    }

    public EasyDialog(Activity context, View contentView, View anchor) {
        this.context = context;
        this.contentView = contentView;
        RelativeLayout root = new RelativeLayout(context);
        root.setOnClickListener(v -> dismiss());
        contentView.setClickable(true);
        int pointerSize = (int) (12 * context.getResources().getDisplayMetrics().density);
        pointerView = new View(context);
        pointerView.setBackgroundColor(Color.WHITE);
        root.addView(pointerView, new RelativeLayout.LayoutParams(pointerSize, pointerSize));
        root.addView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        int[] anchorAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        location[0] = anchorAt[0] + anchor.getWidth() / 2;
        location[1] = anchorAt[1] + anchor.getHeight() + pointerSize;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        dialog.setOnShowListener(new EasyDialogShowListener(this));
        dialog.setOnDismissListener(new EasyDialogDismissListener(this));
        root.getViewTreeObserver().addOnGlobalLayoutListener(new EasyDialogLayoutListener(this));
    }

    public EasyDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isFullScreen() {
        return (context.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
