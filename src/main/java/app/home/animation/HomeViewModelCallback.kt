package app.home.animation

import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel

/** Creates the animated home's view model for the link's function, animation id and sku. */
internal class HomeViewModelCallback(
    private val functionId: String,
    private val animationId: String,
    private val sku: String,
) : (HomeViewModel.Factory) -> HomeViewModel {
    override fun invoke(factory: HomeViewModel.Factory): HomeViewModel =
        factory.create(functionId, animationId, sku)
}
