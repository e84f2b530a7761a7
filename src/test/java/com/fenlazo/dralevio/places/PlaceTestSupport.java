package com.fenlazo.dralevio.places;

import com.fenlazo.dralevio.TestBackend;

import backend.BackendServer;
import backend.Store;

/** A backend stand-in with one signed-in user. */
final class PlaceTestSupport extends TestBackend {
    final BackendServer server = startBackend();
    final Store.User user = user(server, "Asha Rao");

    PlaceTestSupport() {
        signIn(user);
    }

    void stop() {
        server.stop();
    }
}
