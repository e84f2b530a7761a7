/*
 * Gson type token describing a list of HangoutTags, used to deserialize the tag list extra.
 */
package com.fenlazo.dralevio.Hangout;

import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Bean.HangoutTags;

import java.util.List;

public final class HangoutMemoryActivity$TagListType extends TypeToken<List<HangoutTags>> {
}
