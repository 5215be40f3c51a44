/*
 * Resumes a suspended settings fetch on the repository. invokeSuspend records the value it is
 * resumed with, marks label, then calls fetchSettingsJSON_BWLJW6A again with three nulls and this
 * object as the last argument.
 */
package app.animation;

import Ba.d_2;

import Da.c_2;

import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository;

import xa.m_2;

public final class FetchSettingsContinuation extends c_2 {
    public Object result;
    public int label;
    public final AnimationLayoutRepository repository;

    public FetchSettingsContinuation(AnimationLayoutRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low bits already held in label
        // are kept.
        this.label = this.label | Integer.MIN_VALUE;
        Object response = this.repository.fetchSettingsJSON_BWLJW6A(null, null, null, this);
        // A COROUTINE_SUSPENDED answer is returned as it is, and any other answer is wrapped in
        // m_2.
        return response == Ca.a_2.COROUTINE_SUSPENDED ? response : new m_2(response);
    }
}
