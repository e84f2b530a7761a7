// Stands in for net.gotev.uploadservice.exceptions.UploadError (uploadservice 4.x; only 3.3, with
// other packages, is served): the server answered an upload with an error status.
package net.gotev.uploadservice.exceptions;

import net.gotev.uploadservice.network.ServerResponse;

public class UploadError extends Throwable {
    private final ServerResponse serverResponse;

    public UploadError(int status, ServerResponse serverResponse) {
        super("Upload error, HTTP status " + status);
        this.serverResponse = serverResponse;
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }
}
