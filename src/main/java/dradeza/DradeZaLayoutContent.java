/*
 * Content lambda run inside an AtomContainer that lays out the DradeZa groups. It requires a
 * non-null container receiver and skips its group when the change flags and the composer allow it.
 * Otherwise it passes the captured state, the blueprint's groups and padding, the three content
 * slots and the callback to DradeZaKt.DradeZaContent.
 */
package dradeza;

import functions.Function3;

import functions.ContentSlot;

import intrinsics.Intrinsics;

import androidx.compose.foundation.layout.FillElement;

import container.AtomContainer;

import java.util.List;

import li.yapp.sdk.core.domain.util.RectDp;
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState;

import runtime.Composer;

import runtime.ComposerImpl;

import lang.Unit;

import functions.Function1;

public final class DradeZaLayoutContent implements Function3 {
    public final DradeZaState state;
    public final DradeZaViewBlueprint blueprint;
    public final ContentSlot firstContent;
    public final ContentSlot secondContent;
    public final ContentSlot thirdContent;
    public final Function1 callback;

    public DradeZaLayoutContent(DradeZaState state, DradeZaViewBlueprint blueprint, ContentSlot firstContent, ContentSlot secondContent, ContentSlot thirdContent, Function1 callback) {
        this.state = state;
        this.blueprint = blueprint;
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.thirdContent = thirdContent;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AtomContainer atomContainer = (AtomContainer) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(atomContainer, "$this$AtomContainer");
        ComposerImpl composerImpl;
        // The short-circuit && means the composer is cast to ComposerImpl only when the flag test
        // passes; a failed flag test goes straight to composing.
        if ((intValue & 81) == 16 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A shared FillElement read from a static field serves as the modifier, instead of one
            // created per call.
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            DradeZaViewBlueprint blueprint = this.blueprint;
            // Groups and padding are read from the blueprint on each non-skipped call rather than
            // cached between compositions.
            List<GroupViewBlueprint> groups = blueprint.getGroups();
            RectDp padding = blueprint.getPadding();
            Function1 callback = this.callback;
            // The trailing 518 is passed as a fixed constant, not derived from intValue.
            DradeZaKt.DradeZaContent(fillElement, this.state, groups, padding, this.firstContent, this.secondContent, this.thirdContent, callback, composer, 518);
        }
        return Unit.INSTANCE;
    }
}
