package com.fenlazo.dralevio.bag;

import com.fenlazo.dralevio.TestBackend;

import backend.BackendServer;
import backend.Store;

/** A backend stand-in with one signed-in user. */
final class BagTestSupport extends TestBackend {
    final BackendServer server = startBackend();
    final Store.User user = user(server, "Asha Rao");

    BagTestSupport() {
        signIn(user);
    }

    void stop() {
        server.stop();
    }
}
