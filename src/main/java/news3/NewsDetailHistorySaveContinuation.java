/*
 * Suspension state for YLPrDetailUseCase.historySave. On resume it stores the delivered value,
 * sets label's sign bit and calls historySave again with itself as the continuation.
 */
package news3;

import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase;

import Ba.Continuation;
import Da.ContinuationImpl;

public final class NewsDetailHistorySaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final YLPrDetailUseCase useCase;

    public NewsDetailHistorySaveContinuation(YLPrDetailUseCase yLPrDetailUseCase, Continuation continuation) {
        super(continuation);
        this.useCase = yLPrDetailUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call's result, including any suspension marker, is returned without wrapping.
        return this.useCase.historySave(null, null, this);
    }
}
