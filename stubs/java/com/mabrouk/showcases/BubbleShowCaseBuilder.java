// Stands in for com.mabrouk.showcases.BubbleShowCaseBuilder (showcases, not served by a
// registry): a bubble with a title and description over a dimmed screen, pointing at a view.
package com.mabrouk.showcases;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * show() lays the bubble below its target (above it when the target is in the lower half), on
 * an overlay of the given colour; Next, Skip or a tap on the overlay closes it. A bubble given a
 * showOnce id appears once per install.
 */
public class BubbleShowCaseBuilder {
    private static final String PREFERENCES = "bubble_show_case";

    private final Activity activity;
    private String title;
    private String description;
    private View targetView;
    private String showOnceId;
    private int backgroundColor = 0xFF000000;
    private boolean showNextButton;
    private String nextButtonText = "Next";
    private float nextButtonTextSize = 14;
    private int nextButtonTextColorRes;
    private int nextButtonColorRes;
    private boolean showSkip;
    private String skipText = "Skip";
    private float skipTextSize = 14;
    private int skipTextColorRes;
    private int skipBackgroundColorRes;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder description(String description) {
        this.description = description;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public BubbleShowCaseBuilder showOnce(String id) {
        this.showOnceId = id;
        return this;
    }

    /** The target is only pointed at, not cut out of the overlay. */
    public BubbleShowCaseBuilder highlightMode(BubbleShowCase.HighlightMode mode) {
        return this;
    }

    /** The bubble's colour. */
    public BubbleShowCaseBuilder backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public BubbleShowCaseBuilder showNextButton(boolean show) {
        this.showNextButton = show;
        return this;
    }

    public BubbleShowCaseBuilder nextButtonText(String text) {
        this.nextButtonText = text;
        return this;
    }

    public BubbleShowCaseBuilder nextButtonTextSize(float size) {
        this.nextButtonTextSize = size;
        return this;
    }

    public BubbleShowCaseBuilder nextButtonTextColor(int colorRes) {
        this.nextButtonTextColorRes = colorRes;
        return this;
    }

    public BubbleShowCaseBuilder nextButtonColorResourceId(int colorRes) {
        this.nextButtonColorRes = colorRes;
        return this;
    }

    public BubbleShowCaseBuilder showSkip(boolean show) {
        this.showSkip = show;
        return this;
    }

    public BubbleShowCaseBuilder skipText(String text) {
        this.skipText = text;
        return this;
    }

    public BubbleShowCaseBuilder skipTextSize(float size) {
        this.skipTextSize = size;
        return this;
    }

    public BubbleShowCaseBuilder skipTextColor(int colorRes) {
        this.skipTextColorRes = colorRes;
        return this;
    }

    public BubbleShowCaseBuilder skipTextColorResourceId(int colorRes) {
        this.skipBackgroundColorRes = colorRes;
        return this;
    }

    /** Shows the bubble on an overlay of the colour resource given. */
    public void show(int overlayColorRes) {
        if (showOnceId != null) {
            android.content.SharedPreferences shown = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            if (shown.getBoolean(showOnceId, false)) {
                return;
            }
            shown.edit().putBoolean(showOnceId, true).apply();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(ContextCompat.getColor(activity, overlayColorRes));
        overlay.setClickable(true);
        View.OnClickListener close = v -> decor.removeView(overlay);
        overlay.setOnClickListener(close);

        LinearLayout bubble = new LinearLayout(activity);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setBackgroundColor(backgroundColor);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bubble.setPadding(pad, pad, pad, pad);
        bubble.setClickable(true);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFFFFFFFF);
        bubble.addView(titleView);
        TextView descriptionView = new TextView(activity);
        descriptionView.setText(description);
        descriptionView.setTextColor(0xFFFFFFFF);
        bubble.addView(descriptionView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        if (showSkip) {
            buttons.addView(button(skipText, skipTextSize, skipTextColorRes, skipBackgroundColorRes, close));
        }
        if (showNextButton) {
            buttons.addView(button(nextButtonText, nextButtonTextSize, nextButtonTextColorRes, nextButtonColorRes, close));
        }
        bubble.addView(buttons);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(pad, pad, pad, pad);
        if (targetView != null) {
            Rect target = new Rect();
            targetView.getGlobalVisibleRect(target);
            if (target.centerY() < decor.getHeight() / 2) {
                params.topMargin = target.bottom + pad;
            } else {
                params.gravity = Gravity.BOTTOM;
                params.bottomMargin = decor.getHeight() - target.top + pad;
            }
        } else {
            params.gravity = Gravity.CENTER_VERTICAL;
        }
        overlay.addView(bubble, params);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private Button button(String text, float size, int textColorRes, int colorRes, View.OnClickListener close) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextSize(size);
        if (textColorRes != 0) {
            button.setTextColor(ContextCompat.getColor(activity, textColorRes));
        }
        if (colorRes != 0) {
            button.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        }
        button.setOnClickListener(close);
        return button;
    }
}
