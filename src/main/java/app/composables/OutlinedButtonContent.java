/*
 * Builds the inner content of an outlined button: a horizontally centred Row with 24 dp of padding
 * at start and end, holding an optional icon followed by the caller's content. invoke emits the
 * Row layout node directly, setting its measure policy, composition locals, key hash and modifier.
 * If an icon is present, it also emits a Box with end padding and semantics around an Icon tinted
 * with contentColor. Groups must open and close in strict pairs: the Row node, a replace group
 * around the icon, and the Box node each end with a matching end call.
 */
package app.composables;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import lambdas.SharedLambdas;

import outlines.ComposeOutlines;

public final class OutlinedButtonContent implements Function3 {
    /**
     * May be null. When null, no Box or Icon is emitted and the row holds only the content.
     */
    public final Painter icon;
    public final ComposableLambdaImpl content;
    /**
     * May be null. When null, the icon is tinted with Color.Unspecified.
     */
    public final Color contentColor;

    public OutlinedButtonContent(Painter icon, ComposableLambdaImpl content, Color contentColor) {
        this.icon = icon;
        this.content = content;
        this.contentColor = contentColor;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        RowScope rowScope = (RowScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Number) p3).intValue();
        // A null row scope throws before anything is emitted.
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        // Everything is skipped only when the flags masked by 81 equal 16 and the composer is
        // skipping. For example, flags 16 give 16 and may skip, while flags 17 give 17 and always
        // draw.
        if ((intValue & 81) != 16 || !((ComposerImpl) composer).getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            float f = 24;
            Modifier paddedModifier = PaddingKt.padding$default(companion, f, 0.0f, f, 0.0f, 10);
            Alignment.Vertical vertical = Alignment.Companion.CenterVertically;
            // Children are centred along the row and centred vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Center, vertical, composer, 54);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            int compositeKeyHash = composerImpl.compositeKeyHash;
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            // materializeModifier resolves composed modifiers against this composer before the
            // result is set on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(paddedModifier, composer);
            Function0 function0 = ComposeUiNode.Companion.Constructor;
            // Emits the Row layout node.
            composerImpl.startReusableNode();
            // On first composition a new layout node is created with the ComposeUiNode
            // constructor. On recomposition the existing node is reused instead.
            if (composerImpl.inserting) {
                composerImpl.createNode(function0);
            } else {
                composerImpl.useNode();
            }
            Function2 function2 = ComposeUiNode.Companion.SetMeasurePolicy;
            Updater.set(function2, rowMeasurePolicy, composer);
            Function2 function22 = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(function22, localMap, composer);
            Function2 function23 = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from the current hash. This skips a redundant write on recomposition.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, function23);
            }
            Function2 function24 = ComposeUiNode.Companion.SetModifier;
            Updater.set(function24, materialized, composer);
            Integer num = 6;
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // This replace group opens whether or not an icon exists and closes at the end(false)
            // after the if block. Keeping it unconditional keeps the slot layout the same in both
            // cases.
            composerImpl.startReplaceGroup(318506213);
            Painter painter = this.icon;
            if (painter != null) {
                // 8 dp of end padding separates the icon from the content that follows.
                Modifier iconPadding = PaddingKt.padding$default(companion, 0.0f, 0.0f, 8, 0.0f, 11);
                composerImpl.startReplaceGroup(318511161);
                Object remembered = composerImpl.rememberedValue();
                // The semantics lambda SharedLambdas(21) is built once on first composition, then
                // reused from the remembered slot.
                if (remembered == Composer.Companion.Empty) {
                    remembered = new SharedLambdas(21);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function1 function1 = (Function1) remembered;
                composerImpl.end(false);
                // The semantics are applied without merging descendants.
                Modifier semanticsModifier = SemanticsModifierKt.semantics(iconPadding, false, function1);
                // The Box places the icon at top start and does not propagate minimum constraints
                // to it.
                MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false);
                int boxKeyHash = composerImpl.compositeKeyHash;
                CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
                Modifier boxModifier = ComposedModifierKt.materializeModifier(semanticsModifier, composer);
                // Emits the Box that holds the icon.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(function0);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(function2, boxMeasurePolicy, composer);
                Updater.set(function22, boxLocalMap, composer);
                // Same rule as for the Row: the Box's key hash is written only when inserting or
                // when it changed.
                if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                    ComposeOutlines.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, function23);
                }
                Updater.set(function24, boxModifier, composer);
                Color color = this.contentColor;
                // The icon has no content description. Its tint falls back to Color.Unspecified
                // when contentColor is null.
                IconKt.Icon(painter, null, null, color != null ? color.value : Color.Unspecified, composer, 56, 4);
                // Closes the Box node opened for the icon.
                composerImpl.end(true);
            }
            // Closes the icon replace group. It runs on both paths to match the unconditional
            // start.
            composerImpl.end(false);
            // The caller's content runs inside the Row with RowScopeInstance as its receiver,
            // after the icon, so it follows the icon in the row.
            this.content.invoke(rowScopeInstance, composer, num);
            // Closes the Row node opened at the first startReusableNode.
            composerImpl.end(true);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
