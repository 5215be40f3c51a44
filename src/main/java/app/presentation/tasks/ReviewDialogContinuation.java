/*
 * Keeps the suspended state of ReviewDialogManager's showReviewDialogIfNeed between resumptions.
 * The typed L$ fields leave room for a manager, a main activity and a review trigger.
 */
package app.presentation.tasks;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.view.YLMainActivity;

public final class ReviewDialogContinuation extends ContinuationImpl {
    public ReviewDialogManager L$0;
    public YLMainActivity L$1;
    public ReviewTrigger L$2;
    public Object result;
    public int label;
    public final ReviewDialogManager this$0;

    public ReviewDialogContinuation(ReviewDialogManager reviewDialogManager, Continuation continuation) {
        super(continuation);
        this.this$0 = reviewDialogManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with its sign bit while keeping the lower bits, then resumes through the
        // static accessor with the manager, a null activity argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return ReviewDialogManager._access$showReviewDialogIfNeed(this.this$0, null, this);
    }
}
