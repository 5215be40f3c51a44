/*
 * One click handler for several parts of a shop detail card, with kind choosing the action: 0 asks
 * the callback to toggle the favorite, 1 opens a route to the shop's location, 2 and any other
 * value report a card click.
 */
package app.shop.view;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

public final class ShopDetailCardClickListener implements View.OnClickListener {

    public final int kind;

    public final YLShopDetailCard card;

    public ShopDetailCardClickListener(YLShopDetailCard detailCard, int kind) {
        this.kind = kind;
        this.card = detailCard;
    }

    @Override
    public final void onClick(View view) {
        YLShopDetailCard detailCard = this.card;
        switch (this.kind) {
            case 0:
                LogInstrumentation.d(YLShopDetailCard.TAG, "[favoriteImage][onClick]");
                // Callback actions are skipped when no callBack is set.
                YLShopDetailCard.CallBack callBack = detailCard.callBack;
                if (callBack != null) {
                    String shopId = detailCard.getViewModel().getShopId();
                    // Passes the negated current state, so a shop now marked favorite is sent as
                    // false.
                    boolean favorite = !detailCard.getViewModel().isFavorite();
                    YLAnalyticsEvent analyticsEvent = detailCard.getViewModel().getAnalyticsEvent();
                    // Category and label become null when the view model has no analytics event.
                    String category = analyticsEvent != null ? analyticsEvent.getCategory() : null;
                    YLAnalyticsEvent analyticsEvent2 = detailCard.getViewModel().getAnalyticsEvent();
                    callBack.favoriteClick(shopId, favorite, category, analyticsEvent2 != null ? analyticsEvent2.getLabel() : null);
                }
                break;
            case 1:
                YLShopDetailCard.Companion companion = YLShopDetailCard.Companion;
                LatLng latLng = detailCard.getViewModel().getLatLng();
                // No location means the click does nothing; this branch calls the card directly
                // rather than the callback.
                if (latLng != null) {
                    detailCard.clickRouteButton(latLng);
                }
                break;
            case 2:
                YLShopDetailCard.CallBack callBack2 = detailCard.callBack;
                if (callBack2 != null) {
                    callBack2.onCardClick();
                }
                break;
            default:
                YLShopDetailCard.CallBack callBack3 = detailCard.callBack;
                if (callBack3 != null) {
                    callBack3.onCardClick();
                }
                break;
        }
    }
}
