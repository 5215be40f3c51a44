package li.yapp.sdk.features.point1.presentation.view;

import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel;

import oj.b_2;

import zk.a_2;

/**
 * Fills the view model factory field of a two-view fragment from a provider, so the fragment never
 * builds its own factory.
 */
public final class YLMypageFragment_YLMypageTwoViewFragment_MembersInjector implements b_2<YLMypageFragment.YLMypageTwoViewFragment> {
  public final a_2<MyPageTwoViewModel.Factory> viewModelFactoryProvider;

  public YLMypageFragment_YLMypageTwoViewFragment_MembersInjector(
      a_2<MyPageTwoViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<YLMypageFragment.YLMypageTwoViewFragment> create(
      a_2<MyPageTwoViewModel.Factory> viewModelFactoryProvider) {
    return new YLMypageFragment_YLMypageTwoViewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(YLMypageFragment.YLMypageTwoViewFragment instance) {
    // Pulls a fresh value from the provider on each injection; whether that is a shared instance
    // depends on the provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(YLMypageFragment.YLMypageTwoViewFragment instance,
      MyPageTwoViewModel.Factory viewModelFactory) {
    // Writes the field directly, so it must stay non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
