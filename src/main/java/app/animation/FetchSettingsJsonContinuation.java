/*
 * Resumes a suspended settings fetch on the remote data source. It stores the resume value, sets
 * the sign bit of label and calls fetchSettingsJSON again, passing three nulls and itself.
 */
package app.animation;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.animationlayout.data.AnimationRemoteDataSource;

public final class FetchSettingsJsonContinuation extends c_2 {
    public Object result;
    public int label;
    public final AnimationRemoteDataSource source;

    public FetchSettingsJsonContinuation(AnimationRemoteDataSource source, d_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        // The answer goes back unwrapped, whether it is the suspended marker or a result.
        return this.source.fetchSettingsJSON(null, null, null, this);
    }
}
