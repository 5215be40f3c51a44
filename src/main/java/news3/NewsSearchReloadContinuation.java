/*
 * Suspension state for YLPrSearchUseCase.reloadData_0E7RQCE. On resume it stores the delivered
 * value, sets the sign bit of label and re-enters reloadData_0E7RQCE, passing itself as the
 * continuation.
 */
package news3;

import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell;
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;

import xa.Result;
import Ba.Continuation;
import Ca.CoroutineSingletons;
import Da.ContinuationImpl;

public final class NewsSearchReloadContinuation extends ContinuationImpl {
    public YLPrSearchCell.Callback callback;
    public int label;
    public Object result;
    public YLPrSearchUseCase savedUseCase;
    public final YLPrSearchUseCase useCase;

    public NewsSearchReloadContinuation(YLPrSearchUseCase yLPrSearchUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = yLPrSearchUseCase;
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
