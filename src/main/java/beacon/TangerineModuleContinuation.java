/*
 * Continuation frame for YLTangerineModule.setupBeaconReceiver. Its fields keep the module,
 * activity, URI, integers, result and label across a suspension, and invokeSuspend re-enters that
 * function with this frame.
 */
package beacon;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.tangerine.YLTangerineModule;

public final class TangerineModuleContinuation extends ContinuationImpl {
    public YLTangerineModule spilledModule;
    public FragmentActivity activity;
    public Uri uri;
    public Integer flags;
    public Integer requestCode;
    public Integer resultCode;
    public Object result;
    public int label;
    public final YLTangerineModule module;

    public TangerineModuleContinuation(YLTangerineModule yLTangerineModule, Continuation continuation) {
        super(continuation);
        this.module = yLTangerineModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // Setting the top bit makes label negative; for example, 1 becomes -2147483647. The static
        // function receives the module, fixed null and false arguments, and this frame as its last
        // argument.
        return YLTangerineModule.setupBeaconReceiver(
                this.module,
                null,
                null,
                false,
                null,
                this
        );
    }
}
