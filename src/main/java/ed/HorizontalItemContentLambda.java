/*
 * Re-invokes ImageAndTextRow with the row scope, image size, image position, inner content and
 * outer content captured at construction, so the same row can be composed again with its original
 * arguments. Only the composer changes from call to call.
 */
package ed;

import g0.e0_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;

public final class HorizontalItemContentLambda implements Ma.n_2 {
    public final float $imageSize;
    public final HorizontalItemImagePosition $imagePosition;
    public final Ma.n_2 innerContent;
    public final Ma.n_2 outerContent;
    public final int previousChangedFlags;
    public final e0_2 rowScope;

    public HorizontalItemContentLambda(e0_2 rowScope, float imageSize, HorizontalItemImagePosition imagePosition, Ma.n_2 innerContent, Ma.n_2 outerContent, int changedFlags) {
        this.rowScope = rowScope;
        this.$imageSize = imageSize;
        this.$imagePosition = imagePosition;
        this.innerContent = innerContent;
        this.outerContent = outerContent;
        this.previousChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        u0.l_2 composer = (u0.l_2) composerObject;
        ((Integer) changedObject).intValue();
        // The stored flags get their low bit set before going through u0.b_2.z; for example,
        // stored flags of 6 become 7 before that call.
        int flags = u0.b_2.z(this.previousChangedFlags | 1);
        HorizontalItemContentLayoutKt.ImageAndTextRow(this.rowScope, this.$imageSize, this.$imagePosition, this.innerContent, this.outerContent, composer, flags);
        return xa.r_2.a;
    }
}
