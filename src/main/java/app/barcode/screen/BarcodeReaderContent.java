/*
 * Draws the barcode-reader screen body for one YLBarcodeReaderViewModel.State inside a box that
 * uses the fill modifier this_$iv. In the BarcodeReaderReady state it draws CaptureFrameView and
 * CaptureFrame, then an inner box offset by the capture layout's top offset plus content height,
 * which holds the light button content. Init draws only the empty outer box, and any other state
 * throws. The ten constructor values are only read and never reassigned, so each call rebuilds the
 * layout from the same captured inputs.
 */
package app.barcode.screen;

import H0.p_2;
import H0.r_2;

import Ma.o_2;

import Na.m_2;

import android.util.Size;

import androidx.compose.foundation.layout.FillElement;

import carousel.StateSetterLambda;

import d1.E_2;

import f1.j_2;
import f1.z;

import g0.n0_2;
import g0.p0_2;
import g0.s_2;

import java.util.WeakHashMap;

import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.CaptureFrameLayout;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;

import u0.S;
import u0.Y_2;
import u0.j0_2;
import u0.k;
import u0.l_2;

public final class BarcodeReaderContent implements o_2 {

    public final Size $size;
    public final CaptureFrameLayout $layout;
    public final A1.c_2 $density;
    /**
     * Read-result callback. It is wrapped once in a StateSetterLambda, and later calls reuse that
     * wrapper from the stored slot.
     */
    public final Y_2 $onReadResult;
    public final boolean $flashEnabled;
    public final LightButtonInfo $lightButtonInfo;
    public final boolean $lightButtonVisible;
    public final Ma.a_2 $onLightButtonClick;
    /**
     * Passed together with $flashEnabled into LightStateToggle, which is rebuilt whenever
     * changed$iv is true.
     */
    public final Y_2 $lightState;
    /**
     * Read through BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$12 and passed
     * as the third argument of BarcodeReaderScreenKt.BarcodeReaderContent.
     */
    public final Y_2 $flashState;

    public BarcodeReaderContent(Size size, CaptureFrameLayout captureFrameLayout, A1.c_2 density, Y_2 onReadResult,
                                boolean flashEnabled, LightButtonInfo lightButtonInfo, boolean lightButtonVisible,
                                Ma.a_2 onLightButtonClick, Y_2 lightState, Y_2 flashState) {
        this.$size = size;
        this.$layout = captureFrameLayout;
        this.$density = density;
        this.$onReadResult = onReadResult;
        this.$flashEnabled = flashEnabled;
        this.$lightButtonInfo = lightButtonInfo;
        this.$lightButtonVisible = lightButtonVisible;
        this.$onLightButtonClick = onLightButtonClick;
        this.$lightState = lightState;
        this.$flashState = flashState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        invoke((YLBarcodeReaderViewModel.State) p0, (l_2) p1, ((Number) p2).intValue());
        return xa.r_2.a;
    }

