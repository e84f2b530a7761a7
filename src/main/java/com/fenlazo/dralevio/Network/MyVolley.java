package com.fenlazo.dralevio.Network;

import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * Reports a request that failed without a server answer (no connection, timeout).
 */
public class MyVolley {

    public static void handleVolleyError(VolleyError error) {
        MyUtils.showVolleyError(error, "MyVolley", null);
    }
}
