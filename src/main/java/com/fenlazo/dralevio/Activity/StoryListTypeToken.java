/*
 * Captures the List<StoryBean> type for Gson, which erasure would otherwise lose.
 */
package com.fenlazo.dralevio.Activity;

import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Bean.StoryBean;

import java.util.List;

final class StoryListTypeToken extends TypeToken<List<StoryBean>> {

}
