/*
 * Forwards source values to one downstream subscriber. On completion or error it first tears down
 * the shared connection and then passes the terminal event on. Teardown runs under lock d and only
 * while b is still the composite captured at subscribe time. It unsubscribes the source if that is
 * a Subscription, unsubscribes b, installs a fresh composite and resets count c to zero.
 */
package app.rx;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.operators.OnSubscribeRefCount;
import rx.subscriptions.CompositeSubscription;

public final class RefCountSubscriber extends Subscriber<Object> {

    public final OnSubscribeRefCount parent;
    public final Subscriber subscriber;
    public final CompositeSubscription subscription;

    public RefCountSubscriber(OnSubscribeRefCount parent, Subscriber subscriber, Subscriber s, CompositeSubscription subscription) {
        // Chaining to the child shares its subscription list, so unsubscribing downstream also
        // reaches this subscriber.
        super(subscriber);
        this.parent = parent;
        this.subscriber = s;
        this.subscription = subscription;
    }

    @Override
    public void onCompleted() {
        // The shared state is reset before downstream sees the end.
        disconnect();
        subscriber.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        disconnect();
        subscriber.onError(e);
    }

    @Override
    public void onNext(Object t) {
        subscriber.onNext(t);
    }

    public void disconnect() {
        parent.d.lock();
        try {
            // A different b means another path already reset the connection, so it is not torn
            // down twice.
            if (parent.b == subscription) {
                // unsubscribe from the source and reset the shared subscription
                if (parent.a instanceof Subscription) {
                    ((Subscription) parent.a).unsubscribe();
                }
                parent.b.unsubscribe();
                parent.b = new CompositeSubscription();
                parent.c.set(0);
            }
        } finally {
            parent.d.unlock();
        }
    }
}
