/*
 * Function that turns SQLite foreign key enforcement on or off for the database passed to apply,
 * using the flag fixed at construction, and returns null.
 */
package app.callbacks2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ForeignKeyFunction implements Function {

    public final boolean enabled;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object database) {
        boolean enabled = this.enabled;
        ((SupportSQLiteDatabase) database).setForeignKeyConstraintsEnabled(enabled);
        return null;
    }

    public ForeignKeyFunction(boolean enabled) {
        this.enabled = enabled;
    }
}
