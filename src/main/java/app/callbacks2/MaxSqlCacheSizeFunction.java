package app.callbacks2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MaxSqlCacheSizeFunction implements Function {

    public final int cacheSize;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.cacheSize;
        ((SupportSQLiteDatabase) obj).setMaxSqlCacheSize(i);
        return null;
    }

    public MaxSqlCacheSizeFunction(int cacheSize) {
        this.cacheSize = cacheSize;
    }
}
