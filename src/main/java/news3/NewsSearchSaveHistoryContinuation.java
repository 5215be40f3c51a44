/*
 * Suspension state for YLPrSearchUseCase.saveHistory. On resume it stores the delivered value,
 * sets label's sign bit and calls saveHistory again with itself as the continuation.
 */
package news3;

import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase;

import Ba.Continuation;
import Da.ContinuationImpl;

public final class NewsSearchSaveHistoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final YLPrSearchUseCase useCase;

    public NewsSearchSaveHistoryContinuation(YLPrSearchUseCase yLPrSearchUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = yLPrSearchUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call's result, including any suspension marker, is returned without wrapping.
        return this.useCase.saveHistory(null, null, null, null, this);
    }
}
