/*
 * Re-invokes one of two composables with the arguments captured at construction:
 * VerticalItemContentLayout for the first constructor, DradeZaContents for the second. Both forms
 * share one set of fields, reused with different meanings per mode. Both forward the captured
 * changed flags rather than the ones passed to invoke, so only the composer differs from call to
 * call.
 */
package ed;

import java.util.List;

import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance;
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

public final class ItemLayoutLambda implements Ma.n_2 {
    // 0: vertical item content layout, 1: main space contents
    public final int mode;
    /**
     * Field types depend on mode: in mode 1 these hold a RectDp, a DradeZaState and slot
     * lambdas, so the casts in invoke must follow the constructor used.
     */
    public final Object $appearance;
    /**
     * The accessory list in mode 0, and the list argument of DradeZaContents in mode 1.
     */
    public final List $accessories;
    public final int $changed;
    /**
     * Holds a Ma.n_2 content lambda in mode 0 and the first Ma.p_2 slot in mode 1; $secondContent
     * follows the same split with the second slot.
     */
    public final xa.c_2 $firstContent;
    /**
     * A List of inner accessories in mode 0, and the Ma.k fourth slot in mode 1.
     */
    public final Object $innerAccessories;
    /**
     * A List of outer accessories in mode 0, and the Ma.p_2 third slot in mode 1.
     */
    public final Object $outerAccessories;
    /**
     * The VerticalItemImagePosition in mode 0, and the DradeZaState in mode 1.
     */
    public final Object $position;
    public final xa.c_2 $secondContent;
    /**
     * The modifier passed first to whichever composable the mode selects.
     */
    public final H0.p_2 $this_VerticalItemContentLayout;

    /**
     * Builds the mode 0 form; the disclosure indicator appearance goes into $appearance.
     */
    public ItemLayoutLambda(H0.p_2 modifier, VerticalItemImagePosition verticalItemImagePosition, DisclosureIndicatorAppearance disclosureIndicatorAppearance, Ma.n_2 firstContent, Ma.n_2 secondContent, List list, List outerAccessories, List innerAccessories, int changed) {
        this.mode = 0;
        this.$this_VerticalItemContentLayout = modifier;
        this.$position = verticalItemImagePosition;
        this.$appearance = disclosureIndicatorAppearance;
        this.$firstContent = firstContent;
        this.$secondContent = secondContent;
        this.$accessories = list;
        this.$outerAccessories = outerAccessories;
        this.$innerAccessories = innerAccessories;
        this.$changed = changed;
    }

    /**
     * Builds the mode 1 form; the RectDp goes into $appearance and the four slots fill the two
     * content fields and the two accessory fields.
     */
    public ItemLayoutLambda(H0.p_2 modifier, DradeZaState dradeZaState, List list, RectDp rectDp, Ma.p_2 firstSlot, Ma.p_2 secondSlot, Ma.p_2 thirdSlot, Ma.k fourthSlot, int changed) {
        this.mode = 1;
        this.$this_VerticalItemContentLayout = modifier;
        this.$position = dradeZaState;
        this.$accessories = list;
        this.$appearance = rectDp;
        this.$firstContent = firstSlot;
        this.$secondContent = secondSlot;
        this.$outerAccessories = thirdSlot;
        this.$innerAccessories = fourthSlot;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any mode other than 0 takes the DradeZaContents branch.
        switch (this.mode) {
            case 0: {
                u0.l_2 composer = (u0.l_2) p0;
                ((Integer) p1).intValue();
                // The incoming changed value is ignored; the stored flags get their low bit set
                // before going through u0.b_2.z, so stored 0 becomes 1.
                int flags = u0.b_2.z(this.$changed | 1);
                VerticalItemContentLayoutKt.VerticalItemContentLayout(this.$this_VerticalItemContentLayout, (VerticalItemImagePosition) this.$position, (DisclosureIndicatorAppearance) this.$appearance, (Ma.n_2) this.$firstContent, (Ma.n_2) this.$secondContent, this.$accessories, (List) this.$outerAccessories, (List) this.$innerAccessories, composer, flags);
                return xa.r_2.a;
            }
            default: {
                u0.l_2 composer = (u0.l_2) p0;
                ((Integer) p1).intValue();
                // Same flag handling as the other branch, applied to the flags captured by the
                // second constructor.
                int flags = u0.b_2.z(this.$changed | 1);
                DradeZaKt.DradeZaContents(this.$this_VerticalItemContentLayout, (DradeZaState) this.$position, this.$accessories, (RectDp) this.$appearance, (Ma.p_2) this.$firstContent, (Ma.p_2) this.$secondContent, (Ma.p_2) this.$outerAccessories, (Ma.k) this.$innerAccessories, composer, flags);
                return xa.r_2.a;
            }
        }
    }
}
