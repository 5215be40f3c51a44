/*
 * Supplies a fresh DradeZaMeasurePolicy each time it is invoked. Density, the three content slots,
 * the items holder and the shared DradeZaState are captured at construction. Invoke reads the
 * holder's current value as the item list and wraps the state in a new MainSpaceOffsetProvider, so
 * each policy reflects the list and state at call time.
 */
package dradeza;

import functions.ContentSlot;

import functions.Function0;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaMeasurePolicy;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import runtime.MutableBoolState;

import unit.Density;

import providers.MainSpaceOffsetProvider;

public final class DradeZaItemsProvider implements Function0 {
    public final Density density;
    public final ContentSlot firstContent;
    public final ContentSlot secondContent;
    public final ContentSlot thirdContent;
    public final MutableBoolState items;
    public final DradeZaState state;

    public DradeZaItemsProvider(Density density, ContentSlot firstContent, ContentSlot secondContent, ContentSlot thirdContent, MutableBoolState items, DradeZaState state) {
        this.density = density;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The holder's value must be a List; any other value makes the cast throw
        // ClassCastException.
        List value = (List) this.items.getValue();
        DradeZaState state = this.state;
        // Built with selector 3 over the same state; a new instance is made per call rather than
        // shared between policies.
        MainSpaceOffsetProvider offsetProvider = new MainSpaceOffsetProvider(state, 3);
        ContentSlot secondContent = this.secondContent;
        ContentSlot thirdContent = this.thirdContent;
        Density density = this.density;
        ContentSlot firstContent = this.firstContent;
        return new DradeZaMeasurePolicy(value, density, firstContent, secondContent, thirdContent, offsetProvider);
    }
}
