/*
 * Success callback that deletes an experience folder locally: when the reply's "return" is true it
 * removes the entry at the captured index from the static MyExperiencesActivity.expFolderList and
 * refreshes the adapter.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.Adapter.AllExpCaraousalAdapter;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONObject;

public final class ExperienceRemoveListener implements Response.Listener<String> {
    public final AllExpCaraousalAdapter adapter;
    public final int position;

    public ExperienceRemoveListener(AllExpCaraousalAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        // Dismissed before parsing so the dialog closes even when the reply cannot be parsed.
        MyUtils.dismisProgressDialog();
        try {
            if (new JSONObject(response).getBoolean("return")) {
                MyExperiencesActivity.expFolderList.remove(this.position);
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
