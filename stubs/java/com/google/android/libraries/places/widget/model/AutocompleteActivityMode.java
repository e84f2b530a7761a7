// Stands in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Places
// SDK; only versions that need Jetpack Compose are served): how the search screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN
}
