/*
 * Replays one of three composable calls with a stored modifier, four untyped slots and flags. Kind
 * 0 redraws the book grid list container and kind 1 a video item. Every other kind leaves the
 * switch without a match and draws the image-text layout. Each call gets the stored flags with the
 * lowest bit set, passed through updateChangedFlags. The incoming changed value is only unboxed.
 */
package app.ebook.reader;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemAKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookGridListContainerKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

/**
 * Slot types depend on kind. Kind 0 takes loaded state, callback, action and content slot. Kind 1
 * takes blueprint, player pool, mediator factory and atom interface. Any other kind takes image
 * position, disclosure indicator and two content functions.
 */
public final class ItemComposableLambda implements functions.Function2 { public final int kind; public final Object first; public final Object second; public final Object third; public final Object fourth; public final ui.Modifier modifier; public final int flags;
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        runtime.Composer composer = (runtime.Composer) composerValue;
        ((Integer) changedValue).intValue();
        switch (this.kind) {
            case 0:
                // For example, stored flags 0 become 1 before updateChangedFlags.
                int gridFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                BookGridListContainerKt.BookGridListContainer(this.modifier, (BookReaderViewModel.State.Loaded) this.first, (functions.Function1) this.second, (functions.Function0) this.third, (functions.ContentSlot) this.fourth, composer, gridFlags);
                return core.Unit.INSTANCE;
            case 1:
                int videoFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
                VideoItemAKt.VideoItemA(this.modifier, (VideoItemAViewBlueprint) this.first, (ExoPlayerInstancePool) this.second, (VideoPlayerMediator.Factory) this.third, (AtomInterface) this.fourth, composer, videoFlags);
                return core.Unit.INSTANCE;
        }
        // Kinds other than 0 and 1 have no case, so they reach this call after the switch.
        int layoutFlags = runtime.ComposeUtils.updateChangedFlags(this.flags | 1);
        VerticalItemContentLayoutKt.ImageTextLayout(this.modifier, (VerticalItemImagePosition) this.first, (DisclosureIndicatorAppearance) this.second, (functions.Function2) this.third, (functions.Function2) this.fourth, composer, layoutFlags);
        return core.Unit.INSTANCE;
    }

    /**
     * One constructor serves all kinds, so the caller must put the slot types that match the
     * chosen kind.
     */
    public ItemComposableLambda(ui.Modifier modifier, Object first, Object second, Object third, Object fourth, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }
}
