/*
 * Writes a key/value metadata map as a single JSON object into the current session's metadata
 * file. The session id and directory are taken from the controller when call runs, not when the
 * object is built. Errors are logged, closeOrLog is always called on the writer, and the method
 * returns null.
 */
package crashlytics.session;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class MetadataWriter implements Callable {
    public final CrashlyticsController controller;
    public final Map metadata;

    public MetadataWriter(CrashlyticsController crashlyticsController, Map map) {
        this.controller = crashlyticsController;
        this.metadata = map;
    }

    @Override
    public final Object call() throws Exception {
        CrashlyticsController crashlyticsController = this.controller;
        String currentSessionId = crashlyticsController.getCurrentSessionId();
        SessionFileStore sessionFileStore = new SessionFileStore(crashlyticsController.getSessionDirectory());
        Map map = this.metadata;
        File metadataFile = sessionFileStore.getMetadataFile(currentSessionId);
        Writer writer = null;
        try {
            // The map is serialized before the stream is opened, so if serialization fails the
            // existing file is left untouched.
            String jSONObject = new JSONObject(map).toString();
            // Opening a FileOutputStream truncates any earlier metadata, so the file ends up
            // holding only this map.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(metadataFile), SessionFileStore.charset));
            writer.write(jSONObject);
            writer.flush();
        } catch (Exception e) {
            Logger.getLogger().e("Error serializing key/value metadata.", e);
        } finally {
            CommonUtils.closeOrLog(writer, "Failed to close key/value metadata file.");
        }
        return null;
    }
}
