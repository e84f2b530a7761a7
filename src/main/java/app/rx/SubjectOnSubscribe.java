/*
 * Subscribes each incoming subscriber to the subject held in subjectRef, or adds it to the pending
 * list while that reference is still null. The null check and the add both run while holding the
 * shared lock, so they form one step for any code that locks the same object.
 */
package app.rx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.Subject;

public final class SubjectOnSubscribe implements Observable.OnSubscribe {

    public final Object lock;
    public final AtomicReference subjectRef;
    public final List pending;

    public SubjectOnSubscribe(Object lock, AtomicReference subjectRef, ArrayList pending) {
        this.lock = lock;
        this.subjectRef = subjectRef;
        this.pending = pending;
    }

    // queues the subscriber until the subject is available
    @Override
    public void call(Object o) {
        // The raw OnSubscribe hands over an Object, which is cast to Subscriber.
        Subscriber child = (Subscriber) o;

        synchronized (lock) {
            if (subjectRef.get() == null) {
                pending.add(child);
            } else {
                ((Subject) subjectRef.get()).unsafeSubscribe(child);
            }
        }
    }
}
