/*
 * Turns a zero-argument call into one reader action sent to the shared action handler, picked by
 * the number fixed at construction. The screen-type content keeps one instance per action in
 * remembered composition state.
 */
package app.ebook.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

public final class ActionDispatcher implements Function0 {
    public final int classId;
    public final ActionAndScrollLambda onAction;

    public ActionDispatcher(ActionAndScrollLambda onAction, int classId) {
        this.classId = classId;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 1 send grid-list and download. Every other id, including 2, sends finish.
        switch (this.classId) {
            case 0:
                this.onAction.invoke(BookReaderViewModel.Action.ShowGridList.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(BookReaderViewModel.Action.Download.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(BookReaderViewModel.Action.Finish.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
