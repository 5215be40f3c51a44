/*
 * Compose content for a shop detail card's route button. It reads design settings and state from
 * the card's view model through e0_2 helpers, and only when the state is Success builds a small
 * text button with a walk icon, colors from the settings and a click bound to the view model's
 * clickRouteButton.
 */
package app.shop.view;

import app.coupon.detail.CouponActionFunction;

import I6.e0_2;

import J6.T3_2;

import li.yapp.sdk.AppResourceIds;
import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.shop.domain.entity.ShopDetailDesignSettings;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;

import u0.S0_2;
import u0.o_2;

import xa.r_2;

public final class ShopDetailButtonsComposable implements Ma.n_2 {

    public final YLShopDetailCard card;

    public final String buttonText;

    public ShopDetailButtonsComposable(YLShopDetailCard detailCard, String buttonText) {
        this.card = detailCard;
        this.buttonText = buttonText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O0.o_2 textColor;
        O0.o_2 imageColor;
        O0.o_2 buttonColor;
        u0.l_2 composer = (u0.l_2) obj;
        // When the flags masked with 11 equal 2 and composer.x() is true, O() is called and
        // nothing is built this pass.
        if ((((Number) obj2).intValue() & 11) == 2 && ((o_2) composer).x()) {
            ((o_2) composer).O();
        } else {
            YLShopDetailCard detailCard = this.card;
            S0_2 designSettings = e0_2.b(detailCard.getViewModel().getDesignSettings(), null, composer, 56);
            // Loading or any other non-Success state emits no button at all.
            if (((YLShopDetailCardViewModel.State) e0_2.c(detailCard.getViewModel().getState(), composer).getValue()) instanceof YLShopDetailCardViewModel.State.Success) {
                ShopDetailDesignSettings shopDetailDesignSettings = (ShopDetailDesignSettings) designSettings.getValue();
                // Each color falls back to null while the settings are absent; the settings value
                // is read anew for each of the three colors.
                if (shopDetailDesignSettings != null) {
                    textColor = new O0.o_2(O0.k.b(shopDetailDesignSettings.getButtonTextColor()));
                } else {
                    textColor = null;
                }
                S0.b_2 walkIcon = T3_2.a(AppResourceIds.drawable.ic_walk, composer, 0);
                ShopDetailDesignSettings shopDetailDesignSettings2 = (ShopDetailDesignSettings) designSettings.getValue();
                if (shopDetailDesignSettings2 != null) {
                    imageColor = new O0.o_2(O0.k.b(shopDetailDesignSettings2.getButtonImageColor()));
                } else {
                    imageColor = null;
                }
                // Wraps the view model's clickRouteButton as the button's click action.
                CouponActionFunction couponActionFunction = new CouponActionFunction(0, detailCard.getViewModel(), YLShopDetailCardViewModel.class, "clickRouteButton", "clickRouteButton()V", 0, 11);
                ShopDetailDesignSettings shopDetailDesignSettings3 = (ShopDetailDesignSettings) designSettings.getValue();
                if (shopDetailDesignSettings3 != null) {
                    buttonColor = new O0.o_2(O0.k.b(shopDetailDesignSettings3.getButtonColor()));
                } else {
                    buttonColor = null;
                }
                // buttonText is shown as given; text, icon and button colors are the three values
                // derived above.
                BasicTextButtonKt.SmallTextButton_QG9pRTs(null, this.buttonText, textColor, false, walkIcon, imageColor, buttonColor, null, 0.0f, 0L, null, couponActionFunction, composer, 32768, 0, 1929);
            }
        }
        return r_2.a;
    }
}
