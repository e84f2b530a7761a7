package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A popup menu of text options shown under an anchor view; a tapped option is handed to the
 * listener with its position.
 */
public class Menupopup {

    public interface OnItemSelectedListener {
        void onMenuitemclick(int position, String menutext);
    }

    public OnItemSelectedListener listener;

    /** Shows the options under the anchor and returns the open popup. */
    public EasyDialog setMenuoption(Context context, ArrayList<String> options, View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            final String text = options.get(i);
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onMenuitemclick(position, text);
                }
            });
            list.addView(item);
        }
        return new EasyDialog(context).show(list, anchor);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
