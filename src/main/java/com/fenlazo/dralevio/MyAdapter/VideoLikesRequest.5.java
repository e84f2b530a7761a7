package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Network Request to fetch all the likes from a memory. The request header consists of
 * the user bearer token. The parameter used is the memory id.
 *
 */
public final class VideoLikesRequest extends StringRequest {
    /**
     * GET request; the memory id and page travel in the URL, not in the body.
     */
    public VideoLikesRequest(String url, VideoLikesSuccessListener likesSuccessListener, VideoLikesErrorListener likesErrorListener) {
        super(Method.GET, url, likesSuccessListener, likesErrorListener);
    }


    /**
     * The bearer token is read from the stored "apiToken" when headers are built, not when the
     * request is built.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"));
        return headers;
    }

}
