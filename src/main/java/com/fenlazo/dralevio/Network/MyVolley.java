package com.fenlazo.dralevio.Network;

import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Volley failures that have no screen of their own to report to.
 */
public class MyVolley {

    public static void handleVolleyError(VolleyError error) {
        MyUtils.showVolleyError(error, "MyVolley", null);
    }
}
