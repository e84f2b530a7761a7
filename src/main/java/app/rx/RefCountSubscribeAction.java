/*
 * Runs once the connection subscription arrives. It adds that subscription to the parent's shared
 * composite b, attaches an unsubscribe action for that composite to the subscriber, and subscribes
 * a RefCountSubscriber to source a. The finally block unlocks d and clears connecting, so lock d
 * is expected to be held on entry.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.internal.operators.OnSubscribeRefCount;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public final class RefCountSubscribeAction implements Action1<Subscription> {

    public final OnSubscribeRefCount refCount;
    public final Subscriber subscriber;
    public final AtomicBoolean connecting;

    public RefCountSubscribeAction(OnSubscribeRefCount refCount, Subscriber subscriber, AtomicBoolean connecting) {
        this.refCount = refCount;
        this.subscriber = subscriber;
        this.connecting = connecting;
    }

    @Override
    public void call(Subscription subscription) {
        try {
            refCount.b.add(subscription);
            // current is read after the add, so both helpers compare against this exact composite
            // and do nothing once b has been replaced.
            CompositeSubscription current = refCount.b;
            // ready to subscribe to the source so do it
            subscriber.add(Subscriptions.create(new RefCountUnsubscribeAction(refCount, current)));
            refCount.a.unsafeSubscribe(new RefCountSubscriber(refCount, subscriber, subscriber, current));
        } finally {
            // release the lock
            refCount.d.unlock();
            // Cleared in finally, so the flag never stays set when subscribing throws.
            connecting.set(false);
        }
    }
}
