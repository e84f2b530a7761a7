package com.fenlazo.dralevio.Bean;

/**
 * Held by NewFriendFragementBean as a whole; the screens read none of its values yet.
 */
public class SouvenirBean {
}
