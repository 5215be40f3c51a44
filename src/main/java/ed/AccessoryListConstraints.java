/*
 * Builds the constraint block for an element that spans a list of accessories. It first links four
 * of the element's anchors to the parent's anchors. Then, for each accessory, it adds one more
 * link to that accessory's own anchor set. The accessory's Outer position ordinal decides which
 * anchor is linked, in groups of three ordinals. $accessories and $anchorSets are read in step, so
 * entry i of each belongs together.
 */
package ed;

import G1.t_2;
import G1.v_2;

import I6.U4_2;
import I6.V4_2;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance;
import li.yapp.sdk.features.atom.domain.entity.element.Accessory;

public final class AccessoryListConstraints implements Ma.k {
    public final List $accessories;
    /**
     * Must hold at least as many entries as $accessories, or get(index) throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList $anchorSets;

    public AccessoryListConstraints(ArrayList anchorSets, List accessories) {
        this.$accessories = accessories;
        this.$anchorSets = anchorSets;
    }

    @Override
    public final Object invoke(Object scopeObject) {
        G1.f_2 constrainAs = (G1.f_2) scopeObject;
        Na.m_2.e(constrainAs, "$this$constrainAs");
        G1.g_2 parent = constrainAs.c;
        // The four base links tie f, i, e and h to the parent anchors d, g, c and f, in that
        // order, each with 0.0f and 6.
        U4_2.a(constrainAs.f, parent.d, 0.0f, 6);
        U4_2.a(constrainAs.i, parent.g, 0.0f, 6);
        V4_2.a(constrainAs.e, parent.c, 0.0f, 6);
        V4_2.a(constrainAs.h, parent.f, 0.0f, 6);
        constrainAs.b(new v_2(t_2.Z));
        List list = this.$accessories;
        ArrayList arrayList = this.$anchorSets;
        int index = 0;
        // An empty accessory list leaves only the four base links and the b call.
        for (Object item : list) {
            int nextIndex = index + 1;
            // index only goes negative after int overflow; that path calls ya.p_2.r() and then
            // throws a NullPointerException.
            if (index < 0) {
                ya.p_2.r();
                throw null;
            }
            // Every accessory must have an Outer position; any other position type makes this cast
            // throw ClassCastException.
            AccessoryAppearance.Position.Outer outer = (AccessoryAppearance.Position.Outer) ((Accessory) item).getAppearance().getPosition();
            // Ordinals 0-2 link f to anchor g, 3-5 link h to anchor c, 6-8 link i to anchor d, and
            // 9-11 link e to anchor f. For example, an accessory at index 1 with ordinal 4 links
            // constrainAs.h to the c anchor of anchorSets.get(1).
            switch (outer.ordinal()) {
                case 0:
                    U4_2.a(constrainAs.f, ((G1.g_2) arrayList.get(index)).g, 0.0f, 6);
                    break;
                case 1:
                    U4_2.a(constrainAs.f, ((G1.g_2) arrayList.get(index)).g, 0.0f, 6);
                    break;
                case 2:
                    U4_2.a(constrainAs.f, ((G1.g_2) arrayList.get(index)).g, 0.0f, 6);
                    break;
                case 3:
                    V4_2.a(constrainAs.h, ((G1.g_2) arrayList.get(index)).c, 0.0f, 6);
                    break;
                case 4:
                    V4_2.a(constrainAs.h, ((G1.g_2) arrayList.get(index)).c, 0.0f, 6);
                    break;
                case 5:
                    V4_2.a(constrainAs.h, ((G1.g_2) arrayList.get(index)).c, 0.0f, 6);
                    break;
                case 6:
                    U4_2.a(constrainAs.i, ((G1.g_2) arrayList.get(index)).d, 0.0f, 6);
                    break;
                case 7:
                    U4_2.a(constrainAs.i, ((G1.g_2) arrayList.get(index)).d, 0.0f, 6);
                    break;
                case 8:
                    U4_2.a(constrainAs.i, ((G1.g_2) arrayList.get(index)).d, 0.0f, 6);
                    break;
                case 9:
                    V4_2.a(constrainAs.e, ((G1.g_2) arrayList.get(index)).f, 0.0f, 6);
                    break;
                case 10:
                    V4_2.a(constrainAs.e, ((G1.g_2) arrayList.get(index)).f, 0.0f, 6);
                    break;
                case 11:
                    V4_2.a(constrainAs.e, ((G1.g_2) arrayList.get(index)).f, 0.0f, 6);
                    break;
                // Any ordinal past 11 throws here instead of returning with only the links added
                // so far.
                default:
                    throw new D7.k(23, false);
            }
            index = nextIndex;
        }
        return xa.r_2.a;
    }
}
