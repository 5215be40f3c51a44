/*
 * Immutable pair of a list position and a view blueprint, compared and hashed by both values.
 */
package dradeza;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;

public final class MeasureItem {
    public final int index;
    public final ViewBlueprint blueprint;

    public MeasureItem(int index, ViewBlueprint viewBlueprint) {
        // A null blueprint is rejected here, which lets equals, hashCode and toString use it
        // without null checks.
        Intrinsics.checkNotNullParameter(viewBlueprint, "blueprint");
        this.index = index;
        this.blueprint = viewBlueprint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeasureItem)) {
            return false;
        }
        MeasureItem measureItem = (MeasureItem) obj;
        if (this.index != measureItem.index) {
            return false;
        }
        return Intrinsics.areEqual(this.blueprint, measureItem.blueprint);
    }

    @Override
    public final int hashCode() {
        // The hash is the blueprint hash plus 31 times the index hash; for index 2 that is
        // blueprint.hashCode() plus 62.
        return this.blueprint.hashCode() + (Integer.hashCode(this.index) * 31);
    }

    @Override
    public final String toString() {
        return "MeasureItem(index=" + this.index + ", blueprint=" + this.blueprint + ")";
    }
}
