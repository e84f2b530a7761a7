/*
 * Reads one file entry of a Crashlytics files payload from JSON and returns the built value. It
 * loops over a single object's keys: "filename" is copied as text, "contents" is Base64-decoded
 * into bytes, and anything else is skipped. The reader is expected at the object's start and ends
 * just past its closing brace. INSTANCE is a stateless shared reader.
 */
package app.crashlytics.json;

import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;

public final class FilesPayloadFileReader implements CrashlyticsReportJsonTransform.a_2 {
    public static final FilesPayloadFileReader INSTANCE = new FilesPayloadFileReader();

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        DataEncoder dataEncoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.FilesPayload.File.Builder builder = CrashlyticsReport.FilesPayload.File.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    // Skipping the whole value of an unrecognised key keeps the reader aligned
                    // with the next name.
                    jsonReader.skipValue();
                } else {
                    // Flag 2 is Base64.NO_WRAP. A malformed Base64 string makes decode throw
                    // IllegalArgumentException out of this reader.
                    builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                }
            } else {
                builder.setFilename(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        return builder.build();
    }
}
