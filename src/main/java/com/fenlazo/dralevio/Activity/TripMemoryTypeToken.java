/*
 * Gson type token for TripMemoryBean, used by MemoryGridActivity to decode its data extra.
 */
package com.fenlazo.dralevio.Activity;

import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Model.TripMemoryBean;

public final class TripMemoryTypeToken extends TypeToken<TripMemoryBean> {
    public TripMemoryTypeToken() {
    }
}
