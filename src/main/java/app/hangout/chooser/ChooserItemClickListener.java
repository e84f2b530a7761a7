/*
 * Forwards a click on a chooser row to the item-click listener stored as e on the holder's outer
 * adapter. It passes the holder's a view and the stored position.
 */
package app.hangout.chooser;

import android.view.View;
import android.widget.AdapterView;

import iam.thevoid.mediapicker.chooser.ChooseAppAdapter;

public final class ChooserItemClickListener implements View.OnClickListener {
    public final ChooseAppAdapter.CustomAppChooserVH holder;
    public final int position;

    @Override
    public final void onClick(View view) {

            ChooseAppAdapter.CustomAppChooserVH vh = holder;
            int position = this.position;
            AdapterView.OnItemClickListener listener = vh.this$0.e;
            if (listener != null) {
                // The AdapterView argument is null and the id is position + 1, so row 0 reports id
                // 1.
                listener.onItemClick(null, vh.a, position, position + 1);
            }
    }

    public ChooserItemClickListener(ChooseAppAdapter.CustomAppChooserVH vh,
                                    int position) {
        this.holder = vh;
        this.position = position;
    }
}
