/*
 * Supplies a YLMypageTwoViewFragment with its view-model factory for Dagger member injection. The
 * provider is kept from construction, and injectMembers draws a factory from it and passes it to
 * the static injectViewModelFactory, which sets the fragment's field.
 */
package li.yapp.sdk.features.point1.presentation.view;

import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YLMypageFragment_YLMypageTwoViewFragment_MembersInjector implements MembersInjector<YLMypageFragment.YLMypageTwoViewFragment> {
  public final Provider<MyPageTwoViewModel.Factory> viewModelFactoryProvider;

  public YLMypageFragment_YLMypageTwoViewFragment_MembersInjector(
      Provider<MyPageTwoViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YLMypageFragment.YLMypageTwoViewFragment> create(
      Provider<MyPageTwoViewModel.Factory> viewModelFactoryProvider) {
    return new YLMypageFragment_YLMypageTwoViewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLMypageFragment.YLMypageTwoViewFragment instance) {
    // get() is called once per injected fragment, so the provider alone decides whether fragments
    // share one factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(YLMypageFragment.YLMypageTwoViewFragment instance,
      MyPageTwoViewModel.Factory viewModelFactory) {
    // A direct field write, so the fragment's viewModelFactory cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
