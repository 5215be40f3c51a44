/*
 * Supplies the body that lays out an item's image and text between inner and outer content. Which
 * form it uses depends on the constructor: horizontal (mode 0) or vertical (mode 1). Mode 0
 * receives a scope, opens a row node itself, and calls the horizontal Contents helper with an
 * image size read from the captured layout state. Mode 1 receives a modifier instead of a scope
 * and passes it to ImageTextLayout, along with the vertical position and the disclosure indicator
 * appearance. VerticalAccessoryContentLambda builds the mode 1 form.
 */
package ed;

import f1.z;

import g0.b0_2;
import g0.d0_2;
import g0.f0_2;
import g0.w_2;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;

import u0.Y_2;
import u0.j0_2;

public final class ItemContentsLambda implements Ma.o_2 {
    // 0: horizontal item contents, 1: vertical item contents
    public final int mode;
    /**
     * Holds a HorizontalItemImagePosition in mode 0 and a VerticalItemImagePosition in mode 1;
     * invoke casts it to match the mode.
     */
    public final Enum $imagePosition;
    /**
     * Holds the Y_2 layout state in mode 0 and the DisclosureIndicatorAppearance in mode 1.
     */
    public final Object $layoutState;
    public final C0.f_2 innerContent;
    public final C0.f_2 outerContent;

    public ItemContentsLambda(HorizontalItemImagePosition imagePosition, C0.f_2 innerContent, C0.f_2 outerContent, Y_2 layoutState) {
        this.mode = 0;
        this.$imagePosition = imagePosition;
        this.innerContent = innerContent;
        this.outerContent = outerContent;
        this.$layoutState = layoutState;
    }

    public ItemContentsLambda(VerticalItemImagePosition verticalItemImagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, C0.f_2 innerContent, C0.f_2 outerContent) {
        this.mode = 1;
        this.$imagePosition = verticalItemImagePosition;
        this.$layoutState = disclosureIndicatorAppearance;
        this.innerContent = innerContent;
        this.outerContent = outerContent;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // Any mode other than 0 takes the vertical branch; the constructors only ever set 0 or 1.
        switch (this.mode) {
            case 0: {
                w_2 scope = (w_2) scopeObject;
                u0.l_2 composer = (u0.l_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                Na.m_2.e(scope, "$this$OuterAccessoryContainer");
                // When the masked flags equal 16 and x() is true, only O() runs and the row node
                // is not emitted.
                if ((changed & 81) == 16 && ((u0.o_2) composer).x()) {
                    ((u0.o_2) composer).O();
                } else {
                    // Row node that hosts the horizontal contents
                    H0.g_2 verticalAlignment = H0.b_2.i0;
                    H0.m_2 modifier = H0.m_2.X;
                    // The measure policy is built from g0.m_2.a and the vertical alignment above,
                    // with flags 48.
                    d0_2 measurePolicy = b0_2.a(g0.m_2.a, verticalAlignment, composer, 48);
                    u0.o_2 composerImpl = (u0.o_2) composer;
                    // The key hash, local map and materialized modifier are all taken before Y()
                    // and written into the node after it.
                    int compositeKeyHash = composerImpl.P;
                    j0_2 localMap = composerImpl.m();
                    H0.p_2 materializedModifier = H0.r_2.d(modifier, composer);
                    f1.j_2.S.getClass();
                    z nodeFactory = f1.i_2.b;
                    composerImpl.Y();
                    // When composerImpl.O is true, a node is created from nodeFactory through l;
                    // otherwise i0() is called instead.
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.i0();
                    }
                    // Measure policy, local map, key hash and modifier are written in that order
                    // through the setters held on f1.i_2.
                    u0.b_2.w(f1.i_2.e, measurePolicy, composer);
                    u0.b_2.w(f1.i_2.d, localMap, composer);
                    f1.h_2 setCompositeKeyHash = f1.i_2.f;
                    // The hash setter runs only when O is true or the value from I() differs from
                    // compositeKeyHash, so an unchanged hash is not written again.
                    if (composerImpl.O || !Na.m_2.a(composerImpl.I(), compositeKeyHash)) {
                        X0.a_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
                    }
                    u0.b_2.w(f1.i_2.c, materializedModifier, composer);
                    f0_2 rowScope = f0_2.a;
                    // The image size is read from the captured Y_2 state through the layout's
                    // accessor on every invoke, not stored at construction.
                    float imageSize = HorizontalItemContentLayoutKt._access$HorizontalItemContentLayout$lambda$1((Y_2) this.$layoutState);
                    C0.f_2 composableLambda = this.innerContent;
                    C0.f_2 composableLambda2 = this.outerContent;
                    // Contents gets the fixed row scope f0_2.a, not the scope passed in, together
                    // with flags 27654.
                    HorizontalItemContentLayoutKt._access$Contents_DzVHIIc(rowScope, imageSize, (HorizontalItemImagePosition) this.$imagePosition, composableLambda, composableLambda2, composer, 27654);
                    // p(true) closes out the row branch after Contents returns.
                    composerImpl.p(true);
                }
                return xa.r_2.a;
            }
            default: {
                // In this mode the first argument is the modifier for the contents rather than a
                // scope.
                H0.p_2 contentsModifier = (H0.p_2) scopeObject;
                u0.l_2 composer = (u0.l_2) composerObject;
                int changed = ((Number) changedObject).intValue();
                Na.m_2.e(contentsModifier, "contentsModifier");
                // If the low flag bits for the modifier are 0, they are filled in from
                // g(contentsModifier): 4 when it returns true, 2 otherwise. For example, the 48
                // passed by VerticalAccessoryContentLambda becomes 52 or 50.
                if ((changed & 14) == 0) {
                    changed |= ((u0.o_2) composer).g(contentsModifier) ? 4 : 2;
                }
                // After that adjustment, masked flags equal to 18 with x() returning true skip the
                // layout through O().
                if ((changed & 91) == 18 && ((u0.o_2) composer).x()) {
                    ((u0.o_2) composer).O();
                } else {
                    // Only the modifier bits are kept, and the fixed 28160 is added; for example,
                    // changed 50 yields 2 | 28160 = 28162.
                    int flags = (changed & 14) | 28160;
                    VerticalItemImagePosition verticalItemImagePosition = (VerticalItemImagePosition) this.$imagePosition;
                    DisclosureIndicatorAppearance disclosureIndicatorAppearance = (DisclosureIndicatorAppearance) this.$layoutState;
                    C0.f_2 composableLambda = this.innerContent;
                    C0.f_2 composableLambda2 = this.outerContent;
                    VerticalItemContentLayoutKt.ImageTextLayout(contentsModifier, verticalItemImagePosition, disclosureIndicatorAppearance, composableLambda, composableLambda2, composer, flags);
                }
                return xa.r_2.a;
            }
        }
    }
}
