/*
 * Delivers items from a source to downstream and, after an error, subscribes to the same source
 * again while retries remain. Every resubscription reuses one shared arbiter: e() counts each
 * delivered item, drain() subtracts that count from the arbiter's request before resubscribing,
 * and f() hands each new subscription to the arbiter. The class itself serves as an AtomicInteger
 * work counter, so the drain loop runs on only one thread at a time.
 */
package app.flow;

import app.core.Replacer;

import D2.v_2;

import J6.c3_2;

import ba.c_2;
import ba.d_2;

import f5.e_2;

import java.util.concurrent.atomic.AtomicInteger;

public final class BackpressureSubscriber extends AtomicInteger implements d_2 {
    /**
     * Items delivered since the last settle; drain subtracts them and resets this to 0, so the
     * first drain, seeing 0, only subscribes.
     */
    public long produced;

    public final d_2 downstream;

    public final qa.a_2 arbiter;

    public final eg.a_2 source;

    public final e_2 predicate;

    /**
     * Errors still allowed to resubscribe; Long.MAX_VALUE is never decremented and so allows any
     * number.
     */
    public long remaining;

    public BackpressureSubscriber(d_2 downstream, long remaining, e_2 predicate, qa.a_2 arbiter, eg.a_2 source) {
        this.downstream = downstream;
        this.arbiter = arbiter;
        this.source = source;
        this.predicate = predicate;
        this.remaining = remaining;
    }

    @Override
    public final void a() {
        this.downstream.a();
    }

    // Settles the items produced so far with the arbiter, then subscribes to the source again.
    public final void drain() {
        // Only the call that lifts the counter from 0 runs the loop; overlapping calls add passes.
        // Example: two calls during a pass raise it to 3, addAndGet(-1) leaves 2, one more pass
        // runs, then addAndGet(-2) reaches 0 and the loop ends.
        if (getAndIncrement() == 0) {
            int missed = 1;
            do {
                // A set d0 flag on the arbiter ends the loop before any resubscription.
                if (this.arbiter.d0) {
                    return;
                }
                long producedCount = this.produced;
                long stillRequested = 0L;
                if (producedCount != 0L) {
                    this.produced = 0L;
                    qa.a_2 currentArbiter = this.arbiter;
                    if (!currentArbiter.e0) {
                        if (currentArbiter.get() == 0 && currentArbiter.compareAndSet(0, 1)) {
                            long requested = currentArbiter.Y;
                            // An unbounded request of Long.MAX_VALUE is left untouched; otherwise
                            // 10 requested and 3 produced leaves 7, and an overrun reports an
                            // error and sets the request to 0.
                            if (requested != Long.MAX_VALUE) {
                                long left = requested - producedCount;
                                if (left < 0L) {
                                    a.a_2.b(new v_2(Replacer.withPrefix(left, "More produced than requested: ")));
                                } else {
                                    stillRequested = left;
                                }
                                currentArbiter.Y = stillRequested;
                            }
                            // A nonzero counter after release means other arbiter work came in
                            // meanwhile, so b() runs.
                            if (currentArbiter.decrementAndGet() != 0) {
                                currentArbiter.b();
                            }
                        } else {
                            // When the arbiter's counter is held elsewhere, the count goes with c0
                            // to Pa.a_2.a and a() follows.
                            Pa.a_2.a(currentArbiter.c0, producedCount);
                            currentArbiter.a();
                        }
                    }
                }
                ((c_2) this.source).a(this);
                missed = addAndGet(-missed);
            } while (missed != 0);
        }
    }

    @Override
    public final void e(Object item) {
        this.produced++;
        this.downstream.e(item);
    }

    @Override
    public final void f(eg.b_2 subscription) {
        qa.a_2 currentArbiter = this.arbiter;
        if (currentArbiter.d0) {
            subscription.cancel();
        } else if (currentArbiter.get() == 0 && currentArbiter.compareAndSet(0, 1)) {
            currentArbiter.X = subscription;
            long requested = currentArbiter.Y;
            if (currentArbiter.decrementAndGet() != 0) {
                currentArbiter.b();
            }
            // The request stored so far is passed to the new subscription, unless it is 0.
            if (requested != 0L) {
                subscription.h(requested);
            }
        } else {
            currentArbiter.Z.getAndSet(subscription);
            currentArbiter.a();
        }
    }

    @Override
    public final void onError(Throwable error) {
        long remainingRetries = this.remaining;
        if (remainingRetries != Long.MAX_VALUE) {
            this.remaining = remainingRetries - 1;
        }
        d_2 subscriber = this.downstream;
        // The value read before decrementing decides: with 2 left, two errors resubscribe and the
        // third goes downstream.
        if (remainingRetries == 0) {
            subscriber.onError(error);
            return;
        }
        try {
            this.predicate.getClass();
        } catch (Throwable predicateError) {
            c3_2.a(predicateError);
            // Downstream gets an ea.b_2 built from the original error and the one just thrown, and
            // nothing resubscribes.
            subscriber.onError(new ea.b_2(error, predicateError));
            return;
        }
        drain();
    }
}
