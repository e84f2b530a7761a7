// Stands in for com.goodiebag.pinview.Pinview (the Pinview library, not served by a registry):
// a row of one-digit boxes whose value is the digits typed.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Six one-digit boxes in a row. Typing a digit moves on to the next box; delete clears the box
 * and steps back.
 */
public class Pinview extends LinearLayout implements View.OnKeyListener {
    /** The callers ask for six digits. */
    static final int PIN_LENGTH = 6;

    public Pinview(Context context) {
        this(context, null);
    }

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            final EditText box = new EditText(context);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setGravity(Gravity.CENTER);
            box.setEms(1);
            box.setOnKeyListener(this);
            final int index = i;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && index + 1 < getChildCount()) {
                        getChildAt(index + 1).requestFocus();
                    }
                }
            });
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** The digits typed so far, box by box. */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            value.append(((EditText) getChildAt(i)).getText());
        }
        return value.toString();
    }

    /** Puts one character of the value in each box, from the first; the rest are cleared. */
    public void setValue(String value) {
        String digits = value == null ? "" : value;
        for (int i = 0; i < getChildCount(); i++) {
            ((EditText) getChildAt(i)).setText(i < digits.length() ? String.valueOf(digits.charAt(i)) : "");
        }
        getChildAt(Math.min(digits.length(), getChildCount() - 1)).requestFocus();
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        for (int i = 0; i < getChildCount(); i++) {
            EditText box = (EditText) getChildAt(i);
            if (box.length() == 0 || i == getChildCount() - 1) {
                return box.requestFocus();
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * A delete key released on a box clears it, or, when it is empty already, clears the one
     * before and moves there. With no box given, the last filled box is cleared.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        int index = view == null ? -1 : indexOfChild(view);
        if (index < 0) {
            index = getValue().length() - 1;
            if (index < 0) {
                return true;
            }
        }
        EditText box = (EditText) getChildAt(index);
        if (box.length() == 0 && index > 0) {
            box = (EditText) getChildAt(index - 1);
        }
        box.setText("");
        box.requestFocus();
        return true;
    }
}
