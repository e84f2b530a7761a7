/*
 * Creates an empty marker file with the given name in the file store's files directory.
 * PreviousCrashCheck later checks whether this file exists and deletes it.
 */
package crashlytics.session;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.persistence.FileStoreImpl;

import java.io.File;
import java.io.IOException;

public final class CrashMarkerFile {
    public final FileStore fileStore;
    public final String markerName;

    public CrashMarkerFile(String str, FileStoreImpl fileStoreImpl) {
        this.markerName = str;
        this.fileStore = fileStoreImpl;
    }

    public final void create() {
        try {
            // createNewFile returns false without error if the file already exists. An IOException
            // is only logged and not rethrown.
            new File(this.fileStore.getFilesDir(), this.markerName).createNewFile();
        } catch (IOException e) {
            Logger.getLogger().e(new StringBuilder("Error creating marker: ").append(this.markerName).toString(), e);
        }
    }
}
