/*
 * Turns a details reply into a share action. When "return" is true it reads data.memory_doc and
 * looks only at the first entry's file_type. It calls MyUtils.sharePostAudioVideoItem for "v" or
 * "a" and sharePostImageItem for "i", passing that entry's file and a caption. The caption is
 * "Journeys", a blank line, post_text, a blank line and location.
 */
package app.network2;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryOptionsShareListener implements Response.Listener {
    public final MemoryOptionsFragment fragment;

    public MemoryOptionsShareListener(MemoryOptionsFragment memoryOptionsFragment) {
        this.fragment = memoryOptionsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        // The log label "getMemoryDetails2" is the same one TripOptionsShareListener uses, so log
        // lines alone don't tell the two apart.
        android.support.v4.media.DebugLogHelper.log("getMemoryDetails2: ", response, "BottomSheetFragment");
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getBoolean("return")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                JSONArray jSONArray = jSONObject2.getJSONArray("memory_doc");
                // An empty memory_doc makes getJSONObject(0) throw into the catch, and a file_type
                // other than v, a or i matches no branch; in both cases nothing is shared.
                if (jSONArray.getJSONObject(0).getString("file_type").equals("v")) {
                    String string = jSONArray.getJSONObject(0).getString("file");
                    // Caption example: post_text "Beach day" and location "Nice" give
                    // "Journeys\n\nBeach day\n\nNice".
                    MyUtils.sharePostAudioVideoItem(this.fragment.getActivity(), string, "Journeys\n\n" + jSONObject2.getString("post_text") + "\n\n" + jSONObject2.getString("location"));
                } else if (jSONArray.getJSONObject(0).getString("file_type").equals("a")) {
                    String string2 = jSONArray.getJSONObject(0).getString("file");
                    MyUtils.sharePostAudioVideoItem(this.fragment.getActivity(), string2, "Journeys\n\n" + jSONObject2.getString("post_text") + "\n\n" + jSONObject2.getString("location"));
                } else if (jSONArray.getJSONObject(0).getString("file_type").equals("i")) {
                    String string3 = jSONArray.getJSONObject(0).getString("file");
                    MyUtils.sharePostImageItem(this.fragment.getActivity(), string3, "Journeys\n\n" + jSONObject2.getString("post_text") + "\n\n" + jSONObject2.getString("location"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
