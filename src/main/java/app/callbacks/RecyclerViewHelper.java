package app.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Model.TripMemoryBean;

/**
 * Sets up the user lists of the likes and been-there sheets, and puts a memory's poster as the
 * friend to open.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /**
     * A linear list of the orientation, in adapter order; with fixedSize the list's size does not
     * follow its items (the sheets give it its size).
     */
    public static void setupRecyclerView(Context context, int orientation, boolean fixedSize,
                                         RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        recyclerView.setHasFixedSize(fixedSize);
        recyclerView.setAdapter(adapter);
    }

    /** Puts the text followed by the id of the memory's poster under the key. */
    public static void appendUserIdAndPutExtra(TripMemoryBean memory, StringBuilder builder, String text,
                                               Intent intent, String key) {
        builder.append(text);
        builder.append(memory.getUserBean().getId());
        intent.putExtra(key, builder.toString());
    }

    public static void appendUserIdExtra(TripMemoryBean memory, StringBuilder builder, String text,
                                         Intent intent, String key) {
        appendUserIdAndPutExtra(memory, builder, text, intent, key);
    }

    public static void putFriendIdExtra(TripMemoryBean memory, StringBuilder builder, String text,
                                        Intent intent, String key) {
        appendUserIdAndPutExtra(memory, builder, text, intent, key);
    }
}
