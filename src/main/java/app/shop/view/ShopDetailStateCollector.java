/*
 * Renders each shop detail state emitted to it onto the card's views. The progress container is
 * shown only for Loading; Success fills name, address with distance, description and favorite
 * visibility, then renders images and details through the card.
 */
package app.shop.view;

import android.view.View;
import android.widget.TextView;

import Ba.d_2;

import D7.k;

import Na.m_2;

import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;

import xa.r_2;

public final class ShopDetailStateCollector implements Ob.i_2 {

    public final YLShopDetailCard card;

    public ShopDetailStateCollector(YLShopDetailCard detailCard) {
        this.card = detailCard;
    }

    @Override
    public final Object emit(Object obj, d_2 continuation) {
        YLShopDetailCardViewModel.State state = (YLShopDetailCardViewModel.State) obj;
        YLShopDetailCard detailCard = this.card;
        View progressContainer = detailCard.binding.progressContainer;
        m_2.d(progressContainer, "progressContainer");
        // 0 and 8 are View.VISIBLE and View.GONE; the check is equality with the Loading
        // singleton.
        progressContainer.setVisibility(m_2.a(state, YLShopDetailCardViewModel.State.Loading.INSTANCE) ? 0 : 8);
        if (!(state instanceof YLShopDetailCardViewModel.State.Loading)) {
            if (!(state instanceof YLShopDetailCardViewModel.State.Success)) {
                // A state that is neither Loading nor Success throws, so a new state type needs
                // its own branch here.
                throw new k(23, false);
            }
            TextView shopName = detailCard.binding.shopName;
            YLShopDetailCardViewModel.State.Success success = (YLShopDetailCardViewModel.State.Success) state;
            shopName.setText(success.getViewData().getShopName());
            // Address and distance are joined with a single space.
            detailCard.binding.shopAddressAndDistance.setText(success.getViewData().getShopAddress() + " " + success.getViewData().getShopDistance());
            detailCard.binding.shopDescription.setText(success.getViewData().getShopDescription());
            // The value goes straight to setVisibility, so it must be a View visibility constant.
            detailCard.binding.favoriteContainer.setVisibility(success.getViewData().getFavoriteVisibility());
            YLShopDetailCard._access$renderImageList(detailCard, success.getViewData().getImages());
            YLShopDetailCard._access$renderDetail(detailCard, success.getViewData());
        }
        return r_2.a;
    }
}
