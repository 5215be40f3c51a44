/*
 * Click handler for a shop list card: kind 0 reports a card click to the callback and any other
 * value asks it to toggle the favorite. This mapping is the reverse of the detail card's listener,
 * where 0 is the favorite action.
 */
package app.shop.view;

import android.view.View;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

public final class ShopListCardClickListener implements View.OnClickListener {

    public final int kind;

    public final YLShopListCard card;

    public ShopListCardClickListener(YLShopListCard listCard, int kind) {
        this.kind = kind;
        this.card = listCard;
    }

    @Override
    public final void onClick(View view) {
        YLShopListCard listCard = this.card;
        switch (this.kind) {
            case 0:
                YLShopListCard.CallBack callBack = listCard.callBack;
                // Nothing happens when no callback is set, in either branch.
                if (callBack != null) {
                    callBack.onCardClick();
                }
                break;
            default:
                LogInstrumentation.d(YLShopListCard.TAG, "[favoriteImage][onClick]");
                YLShopListCard.CallBack callBack2 = listCard.callBack;
                if (callBack2 != null) {
                    YLShopListCardViewModel viewModel = listCard.viewModel;
                    String shopId = viewModel.getShopId();
                    // Sends the opposite of the current favorite state; category and label are
                    // null without an analytics event.
                    boolean favorite = !viewModel.isFavorite();
                    YLAnalyticsEvent analyticsEvent = viewModel.getAnalyticsEvent();
                    String category = analyticsEvent != null ? analyticsEvent.getCategory() : null;
                    YLAnalyticsEvent analyticsEvent2 = viewModel.getAnalyticsEvent();
                    callBack2.favoriteClick(shopId, favorite, category, analyticsEvent2 != null ? analyticsEvent2.getLabel() : null);
                }
                break;
        }
    }
}