    public final void invoke(YLBarcodeReaderViewModel.State it, l_2 composer, int i) {
        m_2.e(it, "it");
        // When the bits in 0xe are clear, i gets 4 if g(it) is true and 2 otherwise. Trace: i = 16
        // with g false gives 18, and 18 & 0x5b = 18, so the skip check runs. With g true, i = 20
        // and 20 & 0x5b = 16, so drawing goes ahead.
        if ((i & 0xe) == 0) {
            i |= ((u0.o_2) composer).g(it) ? 4 : 2;
        }
        // Skip recomposition when nothing relevant changed
        if ((i & 0x5b) == 18) {
            u0.o_2 composerImpl = (u0.o_2) composer;
            if (composerImpl.x()) {
                composerImpl.O();
                return;
            }
        }
        // The same modifier is reused for the outer box, both capture views, and as the base of
        // the inner box's modifier.
        FillElement this_$iv = androidx.compose.foundation.layout.c_2.c;
        H0.h_2 contentAlignment$iv = H0.b_2.X;
        E_2 rememberBoxMeasurePolicy$iv = s_2.d(contentAlignment$iv, false);
        u0.o_2 activeComposer = (u0.o_2) composer;
        int compositeKeyHash$iv = activeComposer.P;
        j0_2 localMap$iv = activeComposer.m();
        p_2 materializedModifier$iv = r_2.d(this_$iv, composer);
        j_2.S.getClass();
        z nodeConstructor = f1.i_2.b;
        activeComposer.Y();
        // A node is created with nodeConstructor when O is true; otherwise i0 is called. The ready
        // branch repeats this same sequence for its inner box.
        if (activeComposer.O) {
            activeComposer.l(nodeConstructor);
        } else {
            activeComposer.i0();
        }
        f1.h_2 rememberBoxMeasurePolicy$iv$1 = f1.i_2.e;
        u0.b_2.w(rememberBoxMeasurePolicy$iv$1, rememberBoxMeasurePolicy$iv, composer);
        f1.h_2 composeUiNode$iv$1 = f1.i_2.d;
        u0.b_2.w(composeUiNode$iv$1, localMap$iv, composer);
        f1.h_2 composeUiNode$iv$2 = f1.i_2.f;
        // The key-hash update runs when O is true or when I() no longer equals
        // compositeKeyHash$iv.
        if (activeComposer.O || !m_2.a(activeComposer.I(), compositeKeyHash$iv)) {
            X0.a_2.p(compositeKeyHash$iv, activeComposer, compositeKeyHash$iv, composeUiNode$iv$2);
        }
        f1.h_2 composeUiNode$iv$3 = f1.i_2.c;
        u0.b_2.w(composeUiNode$iv$3, materializedModifier$iv, composer);
        activeComposer.U(-659333161);
        YLBarcodeReaderViewModel.State state = it;
        if (state == YLBarcodeReaderViewModel.State.BarcodeReaderReady) {
            activeComposer.U(-659325051);
            Object cached = activeComposer.I();
            S composer$this$cache$iv$iv = k.a;
            // A StateSetterLambda over $onReadResult is created and stored with f0 only when the
            // slot holds the k.a sentinel. Later calls reuse the stored instance, so $onReadResult
            // changes after that first store are not picked up here.
            if (cached == composer$this$cache$iv$iv) {
                Object value$iv$iv = new StateSetterLambda(this.$onReadResult, 12);
                activeComposer.f0(value$iv$iv);
                cached = value$iv$iv;
            }
            activeComposer.p(false);
            BarcodeReaderScreenKt.CaptureFrameView(this_$iv, this.$size, (Ma.k) cached, composer, 454);
            BarcodeReaderScreenKt.CaptureFrame(this_$iv, this.$layout, composer, 70);
            WeakHashMap insetsHolders = n0_2.u;
            p_2 this_$iv2 = p0_2.a(this_$iv, g0.f_2.e(composer).g);
            float topOffset = this.$layout.getTopOffset_D9Ej5fM();
            float contentHeight = this.$layout.getContentHeight_u2uoSUM(this.$density);
            // contentHeight + topOffset is the second float given to a_2.o, and the other floats
            // are zero. For example, topOffset 24 and contentHeight 300 give 324.
            p_2 $this$then$iv$iv = androidx.compose.foundation.layout.a_2.o(this_$iv2, 0.0f, contentHeight + topOffset, 0.0f, 0.0f, 13);
            H0.h_2 contentAlignment$iv2 = contentAlignment$iv;
            E_2 rememberBoxMeasurePolicy$iv2 = s_2.d(contentAlignment$iv2, false);
            int compositeKeyHash$iv2 = activeComposer.P;
            j0_2 localMap$iv2 = activeComposer.m();
            p_2 materializedModifier$iv2 = r_2.d($this$then$iv$iv, composer);
            activeComposer.Y();
            if (activeComposer.O) {
                activeComposer.l(nodeConstructor);
            } else {
                activeComposer.i0();
            }
            u0.b_2.w(rememberBoxMeasurePolicy$iv$1, rememberBoxMeasurePolicy$iv2, composer);
            u0.b_2.w(composeUiNode$iv$1, localMap$iv2, composer);
            if (activeComposer.O || !m_2.a(activeComposer.I(), compositeKeyHash$iv2)) {
                X0.a_2.p(compositeKeyHash$iv2, activeComposer, compositeKeyHash$iv2, composeUiNode$iv$2);
            }
            u0.b_2.w(composeUiNode$iv$3, materializedModifier$iv2, composer);
            activeComposer.U(-801377778);
            boolean z = this.$flashEnabled;
            boolean changed$iv = activeComposer.h(z);
            Object it$iv = activeComposer.I();
            // A new LightStateToggle over $lightState and the current $flashEnabled is stored when
            // changed$iv is true or the slot still holds the sentinel. Otherwise the earlier
            // toggle is reused.
            if (changed$iv || it$iv == composer$this$cache$iv$iv) {
                Object value$iv = new LightStateToggle(this.$lightState, z);
                activeComposer.f0(value$iv);
                it$iv = value$iv;
            }
            activeComposer.p(false);
            BarcodeReaderScreenKt.BarcodeReaderContent((Ma.a_2) it$iv, this.$lightButtonInfo, BarcodeReaderScreenKt._access$BarcodeReaderScreenStateless$lambda$12(this.$flashState), this.$lightButtonVisible, this.$onLightButtonClick, composer, 0);
            activeComposer.p(true);
        } else if (state != YLBarcodeReaderViewModel.State.Init) {
            throw new D7.k(23, false);
        }
        // These closing calls run for both Init and the ready branch, after the ready branch's own
        // p(true).
        activeComposer.p(false);
        activeComposer.p(true);
    }
}
