/*
 * Calls AtomImageKt.AtomImage again with the captured modifier, uri, description, appearance,
 * rect, flag, content slot and defaults, passing the composer it is given, and returns Unit. Both
 * branches of the variant switch make the identical call, so the variant value has no effect on
 * the output.
 */
package atom.video;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomImageKt;

public final class AtomImageContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final H0.p_2 modifier;
    public final Uri uri;
    public final String contentDescription;
    public final ImageAppearance appearance;
    public final RectDp rectDp;
    public final boolean flags;
    public final Function3 content;
    /**
     * This value has bit 0 set by changed | 1 before u0.b_2.z is applied; for example, 4 becomes
     * 5.
     */
    public final int changed;
    /**
     * Passed unchanged as AtomImage's last argument on every call.
     */
    public final int defaults;

    public AtomImageContent(H0.p_2 modifier, Uri uri, String contentDescription, ImageAppearance appearance, RectDp rectDp,
            boolean flags, Function3 content, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.uri = uri;
        this.contentDescription = contentDescription;
        this.appearance = appearance;
        this.rectDp = rectDp;
        this.flags = flags;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    u0.l_2 composer = (u0.l_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = u0.b_2.z(changed | 1);
                    AtomImageKt.AtomImage(modifier, uri, contentDescription, appearance, rectDp, flags, content, composer, updatedChanged, defaults);
                    return Unit.INSTANCE;
                }
            // The code here is the same as case 0, so any variant other than 0 produces the same
            // AtomImage call.
            default:
                {
                    u0.l_2 composer = (u0.l_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = u0.b_2.z(changed | 1);
                    AtomImageKt.AtomImage(modifier, uri, contentDescription, appearance, rectDp, flags, content, composer, updatedChanged, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
