package intents;

import android.content.Intent;

import com.fenlazo.dralevio.Model.TripMemoryBean;

/**
 * Puts the name of a memory's poster under the key, e.g. "name" for the friend profile the
 * poster's name opens.
 */
public final class IntentBeanPutter {

    private IntentBeanPutter() {
    }

    public static void putName(TripMemoryBean memory, Intent intent, String key) {
        intent.putExtra(key, memory.getUserBean().getName());
    }
}
