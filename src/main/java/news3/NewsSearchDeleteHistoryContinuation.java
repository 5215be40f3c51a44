/*
 * Suspension state for YLPrSearchUseCase.deleteHistory_0E7RQCE. On resume it stores the delivered
 * value, sets label's sign bit and re-enters deleteHistory_0E7RQCE with itself as the
 * continuation.
 */
package news3;

import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;

import xa.Result;
import Ba.Continuation;
import Ca.CoroutineSingletons;
import Da.ContinuationImpl;

public final class NewsSearchDeleteHistoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final YLPrSearchUseCase useCase;

    public NewsSearchDeleteHistoryContinuation(YLPrSearchUseCase yLPrSearchUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = yLPrSearchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleteHistory_0E7RQCE = this.useCase.deleteHistory_0E7RQCE(null, null, this);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends as well; any completed
        // value is boxed in a Result first.
        return deleteHistory_0E7RQCE == CoroutineSingletons.COROUTINE_SUSPENDED ? deleteHistory_0E7RQCE : new Result(deleteHistory_0E7RQCE);
    }
}
