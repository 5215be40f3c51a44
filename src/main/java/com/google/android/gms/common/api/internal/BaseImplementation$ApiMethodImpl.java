/*
 * Wraps one API call as a pending result, which a subclass carries out in doExecute against a
 * client. execute turns remote failures into a failed Status and completes the result with it
 * through setFailedResult.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.R$string;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.SimpleClientAdapter;

import java.util.Objects;

public abstract class BaseImplementation$ApiMethodImpl<R extends Result, A extends Api.AnyClient> extends BasePendingResult<R> implements BaseImplementation$ResultHolder<R> {
    public final Api.AnyClientKey<A> clientKey;
    public final Api<?> api;

    public BaseImplementation$ApiMethodImpl(Api<?> api, GoogleApiClient googleApiClient) {
        super((GoogleApiClient) R$string.checkNotNull(googleApiClient, "GoogleApiClient must not be null"));
        R$string.checkNotNull(api, "Api must not be null");
        // Unchecked cast; it holds only if the key of api belongs to client type A.
        this.clientKey = (Api.AnyClientKey<A>) api.getClientKey();
        this.api = api;
    }

    public final void execute(A client) throws DeadObjectException {
        // Calls through a SimpleClientAdapter run without a client.
        if (client instanceof SimpleClientAdapter) {
            Objects.requireNonNull((SimpleClientAdapter) client);
            client = null;
        }
        try {
            doExecute(client);
        } catch (DeadObjectException e) {
            // The result is failed before rethrowing, so it completes even though the caller also
            // gets the exception.
            setFailedResult(new Status(1, 8, e.getLocalizedMessage(), null));
            throw e;
        } catch (RemoteException e) {
            // Other remote errors are not rethrown; the failed result is their only trace.
            setFailedResult(new Status(1, 8, e.getLocalizedMessage(), null));
        }
    }

    public final void setFailedResult(Status status) {
        // A success Status is rejected here.
        R$string.checkArgument(!status.isSuccess(), "Failed result must not be success");
        setResult(createFailedResult(status));
    }

    /**
     * May receive null when execute was given a SimpleClientAdapter.
     */
    public abstract void doExecute(A client) throws RemoteException;
}
