/*
 * Writes one value into a shop list card's binding, with kind choosing the target: 0 name, 1
 * address, 2 distance, 3 description, any other value the favorite container's visibility.
 */
package app.shop.view;

import li.yapp.sdk.databinding.CardShopListBinding;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard;

import Ma.k;

import xa.r_2;

public final class ShopListCardBinder implements k {

    public final int kind;

    public final CardShopListBinding binding;

    public ShopListCardBinder(CardShopListBinding cardShopListBinding, int kind) {
        this.kind = kind;
        this.binding = cardShopListBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must match the kind, String for 0 to 3 and Integer otherwise, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                String name = (String) obj;
                YLShopListCard.Companion companion = YLShopListCard.Companion;
                this.binding.shopName.setText(name);
                break;
            case 1:
                String address = (String) obj;
                YLShopListCard.Companion companion2 = YLShopListCard.Companion;
                this.binding.shopAddress.setText(address);
                break;
            case 2:
                String distance = (String) obj;
                YLShopListCard.Companion companion3 = YLShopListCard.Companion;
                this.binding.shopDistance.setText(distance);
                break;
            case 3:
                String description = (String) obj;
                YLShopListCard.Companion companion4 = YLShopListCard.Companion;
                this.binding.shopDescription.setText(description);
                break;
            default:
                // A null Integer throws NullPointerException when unboxed for setVisibility.
                Integer visibility = (Integer) obj;
                YLShopListCard.Companion companion5 = YLShopListCard.Companion;
                this.binding.favoriteContainer.setVisibility(visibility);
                break;
        }
        return r_2.a;
    }
}
