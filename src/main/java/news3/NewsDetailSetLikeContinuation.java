/*
 * Suspension state for YLPrDetailUseCase.setLike_BWLJW6A. On resume it stores the delivered value,
 * sets label's sign bit and re-enters setLike_BWLJW6A with itself as the continuation.
 */
package news3;

import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase;

import xa.Result;
import Ba.Continuation;
import Ca.CoroutineSingletons;
import Da.ContinuationImpl;

public final class NewsDetailSetLikeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final YLPrDetailUseCase useCase;

    public NewsDetailSetLikeContinuation(YLPrDetailUseCase yLPrDetailUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = yLPrDetailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object like_BWLJW6A = this.useCase.setLike_BWLJW6A(null, null, false, this);
        // COROUTINE_SUSPENDED is returned as is; any completed value is boxed in a Result first.
        return like_BWLJW6A == CoroutineSingletons.COROUTINE_SUSPENDED ? like_BWLJW6A : new Result(like_BWLJW6A);
    }
}
