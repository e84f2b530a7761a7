/*
 * Holds one value used by two callbacks: a Function that sets it as the locale of the given SQLite
 * database, and a player listener event that delivers it to onCues as the cue list.
 */
package app.callbacks2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;
import java.util.Locale;

public final class LocaleCuesEvent implements Function, ListenerSet.Event {

    public final Object value;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object database) {
        Locale locale = (Locale) this.value;
        ((SupportSQLiteDatabase) database).setLocale(locale);
        return null;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Casts the value to List, so an instance built with a Locale fails here.
        List list = (List) this.value;
        ((Player.Listener) listener).onCues(list);
    }

    public LocaleCuesEvent(Object value) {
        this.value = value;
    }
}
