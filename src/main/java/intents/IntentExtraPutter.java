package intents;

import android.content.Intent;

import com.fenlazo.dralevio.Model.TripsDataModel;

/**
 * Puts the trip's title as a text extra: the builder's text, the title, then the text given,
 * under the key; hands back a new builder for the next extra, e.g. the comment screens' "title"
 * before their "trip_id".
 */
public final class IntentExtraPutter {

    private IntentExtraPutter() {
    }

    public static StringBuilder appendTitleAndPutExtra(TripsDataModel trip, StringBuilder builder, String text,
                                                       Intent intent, String key) {
        builder.append(trip.getTitle());
        builder.append(text);
        intent.putExtra(key, builder.toString());
        return new StringBuilder();
    }
}
