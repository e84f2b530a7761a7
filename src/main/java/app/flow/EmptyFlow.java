/*
 * A single shared flow that completes at once: collect never touches the collector and returns
 * Unit right away, so collecting it emits no values.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmptyFlow implements Flow<Object> {
    public static final EmptyFlow EMPTY = new EmptyFlow();

    @Override
    @Nullable
    public Object collect(@NotNull FlowCollector<? super Object> collector, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
