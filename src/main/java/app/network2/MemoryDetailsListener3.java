/*
 * Shares a memory once its details arrive. The listener logs the raw reply and parses it as JSON.
 * It reads the first entry of data.memory_doc and picks a share path from its file type. The share
 * text is a fixed title, a blank line, post_text, a blank line and location.
 */
package app.network2;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsTwoFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryDetailsListener3 implements Response.Listener<String>{

    public final MemoryOptionsTwoFragment fragment;


    public MemoryDetailsListener3(MemoryOptionsTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        String url = "";
        android.support.v4.media.DebugLogHelper.log("getMemoryDetails2: ", response, "BottomSheetFragment");
        // Any parse problem is printed and then dropped, and nothing is shared. This covers a
        // missing key, an empty memory_doc array or a reply that is not JSON.
        try {
            JSONObject obj = new JSONObject(response);
            // When "return" is false, the reply is ignored without any message.
            if (obj.getBoolean("return")) {
                JSONObject jsonObject = obj.getJSONObject("data");
                JSONArray jsonArray = jsonObject.getJSONArray("memory_doc");
                // "v" and "a" both take the audio/video share path, and "i" takes the image path.
                // Any other type shares nothing.
                if (jsonArray.getJSONObject(0).getString("file_type").equals("v")) {
                    url = jsonArray.getJSONObject(0).getString("file");
                    MyUtils.sharePostAudioVideoItem(fragment.getActivity(), url, "Wanderly" + "\n\n" + jsonObject.getString("post_text") + "\n\n" + jsonObject.getString("location"));
                } else if (jsonArray.getJSONObject(0).getString("file_type").equals("a")) {
                    url = jsonArray.getJSONObject(0).getString("file");
                    MyUtils.sharePostAudioVideoItem(fragment.getActivity(), url, "Wanderly" + "\n\n" + jsonObject.getString("post_text") + "\n\n" + jsonObject.getString("location"));
                } else if (jsonArray.getJSONObject(0).getString("file_type").equals("i")) {
                    url = jsonArray.getJSONObject(0).getString("file");
                    MyUtils.sharePostImageItem(fragment.getActivity(), url, "Wanderly" + "\n\n" + jsonObject.getString("post_text") + "\n\n" + jsonObject.getString("location"));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
