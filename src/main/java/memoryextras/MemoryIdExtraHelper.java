package memoryextras;

import android.content.Intent;

import com.fenlazo.dralevio.Model.TripMemoryBean;

/**
 * Puts the memory's id as a text extra: the builder's text, the id, then the text given, under
 * the key, e.g. the "comment_id" that the memory comments screen loads the comments of.
 */
public final class MemoryIdExtraHelper {

    private MemoryIdExtraHelper() {
    }

    public static void appendIdAndPutExtra(TripMemoryBean memory, StringBuilder builder, String text,
                                           Intent intent, String key) {
        builder.append(memory.getId());
        builder.append(text);
        intent.putExtra(key, builder.toString());
    }
}
