import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Rewrites an AAR built on the old support library (android.support.*) to AndroidX, as Android's
 * build does for such libraries: java -cp <jetifier class path> build/Jetify.java in.aar out.aar
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) {
        // Forward mode, not the support library itself, a fallback for unmapped types, no ambiguous
        // packages, signatures kept, no data binding.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
