/*
 * Continuation frame for the module's checkAndRequestPermissions. Its fields, including the int
 * fields count and index, keep the activity, permissions, manager and permission state across
 * suspensions. invokeSuspend calls back into that method with this frame.
 */
package beacon;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.tangerine.YLTangerineModule;

public final class TangerinePermissionContinuation extends ContinuationImpl {
    public Object activity;
    public int count;
    public int index;
    public Object permissions;
    public PermissionManager permissionManager;
    public PermissionManager.PermissionStateResult permissionState;
    public boolean shouldRequest;
    public int label;
    public Object result;
    public final YLTangerineModule module;

    public TangerinePermissionContinuation(YLTangerineModule yLTangerineModule, ContinuationImpl continuation) {
        super(continuation);
        this.module = yLTangerineModule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        ArrayList scanPermissions = YLTangerineModule.scanPermissions;
        // Unlike setupBeaconReceiver, this is an instance call on the stored module. After the
        // flag is set, a label of 2 becomes -2147483646.
        return this.module.checkAndRequestPermissions(null, null, false, this);
    }
}
