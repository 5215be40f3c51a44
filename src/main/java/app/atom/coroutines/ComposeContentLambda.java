/*
 * Defines one Compose-side two-argument callback whose behaviour is chosen by the kind code given
 * at construction, with the meaning of the two stored objects depending on that code. Kinds 0 to 2
 * take a Composer and a change-flag number and emit content. Kind 0 wraps an atom screen's content
 * lambda, kind 1 forwards a value and a content lambda to e0_2.f, and kind 2 draws a small text
 * button on the auth screen. Any other kind compares two descriptors against the stored pair and
 * returns a Boolean.
 */
package app.atom.coroutines;

import app.coupon.detail.CouponActionFunction;

import C0.ComposableLambdaKt;

import H0.Modifier;
import H0.m_2;

import J6.v_2;

import Ma.Function1;
import Ma.Function2;

import Na.Intrinsics;

import O0.o_2;

import a0.a0_2;
import a0.d0_2;
import a0.y_2;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

import notification.NotificationMappingFunction;

import s0.L_2;
import s0.e0_2;

import s1.k;

import u0.Composer;
import u0.ComposerImpl;

import xa.Unit;

/**
 * Each kind reads first and second as different types, so a constructor call must pair the kind
 * code with objects of the types that branch casts to, or invoke fails with a ClassCastException.
 */
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 or 2 for the composable branches, and any other value for
     * the descriptor comparison.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeContentLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // Ma.Function2
    public final Object invoke(Object a1, Object a2) {
        // Cases 0 to 2 share one guard: when the flag number masked with 11 equals 2 and the
        // composer's x() returns true, only O() is called, no content is built, and Unit is still
        // returned.
        switch (kind) {
            case 0:
                Composer composer = (Composer) a1;
                ComposerImpl skippingComposer;
                if ((((Number) a2).intValue() & 11) == 2 && (skippingComposer = (ComposerImpl) composer).x()) {
                    skippingComposer.O();
                } else {
                    // Built on every non-skipped pass from the numbers 200 and 0 and the easing
                    // y_2.b, then passed as the third argument to v_2.a.
                    d0_2 animationSpec = a0.e_2.n(200, 0, y_2.b, 2);
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // U and p(false) bracket the remembered-value read, so the two calls must stay
                    // paired around it.
                    composerImpl.U(1132161095);
                    Object remembered = composerImpl.I();
                    // I() returns the stored slot value. Only when that value is the sentinel
                    // u0.k.a is a new NotificationMappingFunction(13) created and stored with f0,
                    // so later passes reuse the same instance instead of building a new one.
                    if (remembered == u0.k.a) {
                        remembered = new NotificationMappingFunction(13);
                        composerImpl.f0(remembered);
                    }
                    composerImpl.p(false);
                    // The first argument is the stored a0_2 value, and the content is an
                    // AtomContentLambda of kind 0 bound to the stored AtomFragment.
                    v_2.a((a0_2) this.first,
                            null,
                            animationSpec,
                            (Function1) remembered,
                            ComposableLambdaKt.e(1605715708, new AtomContentLambda((AtomFragment) this.second, 0), composerImpl),
                            composerImpl,
                            27648,
                            1);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) a1;
                ComposerImpl skippingComposer2;
                if ((((Number) a2).intValue() & 11) == 2 && (skippingComposer2 = (ComposerImpl) composer2).x()) {
                    skippingComposer2.O();
                } else {
                    Object obj = this.first;
                    L_2 value = (L_2) obj;
                    Function2 content = (Function2) this.second;
                    // The value and the content lambda are passed straight through, and the two
                    // middle arguments are left null.
                    e0_2.f(value, null, null, content, composer2, 0);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) a1;
                ComposerImpl skippingComposer3;
                if ((((Number) a2).intValue() & 11) == 2 && (skippingComposer3 = (ComposerImpl) composer3).x()) {
                    skippingComposer3.O();
                } else {
                    // The modifier fills the full width (fraction 1.0f) and gets a 16-unit padding
                    // in the second padding slot, with mask 13 passed alongside it.
                    BasicTextButtonKt.SmallTextButton_QG9pRTs((Modifier) androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.c(m_2.X, 1.0f), 0.0f, (float) 16, 0.0f, 0.0f, 13),
                            (java.lang.String) this.first,
                            new o_2(o_2.g),
                            false,
                            null,
                            null,
                            null,
                            null,
                            0.0f,
                            0L,
                            k.Z,
                            new CouponActionFunction(0, ((YLAuthFragment) this.second).getViewModel(), YLAuthViewModel.class, "onForgetClick", "onForgetClick()V", 0, 14),
                            composer3,
                            390,
                            6,
                            1016);
                }
                return Unit.INSTANCE;
            default:
                // Returns true only when the first argument equals the stored first descriptor and
                // the second equals the stored second. Intrinsics.areEqual makes null compare
                // equal to null, and any mismatch gives false.
                DeclarationDescriptor descriptor = (DeclarationDescriptor) a1;
                DeclarationDescriptor otherDescriptor = (DeclarationDescriptor) a2;
                return Intrinsics.areEqual(descriptor, (CallableDescriptor) this.first) && Intrinsics.areEqual(otherDescriptor, (CallableDescriptor) this.second);
        }
    }
}
