/*
 * Continuation frame for Delay.withTimeout. On resume it stores the result, sets the sign bit of
 * label and re-enters withTimeout with this frame.
 */
package app.coroutines;

public final class DelayContinuation extends Da.c_2 {
    public Na.A_2 ref;
    public Object result;
    public int label;

    public DelayContinuation(Ba.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Delay.withTimeout(0L, null, this);
    }
}
