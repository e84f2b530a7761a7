package com.fenlazo.dralevio.hangout;

import com.fenlazo.dralevio.TestBackend;

/** The backend stand-in, signed-in users, a picture file and waiting for answers, for the part 5 tests. */
final class HangoutTestSupport extends TestBackend {

    private HangoutTestSupport() {
    }
}
