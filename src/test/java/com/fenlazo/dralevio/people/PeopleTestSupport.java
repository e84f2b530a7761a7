package com.fenlazo.dralevio.people;

import com.fenlazo.dralevio.TestBackend;

/** The backend stand-in, signed-in users and waiting for Volley answers, for the people and settings tests. */
final class PeopleTestSupport extends TestBackend {

    private PeopleTestSupport() {
    }
}
