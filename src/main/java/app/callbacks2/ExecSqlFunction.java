/*
 * Wraps one stored object for two unrelated callbacks: as a Function it runs the stored SQL string
 * on the database it receives, and as a view-more header listener it treats the same object as the
 * friend-feed fragment and requests the next page of suggestions. Each method casts target to a
 * different type.
 */
package app.callbacks2;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fenlazo.dralevio.Fragment.SecondTabFriendfeeds;
import com.fenlazo.dralevio.MyAdapter.NewMyFriendsFiveAdapter;

public final class ExecSqlFunction implements Function, NewMyFriendsFiveAdapter.ViewMoreHeaderData {

    public final Object target;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object database) {
        String str = (String) this.target;
        ((SupportSQLiteDatabase) database).execSQL(str);
        return null;
    }

    @Override // NewMyFriendsFiveAdapter.ViewMoreHeaderData
    public final void onViewMoreHeaderData() {
        SecondTabFriendfeeds secondTabFriendfeeds = (SecondTabFriendfeeds) this.target;
        // Nothing is requested while a load is running, after the last page, or when the list
        // holds fewer than 10 items; e.g. with 9 items the call does nothing.
        if (!secondTabFriendfeeds.isLoading && !secondTabFriendfeeds.noMoreSuggestions && secondTabFriendfeeds.friendsAdapter.getListTrendingMemory().size() >= 10) {
            secondTabFriendfeeds.isLoading = true;
            // The loading flag is set before the request so a repeated call can't start a second
            // load; the page counter is pre-incremented, so page 0 leads to a request for page 1.
            secondTabFriendfeeds.loadSuggestedUsers(++secondTabFriendfeeds.suggestedPage);
        }
    }

    public ExecSqlFunction(Object target) {
        this.target = target;
    }
}
