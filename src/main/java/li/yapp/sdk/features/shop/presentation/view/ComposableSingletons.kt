package li.yapp.sdk.features.shop.presentation.view
