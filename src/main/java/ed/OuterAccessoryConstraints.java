/*
 * Builds the constraint block for one accessory placed outside an item. Each Outer position
 * ordinal links one anchor of the constrained element to its parent, plus one or two more to the
 * captured anchor set. The ordinals fall into four groups of three that share the parent link.
 * Within each group, the middle ordinal adds both of the links that the first and last ordinals
 * add separately. AccessoryListConstraints uses the same grouping of ordinals for the element that
 * spans all accessories.
 */
package ed;

import I6.U4_2;
import I6.V4_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance;
import li.yapp.sdk.features.atom.domain.entity.element.Accessory;

public final class OuterAccessoryConstraints implements Ma.k {
    public final Accessory $accessory;
    public final G1.g_2 $anchors;

    public OuterAccessoryConstraints(Accessory accessory, G1.g_2 anchors) {
        this.$accessory = accessory;
        this.$anchors = anchors;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        G1.f_2 constrainAs = (G1.f_2) scopeObject;
        Na.m_2.e(constrainAs, "$this$constrainAs");
        // A position that is not Outer makes this cast throw ClassCastException.
        AccessoryAppearance.Position.Outer position = (AccessoryAppearance.Position.Outer) this.$accessory.getAppearance().getPosition();
        // Every link passes 0.0f and 6 to U4_2.a or V4_2.a, so the cases differ only in which
        // anchors are paired.
        switch (position.ordinal()) {
            // Ordinals 0-2 tie f to the parent's d anchor and i to anchor d. Ordinal 0 adds e to
            // anchor c, ordinal 2 adds h to anchor f.
            case 0:
                U4_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6);
                V4_2.a(constrainAs.e, this.$anchors.c, 0.0f, 6);
                U4_2.a(constrainAs.i, this.$anchors.d, 0.0f, 6);
                break;
            // Ordinal 1 combines the links of 0 and 2: e to anchor c and h to anchor f, plus i to
            // anchor d.
            case 1:
                U4_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6);
                V4_2.a(constrainAs.e, this.$anchors.c, 0.0f, 6);
                V4_2.a(constrainAs.h, this.$anchors.f, 0.0f, 6);
                U4_2.a(constrainAs.i, this.$anchors.d, 0.0f, 6);
                break;
            case 2:
                U4_2.a(constrainAs.f, constrainAs.c.d, 0.0f, 6);
                V4_2.a(constrainAs.h, this.$anchors.f, 0.0f, 6);
                U4_2.a(constrainAs.i, this.$anchors.d, 0.0f, 6);
                break;
            // Ordinals 3-5 tie h to the parent's f anchor and e to anchor f. Ordinal 3 adds f to
            // anchor d, ordinal 5 adds i to anchor g, and ordinal 4 adds both.
            case 3:
                V4_2.a(constrainAs.h, constrainAs.c.f, 0.0f, 6);
                V4_2.a(constrainAs.e, this.$anchors.f, 0.0f, 6);
                U4_2.a(constrainAs.f, this.$anchors.d, 0.0f, 6);
                break;
            case 4:
                V4_2.a(constrainAs.h, constrainAs.c.f, 0.0f, 6);
                V4_2.a(constrainAs.e, this.$anchors.f, 0.0f, 6);
                U4_2.a(constrainAs.f, this.$anchors.d, 0.0f, 6);
                U4_2.a(constrainAs.i, this.$anchors.g, 0.0f, 6);
                break;
            case 5:
                V4_2.a(constrainAs.h, constrainAs.c.f, 0.0f, 6);
                V4_2.a(constrainAs.e, this.$anchors.f, 0.0f, 6);
                U4_2.a(constrainAs.i, this.$anchors.g, 0.0f, 6);
                break;
            // Ordinals 6-8 tie i to the parent's g anchor and f to anchor g. Ordinal 6 adds h to
            // anchor f, ordinal 8 adds e to anchor c, and ordinal 7 adds both.
            case 6:
                U4_2.a(constrainAs.i, constrainAs.c.g, 0.0f, 6);
                V4_2.a(constrainAs.h, this.$anchors.f, 0.0f, 6);
                U4_2.a(constrainAs.f, this.$anchors.g, 0.0f, 6);
                break;
            case 7:
                U4_2.a(constrainAs.i, constrainAs.c.g, 0.0f, 6);
                V4_2.a(constrainAs.e, this.$anchors.c, 0.0f, 6);
                V4_2.a(constrainAs.h, this.$anchors.f, 0.0f, 6);
                U4_2.a(constrainAs.f, this.$anchors.g, 0.0f, 6);
                break;
            case 8:
                U4_2.a(constrainAs.i, constrainAs.c.g, 0.0f, 6);
                V4_2.a(constrainAs.e, this.$anchors.c, 0.0f, 6);
                U4_2.a(constrainAs.f, this.$anchors.g, 0.0f, 6);
                break;
            // Ordinals 9-11 tie e to the parent's c anchor and h to anchor c. Ordinal 9 adds i to
            // anchor g, ordinal 11 adds f to anchor d, and ordinal 10 adds both.
            case 9:
                V4_2.a(constrainAs.e, constrainAs.c.c, 0.0f, 6);
                V4_2.a(constrainAs.h, this.$anchors.c, 0.0f, 6);
                U4_2.a(constrainAs.i, this.$anchors.g, 0.0f, 6);
                break;
            case 10:
                V4_2.a(constrainAs.e, constrainAs.c.c, 0.0f, 6);
                V4_2.a(constrainAs.h, this.$anchors.c, 0.0f, 6);
                U4_2.a(constrainAs.f, this.$anchors.d, 0.0f, 6);
                U4_2.a(constrainAs.i, this.$anchors.g, 0.0f, 6);
                break;
            case 11:
                V4_2.a(constrainAs.e, constrainAs.c.c, 0.0f, 6);
                V4_2.a(constrainAs.h, this.$anchors.c, 0.0f, 6);
                U4_2.a(constrainAs.f, this.$anchors.d, 0.0f, 6);
                break;
            // Ordinals past 11 throw rather than return with no links added.
            default:
                throw new D7.k(23, false);
        }
        return xa.r_2.a;
    }
}
