/*
 * Sends clicks on its view to the activity's onBackPressed, so the on-screen back button behaves
 * like the system back key.
 */
package app.callbacks;

import android.view.View;

import com.fenlazo.dralevio.Activity.MemoryActivity;

// MemoryActivity の戻るボタンクリックリスナー。
public final class MemoryBackClickListener2 implements View.OnClickListener {

    public final MemoryActivity activity;

    public MemoryBackClickListener2(MemoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
