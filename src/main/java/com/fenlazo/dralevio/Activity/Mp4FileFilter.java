/*
 * Accepts file names that end in "mp4", matched case-sensitively and without checking for a dot:
 * "clip.mp4" and "xmp4" pass, "clip.MP4" does not.
 */
package com.fenlazo.dralevio.Activity;

import java.io.File;
import java.io.FilenameFilter;

public final class Mp4FileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith("mp4");
    }
}
