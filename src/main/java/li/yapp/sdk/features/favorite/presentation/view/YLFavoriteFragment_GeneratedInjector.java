package li.yapp.sdk.features.favorite.presentation.view;

/**
 * Implemented by the fragment component that can inject YLFavoriteFragment; the Hilt base class
 * casts its component to this.
 */
public interface YLFavoriteFragment_GeneratedInjector {
  void injectYLFavoriteFragment(YLFavoriteFragment ylFavoriteFragment);
}
