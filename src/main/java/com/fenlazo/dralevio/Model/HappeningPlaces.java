package com.fenlazo.dralevio.Model;

/**
 * Held by the feed models as a whole; the screens read none of its values yet.
 */
public class HappeningPlaces {
}
