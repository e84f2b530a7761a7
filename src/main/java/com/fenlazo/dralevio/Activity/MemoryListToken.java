/*
 * Captures the List<HangoutMemory> type so Gson can parse a JSON array into that list.
 */
package com.fenlazo.dralevio.Activity;

import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Bean.HangoutMemory;

import java.util.List;

public final class MemoryListToken extends TypeToken<List<HangoutMemory>> {
}
