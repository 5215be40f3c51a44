/*
 * Wraps a c_2 source so each subscriber is driven by a BackpressureSubscriber sharing one fresh
 * arbiter.
 */
package app.flow;

import ba.c_2;
import ba.d_2;

import f5.e_2;

// Resubscribes to the source after an error, at most five times.
public final class RepeatFlowable extends c_2 {
    public final c_2 source;

    public final e_2 predicate;

    public final long times;

    /**
     * With times 5, errors one to five each resubscribe and the sixth reaches the subscriber.
     */
    public RepeatFlowable(ka.e_2 source) {
        e_2 retryPredicate = ha.d_2.e;
        this.source = source;
        this.predicate = retryPredicate;
        this.times = 5L;
    }

    @Override
    public final void b(d_2 subscriber) {
        // The subscriber gets the arbiter before drain makes the first subscription to the source.
        qa.a_2 arbiter = new qa.a_2();
        subscriber.f(arbiter);
        new BackpressureSubscriber(subscriber, this.times, this.predicate, arbiter, this.source).drain();
    }
}
