/*
 * Runs when one downstream subscriber unsubscribes. Under lock d it decrements the parent's count
 * c and, once that count reaches zero, unsubscribes the source if it is a Subscription,
 * unsubscribes composite b and replaces b with a fresh one.
 */
package app.rx;

import rx.Subscription;
import rx.functions.Action0;
import rx.internal.operators.OnSubscribeRefCount;
import rx.subscriptions.CompositeSubscription;

public final class RefCountUnsubscribeAction implements Action0 {

    public final OnSubscribeRefCount parent;
    public final CompositeSubscription subscription;

    public RefCountUnsubscribeAction(OnSubscribeRefCount parent, CompositeSubscription subscription) {
        this.parent = parent;
        this.subscription = subscription;
    }

    @Override
    public void call() {
        parent.d.lock();
        try {
            // if the ref count drops to 0 and we are
            // still subscribed to the parent (ignore doubly unsubscribe)
            if (parent.b == subscription && parent.c.decrementAndGet() == 0) {
                if (parent.a instanceof Subscription) {
                    ((Subscription) parent.a).unsubscribe();
                }
                parent.b.unsubscribe();
                parent.b = new CompositeSubscription();
            }
        } finally {
            parent.d.unlock();
        }
    }
}
