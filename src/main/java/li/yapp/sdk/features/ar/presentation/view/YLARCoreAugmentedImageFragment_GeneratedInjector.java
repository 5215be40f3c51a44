package li.yapp.sdk.features.ar.presentation.view;

/**
 * Hilt entry point that injects a YLARCoreAugmentedImageFragment's members.
 */
public interface YLARCoreAugmentedImageFragment_GeneratedInjector {
  void injectYLARCoreAugmentedImageFragment(YLARCoreAugmentedImageFragment ylarCoreAugmentedImageFragment);
}
