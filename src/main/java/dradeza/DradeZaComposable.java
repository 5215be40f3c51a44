/*
 * Captures every argument of one DradeZa call so the Compose runtime can repeat that call later.
 * Nothing is computed at construction. Each invoke hands the stored modifier, state, blueprint,
 * three content slots and callback back to DradeZaKt.DradeZa, together with the composer the
 * runtime supplies. A rerun therefore sees exactly the values of the original call.
 */
package dradeza;

import ui.Modifier;

import functions.ContentSlot;

import functions.Function1;

import functions.Function2;

import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import runtime.Composer;

import runtime.ComposeUtils;

import lang.Unit;

/**
 * Restart lambda: when its scope is invalidated, the runtime calls this to run DradeZa again
 * with the same arguments.
 */
public final class DradeZaComposable implements Function2 {
    public final Modifier modifier;
    public final DradeZaState state;
    public final DradeZaViewBlueprint blueprint;
    public final ContentSlot firstContent;
    public final ContentSlot secondContent;
    public final ContentSlot thirdContent;
    public final Function1 callback;
    /**
     * Change flags captured from the original call; they are never modified, so every rerun
     * derives its flags from the same value.
     */
    public final int changed;

    public DradeZaComposable(Modifier modifier, DradeZaState state, DradeZaViewBlueprint blueprint, ContentSlot firstContent, ContentSlot secondContent, ContentSlot thirdContent, Function1 callback, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.blueprint = blueprint;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer; the integer is unboxed,
        // but its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Re-invoke the composable with the forced-recompose bit set.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        DradeZaKt.DradeZa(this.modifier, this.state, this.blueprint, this.firstContent, this.secondContent, this.thirdContent, this.callback, composer, changedFlags);
        // Returns Unit because the Function2 contract requires a result object.
        return Unit.INSTANCE;
    }
}
