/*
 * Reads one binary-image entry of a Crashlytics report from JSON and returns the built value. It
 * walks the keys of a single object and copies name, size, baseAddress and a Base64-decoded uuid
 * into a report builder. The reader must sit at the object's opening brace, and on return it has
 * consumed the closing one. INSTANCE holds no state, so one object can serve every call.
 */
package app.crashlytics.json;

import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;

public final class BinaryImageReader implements CrashlyticsReportJsonTransform.a_2 {
    public static final BinaryImageReader INSTANCE = new BinaryImageReader();

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        DataEncoder dataEncoder = CrashlyticsReportJsonTransform.a;
        CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.Builder builder =
            CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            // Keys may come in any order. A repeated key calls its setter again, so the last value
            // wins.
            switch (nextName) {
                case "name":
                    builder.setName(jsonReader.nextString());
                    break;
                case "size":
                    builder.setSize(jsonReader.nextLong());
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes, not the text, are handed to the
                    // builder.
                    builder.setUuidFromUtf8Bytes(Base64.decode(jsonReader.nextString(), 2));
                    break;
                case "baseAddress":
                    builder.setBaseAddress(jsonReader.nextLong());
                    break;
                default:
                    // Unknown keys have their whole value skipped, including nested objects, so
                    // extra fields leave the reader correctly positioned for the next key.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }
}
