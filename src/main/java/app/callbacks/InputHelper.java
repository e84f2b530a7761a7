/*
 * Groups three unrelated helpers: a static trim of an edit field's text, an extractor factory that
 * yields a single AMR extractor for every media source, and a function that maps an SQLite
 * database to its schema version number.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.material.textfield.TextInputEditText;

public final class InputHelper implements Function<SupportSQLiteDatabase, Integer>, ExtractorsFactory {
    public static String getTrimmedText(TextInputEditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new AmrExtractor()};
    }

    @Override
    public Integer apply(SupportSQLiteDatabase supportSQLiteDatabase) {
        return supportSQLiteDatabase.getVersion();
    }

}
