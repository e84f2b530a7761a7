// Stands in for com.google.android.libraries.places.api.Places (Places SDK; only versions that need
// Jetpack Compose are served): keeps the API key that the autocomplete screen sends.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    /** The key given to initialize, or null before it. */
    public static String getApiKey() {
        return apiKey;
    }
}
