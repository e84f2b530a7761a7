// Stands in for iam.thevoid.mediapicker.chooser.ChooseAppAdapter (the media picker library, not
// served by a registry): the list of apps to pick media with; the code reaches only its click
// listener and its rows' views.
package iam.thevoid.mediapicker.chooser;

import android.view.View;
import android.widget.AdapterView;

public class ChooseAppAdapter {
    /** Told which app row was clicked. */
    public AdapterView.OnItemClickListener e;

    /** A row: the adapter it belongs to and its view. */
    public static class CustomAppChooserVH {
        public final ChooseAppAdapter this$0;
        public final View a;

        public CustomAppChooserVH(ChooseAppAdapter adapter, View view) {
            this.this$0 = adapter;
            this.a = view;
        }
    }
}
