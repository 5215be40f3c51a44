package li.yapp.sdk.features.coupon.presentation.view;

/**
 * Implemented by the fragment component that can inject YLCouponFragment; the Hilt base class
 * casts its component to this.
 */
public interface YLCouponFragment_GeneratedInjector {
  void injectYLCouponFragment(YLCouponFragment ylCouponFragment);
}
