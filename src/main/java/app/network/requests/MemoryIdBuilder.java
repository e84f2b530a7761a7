package app.network.requests;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

/**
 * Helper that extends a caller's builder with one memory id.
 */
public final class MemoryIdBuilder {
    // Appends the memory's id and the separator, then returns the builder's content
    public static String buildMemoryId(MemoryAllData memory, StringBuilder memoryBuilder, String separator) {
        // Appends to the caller's builder, so earlier content stays in front. Builder "3," with id
        // 5 and separator "," returns "3,5,".
        memoryBuilder.append(memory.getId()).append(separator);
        return memoryBuilder.toString();
    }
}
