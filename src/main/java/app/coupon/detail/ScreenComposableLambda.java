/*
 * Re-invokes one of eighteen composables with a stored argument, picked by the which code given at
 * construction. The target is cast to the type its case expects, so which and target must be
 * passed as a matching pair, or the cast throws ClassCastException. Codes 0 and 16 call Content on
 * a YLCouponDetailFragment and a TabWebViewFragment. Codes 1 to 15 call top-level composables for
 * book reader, block, health care, point card, video, loading and more-screen content. Any other
 * code calls NavigationBarKt.BackButton.
 */
package app.coupon.detail;

import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolderKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.CurrentStepsAreaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GaugeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GraphKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.TargetStepsAreaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.TextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.AccessoryTextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardBarcodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardNoLoginKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard.PointCardQRCodeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.model.YLRouteitem;

public final class ScreenComposableLambda implements Ma.n_2 {
    public final int which;
    public final Object target;
    /**
     * Every case passes changed | 1 through u0.b_2.z, so bit 0 is always set; for example, 8
     * becomes 9 and 9 stays 9.
     */
    public final int changed;

    /**
     * The parameter order is changed, which, target, unlike the field order, so callers must
     * follow this order.
     */
    public ScreenComposableLambda(int changed, int which, Object target) {
        this.which = which;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        xa.r_2 unit = xa.r_2.a;
        // A first argument that is not a u0.l_2 fails this cast.
        u0.l_2 composer = (u0.l_2) obj;
        ((Integer) obj2).intValue();
        // Each case re-invokes a composable with the caller's changed flags
        switch (this.which) {
            // Like code 16, code 0 calls Content on the fragment instance held in target rather
            // than a top-level function.
            case 0:
                YLCouponDetailFragment.Companion companion = YLCouponDetailFragment.Companion;
                ((YLCouponDetailFragment) this.target).Content(composer, u0.b_2.z(this.changed | 1));
                return unit;
            // Codes 1 and 2 take the book reader loading state and an H0.p_2 value for the block
            // placeholder.
            case 1:
                BookReaderScreenKt.showLoadingScreen((BookReaderViewModel.State.Loading) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 2:
                BlockLoadingPlaceHolderKt.BlockLoadingPlaceHolder((H0.p_2) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            // Codes 3 to 7 cover the health care block: current steps, gauge, graph, target steps
            // and text.
            case 3:
                CurrentStepsAreaKt.CurrentStepsArea((HealthCareBlockViewBlueprint.CurrentSteps) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 4:
                GaugeKt.Gauge((HealthCareBlockViewBlueprint.Graph.Gauge) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 5:
                GraphKt.Graph((HealthCareBlockViewBlueprint.Graph) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 6:
                TargetStepsAreaKt.TargetStepsArea((HealthCareBlockViewBlueprint.TargetSteps) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 7:
                TextKt.Text((HealthCareBlockViewBlueprint.Text) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            // Codes 8 to 11 cover the point card block: accessory text, barcode, no-login message
            // and QR code item.
            case 8:
                AccessoryTextKt.AccessoryText((PointCardBlockViewBlueprint.AccessoryText) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 9:
                PointCardBarcodeKt.BarcodeItem((PointCardBlockViewBlueprint.Item.Barcode) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 10:
                PointCardNoLoginKt.NoLoginMessage((PointCardBlockViewBlueprint.Item.NoLogin.Message) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 11:
                PointCardQRCodeKt.QRCodeItem((PointCardBlockViewBlueprint.Item.QRCode.QRCode_2) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            // Code 12 takes a g0.w_2 receiver; codes 13 to 15 take a LoadingScreenType, a
            // YLMoreViewModel and a YLRouteitem.
            case 12:
                AtomVideoKt.VideoContent((g0.w_2) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 13:
                LoadingScreenKt.LoadingScreen((LoadingScreenType) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 14:
                MoreScreenKt.MoreScreen((YLMoreViewModel) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 15:
                MoreScreenKt.MoreItemIcon((YLRouteitem) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
            case 16:
                TabWebViewFragment.Companion tabWebViewCompanion = TabWebViewFragment.Companion;
                ((TabWebViewFragment) this.target).Content(composer, u0.b_2.z(this.changed | 1));
                return unit;
            // Every code above 16 and every negative code lands here, so a wrong code only fails
            // when target is cast to Ma.a_2.
            default:
                NavigationBarKt.BackButton((Ma.a_2) this.target, composer, u0.b_2.z(this.changed | 1));
                return unit;
        }
    }
}
