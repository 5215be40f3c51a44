/*
 * Replays one of nineteen two-argument composables with stored arguments when invoked with a
 * composer. contentType picks the composable. first and second are kept as Object and cast to that
 * composable's parameter types only inside the chosen branch, so a pairing that does not match the
 * branch throws ClassCastException at invoke, not at construction. Every branch passes the same
 * derived changed value.
 */
package point2.compose;

import H0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.QRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AccessoryKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicatorKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainerKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.healthcare.presentation.view.composable.StepHistoryViewKt;
import li.yapp.sdk.features.point2.presentation.view.composable.GaugeKt;
import li.yapp.sdk.features.video.presentation.view.composable.VideoPlayerScreenKt;

import u0.b_2;
import u0.l_2;

/**
 * contentType ごとの 2 引数 Composable を同じ引数で呼び直す再コンポーズ用のラムダ。
 */
public final class PointCardContent implements Function2 {

    /**
     * Values 0 to 17 select a specific branch; every other value, negatives included, reaches the
     * default video player branch.
     */
    public final int contentType;
    public final Object first;
    public final Object second;
    /**
     * Never passed as given: each branch sends b_2.z of this value with bit 0 set, for example 4
     * becomes 4 | 1 = 5 before the call.
     */
    public final int changed;

    public PointCardContent(Object first, Object second, int changed, int contentType) {
        this.contentType = contentType;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object paramsObj) {
        int contentType = this.contentType;
        l_2 composer = (l_2) composerObj;
        ((Integer) paramsObj).intValue();
        // By this point the second invoke argument has already been unboxed as an Integer and its
        // value discarded, so a non-Integer throws before any branch runs.
        switch (contentType) {
            // Gauge pairing: first is a p_2, and second is a point card layout gauge.
            case 0: {
                int c = b_2.z(changed | 1);
                GaugeKt.Gauge((p_2) first, (li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Gauge) second, composer, c);
                return Unit.INSTANCE;
            }
            case 1: {
                int c = b_2.z(changed | 1);
                TitleKt.Title((p_2) first, (li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint) second, composer, c);
                return Unit.INSTANCE;
            }
            // Barcode pairing: first is a RectDp, and second is the barcode item data.
            case 2: {
                int c = b_2.z(changed | 1);
                PointCardBarcodeKt.BarcodeWithLayout((li.yapp.sdk.core.domain.util.RectDp) first, (li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item.Barcode.Barcode_2) second, composer, c);
                return Unit.INSTANCE;
            }
            // Cases 3 and 4 both take a no-login item first and an AtomInterface second, and they
            // call renderImage and renderButton respectively.
            case 3: {
                int c = b_2.z(changed | 1);
                PointCardNoLoginKt.renderImage((li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item.NoLogin.Image) first, (li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface) second, composer, c);
                return Unit.INSTANCE;
            }
            case 4: {
                int c = b_2.z(changed | 1);
                PointCardNoLoginKt.renderButton((li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item.NoLogin.Button) first, (li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface) second, composer, c);
                return Unit.INSTANCE;
            }
            case 5: {
                int c = b_2.z(changed | 1);
                PointCardQRCodeKt.renderCodeLayout((p_2) first, (li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item.QRCode) second, composer, c);
                return Unit.INSTANCE;
            }
            // Here first is a plain String, and second is a point card item size.
            case 6: {
                int c = b_2.z(changed | 1);
                QRCodeKt.QRCode((String) first, (li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance.Size) second, composer, c);
                return Unit.INSTANCE;
            }
            case 7: {
                int c = b_2.z(changed | 1);
                AccessoryKt.Accessory((p_2) first, (li.yapp.sdk.features.atom.domain.entity.element.Accessory) second, composer, c);
                return Unit.INSTANCE;
            }
            // first is a p_2, and second is a K2.p_2 passed to the video view.
            case 8: {
                int c = b_2.z(changed | 1);
                AtomVideoKt.AtomVideoPlayerView((p_2) first, (K2.p_2) second, composer, c);
                return Unit.INSTANCE;
            }
            case 9: {
                int c = b_2.z(changed | 1);
                DisclosureIndicatorKt.DisclosureIndicator((p_2) first, (li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance) second, composer, c);
                return Unit.INSTANCE;
            }
            // Cases 10 and 12 take a java.util.List first. A cast to the raw List does not check
            // element types, so a wrong element type shows up only when an element is read.
            case 10: {
                int c = b_2.z(changed | 1);
                InnerAccessoryContainerKt.InnerAccessoryContainer((java.util.List) first, (Ma.o_2) second, composer, c);
                return Unit.INSTANCE;
            }
            // first must itself be a Function2, and second is a disclosure indicator appearance.
            case 11: {
                int c = b_2.z(changed | 1);
                VerticalItemContentLayoutKt.ContentWithDisclosureIndicator((Function2) first, (li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance) second, composer, c);
                return Unit.INSTANCE;
            }
            case 12: {
                int c = b_2.z(changed | 1);
                StepHistoryViewKt.StepHistoryView((java.util.List) first, (li.yapp.sdk.features.healthcare.domain.entity.HealthData.Appearance) second, composer, c);
                return Unit.INSTANCE;
            }
            // second is an android.net.Uri passed to LogoImage.
            case 13: {
                int c = b_2.z(changed | 1);
                NavigationBarKt.LogoImage((g0.w_2) first, (android.net.Uri) second, composer, c);
                return Unit.INSTANCE;
            }
            // Cases 14 and 15 both take an Ma.a_2 as their second argument.
            case 14: {
                int c = b_2.z(changed | 1);
                NavigationBarKt.NavigationItemButton((li.yapp.sdk.core.domain.entity.NavigationItem) first, (Ma.a_2) second, composer, c);
                return Unit.INSTANCE;
            }
            case 15: {
                int c = b_2.z(changed | 1);
                BarcodeReaderScreenKt.LightButton((li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo) first, (Ma.a_2) second, composer, c);
                return Unit.INSTANCE;
            }
            // Same screen file as case 15, but with a capture frame layout as second.
            case 16: {
                int c = b_2.z(changed | 1);
                BarcodeReaderScreenKt.CaptureFrame((p_2) first, (li.yapp.sdk.features.barcode.presentation.view.composable.CaptureFrameLayout) second, composer, c);
                return Unit.INSTANCE;
            }
            // Both arguments are cast to Ma.a_2 and passed on in stored order.
            case 17: {
                int c = b_2.z(changed | 1);
                VideoPlayerScreenKt.LifecycleEffect((Ma.a_2) first, (Ma.a_2) second, composer, c);
                return Unit.INSTANCE;
            }
            // Catch-all: contentType 18, or any value outside 0 to 17, lands here and casts second
            // to D2.W_2.
            default: {
                int c = b_2.z(changed | 1);
                VideoPlayerScreenKt.VideoPlayer((p_2) first, (D2.W_2) second, composer, c);
                return Unit.INSTANCE;
            }
        }
    }
}
