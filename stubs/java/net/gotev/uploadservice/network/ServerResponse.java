// Stands in for net.gotev.uploadservice.network.ServerResponse (uploadservice 4.x; only 3.3, with
// other packages, is served): what the server answered to an upload.
package net.gotev.uploadservice.network;

import java.nio.charset.StandardCharsets;

public class ServerResponse {
    private final byte[] body;

    public ServerResponse(byte[] body) {
        this.body = body;
    }

    public String getBodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
