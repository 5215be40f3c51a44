/*
 * Coroutine that takes its context from a DelayContinuation and stores a time limit in
 * milliseconds. U adds the limit to the superclass text; with a limit of 500 it appends
 * "(timeMillis=500)". When run as a Runnable, it first calls Delay.detach on Z.
 */
package app.coroutines;

public final class TimeoutCoroutine extends Qb.r_2 implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long j, DelayContinuation uContDelayContinuation) {
        super(uContDelayContinuation, uContDelayContinuation.getContext());
        this.timeMillis = j;
    }

    @Override
    public final String U() {
        return super.U() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        Delay.detach(this.Z);
        // With a limit of 500 the message reads "Timed out waiting for 500 ms", and the exception
        // keeps this coroutine before it is passed to w.
        Throwable timeoutCancellationException = new TimeoutCancellationException("Timed out waiting for " + this.timeMillis + " ms", this);
        w(timeoutCancellationException);
    }
}
