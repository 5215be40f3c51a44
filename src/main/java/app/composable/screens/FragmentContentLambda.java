/*
 * Builds composable content for several fragments, dialogs and item blueprints, picking one of
 * sixteen branches by classId and casting the single captured receiver to the type that branch
 * expects. invoke takes the composer as its first argument and a change bitmask as its second.
 * Each branch first tests the mask and the composer to decide whether to skip, and otherwise emits
 * its content. Branches 6, 7 and 13 open a layout node on the composer, set its measure policy,
 * locals, key hash and modifier, emit children inside it, then close it with p(true). Every branch
 * returns r_2.a.
 */
package app.composable.screens;

import H0.m_2;
import H0.p_2;

import I6.e0_2;

import Ma.n_2;

import a0.a0_2;
import a0.c0_2;

import af.SwitchLambda;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import atom.AtomViewEffect;
import app.atom.coroutines.ComposeContentLambda;

import barcode.BarcodeReaderAction;

import d1.E_2;

import dialog.PopupDialogAction;

import app.form2.InputPagerSource;
import app.form2.ListFragmentSource;

import telretor.TelreTorDialogAction;

import g0.A_2;
import g0.s_2;
import g0.z;

import app.healthconnect.HealthConnectComposableContent;

import java.util.List;

import li.yapp.sdk.core.domain.util.Sp;
import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog;
import li.yapp.sdk.core.presentation.view.dialog.composable.ComposableSingletons$MessageDialogKt;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.features.atom.domain.entity.appearance.Font;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.FontExtKt;
import li.yapp.sdk.features.atom.presentation.view.composable.extension.ModifierExtKt;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;

import s0.i2_2;

import u0.S0_2;
import u0.T0_2;
import u0.j0_2;
import u0.o_2;

import xa.r_2;

import ya.w_2;

/**
 * Composable content lambdas that capture one object; {@link #classId} selects the content.
 */
public final class FragmentContentLambda implements n_2 {
    /**
     * Fixed at construction and read on every invoke; values 0 to 14 each have their own branch,
     * and any other value, negative ones included, falls to the barcode reader branch.
     */
    public final int classId;
    /**
     * Untyped captured object; the selected branch casts it, so a receiver of the wrong type for
     * the given classId throws ClassCastException on the first invoke that composes.
     */
    public final Object receiver;

    /**
     * The receiver comes first and classId second, the reverse of the field order, so callers must
     * pass arguments in this order.
     */
    public FragmentContentLambda(Object receiver, int classId) {
        this.classId = classId;
        this.receiver = receiver;
    }

