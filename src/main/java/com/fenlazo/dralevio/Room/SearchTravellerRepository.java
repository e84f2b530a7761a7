/*
 * Offers one method whose declared result is a LiveData list of SearchTravellerLocal entries.
 */
package com.fenlazo.dralevio.Room;

import androidx.lifecycle.LiveData;

import com.fenlazo.dralevio.Model.SearchTravellerLocal;

import java.util.List;

public class SearchTravellerRepository {

    public LiveData<List<SearchTravellerLocal>> getAllContact() {
        throw null;
    }
}
