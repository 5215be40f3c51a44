/*
 * Composes the vertical item's contents, wrapped in an outer accessory container when there are
 * accessories. The contents come from ItemContentsLambda in its vertical mode, built with the
 * captured position, disclosure indicator appearance, and inner and outer content. The modifier
 * goes to the container when one is used, and straight to the contents otherwise.
 */
package ed;

import java.util.List;

import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainerKt;

public final class VerticalAccessoryContentLambda implements Ma.n_2 {
    public final List $accessories;
    public final DisclosureIndicatorAppearance $appearance;
    public final C0.f_2 $innerContent;
    public final C0.f_2 $outerContent;
    public final VerticalItemImagePosition $position;
    public final H0.p_2 $this_VerticalItemContentLayout;

    public VerticalAccessoryContentLambda(List accessories, H0.p_2 modifier, VerticalItemImagePosition verticalItemImagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, C0.f_2 innerContent, C0.f_2 outerContent) {
        this.$accessories = accessories;
        this.$this_VerticalItemContentLayout = modifier;
        this.$position = verticalItemImagePosition;
        this.$appearance = disclosureIndicatorAppearance;
        this.$innerContent = innerContent;
        this.$outerContent = outerContent;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        u0.l_2 composer = (u0.l_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the masked flags equal 2 and x() is true, O() is called and the contents lambda is
        // not built.
        if ((changed & 11) == 2 && ((u0.o_2) composer).x()) {
            ((u0.o_2) composer).O();
        } else {
            C0.f_2 composableLambda = this.$innerContent;
            C0.f_2 composableLambda2 = this.$outerContent;
            VerticalItemImagePosition verticalItemImagePosition = this.$position;
            DisclosureIndicatorAppearance disclosureIndicatorAppearance = this.$appearance;
            // Built before the branch so both paths compose the same contents; C0.g_2.e gets a
            // fixed key and the composer on every invoke.
            C0.f_2 contentsLambda = C0.g_2.e(1580172305, new ItemContentsLambda(verticalItemImagePosition, disclosureIndicatorAppearance, composableLambda, composableLambda2), composer);
            List list = this.$accessories;
            if (!list.isEmpty()) {
                u0.o_2 composerImpl = (u0.o_2) composer;
                composerImpl.U(-1390847302);
                // The contents are wrapped in Sc.e_2 with 13 before reaching the container, which
                // gets this item's modifier and flags 448.
                OuterAccessoryContainerKt.OuterAccessoryContainer(this.$this_VerticalItemContentLayout, list, C0.g_2.e(576787687, new Sc.e_2(contentsLambda, 13), composerImpl), composerImpl, 448);
                composerImpl.p(false);
            } else {
                u0.o_2 composerImpl = (u0.o_2) composer;
                composerImpl.U(-1390529645);
                // Called directly with the modifier and changed 48. Since 48 & 14 is 0,
                // ItemContentsLambda fills in the modifier bits from g(contentsModifier) before
                // laying out.
                contentsLambda.invoke(this.$this_VerticalItemContentLayout, composerImpl, Integer.valueOf(48));
                composerImpl.p(false);
            }
        }
        return xa.r_2.a;
    }
}