    /**
     * Both parameters arrive untyped: captured is cast to the composer type and changed to Number,
     * so a caller passing anything else fails with a ClassCastException before any content is
     * emitted.
     */
    @Override
    public final Object invoke(Object captured, Object changed) {
        switch (classId) {
            case 0:
                {
                    // The mask 0xb is binary 1011. For changed = 2 or 6 the masked value is 2, so
                    // the composer's x() is consulted. For changed = 3 the masked value is 3, so
                    // the else branch composes without consulting x(). composerImpl is assigned
                    // only when the first test passes, because && short-circuits.
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The close button's modifier is built by
                        // androidx.compose.foundation.a_2.e from m_2.X, false, a
                        // NotificationDialogAction wrapping the notification dialog, and 7. The
                        // dialog reaches the button only through that action object.
                        CloseButtonKt.PopupCloseButton(androidx.compose.foundation.a_2.e(m_2.X, false,
                                new NotificationDialogAction((YLNotificationDialogFragment) receiver, 4), 7), composer,
                                0, 0);
                    }
                    // Returned on both the skip path and the compose path.
                    return r_2.a;
                }
            case 1:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // Two things from the fragment drive this branch: the view model's view
                        // hierarchy, and the fragment itself, which is handed to the themed
                        // content.
                        AtomFragment fragment = (AtomFragment) receiver;
                        // e0_2.c turns the view hierarchy into a value read right here with
                        // getValue(), cast to ViewBlueprint. c0_2.c receives that blueprint with
                        // the label "AtomFragment.Cross-fade" and the flag 48, and its result is
                        // the only blueprint-derived input the themed content receives.
                        a0_2 transition = c0_2.c(
                                (ViewBlueprint) e0_2.c(fragment.getViewModel().getViewHierarchy(), composer).getValue(),
                                "AtomFragment.Cross-fade", composer, 48);
                        T0_2 localView = AndroidCompositionLocals_androidKt.f;
                        o_2 activeComposer = (o_2) composer;
                        // The View is read from the composition through the
                        // AndroidCompositionLocals_androidKt.f local and cast, so it must resolve
                        // to a View in this composition.
                        View view = (View) activeComposer.k(localView);
                        // The same view is passed both inside the AtomViewEffect and as a separate
                        // argument to u0.b_2.e, together with the composer.
                        u0.b_2.e(new AtomViewEffect(view, null), view, activeComposer);
                        // The themed content is a ComposeContentLambda with selector 0 that
                        // captures the c0_2.c result and the fragment, wrapped by C0.g_2.e with a
                        // fixed integer and the composer before it reaches YappliTheme.
                        YappliThemeKt.YappliTheme(null,
                                C0.g_2.e(-832268202, new ComposeContentLambda(0, transition, fragment), activeComposer),
                                activeComposer, 48, 1);
                    }
                    return r_2.a;
                }
            case 2:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // Same modifier pattern as the popup close button, but the click action is
                        // an InputPagerSource wrapping the pager fragment, and
                        // FullscreenCloseButton receives null as its second argument.
                        CloseButtonKt.FullscreenCloseButton(androidx.compose.foundation.a_2.e(m_2.X, false,
                                new InputPagerSource((Form2InputPagerFragment) receiver, 2), 7), null, composer, 0, 2);
                    }
                    return r_2.a;
                }
            case 3:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // Identical to the pager branch apart from the action, which here is a
                        // ListFragmentSource wrapping the list fragment with selector 3.
                        CloseButtonKt.FullscreenCloseButton(androidx.compose.foundation.a_2.e(m_2.X, false,
                                new ListFragmentSource((Form2ListFragment) receiver, 3), 7), null, composer, 0, 2);
                    }
                    return r_2.a;
                }
            case 4:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The modifier starts from m_2.X, passes through c_2.c with 1.0F, then
                        // through c_2.p.
                        p_2 modifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(m_2.X,
                                1.0F));
                        Font font = (Font) receiver;
                        // The font's size is converted to the long that the text call expects as
                        // its font size, and the font style and weight are derived from the same
                        // Font.
                        long fontSize = Sp.getComposeSp_XSAIIZE(font.getSize_Y_1eIUA());
                        int fontStyle = FontExtKt.getFontStyle(font);
                        s1.k fontWeight = FontExtKt.getFontWeight(font);
                        // The text is a single zero-width space, so nothing visible is drawn, but
                        // the size, style and weight taken from the font still apply to the text
                        // element.
                        i2_2.b("\u200b", modifier, 0L, fontSize, new s1.i_2(fontStyle), fontWeight, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131012);
                    }
                    return r_2.a;
                }
            case 5:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        p_2 modifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(m_2.X,
                                1.0F));
                        // The single text is padded by the blueprint's text view margin before
                        // being handed to AtomText with the blueprint's appearance and text.
                        TextItemAViewBlueprint blueprint = (TextItemAViewBlueprint) receiver;
                        AtomTextKt.AtomText(ModifierExtKt.padding(modifier, blueprint.getTextViewMargin()),
                                blueprint.getTextAppearance(), blueprint.getText(), composer, 0, 0);
                    }
                    return r_2.a;
                }
            case 6:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        m_2 companion = m_2.X;
                        p_2 modifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(companion,
                                1.0F));
                        // The measure policy comes from z.a with g0.m_2.c and H0.b_2.k0, and it is
                        // written into the node below.
                        A_2 measurePolicy = z.a(g0.m_2.c, H0.b_2.k0, composer, 0);
                        o_2 activeComposer = (o_2) composer;
                        // Captured before the node is opened; it is compared against the
                        // composer's I() value further down to decide whether the key hash must be
                        // rewritten.
                        int compositeKeyHash = activeComposer.P;
                        j0_2 localMap = activeComposer.m();
                        p_2 materializedModifier = H0.r_2.d(modifier, composer);
                        f1.j_2.S.getClass();
                        f1.z constructor = f1.i_2.b;
                        // Y() starts the node. When the composer's O flag is set, l(constructor)
                        // supplies the node factory. Otherwise i0() is called.
                        activeComposer.Y();
                        if (activeComposer.O) {
                            activeComposer.l(constructor);
                        } else {
                            activeComposer.i0();
                        }
                        // Each u0.b_2.w call writes one value into the open node: the measure
                        // policy, the local map, then, after the key hash check, the materialized
                        // modifier.
                        u0.b_2.w(f1.i_2.e, measurePolicy, composer);
                        u0.b_2.w(f1.i_2.d, localMap, composer);
                        f1.h_2 setCompositeKeyHash = f1.i_2.f;
                        // The key hash is rewritten when O is set, or when Na.m_2.a returns false
                        // for the composer's I() value and the hash read at the start.
                        if (activeComposer.O || !Na.m_2.a(activeComposer.I(), compositeKeyHash)) {
                            X0.a_2.p(compositeKeyHash, activeComposer, compositeKeyHash, setCompositeKeyHash);
                        }
                        u0.b_2.w(f1.i_2.c, materializedModifier, composer);
                        p_2 fillWidthModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
                        VerticalItemDViewBlueprint blueprint = (VerticalItemDViewBlueprint) receiver;
                        // Both texts are emitted between the node setup and p(true), so they
                        // become children of this node, first text above second. Each starts from
                        // m_2.X passed through c_2.c with 1.0F, not from the outer modifier.
                        AtomTextKt.AtomText(ModifierExtKt.padding(fillWidthModifier, blueprint.getTextView1Margin()),
                                blueprint.getText1Appearance(), blueprint.getText1(), composer, 0, 0);
                        AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                                blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(),
                                composer, 0, 0);
                        // Closes the node opened by Y(). Without it, later content in the
                        // composition would be emitted into this node.
                        activeComposer.p(true);
                    }
                    return r_2.a;
                }
            case 7:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        m_2 companion = m_2.X;
                        p_2 modifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(companion,
                                1.0F));
                        // Same node setup as the two-text blueprint branch. Only the blueprint
                        // type and the number of child texts differ.
                        A_2 measurePolicy = z.a(g0.m_2.c, H0.b_2.k0, composer, 0);
                        o_2 activeComposer = (o_2) composer;
                        int compositeKeyHash = activeComposer.P;
                        j0_2 localMap = activeComposer.m();
                        p_2 materializedModifier = H0.r_2.d(modifier, composer);
                        f1.j_2.S.getClass();
                        f1.z constructor = f1.i_2.b;
                        activeComposer.Y();
                        if (activeComposer.O) {
                            activeComposer.l(constructor);
                        } else {
                            activeComposer.i0();
                        }
                        u0.b_2.w(f1.i_2.e, measurePolicy, composer);
                        u0.b_2.w(f1.i_2.d, localMap, composer);
                        f1.h_2 setCompositeKeyHash = f1.i_2.f;
                        if (activeComposer.O || !Na.m_2.a(activeComposer.I(), compositeKeyHash)) {
                            X0.a_2.p(compositeKeyHash, activeComposer, compositeKeyHash, setCompositeKeyHash);
                        }
                        u0.b_2.w(f1.i_2.c, materializedModifier, composer);
                        p_2 fillWidthModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
                        VerticalItemEViewBlueprint blueprint = (VerticalItemEViewBlueprint) receiver;
                        // Three texts are emitted here in order, each padded by its own margin and
                        // given its own appearance and text from the blueprint.
                        AtomTextKt.AtomText(ModifierExtKt.padding(fillWidthModifier, blueprint.getTextView1Margin()),
                                blueprint.getText1Appearance(), blueprint.getText1(), composer, 0, 0);
                        AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                                blueprint.getTextView2Margin()), blueprint.getText2Appearance(), blueprint.getText2(),
                                composer, 0, 0);
                        AtomTextKt.AtomText(ModifierExtKt.padding(androidx.compose.foundation.layout.c_2.c(companion, 1.0F),
                                blueprint.getTextView3Margin()), blueprint.getText3Appearance(), blueprint.getText3(),
                                composer, 0, 0);
                        // Must come after the third text, or that text would fall outside the
                        // node.
                        activeComposer.p(true);
                    }
                    return r_2.a;
                }
            case 8:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // Popup close button whose action is a TelreTorDialogAction wrapping the
                        // dialog with selector 1. Otherwise the same as the notification dialog
                        // branch.
                        CloseButtonKt.PopupCloseButton(androidx.compose.foundation.a_2.e(m_2.X, false,
                                new TelreTorDialogAction((YLTelreTorDialog) receiver, 1), 7), composer, 0, 0);
                    }
                    return r_2.a;
                }
            case 9:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The HealthConnectComposableContent captures the fragment and is wrapped
                        // by C0.g_2.e with a fixed integer before YappliTheme receives it. The
                        // theme's first argument is null here, as in the atom fragment branch.
                        YappliThemeKt.YappliTheme(null, C0.g_2.e(1548084512,
                                new HealthConnectComposableContent((HealthConnectFragment) receiver), composer),
                                composer, 48, 1);
                    }
                    return r_2.a;
                }
            case 10:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        YLMoreViewModel model = (YLMoreViewModel) receiver;
                        // The view model's items are turned into state by e0_2.b with w_2.X as its
                        // second argument. The value read from that state is cast to List for the
                        // current composition.
                        S0_2 itemsState = e0_2.b(model.getItems(), w_2.X, composer, 72);
                        // Item interaction goes back to the view model through a SwitchLambda with
                        // selector 11.
                        MoreScreenKt.MoreList(androidx.compose.foundation.layout.c_2.c, (List) itemsState.getValue(),
                                new SwitchLambda(model, 11), composer, 70);
                    }
                    return r_2.a;
                }
            case 11:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The view model is fetched from the fragment through its accessor on
                        // every composing invoke, then passed to MoreScreen.
                        MoreScreenKt.MoreScreen(YLMoreFragment._access$getViewModel((YLMoreFragment) receiver), composer,
                                8);
                    }
                    return r_2.a;
                }
            case 12:
                {
                    // The tab web view branch delegates all content to the fragment's own Content
                    // method with flag 8 and emits nothing itself.
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        ((TabWebViewFragment) receiver).Content(composer, 8);
                    }
                    return r_2.a;
                }
            case 13:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        m_2 companion = m_2.X;
                        // This node uses a measure policy from s_2.d with H0.b_2.Z and false
                        // instead of the column-style policy of the blueprint branches, and its
                        // materialized modifier is plain m_2.X.
                        E_2 measurePolicy = s_2.d(H0.b_2.Z, false);
                        o_2 activeComposer = (o_2) composer;
                        int compositeKeyHash = activeComposer.P;
                        j0_2 localMap = activeComposer.m();
                        p_2 materializedModifier = H0.r_2.d(companion, composer);
                        f1.j_2.S.getClass();
                        f1.z constructor = f1.i_2.b;
                        activeComposer.Y();
                        if (activeComposer.O) {
                            activeComposer.l(constructor);
                        } else {
                            activeComposer.i0();
                        }
                        u0.b_2.w(f1.i_2.e, measurePolicy, composer);
                        u0.b_2.w(f1.i_2.d, localMap, composer);
                        f1.h_2 setCompositeKeyHash = f1.i_2.f;
                        if (activeComposer.O || !Na.m_2.a(activeComposer.I(), compositeKeyHash)) {
                            X0.a_2.p(compositeKeyHash, activeComposer, compositeKeyHash, setCompositeKeyHash);
                        }
                        u0.b_2.w(f1.i_2.c, materializedModifier, composer);
                        // The close button is the node's only child. Its modifier starts from
                        // c_2.s applied to m_2.X, and its click action is a PopupDialogAction
                        // wrapping the popup dialog with selector 1.
                        CloseButtonKt.PopupCloseButton(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.s(companion),
                                false, new PopupDialogAction((FragmentPopupDialog) receiver, 1), 7), composer, 0, 0);
                        // Must come after the close button so the button is emitted inside the
                        // node.
                        activeComposer.p(true);
                    }
                    return r_2.a;
                }
            case 14:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The content is a fixed lambda taken from the message dialog singletons,
                        // not from the receiver.
                        Ma.o_2 content = ComposableSingletons$MessageDialogKt.INSTANCE.getLambda_1$YappliSDK_release();
                        // The receiver is cast to Ma.a_2 and passed first, with null second and
                        // flag 510.
                        s0.e0_2.k((Ma.a_2) receiver, null, content, composer, 510);
                    }
                    return r_2.a;
                }
            default:
                {
                    u0.l_2 composer = (u0.l_2) captured;
                    o_2 composerImpl;
                    if ((((Number) changed).intValue() & 0xb) == 2 && (composerImpl = (o_2) composer).x()) {
                        composerImpl.O();
                    } else {
                        // The fragment supplies the barcode formats, the show-history flag and the
                        // view model through its access methods, and is also captured by both
                        // callbacks.
                        YLBarcodeReaderFragment fragment = (YLBarcodeReaderFragment) receiver;
                        // Two callbacks are passed: a BarcodeReaderAction with selector 4 and a
                        // SwitchLambda with selector 18, both holding the same fragment.
                        BarcodeReaderScreenKt.BarcodeReaderScreen(YLBarcodeReaderFragment._access$getBarcodeFormats(fragment),
                                YLBarcodeReaderFragment._access$getShowsHistory(fragment),
                                new BarcodeReaderAction(fragment, 4), new SwitchLambda(fragment, 18),
                                YLBarcodeReaderFragment._access$getViewModel(fragment), composer, 32768);
                    }
                    return r_2.a;
                }
        }
    }
}
