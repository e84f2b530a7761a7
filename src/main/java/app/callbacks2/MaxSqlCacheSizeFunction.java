/*
 * Function that applies the stored cache size to the given database through setMaxSqlCacheSize and
 * returns null, so a size can be bound now and applied later.
 */
package app.callbacks2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaxSqlCacheSizeFunction implements Function {

    public final int cacheSize;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object database) {
        int i = this.cacheSize;
        ((SupportSQLiteDatabase) database).setMaxSqlCacheSize(i);
        return null;
    }

    public MaxSqlCacheSizeFunction(int cacheSize) {
        this.cacheSize = cacheSize;
    }
}
