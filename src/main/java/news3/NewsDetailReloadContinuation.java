/*
 * Suspension state for YLPrDetailUseCase.reloadData_0E7RQCE. On resume it stores the delivered
 * value, sets the sign bit of label and re-enters reloadData_0E7RQCE, passing itself as the
 * continuation.
 */
package news3;

import li.yapp.sdk.features.telretor.data.YLBioCallback;
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase;

import xa.Result;
import Ba.Continuation;
import Ca.CoroutineSingletons;
import Da.ContinuationImpl;

public final class NewsDetailReloadContinuation extends ContinuationImpl {
    public YLBioCallback callback;
    public int label;
    public Object result;
    public YLPrDetailUseCase savedUseCase;
    public final YLPrDetailUseCase useCase;

    public NewsDetailReloadContinuation(YLPrDetailUseCase yLPrDetailUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = yLPrDetailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reloadData_0E7RQCE = this.useCase.reloadData_0E7RQCE(null, null, this);
        // COROUTINE_SUSPENDED is returned as is so the caller suspends as well; any completed
        // value is boxed in a Result first.
        return reloadData_0E7RQCE == CoroutineSingletons.COROUTINE_SUSPENDED ? reloadData_0E7RQCE : new Result(reloadData_0E7RQCE);
    }
}
