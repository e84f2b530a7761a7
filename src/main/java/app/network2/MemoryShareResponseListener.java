/*
 * Shares a memory once its details reply arrives for a MemoryOptionsTripExpandFragment. When
 * return is true, it looks only at the first entry of data.memory_doc. File types v and a go to
 * MyUtils.sharePostAudioVideoItem, i goes to sharePostImageItem, and any other type shares
 * nothing. The caption joins Dralevio, post_text and location with a blank line between each.
 */
package app.network2;

import android.support.v4.media.DebugLogHelper;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTripExpandFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryShareResponseListener implements Response.Listener {
    public final MemoryOptionsTripExpandFragment fragment;

    public MemoryShareResponseListener(MemoryOptionsTripExpandFragment memoryOptionsTripExpandFragment) {
        this.fragment = memoryOptionsTripExpandFragment;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String responseText = (String) obj;
        DebugLogHelper.log("getMemoryDetails2: ", responseText, "BottomSheetFragment");
        try {
            JSONObject response = new JSONObject(responseText);
            if (response.getBoolean("return")) {
                JSONObject data = response.getJSONObject("data");
                JSONArray memoryDocs = data.getJSONArray("memory_doc");
                // An empty memory_doc makes getJSONObject(0) throw. The catch below only prints
                // it, so nothing is shared and the user sees no message.
                if (memoryDocs.getJSONObject(0).getString("file_type").equals("v")) {
                    String file = memoryDocs.getJSONObject(0).getString("file");
                    // With post_text Sunset and location Lisbon, the caption reads Dralevio, a
                    // blank line, Sunset, a blank line, Lisbon.
                    MyUtils.sharePostAudioVideoItem(this.fragment.getActivity(), file, "Dralevio\n\n" + data.getString("post_text") + "\n\n" + data.getString("location"));
                } else if (memoryDocs.getJSONObject(0).getString("file_type").equals("a")) {
                    String file = memoryDocs.getJSONObject(0).getString("file");
                    MyUtils.sharePostAudioVideoItem(this.fragment.getActivity(), file, "Dralevio\n\n" + data.getString("post_text") + "\n\n" + data.getString("location"));
                } else if (memoryDocs.getJSONObject(0).getString("file_type").equals("i")) {
                    String file = memoryDocs.getJSONObject(0).getString("file");
                    MyUtils.sharePostImageItem(this.fragment.getActivity(), file, "Dralevio\n\n" + data.getString("post_text") + "\n\n" + data.getString("location"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
