/*
 * Error listener for the cube list request; it hands any Volley error, tagged "TAG", together with
 * the ClasisPostes screen to MyUtils.showVolleyError.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class CubeListErrorListener implements Response.ErrorListener {

    private ClasisPostes activity;

    public CubeListErrorListener(ClasisPostes activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        MyUtils.showVolleyError(error, "TAG", this.activity);
    }
}
