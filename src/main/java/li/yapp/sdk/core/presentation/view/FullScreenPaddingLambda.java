/*
 * Compose content that receives the Scaffold's PaddingValues and builds a Modifier from them. It
 * passes that Modifier, with FullScreenActivityCallback(activity, 1), to the final composable
 * call.
 */
package li.yapp.sdk.core.presentation.view;

import modifiers.Modifier;

import foundation.PaddingValues;

import runtime.Composer;
import runtime.ComposerImpl;

import base.Unit;

import functions.Function3;

public final class FullScreenPaddingLambda implements Function3 {
    public final FullScreenFragmentActivity activity;

    public FullScreenPaddingLambda(FullScreenFragmentActivity fullScreenFragmentActivity) {
        this.activity = fullScreenFragmentActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // When the caller supplied no change bits for the padding (low bits zero), the composer is
        // asked instead: 4 means changed, 2 means unchanged.
        int changedFlags = (iIntValue & 14) == 0 ? iIntValue | (((ComposerImpl) composer).changed(paddingValues) ? 4 : 2) : iIntValue;
        // A masked value of 18 marks unchanged input, and only then, while the composer is
        // skipping, is the body skipped.
        if ((changedFlags & 91) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Modifier Modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.c, paddingValues);
        final FullScreenFragmentActivity fullScreenFragmentActivity = this.activity;
        androidx.compose.ui.viewinterop.a_2.b(new FullScreenActivityCallback(fullScreenFragmentActivity, 1), Modifier, null, composer, 0, 4);
        return Unit.INSTANCE;
    }
}
