/*
 * Turns a hangout-details reply into a share action from the fragment's activity. The body is
 * parsed as JSON. Only when "return" is true does the code read data and the first memory_doc
 * entry, pick a share helper by that entry's file_type, and pass it the file and a share text
 * built from post_text and location. A false "return" or an unrecognised file type shares nothing.
 */
package app.network2;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HangoutOptionsResponseListener implements Response.Listener {

    public final HangoutOptionsFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        HangoutOptionsFragment hangoutOptionsFragment = this.fragment;
        String response = (String) obj;
        android.support.v4.media.DebugLogHelper.log("getMemoryDetails2: ", response, "BottomSheetFragment");
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONObject data = json.getJSONObject("data");
                // Only entry 0 is read. An empty memory_doc array makes getJSONObject(0) throw,
                // the catch below absorbs it, and nothing is shared.
                JSONArray memoryDocs = data.getJSONArray("memory_doc");
                // The type codes are compared case-sensitively, so "V" matches no branch and
                // nothing is shared.
                if (memoryDocs.getJSONObject(0).getString("file_type").equals("v")) {
                    String file = memoryDocs.getJSONObject(0).getString("file");
                    // "v" and "a" share through the audio/video helper. Share text example:
                    // post_text "Sunset", location "Pier" gives "Dralevio\n\nSunset\n\nPier".
                    MyUtils.sharePostAudioVideoItem(hangoutOptionsFragment.getActivity(), file, "Dralevio\n\n" + data.getString("post_text") + "\n\n" + data.getString("location"));
                } else if (memoryDocs.getJSONObject(0).getString("file_type").equals("a")) {
                    String file = memoryDocs.getJSONObject(0).getString("file");
                    MyUtils.sharePostAudioVideoItem(hangoutOptionsFragment.getActivity(), file, "Dralevio\n\n" + data.getString("post_text") + "\n\n" + data.getString("location"));
                } else if (memoryDocs.getJSONObject(0).getString("file_type").equals("i")) {
                    String file = memoryDocs.getJSONObject(0).getString("file");
                    MyUtils.sharePostImageItem(hangoutOptionsFragment.getActivity(), file, "Dralevio\n\n" + data.getString("post_text") + "\n\n" + data.getString("location"));
                }
            }
        } catch (Exception e) {
            // Any parse error or missing key, including a "return" value that is not boolean, ends
            // here with only a stack trace, and the user sees nothing.
            e.printStackTrace();
        }
    }

    public HangoutOptionsResponseListener(HangoutOptionsFragment hangoutOptionsFragment) {
        this.fragment = hangoutOptionsFragment;
    }
}
