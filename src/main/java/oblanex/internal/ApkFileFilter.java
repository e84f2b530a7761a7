/*
 * Accepts only file names that begin with the prefix followed by a hyphen and end in .apk.
 */
package oblanex.internal;

import java.io.File;
import java.io.FilenameFilter;

public final class ApkFileFilter implements FilenameFilter {
    public final String prefix;

    public ApkFileFilter(String namePrefix) {
        this.prefix = namePrefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        // String.valueOf turns a null prefix into "null". Example: prefix "base" accepts
        // "base-master.apk" but rejects "base.apk" and "base-master.zip".
        return name.startsWith(String.valueOf(this.prefix).concat("-")) && name.endsWith(".apk");
    }
}
