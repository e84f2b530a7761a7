package com.fenlazo.dralevio.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A small menu of text options that pops up under an anchor view (an EasyDialog); a tap on an
 * option reports its position and text to the listener.
 */
public class Menupopup {

    public OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onMenuitemclick(int position, String menutext);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Builds and shows the menu; the caller dismisses the returned dialog when an option is picked. */
    public EasyDialog setMenuoption(Activity activity, ArrayList<String> options, View anchor) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < options.size(); i++) {
            final int position = i;
            final String text = options.get(i);
            TextView item = new TextView(activity);
            item.setText(text);
            item.setTextColor(Color.BLACK);
            item.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
            item.setOnClickListener(v -> {
                if (listener != null) listener.onMenuitemclick(position, text);
            });
            list.addView(item);
        }
        return new EasyDialog(activity, list, anchor).show();
    }
}
