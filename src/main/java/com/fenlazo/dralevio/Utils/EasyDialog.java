package com.fenlazo.dralevio.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlazo.dralevio.R;

import app.dralevio.volley.EasyDialogLayoutListener;

/**
 * A small popup drawn over the screen next to an anchor view, with a pointer towards it. The
 * content is centred on {@link #location}; {@link #direction} says on which side of the content
 * the pointer sits (0 above, 1 below, 2 left, 3 right). A tap outside the content closes it.
 */
public class EasyDialog {

    public interface OnEasyDialogDismissed {
        void onDismissed();
    }

    public interface OnEasyDialogShow {
        void onShow();
    }

    public final Context context;
    public final Dialog dialog;
    public final LinearLayout contentView;
    public final ImageView pointerView;
    public int[] location = new int[2];
    public int direction = 0;
    public OnEasyDialogDismissed dismissListener;
    public OnEasyDialogShow showListener;

    public EasyDialog(Context context) {
        this.context = context;
        RelativeLayout root = new RelativeLayout(context);
        root.setOnClickListener(v -> dismiss());

        pointerView = new ImageView(context);
        pointerView.setImageResource(R.drawable.easy_dialog_pointer);
        root.addView(pointerView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundResource(R.drawable.easy_dialog_bg);
        contentView.setClickable(true);
        root.addView(contentView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.getViewTreeObserver().addOnGlobalLayoutListener(new EasyDialogLayoutListener(this));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (isFullScreen()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        dialog.setOnDismissListener(new EasyDialogDismissListener(this));
        dialog.setOnShowListener(new EasyDialogShowListener(this));
    }

    /**
     * Shows the content below the anchor (or above it when there is no room below), its centre
     * level with the anchor's centre and the pointer between the two.
     */
    public EasyDialog show(View content, View anchor) {
        contentView.removeAllViews();
        contentView.addView(content);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        contentView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        pointerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentHeight = contentView.getMeasuredHeight();
        int pointerHeight = pointerView.getMeasuredHeight();

        int[] anchorAt = new int[2];
        anchor.getLocationOnScreen(anchorAt);
        location[0] = anchorAt[0] + anchor.getWidth() / 2;
        int below = anchorAt[1] + anchor.getHeight() + pointerHeight + contentHeight / 2;
        if (below + contentHeight / 2 <= screenHeight) {
            direction = 0;
            location[1] = below;
        } else {
            direction = 1;
            location[1] = anchorAt[1] - pointerHeight - contentHeight / 2;
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Whether the screen the dialog opens over hides the status bar. */
    public boolean isFullScreen() {
        if (context instanceof Activity) {
            int flags = ((Activity) context).getWindow().getAttributes().flags;
            return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        }
        return false;
    }

    public int getStatusBarHeight() {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
