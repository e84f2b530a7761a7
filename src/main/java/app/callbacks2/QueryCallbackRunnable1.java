/*
 * Runnable that calls onQuery on the holder's b with its c and d, reading them when run executes,
 * not at construction.
 */
package app.callbacks2;

import androidx.room.e_2;

public final class QueryCallbackRunnable1 implements Runnable {

    public final e_2 holder;

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.b.onQuery(this.holder.c, this.holder.d);
    }

    public QueryCallbackRunnable1(e_2 holder) {
        this.holder = holder;
    }
}
