/*
 * Gathers five unrelated callbacks in one callable object. The kind field picks the callback, and
 * four untyped slots feed it; each branch casts the slots to the types it needs. Kind 0 sends a
 * reader action either straight to the view model or through a popup first. Kind 1 registers the
 * items of a horizontal scroll block with a lazy row. Kind 2 attaches a player listener and
 * returns a dispose handle. Kind 3 tracks content size, and any other kind launches an image load
 * for a text view. Slot contents must match the kind, or invoke fails at a cast.
 */
package app.ebook.reader;

import android.net.Uri;
import android.widget.TextView;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$1;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$2;
import li.yapp.sdk.features.atom.presentation.view.composable.block.HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$3;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt$AtomVideo$3$playerListener$1;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt$AtomVideo$lambda$11$$inlined$onDispose$1;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;
import li.yapp.sdk.features.ebook.presentation.view.composable.PopupState;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * A constructor sets kind and the four slots once, and the meaning of each slot depends on kind.
 * For kind 0, first is the loaded state, second the view model, third the show-popup flag holder
 * and fourth the popup state holder.
 */
public final class ActionAndScrollLambda implements functions.Function1 { public final int kind; public final Object first; public final Object second; public final Object third; public final Object fourth;
    @Override
    public final Object invoke(Object argument) {
        // Most branches return Unit. Kind 2 returns its dispose handle, and the default branch
        // returns whatever the launcher returns.
        switch (this.kind) {
            case 0:
                BookReaderViewModel.Action action = (BookReaderViewModel.Action) argument;
                kotlin.collections.internal.Intrinsics.checkNotNullParameter(action, "action");
                // A popup is considered only when this Boolean is true.
                boolean showPopup = (Boolean) ((runtime.MutableBoolState) this.third).getValue();
                BookReaderViewModel viewModel = (BookReaderViewModel) this.second;
                runtime.MutableBoolState popupState;
                // Hold the action back while the popup is shown first
                if (showPopup && ((BookReaderViewModel.State.Loaded) this.first).getPageData().getPopup() != null && (PopupState) (popupState = (runtime.MutableBoolState) this.fourth).getValue() == PopupState.NONE) {
                    // The action is stored, not executed, and the popup state moves from NONE to
                    // SHOWING. A second call while the popup shows therefore fails the NONE check
                    // and goes to executeAction.
                    viewModel.setPendingAction(action);
                    popupState.setValue(PopupState.SHOWING);
                } else {
                    // Reached when the flag is false, the page has no popup, or the popup state is
                    // no longer NONE.
                    viewModel.executeAction(action);
                }
                return core.Unit.INSTANCE;
            case 1:
                lazy.LazyRowContent rowContent = (lazy.LazyRowContent) argument;
                kotlin.collections.internal.Intrinsics.checkNotNullParameter(rowContent, "$this$LazyRow");
                HorizontalScrollBlockViewBlueprint.Content content = (HorizontalScrollBlockViewBlueprint.Content) this.first;
                // The list is read once per call, and the row gets one interval with exactly
                // items.size() entries.
                List<HorizontalScrollBlockViewBlueprint.Item> items = content.getItems();
                lambdas.ItemKeyLambda keyLambda = new lambdas.ItemKeyLambda(13);
                int itemCount = items.size();
                // The key, type and item providers are all built over the same list, so an index
                // from the row maps to the same item in all three.
                HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$1 keyProvider = new HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$1(keyLambda, items);
                HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$2 typeProvider = new HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$2(items);
                runtime.MutableBoolState state = (runtime.MutableBoolState) this.third;
                HorizontalScrollBlockViewBlueprint blueprint = (HorizontalScrollBlockViewBlueprint) this.second;
                functions.ContentSlot itemContent = (functions.ContentSlot) this.fourth;
                HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$3 itemProvider = new HorizontalScrollKt$InnerHorizontalScroll$1$invoke$lambda$6$lambda$5$$inlined$itemsIndexed$default$3(items, content, blueprint, itemContent, state);
                composition.ComposableLambda itemLambda = new composition.ComposableLambda(-1091073711, itemProvider, true);
                lazy.RowItemInterval interval = new lazy.RowItemInterval(keyProvider, typeProvider, itemLambda);
                // An empty item list adds an interval with a count of 0.
                rowContent.intervals.addInterval(itemCount, interval);
                return core.Unit.INSTANCE;
            case 2:
                kotlin.collections.internal.Intrinsics.checkNotNullParameter((runtime.EffectScope) argument, "$this$DisposableEffect");
                // The listener gets third, fourth, second in that order, which is the parameter
                // order of the kind-2 constructor.
                runtime.MutableBoolState thirdState = (runtime.MutableBoolState) this.third;
                runtime.MutableBoolState fourthState = (runtime.MutableBoolState) this.fourth;
                runtime.MutableBoolState secondState = (runtime.MutableBoolState) this.second;
                AtomVideoKt$AtomVideo$3$playerListener$1 listener = new AtomVideoKt$AtomVideo$3$playerListener$1(thirdState, fourthState, secondState);
                player.VideoPlayer videoPlayer = (player.VideoPlayer) this.first;
                ((player.VideoPlayerImpl) videoPlayer).listeners.add(listener);
                return new AtomVideoKt$AtomVideo$lambda$11$$inlined$onDispose$1(videoPlayer, listener);
            case 3:
                // Kind 3 reports height changes to DradeZaState only while tracking is on; the
                // low 32 bits of the packed size are read as the height.
                geometry.PackedSize newSize = (geometry.PackedSize) argument;
                boolean tracking = (Boolean) ((runtime.MutableBoolState) this.third).getValue();
                runtime.MutableBoolState lastSize = (runtime.MutableBoolState) this.fourth;
                if (tracking) {
                    long previous = ((geometry.PackedSize) lastSize.getValue()).packed;
                    // A change is reported only when the new packed size differs from the stored
                    // one; an equal size is ignored.
                    if (newSize == null ? true : !geometry.PackedSize.equal(newSize.packed, previous)) {
                        long previousPacked = ((geometry.PackedSize) lastSize.getValue()).packed;
                        async.StateHolder holder = (async.StateHolder) this.first;
                        ViewBlueprint key = (ViewBlueprint) this.second;
                        kotlin.collections.internal.Intrinsics.checkNotNullParameter(key, "key");
                        // Masking keeps the low 32 bits: packed 0x0000012C000001F4 gives 0x1F4,
                        // which is 500.
                        int newHeight = (int) (newSize.packed & 0xffffffffL);
                        ((DradeZaState) holder.state)
                                .onContentSizeChanged$YappliSDK_release(key, (int) (previousPacked & 0xffffffffL), newHeight);
                    }
                }
                // The stored size is updated on every call, tracking or not. When tracking is
                // switched on later, the comparison uses the latest size rather than an old one.
                long packed = newSize.packed;
                lastSize.setValue(new geometry.PackedSize(packed));
                return core.Unit.INSTANCE;
            default:
                // For any kind other than 0 to 3, the argument must be a Uri and the third and
                // fourth slots must be Floats for the image load task.
                Uri uri = (Uri) argument;
                Float thirdValue = (Float) this.third;
                Float fourthValue = (Float) this.fourth;
                TextView textView = (TextView) this.second;
                text.ImageLoadTask task = new text.ImageLoadTask(textView, uri, thirdValue, fourthValue, null);
                // The task runs in the captured scope, and the null and 3 arguments are passed to
                // launch as they are.
                return async.Launcher.launch((async.Scope) this.first, null, task, 3);
        }
    }

    /**
     * Kind-2 constructor. Its three state parameters go into third, fourth and second, so invoke
     * hands them to the listener in parameter order.
     */
    public ActionAndScrollLambda(player.VideoPlayer videoPlayer, runtime.MutableBoolState thirdState, runtime.MutableBoolState fourthState, runtime.MutableBoolState secondState) {
        this.kind = 2;
        this.first = videoPlayer;
        this.third = thirdState;
        this.fourth = fourthState;
        this.second = secondState;
    }

    /**
     * General constructor. The caller chooses kind and must fill each slot with the type that
     * kind's branch casts to.
     */
    public ActionAndScrollLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind-1 constructor. The item content goes into fourth and the state into third, which
     * matches the casts in kind 1.
     */
    public ActionAndScrollLambda(HorizontalScrollBlockViewBlueprint.Content content, HorizontalScrollBlockViewBlueprint blueprint, functions.ContentSlot itemContent, runtime.MutableBoolState state) {
        this.kind = 1;
        this.first = content;
        this.second = blueprint;
        this.fourth = itemContent;
        this.third = state;
    }
}
