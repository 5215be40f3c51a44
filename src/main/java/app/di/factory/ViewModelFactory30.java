package app.di.factory;

import li.yapp.sdk.features.point1.domain.PointCard1UseCase;
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel;

/**
 * Assisted factory of the MyPage two-view model (id 30): the page url comes from the caller, the
 * use case from the app component.
 */
public final class ViewModelFactory30 implements MyPageTwoViewModel.Factory {
    public final ViewModelSwitchingProvider provider;

    public ViewModelFactory30(ViewModelSwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final MyPageTwoViewModel create(String url) {
        return new MyPageTwoViewModel(url, (PointCard1UseCase) provider.appComponent.provider191.get());
    }
}
