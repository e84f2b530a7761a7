package com.fenlazo.dralevio.Bean;

import com.fenlazo.dralevio.Model.TripMemoryBean;

/**
 * Holder for the values the screens read and write; each field stays null (or zero) until set.
 */
public class FriendFragmentBean {
    public TripBean tripBean;
    public TripMemoryBean tripMemoryBean;

    public TripBean getTripBean() {
        return tripBean;
    }

    public TripMemoryBean getTripMemoryBean() {
        return tripMemoryBean;
    }
}
